package moshiutil

// The names that this package's importers give the library classes they use.
typealias JsonUtil = com.squareup.moshi.internal.Util
