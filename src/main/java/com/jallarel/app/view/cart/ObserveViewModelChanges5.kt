/*
 * Builds the fragment's payment option list when a non-null list arrives; the list's contents are
 * never read. It triggers offer and wallet balance loading, then adds the card option. Next it
 * adds one option per recognised installed UPI app, appends BhimUPI and refreshes the adapter. The
 * list is only appended to here, so every non-null emission adds another full set.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.view.ViewUtils

internal class ObserveViewModelChanges5(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as List<*>?
        if (it != null) {
            fragment.catalogViewModel.loadAvailableOffers(fragment.navArgs.orderData.orderCreatedData.groupId)
            val paymentOptionsList = fragment.paymentOptionList
            // Cards comes first among the options this observer adds.
            paymentOptionsList.add(CardsPaymentOption("", true, ""))
            fragment.accountViewModel.loadWalletBalance()
            fragment.catalogViewModel.loadAvailableOffers(fragment.navArgs.orderData.orderCreatedData.groupId)

            val gpayPackageName = fragment.googlePayPackageName
            val phonePePackageName = fragment.phonePePackageName
            val paytmPackageName = fragment.paytmPackageName
            val bhimPackageName = fragment.bhimPackageName
            // Array order sets option order: with the GooglePay and Paytm apps installed, this run
            // adds Cards, GooglePay, Paytm, BhimUPI.
            val upiApps = arrayOf(
                gpayPackageName,
                phonePePackageName,
                bhimPackageName,
                paytmPackageName,
            )
            val packageList = upiApps.asList()
            // Only UPI apps installed on the device are offered as payment options
            for (install in packageList) {
                val packageInstalled = ViewUtils.isAppInstalled(fragment.requireContext(), install)
                if (packageInstalled) {
                    // Each installed package matches at most one branch; the bhim package has no
                    // branch, so it adds nothing in this loop.
                    if (install == gpayPackageName) {
                        paymentOptionsList.add(GooglePayPaymentOption(GooglePay(""), true, ""))
                        continue
                    }

                    if (install == phonePePackageName) {
                        paymentOptionsList.add(PhonePePaymentOption(PhonePe(""), true, ""))
                        continue
                    }

                    if (install == paytmPackageName) {
                        paymentOptionsList.add(PaytmPaymentOption(PayTM(""), true, ""))
                        continue
                    }
                }
            }
            // Added whether or not its app is installed, after every installed-app option.
            paymentOptionsList.add(BhimUPIPaymentOption(BhimUPI(""), true, ""))
            fragment.accountAdapter.notifyDataSetChanged()
        }
    }
}
