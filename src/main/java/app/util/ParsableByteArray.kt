package app.util

/** ExoPlayer's growable byte buffer with a read position. */
typealias ParsableByteArray = com.google.android.exoplayer2.util.ParsableByteArray

/** A buffer over [data] whose readable part is its first [limit] bytes. */
fun ParsableByteArray(limit: Int, data: ByteArray): ParsableByteArray = ParsableByteArray(data, limit)
