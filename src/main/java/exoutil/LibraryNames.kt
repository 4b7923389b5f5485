package exoutil

// The names that this package's importers give the library classes they use.
typealias LongList = com.google.android.exoplayer2.util.LongArray
