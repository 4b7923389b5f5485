/*
 * Click listener that dismisses the given bottom sheet dialog. Every value of variant, inside or
 * outside 0 to 28, leads to the same dismiss call.
 */
package app.group.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(val dialog: BottomSheetDialog, val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
            16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
