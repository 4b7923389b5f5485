package viewcompat

// The names that this package's importers give the library classes they use.
typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
