package N4

// The names that this package's importers give the library classes they use.
typealias h_2 = com.google.android.material.bottomsheet.BottomSheetDialog
typealias i = com.google.android.material.bottomsheet.BottomSheetDialogFragment
