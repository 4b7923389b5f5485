package app.nav

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface

class DialogButtonListener(
    val action: (data: Any?, dialog: AlertDialog?) -> Unit,
    val data: Any?,
    val kind:Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // All kinds run action and then dismiss; kind has no effect here.
        when(kind){
            0->{
                // The as? cast passes null when the dialog is not an AlertDialog, so action must accept
                // null.
                action(data, dialog as? AlertDialog)
                dialog.dismiss()
            }
            1->{
                action(data, dialog as? AlertDialog)
                dialog.dismiss()
            }
            else->{
                action(data, dialog as? AlertDialog)
                dialog.dismiss()
            }
        }
    }
}
