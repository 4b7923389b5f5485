package app.notice

// The names that this package's importers give the library classes they use.
typealias BarNotice = com.google.android.material.snackbar.Snackbar
