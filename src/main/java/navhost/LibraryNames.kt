package navhost

// The names that this package's importers give the library classes they use.
typealias NavHostUtils = androidx.navigation.fragment.NavHostFragment
