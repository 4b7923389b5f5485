package z4

/** A video's size (ExoPlayer VideoSize). */
typealias u_2 = com.google.android.exoplayer2.video.VideoSize
