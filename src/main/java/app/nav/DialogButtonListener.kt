package app.nav

import android.content.DialogInterface

class DialogButtonListener(
    val action: (dialog: h.j_2?, data: Any?) -> Unit,
    val data: Any?,
    val kind:Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // All kinds run action and then dismiss; kind has no effect here.
        when(kind){
            0->{
                // The as? cast passes null when the dialog is not an h.j_2, so action must accept
                // null.
                action(dialog as? h.j_2, data)
                dialog.dismiss()
            }
            1->{
                action(dialog as? h.j_2, data)
                dialog.dismiss()
            }
            else->{
                action(dialog as? h.j_2, data)
                dialog.dismiss()
            }
        }
    }
}
