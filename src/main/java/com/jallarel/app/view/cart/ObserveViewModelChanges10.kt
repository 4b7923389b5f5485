/*
 * Launches a UPI payment for the URI and payment option pair from the view model. BhimUPI always
 * opens a system chooser. GooglePay and PhonePe first target their own app's package; if that
 * launch throws, they show a toast and open the chooser. Results come back under upiRequestCode,
 * except for a direct GooglePay launch, which uses otherAppRequestCode. Any other option type, or
 * a null value, starts nothing.
 */
package com.jallarel.app.view.cart

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.paymentOptionType
import com.jallarel.app.model.source.local.entity.accounts.UpiUriWithPaymentOption

internal class ObserveViewModelChanges10(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val uriWithPaymentOption = p1 as UpiUriWithPaymentOption?
        if (uriWithPaymentOption != null) {
            val option = uriWithPaymentOption.paymentOption.paymentOptionType()
            // Branches are tried in order and at most one runs; there is no else branch.
            when {
                option == PaymentOptionType.BhimUPI -> {
                    // The view model's URI is used unchanged as the intent data. It is set in the
                    // constructor and again on the next line.
                    val uriIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uriWithPaymentOption.uri)
                    )
                    uriIntent.data = Uri.parse(uriWithPaymentOption.uri)
                    // The chooser offers every installed app that handles the URI, so no package
                    // needs to be present.
                    val chooser = Intent.createChooser(uriIntent, "Pay via UPI")
                    fragment.startActivityForResult(chooser, fragment.upiRequestCode)
                }
                uriWithPaymentOption.paymentOption.paymentOptionType() ==
                    PaymentOptionType.GooglePay -> {
                    // Falls back to the system chooser when the app cannot handle the intent
                    try {
                        val uriIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uriWithPaymentOption.uri)
                        )
                        uriIntent.data = Uri.parse(uriWithPaymentOption.uri)
                        // With one package set, startActivityForResult throws
                        // ActivityNotFoundException when that app is absent or cannot handle the
                        // URI, sending control to the catch block.
                        uriIntent.setPackage(fragment.googlePayPackageName)
                        // Only this direct launch uses otherAppRequestCode; the fallback below
                        // reports under upiRequestCode.
                        fragment.startActivityForResult(uriIntent, fragment.otherAppRequestCode)
                    } catch (e: Exception) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "UPI id is not active on Google Pay. Please choose another upi app",
                            Toast.LENGTH_SHORT
                        ).show()
                        val uriIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uriWithPaymentOption.uri)
                        )
                        uriIntent.data = Uri.parse(uriWithPaymentOption.uri)
                        val chooser = Intent.createChooser(uriIntent, "Pay via UPI")
                        fragment.startActivityForResult(chooser, fragment.upiRequestCode)
                    }
                }
                uriWithPaymentOption.paymentOption.paymentOptionType() == PaymentOptionType.PhonePe -> {
                    try {
                        val uriIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uriWithPaymentOption.uri)
                        )
                        uriIntent.data = Uri.parse(uriWithPaymentOption.uri)
                        // Same single-package launch as the GooglePay branch, but its result comes
                        // back under upiRequestCode.
                        uriIntent.setPackage(fragment.phonePePackageName)
                        fragment.startActivityForResult(uriIntent, fragment.upiRequestCode)
                    } catch (e: Exception) {
                        // The toast names the app that failed before the chooser opens.
                        Toast.makeText(
                            fragment.requireContext(),
                            "UPI id is not active on PhonePe. Please choose another upi app",
                            Toast.LENGTH_SHORT
                        ).show()
                        val uriIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uriWithPaymentOption.uri)
                        )
                        uriIntent.data = Uri.parse(uriWithPaymentOption.uri)
                        val chooser = Intent.createChooser(uriIntent, "Pay via UPI")
                        fragment.startActivityForResult(chooser, fragment.upiRequestCode)
                    }
                }
            }
        }
    }
}
