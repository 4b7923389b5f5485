package V4

/** The short name that GroupEngagementFragment uses for material's alert dialog builder. */
typealias b_2 = com.google.android.material.dialog.MaterialAlertDialogBuilder
