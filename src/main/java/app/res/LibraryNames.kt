package app.res

// The names that this package's importers give the library classes they use.
typealias MaterialStrings = com.google.android.material.R.string
