package sheet

// The names that this package's importers give the library classes they use.
typealias BottomSheet = com.google.android.material.bottomsheet.BottomSheetDialog
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
