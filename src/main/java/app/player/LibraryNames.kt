package app.player

// The names that this package's importers give the library classes they use.
typealias TrackPlayer = com.google.android.exoplayer2.Player
