package app.compat.provider

// The names that this package's importers give the library classes they use.
typealias ContextColorCompat = androidx.core.content.ContextCompat
