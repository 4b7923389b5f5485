package inputcontent

// The names that this package's importers give the library classes they use.
typealias CommittedContent = androidx.core.view.inputmethod.InputContentInfoCompat
