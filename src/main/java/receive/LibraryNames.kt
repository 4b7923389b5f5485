package receive

// The names that this package's importers give the library classes they use.
typealias PlatformContentBuilder = androidx.core.view.ContentInfoCompat.Builder
