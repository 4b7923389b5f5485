package h

// The names that this package's importers give the library classes they use.
typealias j_2 = androidx.appcompat.app.AlertDialog
