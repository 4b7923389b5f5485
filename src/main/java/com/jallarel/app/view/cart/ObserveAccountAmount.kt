/*
 * Handles a wallet balance string. It stores ViewUtils.roundTo(2, value) as the account adapter's
 * walletBalance and refreshes the list. If that value covers the order total and the order allows
 * prepaid, it puts a wallet payment option first in codPaymentOptions.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.ViewUtils
import java.sql.Timestamp

internal class ObserveAccountAmount(val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as String?
        if (p1 != null && p1.length > 0) {
            try {
                this.fragment.accountAdapter.walletBalance = ViewUtils.roundTo(2, p1.toFloat())
                this.fragment.accountAdapter.notifyDataSetChanged()
                // The order total is productAmount + easyReturnAmount + shippingAmount. For
                // example, 200 + 20 + 30 = 250, so any balance of 250 or more qualifies.
                if (ViewUtils.roundTo(
                        2,
                        p1.toFloat()
                    ) >= this.fragment.navArgs.orderData.orderCreatedData.productAmount + this.fragment.navArgs.orderData.orderCreatedData.easyReturnAmount + this.fragment.navArgs.orderData.orderCreatedData.shippingAmount
                    && this.fragment.navArgs.orderData.orderCreatedData.includePrepaid
                ) {
                    val rMWPPaymentOption = ResellMeWalletPaymentOption(
                        "", true, Timestamp(System.currentTimeMillis())
                            .toString()
                    )
                    // The any check keeps the wallet option from being added twice when the
                    // balance arrives again.
                    if (!this.fragment.codPaymentOptions.any { it is ResellMeWalletPaymentOption }) {
                        this.fragment.codPaymentOptions.add(0, rMWPPaymentOption)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
