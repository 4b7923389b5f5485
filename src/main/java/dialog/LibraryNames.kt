package dialog

// The names that this package's importers give the library classes they use.
typealias ActionDialog = android.app.Dialog
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
typealias DialogController = android.content.DialogInterface
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
