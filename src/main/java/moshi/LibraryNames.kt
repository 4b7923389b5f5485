package moshi

// The names that this package's importers give the library classes they use.
typealias JsonReaderOptions = com.squareup.moshi.JsonReader.Options
