package alerts

// The names that this package's importers give the library classes they use.
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
