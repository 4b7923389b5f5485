/*
 * Collects the bank-account form fields from a dialog and passes them, with the bank-account type
 * code, to the fragment's view model to be added. The fragment is the bound receiver of this
 * function reference and is cast back to reach its view model.
 */
package com.jallarel.app.view.group

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenBankChangePopup1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog?, Any?) -> Unit {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        // A null dialog saves nothing. A field that cannot be found produces the text "null",
        // because toString is called on the null result of the safe call.
        if (p1 != null ) {
            (receiver as GroupCommunicationFragment).accountViewModel.addBankAccount(
                PaymentOptionType.BankAccount.value.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.account_number)?.text.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.re_account_number)?.text.toString(),
                p1.findViewById<AutoCompleteTextView>(ViewIds.account_type)?.text.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.account_name)?.text.toString(),
                p1.findViewById<TextInputEditText>(ViewIds.ifsc_code)?.text.toString())
        }
    }
}
