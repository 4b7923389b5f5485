/*
 * Rebuilds the fragment's payment-option list from an observed list, then tells the account
 * adapter to redraw. Wallet entries are dropped. For a group the viewer does not own, the card
 * option moves to the front and four blank UPI-app options are appended. A null list leaves both
 * the items and the adapter untouched.
 */
package com.jallarel.app.view.group

import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import kotlin.jvm.internal.Lambda

internal class GroupCommunicationFragmentObserveViewModelChanges6(private val fragment: GroupCommunicationFragment): Lambda<Unit>(1), (List<PaymentOptions>?) -> Unit {
    override fun invoke(p1: List<PaymentOptions>?) {
        if (p1 != null) {
            fragment.items.clear()
            val itemAdapterSource = p1.filter { it.accountProvider.toInt() != PaymentOptionType.ResellMeWallet.value }
            // If filtering leaves nothing, the items stay cleared and the adapter still redraws an
            // empty list.
            if (!itemAdapterSource.isNullOrEmpty()) {
                fragment.items.addAll(itemAdapterSource)
                if (!fragment.navArgs.group.isOwner) {
                    // Non-owners see the card option first, followed by the UPI apps
                    val cards = fragment.items.firstOrNull { it.accountProvider.toInt() == PaymentOptionType.Cards.value }
                    // The size check skips the move when cards is the only item; for example,
                    // [UPI, Cards] becomes [Cards, UPI].
                    if (cards != null && fragment.items.size > 1) {
                        fragment.items.remove(cards)
                        fragment.items.add(0, cards)
                    }
                    // These entries carry empty values and follow the saved options. Items are
                    // cleared at the start of each rebuild, so repeated updates do not pile up
                    // copies.
                    fragment.items.add(GooglePayPaymentOption(GooglePay(""), true, ""))
                    fragment.items.add(PhonePePaymentOption(PhonePe(""), true, ""))
                    fragment.items.add(BhimUPIPaymentOption(BhimUPI(""), true, ""))
                    fragment.items.add(PaytmPaymentOption(PayTM(""), true, ""))
                }
            }
            // Runs for every non-null list, including one filtered down to empty, so stale rows do
            // not linger.
            fragment.accountAdapter.notifyDataSetChanged()
        }
    }
}
