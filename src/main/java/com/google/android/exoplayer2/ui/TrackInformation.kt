package com.google.android.exoplayer2.ui

import com.google.android.exoplayer2.Tracks

/**
 * Glue for StyledPlayerControlView's track information (package-private in ExoPlayer UI), under the short name
 * that the track list's row click (MultiClickListener mode 7) reads: a is the track group, b the track's index in
 * it, c its display name.
 */
class F_2(val a: Tracks.Group, val b: Int, val c: String)
