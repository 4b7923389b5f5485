package directions

// The names that this package's importers give the library classes they use.
typealias NavAction = androidx.navigation.ActionOnlyNavDirections
typealias NavActionDirections = androidx.navigation.ActionOnlyNavDirections
