package accessibility

// The names that this package's importers give the library classes they use.
typealias TouchExplorationListener = androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
