package n5

// The names that this package's importers give the library classes they use.
typealias h_2 = com.google.android.material.snackbar.Snackbar
