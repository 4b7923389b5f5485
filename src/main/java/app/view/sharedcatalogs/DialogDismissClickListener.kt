/*
 * Dismisses the given alert dialog when the view it is attached to is tapped.
 */
package app.view.sharedcatalogs

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener(
    @JvmField val dialog: AlertDialog,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every action value, including any value not listed, ends in the same dismiss call, so
        // action has no effect on the outcome.
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
