package app.chat.listeners

import android.content.DialogInterface

/** The cancel button of the chat's confirmation dialogs: it only closes the dialog. */
class CancelClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
