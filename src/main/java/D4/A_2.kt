package D4

/** A player's track choice (ExoPlayer TrackSelectionParameters). */
typealias A_2 = com.google.android.exoplayer2.trackselection.TrackSelectionParameters
