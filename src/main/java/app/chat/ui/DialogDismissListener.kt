/*
 * Dismisses the dialog on any button click when which is between 0 and 28; any other value leaves
 * the dialog open.
 */
package app.chat.ui

import android.content.DialogInterface

class DialogDismissListener(val which: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        when (which) {
            0, 1 -> dialog.dismiss()
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28 -> dialog.dismiss()
        }
    }
}
