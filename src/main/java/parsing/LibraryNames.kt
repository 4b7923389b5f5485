package parsing

// The names that this package's importers give the library classes they use.
typealias ResponseMapper = com.squareup.moshi.Moshi
