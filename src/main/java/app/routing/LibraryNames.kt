package app.routing

// The names that this package's importers give the library classes they use.
typealias DestinationChangedListener = androidx.navigation.NavController.OnDestinationChangedListener
