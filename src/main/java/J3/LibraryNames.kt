package J3

// The names that this package's importers give the library classes they use.
typealias L0_2 = com.google.android.exoplayer2.ExoPlayer
