package viewsupport

// The names that this package's importers give the library classes they use.
typealias InsetsCompat = androidx.core.view.WindowInsetsCompat
