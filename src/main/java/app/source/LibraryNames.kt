package app.source

// The names that this package's importers give the library classes they use.
typealias TrackGroupInfo = com.google.android.exoplayer2.source.TrackGroup
