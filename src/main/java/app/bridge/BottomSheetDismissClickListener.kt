/*
 * Click listener that dismisses the held bottom sheet dialog when any view it is attached to is
 * clicked; every branch of the type switch, the else branch included, makes the same dismiss call,
 * so the type value never changes the outcome.
 */
package app.bridge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val type: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read and may be null, so one listener can be shared by several
     * views of the same sheet.
     */
    override fun onClick(view: View?) {
        // Branches 0 through 28 and else are identical, so any type, negative or above 28
        // included, dismisses the dialog.
        when (type) {
            0 -> bottomSheetDialog.dismiss()
            1 -> bottomSheetDialog.dismiss()
            2 -> bottomSheetDialog.dismiss()
            3 -> bottomSheetDialog.dismiss()
            4 -> bottomSheetDialog.dismiss()
            5 -> bottomSheetDialog.dismiss()
            6 -> bottomSheetDialog.dismiss()
            7 -> bottomSheetDialog.dismiss()
            8 -> bottomSheetDialog.dismiss()
            9 -> bottomSheetDialog.dismiss()
            10 -> bottomSheetDialog.dismiss()
            11 -> bottomSheetDialog.dismiss()
            12 -> bottomSheetDialog.dismiss()
            13 -> bottomSheetDialog.dismiss()
            14 -> bottomSheetDialog.dismiss()
            15 -> bottomSheetDialog.dismiss()
            16 -> bottomSheetDialog.dismiss()
            17 -> bottomSheetDialog.dismiss()
            18 -> bottomSheetDialog.dismiss()
            19 -> bottomSheetDialog.dismiss()
            20 -> bottomSheetDialog.dismiss()
            21 -> bottomSheetDialog.dismiss()
            22 -> bottomSheetDialog.dismiss()
            23 -> bottomSheetDialog.dismiss()
            24 -> bottomSheetDialog.dismiss()
            25 -> bottomSheetDialog.dismiss()
            26 -> bottomSheetDialog.dismiss()
            27 -> bottomSheetDialog.dismiss()
            28 -> bottomSheetDialog.dismiss()
            else -> bottomSheetDialog.dismiss()
        }
    }
}
