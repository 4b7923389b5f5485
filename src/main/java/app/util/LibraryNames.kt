package app.util

// The names that this package's importers give the library classes they use.
typealias PriceUtils = util.NumberUtils
