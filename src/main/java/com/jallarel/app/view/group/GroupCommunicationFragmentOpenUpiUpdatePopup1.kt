/*
 * Saves a UPI app's detail typed into the dialog's single value field. The runtime type of the
 * option picks the payment type that is sent, PhonePe, PayTM, Google Pay or BHIM UPI. Each branch
 * passes the option's own provider together with the typed value to the view model.
 */
package com.jallarel.app.view.group

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenUpiUpdatePopup1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog?, Any?) -> Unit {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        // The value is read before the type check, so a null dialog or a missing field throws here
        // even when the option would otherwise be ignored.
        val value = p1?.findViewById<TextInputEditText>(ViewIds.update_value)!!.text.toString()
        // A null option, or one of any other type, sends nothing.
        p2?.let {
            when (it) {
                is PhonePePaymentOption -> (receiver as GroupCommunicationFragment).accountViewModel.addPaymentOption(it.accountProvider, PaymentOptionType.PhonePe, value)
                is PaytmPaymentOption -> (receiver as GroupCommunicationFragment).accountViewModel.addPaymentOption(it.accountProvider, PaymentOptionType.PayTM, value)
                is GooglePayPaymentOption -> (receiver as GroupCommunicationFragment).accountViewModel.addPaymentOption(it.accountProvider, PaymentOptionType.GooglePay, value)
                is BhimUPIPaymentOption -> (receiver as GroupCommunicationFragment).accountViewModel.addPaymentOption(it.accountProvider, PaymentOptionType.BhimUPI, value)
            }
        }
    }
}
