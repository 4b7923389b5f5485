/*
 * Reads the COD charges field from the dialog and sends its text, with the COD type code, to the
 * fragment's view model to add the cash-on-delivery option.
 */
package com.jallarel.app.view.group

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenCodChargesPopup1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog?, Any?) -> Unit {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        // Without a dialog nothing is saved. A field that cannot be found yields the text "null"
        // from toString on the null safe-call result.
        if (p1 != null){
            (receiver as GroupCommunicationFragment).accountViewModel.addCodOption(
                PaymentOptionType.COD.value.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.cod_charges_val)?.text.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.cod_charges_val)?.text.toString()
            )
        }
    }
}
