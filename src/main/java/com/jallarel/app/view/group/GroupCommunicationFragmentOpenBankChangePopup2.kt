/*
 * Prepares the bank-account dialog. It binds a Savings/Current dropdown to the account-type field
 * and, when an existing account is given, pre-fills its number, IFSC code, name and type. The
 * fragment bound as receiver supplies the context for the adapter.
 */
package com.jallarel.app.view.group

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.BankAccount
import app.res.LayoutIds
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenBankChangePopup2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog, BankAccount?) -> Unit {
    override fun invoke(p1: AlertDialog, p2: BankAccount?) {
        val adapter = ArrayAdapter(
            (receiver as GroupCommunicationFragment).requireContext(),
            LayoutIds.spn_account_type,
            arrayOf("Savings", "Current")
        )
        // The dropdown choices are set for both new and existing accounts; a missing view is
        // skipped through the safe call.
        p1.findViewById<AutoCompleteTextView>(ViewIds.account_type)?.setAdapter(adapter)
        // A null account leaves every field empty, which is the state for entering a new one.
        if (p2 != null) {
            p1.findViewById<TextInputEditText>(ViewIds.account_number)?.setText(p2.accountNumber)
            p1.findViewById<TextInputEditText>(ViewIds.ifsc_code)?.setText(p2.ifscCode)
            p1.findViewById<TextInputEditText>(ViewIds.account_name)?.setText(p2.accountName)
            // A null accountType leaves the dropdown text unset instead of writing anything.
            p2.accountType?.let {
                p1.findViewById<AutoCompleteTextView>(ViewIds.account_type)?.setText(
                    it
                )
            }
        }
    }
}
