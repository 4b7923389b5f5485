package sheets

// The names that this package's importers give the library classes they use.
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
