package content

// The names that this package's importers give the library classes they use.
typealias ContentBuilder = androidx.core.view.ContentInfoCompat.Builder
typealias LegacyContentBuilder = androidx.core.view.ContentInfoCompat.Builder
typealias ViewContentHelper = androidx.core.view.ViewCompat
