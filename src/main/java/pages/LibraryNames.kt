package pages

// The names that this package's importers give the library classes they use.
typealias PageHelper = com.squareup.moshi.Moshi
