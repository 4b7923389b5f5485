package state

// The names that this package's importers give the library classes they use.
typealias StateSource = androidx.lifecycle.LifecycleOwner
