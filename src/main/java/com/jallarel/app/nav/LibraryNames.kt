package com.jallarel.app.nav

// The names that this package's importers give the library classes they use.
typealias NavAction = androidx.navigation.ActionOnlyNavDirections
