package insets

// The names that this package's importers give the library classes they use.
typealias WindowInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
