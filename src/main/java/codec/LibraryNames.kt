package codec

// The names that this package's importers give the library classes they use.
typealias CodecInfo = com.google.android.exoplayer2.mediacodec.MediaCodecInfo
typealias CodecUtil = com.google.android.exoplayer2.mediacodec.MediaCodecUtil
