package app.trackselection

// The names that this package's importers give the library classes they use.
typealias TrackOverride = com.google.android.exoplayer2.trackselection.TrackSelectionOverride
