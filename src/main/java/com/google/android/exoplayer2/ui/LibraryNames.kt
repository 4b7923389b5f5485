package com.google.android.exoplayer2.ui

// The names that this package's importers give the library classes they use.
typealias C_2 = com.google.android.exoplayer2.ui.StyledPlayerControlView
typealias L_2 = com.google.android.exoplayer2.ui.StyledPlayerControlView
typealias y_2 = com.google.android.exoplayer2.ui.StyledPlayerControlView
