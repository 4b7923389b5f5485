/*
 * Fills the COD charges field from an existing option, so the dialog shows the current amount.
 */
package com.jallarel.app.view.group

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.COD
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenCodChargesPopup2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog, Any?) -> Unit {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        p2?.let {
            // Any argument other than a COD, including null, leaves the field as it is; the amount
            // is written through its string form.
            if (it is COD) {
                p1.findViewById<TextInputEditText>(ViewIds.cod_charges_val)
                    ?.setText("${it.codAmount}")
            }
        }
    }
}
