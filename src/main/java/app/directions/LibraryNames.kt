package app.directions

// The names that this package's importers give the library classes they use.
typealias NavAction = androidx.navigation.ActionOnlyNavDirections
