package navigation

// The names that this package's importers give the library classes they use.
typealias NavAction = androidx.navigation.ActionOnlyNavDirections
typealias NavigationAction = androidx.navigation.NavDirections
