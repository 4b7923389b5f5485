/*
 * Builds the payment options the account adapter shows when a new option list arrives and the
 * order includes prepaid payment. Unless the list is a lone Dealership option, it asks for the
 * wallet balance and the group's offers. It then adds an option for each detected payment app,
 * plus a BhimUPI option. Next, the incoming options without COD and ResellMe wallet entries are
 * appended, newest first. Everything lands in the fragment's codPaymentOptions list, which
 * CodOptionObserver also fills, and the adapter is refreshed once at the end.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.dateCreated
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.ViewUtils

internal class PaymentOptionsListObserver(
    private val fragment: PaymentFragment
) : (List<PaymentOptions>?) -> Unit {
    override fun invoke(paymentOptions: List<PaymentOptions>?) {
        if (paymentOptions != null) {

            // This is the fragment's own list, not a copy. Every add below changes what the
            // adapter shows, and entries already present stay in place.
            val paymentOptionsToShow: MutableList<PaymentOptions> = fragment.codPaymentOptions
            if (fragment.navArgs.orderData.orderCreatedData.includePrepaid) {
                // Only a list of exactly one option whose accountProvider is Dealership skips the
                // app options. The filtering and appending below still run in that case.
                if (paymentOptions.size == 1 &&
                    paymentOptions[0].accountProvider.toInt() == PaymentOptionType.Dealership.value
                ) {
                    //skip it
                } else {

                    //wallet amount
                    fragment.accountViewModel.loadWalletBalance()
                    fragment.catalogViewModel.loadAvailableOffers(fragment.navArgs.orderData.orderCreatedData.groupId)
                    // The order matters. The branches below compare each package name against
                    // fixed positions 0, 1 and 3 of this array.
                    val installedPaymentApps = arrayOf(
                        fragment.googlePayPackage,
                        fragment.phonePePackage,
                        fragment.upiAppPackage,
                        fragment.paytmPackage
                    )

                    for (installedPaymentApp in listOf(*installedPaymentApps)) {
                        //checking which of the payment apps are installed
                        val b = ViewUtils.isInstalled(
                            fragment.requireContext(),
                            installedPaymentApp
                        )
                        // Only installed apps add an option. The package at position 2 matches no
                        // branch, so it adds nothing here. If two positions held the same package
                        // name, the earliest matching branch would win.
                        if (b) {
                            if (installedPaymentApp == installedPaymentApps[0]) {
                                //google pay is installed
                                paymentOptionsToShow.add(
                                    GooglePayPaymentOption(
                                        GooglePay(""),
                                        true,
                                        ""
                                    )
                                )
                            } else if (installedPaymentApp == installedPaymentApps[1]) {
                                //phone pay is installed
                                paymentOptionsToShow.add(
                                    PhonePePaymentOption(
                                        PhonePe(""),
                                        true,
                                        ""
                                    )
                                )
                            } else if (installedPaymentApp == installedPaymentApps[3]) {
                                //paytm is installed
                                paymentOptionsToShow.add(PaytmPaymentOption(PayTM(""), true, ""))
                            }
                        }
                    }
                    // Added after the app options, whether or not any payment app is installed.
                    paymentOptionsToShow.add(BhimUPIPaymentOption(BhimUPI(""), true, ""))
                }


                var usefulPaymentOptions: MutableList<PaymentOptions> = ArrayList()
                for (paymentOption in paymentOptions) {
                    // COD options are left to CodOptionObserver, which adds at most one. ResellMe
                    // wallet options are not listed here.
                    if (paymentOption is CODPaymentOption || paymentOption is ResellMeWalletPaymentOption) {
                        continue
                    } else {
                        usefulPaymentOptions.add(paymentOption)
                    }
                }
                // The comparator returns 1 when o1 is older, so newer dateCreated values come
                // first. For example, dates 5, 9, 7 become 9, 7, 5. Equal dates keep their
                // incoming order, because sortedWith is stable.
                val sortedUsefulPaymentOptions = usefulPaymentOptions.sortedWith { o1, o2 ->
                    if (o1.dateCreated < o2.dateCreated) {
                        return@sortedWith 1
                    }
                    if (o1.dateCreated > o2.dateCreated) -1 else 0
                }
                usefulPaymentOptions = sortedUsefulPaymentOptions.toMutableList()
                paymentOptionsToShow.addAll(usefulPaymentOptions)
                // A single full refresh after all adds, covering both the app options and the
                // incoming ones.
                fragment.accountAdapter.notifyDataSetChanged()
            }

        }
    }
}
