package com.google.android.exoplayer2.ui

import com.google.android.exoplayer2.Tracks

/**
 * Glue for StyledPlayerControlView's track information (private in ExoPlayer UI), as the track list's row
 * click (MultiClickListener mode 7) reads it: the track group, the track's index in it and its display name.
 */
class TrackInformation(val tracksGroup: Tracks.Group, val trackIndex: Int, val trackName: String)
