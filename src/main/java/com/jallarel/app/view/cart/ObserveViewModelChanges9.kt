/*
 * Stores a wallet balance string, rounded to two places, in the adapter. It puts the wallet option
 * first when that balance covers the refusal amount and the order allows prepaid.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.ViewUtils
import java.sql.Timestamp

internal class ObserveViewModelChanges9(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as String?
        if (it != null && it.isNotEmpty()) {
            try {
                fragment.accountAdapter.walletBalance =
                    ViewUtils.roundAmount(2, it.toFloat())
                val walletAmount = ViewUtils.roundAmount(2, it.toFloat())
                // The wallet is offered first when it covers the refusal amount
                if (walletAmount >= fragment.navArgs.codPOption.refusalAmount && fragment.navArgs.orderData.orderCreatedData.includePrepaid) {
                    // Index 0 puts it ahead of the other options. A balance of 150 against a
                    // refusal amount of 150 qualifies, since the check is >=.
                    fragment.paymentOptionList.add(
                        0,
                        ResellMeWalletPaymentOption(
                            "",
                            true,
                            Timestamp(System.currentTimeMillis()).toString()
                        )
                    )
                }
                fragment.accountAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
