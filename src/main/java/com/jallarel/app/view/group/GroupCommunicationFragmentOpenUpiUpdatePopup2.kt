/*
 * Configures the shared update dialog for one UPI app. Based on the option's type, it sets the
 * field hint, the input type and any saved value. A null dialog makes both views null, so every
 * step becomes a no-op. A null or unrecognised option leaves the dialog unchanged.
 */
package com.jallarel.app.view.group

import android.text.InputType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupCommunicationFragmentOpenUpiUpdatePopup2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (AlertDialog?, Any?) -> Unit {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        val infoLayout = p1?.findViewById<TextInputLayout>(ViewIds.update_details_info)
        val value = p1?.findViewById<TextInputEditText>(ViewIds.update_value)
        p2?.let {
            when (it) {
                is PhonePePaymentOption -> {
                    // The three phone-number apps share the phone input type; only the
                    // UPI ID entry differs.
                    infoLayout?.hint = "PhonePe Phone No."
                    // The phone class brings up a phone keypad. The saved number is filled in only
                    // when the option carries one; otherwise the field text is not touched.
                    value?.inputType = InputType.TYPE_CLASS_PHONE
                    it.phonePe?.let { phonePe -> value?.setText(phonePe.phonePe) }
                }
                is PaytmPaymentOption -> {
                    infoLayout?.hint = "PayTM Phone No."
                    value?.inputType = InputType.TYPE_CLASS_PHONE
                    it.payTM?.let { payTM -> value?.setText(payTM.payTmNumber) }
                }
                is GooglePayPaymentOption -> {
                    infoLayout?.hint = "Google Pay Phone No."
                    value?.inputType = InputType.TYPE_CLASS_PHONE
                    it.googlePay?.let { googlePay -> value?.setText(googlePay.googlePay) }
                }
                is BhimUPIPaymentOption -> {
                    infoLayout?.hint = "UPI ID"
                    // A UPI ID is not a phone number, so this branch does not use the phone class
                    // that the other three apps use.
                    value?.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    it.bhimUPI?.let { bhimUPI -> value?.setText(bhimUPI.bhimUPI) }
                }
            }
        }
    }
}
