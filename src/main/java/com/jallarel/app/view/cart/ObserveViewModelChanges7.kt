/*
 * Gives the first group offer to the adapter and the fragment and ignores the rest. An empty list
 * loads bulk coupons for the group instead, and null does nothing.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.GroupOffer

internal class ObserveViewModelChanges7(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as List<GroupOffer>?
        if (it != null && it.isNotEmpty()) {
            fragment.accountAdapter.groupOffer = it[0]
            fragment.accountAdapter.notifyDataSetChanged()
            fragment.walletBalance = it[0]
        } else if (it != null && it.isEmpty()) {
            fragment.groupMemberViewModel.loadAvlBulkCoupons(fragment.navArgs.binding.orderCreatedData.groupId)
        }
    }
}
