package s8

// The names that this package's importers give the library classes they use.
typealias f_2 = com.squareup.moshi.internal.Util
