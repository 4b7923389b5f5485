package app.dialog

// The names that this package's importers give the library classes they use.
typealias AlertDialog2 = androidx.appcompat.app.AlertDialog
