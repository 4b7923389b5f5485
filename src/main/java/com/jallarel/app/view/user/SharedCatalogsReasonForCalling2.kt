/*
 * Wires a call-reason dialog for the receiving SharedCatalogsFragment. The cross icon dismisses
 * the dialog, and the done button hands the dialog and the fragment to CallReasonClickListener.
 * Views missing from the layout are skipped through safe calls instead of throwing.
 */
package com.jallarel.app.view.user

import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.R
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

class SharedCatalogsReasonForCalling2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(
        dialog: AlertDialog,
        viewHolder: Any?
    ) {
        val fragment = this.receiver as SharedCatalogsFragment
        val closeBtn = dialog.findViewById<ImageView?>(R.id.cross)
        closeBtn?.setOnClickListener {
            dialog.dismiss()
        }
        val clickHelper = CallReasonClickListener(dialog, fragment)
        dialog.findViewById<TextView?>(R.id.done)?.setOnClickListener(clickHelper)
    }
}
