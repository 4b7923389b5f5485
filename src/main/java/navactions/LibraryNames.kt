package navactions

// The names that this package's importers give the library classes they use.
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
typealias NavAction = androidx.navigation.ActionOnlyNavDirections
