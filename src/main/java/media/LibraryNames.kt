package media

// The names that this package's importers give the library classes they use.
typealias TrackFormat = com.google.android.exoplayer2.Format
