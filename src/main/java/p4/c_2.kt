package p4

/** The cues shown at one time (ExoPlayer CueGroup). */
typealias c_2 = com.google.android.exoplayer2.text.CueGroup
