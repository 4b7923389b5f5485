package app.facebook.json

// The names that this package's importers give the library classes they use.
typealias JsonListUtils = com.facebook.internal.Utility
