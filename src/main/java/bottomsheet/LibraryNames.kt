package bottomsheet

// The names that this package's importers give the library classes they use.
typealias AppBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
typealias BaseBottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
