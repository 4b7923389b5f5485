/*
 * Launches a payment app for a UPI URI, chosen by the type of the paired payment option. BhimUPI
 * opens a system chooser over every app that can view the URI. GooglePay and PhonePe target their
 * package directly. If that launch throws, they show a toast and fall back to the chooser. Only
 * the direct GooglePay launch reports under googlePayRequestCode; every other launch uses
 * upiRequestCode, so the fragment's result handling must accept both. Other option types and null
 * are ignored.
 */
package com.jallarel.app.view.cart

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.accounts.UpiUriWithPaymentOption
import com.jallarel.app.model.source.local.entity.paymentOptionType

internal class UpiOptionObserver(
    private val fragment: PaymentFragment
) : (UpiUriWithPaymentOption?) -> Unit {
    override fun invoke(upiUriTransformationPaymentOption: UpiUriWithPaymentOption?) {
        if (upiUriTransformationPaymentOption != null) {
            if (paymentOptionType(upiUriTransformationPaymentOption.paymentOption) == PaymentOptionType.BhimUPI) {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(upiUriTransformationPaymentOption.uri))
                i.data = Uri.parse(upiUriTransformationPaymentOption.uri)
                // The chooser lets the user pick any app that can view the URI, rather than one
                // fixed app.
                val chooser = Intent.createChooser(i, "Pay via UPI")
                fragment.startActivityForResult(chooser, fragment.upiRequestCode)
            } else if (paymentOptionType(upiUriTransformationPaymentOption.paymentOption) == PaymentOptionType.GooglePay) {
                // startActivityForResult throws ActivityNotFoundException when no activity in the
                // set package handles the intent. That lands in the catch below.
                try {
                    val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(upiUriTransformationPaymentOption.uri))
                    intent1.data = Uri.parse(upiUriTransformationPaymentOption.uri)
                    intent1.setPackage(fragment.googlePayPackage)
                    fragment.startActivityForResult(intent1, fragment.googlePayRequestCode)
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "UPI id is not active on Google Pay. Please choose another upi app",
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    // The fallback drops the package restriction so any UPI app can take the
                    // payment. Its result arrives under upiRequestCode, not googlePayRequestCode.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upiUriTransformationPaymentOption.uri))
                    intent.data = Uri.parse(upiUriTransformationPaymentOption.uri)
                    val chooser = Intent.createChooser(intent, "Pay via UPI")
                    fragment.startActivityForResult(
                        chooser,
                        fragment.upiRequestCode
                    )
                }

            } else if (paymentOptionType(upiUriTransformationPaymentOption.paymentOption) == PaymentOptionType.PhonePe) {
                try {
                    val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(upiUriTransformationPaymentOption.uri))
                    intent1.data = Uri.parse(upiUriTransformationPaymentOption.uri)
                    intent1.setPackage(fragment.phonePePackage)
                    // Unlike the direct GooglePay launch, the direct PhonePe launch reports its
                    // result under upiRequestCode.
                    fragment.startActivityForResult(intent1, fragment.upiRequestCode)
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "UPI id is not active on PhonePe. Please choose another upi app",
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upiUriTransformationPaymentOption.uri))
                    intent.data = Uri.parse(upiUriTransformationPaymentOption.uri)
                    val chooser = Intent.createChooser(intent, "Pay via UPI")
                    fragment.startActivityForResult(
                        chooser,
                        fragment.upiRequestCode
                    )
                }

            }
        }
    }
}
