/*
 * Dismiss listener that reacts to any dialog's dismissal by dismissing the held bottom sheet
 * dialog; every type branch, else included, makes that same call.
 */
package app.bridge

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val type: Int
) : DialogInterface.OnDismissListener {

    /**
     * The dialog passed in is not read, so whichever dialog fired, the held bottom sheet is the
     * one dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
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
            else -> bottomSheetDialog.dismiss()
        }
    }
}
