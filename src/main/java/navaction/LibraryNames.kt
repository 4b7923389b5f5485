package navaction

// The names that this package's importers give the library classes they use.
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
