/*
 * Handles the group offers loaded for the order. The first offer becomes the current offer of both
 * the account adapter and the fragment, and the adapter is refreshed. It then works out an order
 * total that takes the offer into account. An empty list instead asks the group member view model
 * to load the user count for the order's group. A null list does nothing.
 */
package com.jallarel.app.view.cart

import app.util.text.CommonHelpers
import util.NumberUtils
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils

internal class GroupOfferObserver(
    private val fragment: PaymentFragment
) : (List<GroupOffer>?) -> Unit {
    override fun invoke(groupOffers: List<GroupOffer>?) {
        if (groupOffers != null && !groupOffers.isEmpty()) {
            // Only the first offer in the list is used, and the rest are ignored.
            fragment.accountAdapter.groupOffer = groupOffers[0]
            fragment.accountAdapter.notifyDataSetChanged()
            fragment.groupOffer = groupOffers[0]
            val navArgs = fragment.navArgs.orderData

            // New users and verified owners get prepaidDiscountApplicable subtracted from the
            // product amount plus the CommonHelpers.addReturnAmount result. Everyone else gets no
            // prepaid discount. Both paths add the shipping amount rounded to 2 places and
            // subtract the offer amount. A null offerAmount counts as 0.
            if (fragment.loginRepository.isNewUser || fragment.loginRepository.ownerStatus == UserStatus.VERIFIED.value) {
                val productAmount: Float = navArgs.orderCreatedData.productAmount
                val round: Float = NumberUtils.round(
                    ViewUtils.roundTo(
                        2,
                        CommonHelpers.addReturnAmount(navArgs, productAmount) - navArgs.orderCreatedData.prepaidDiscountApplicable
                    )
                ).toFloat()
                val totalWithOffer: Float =
                    ViewUtils.roundTo(2, navArgs.orderCreatedData.shippingAmount) + round

                NumberUtils.round(
                    totalWithOffer - (groupOffers[0].offerAmount ?: 0)
                )
            } else {
                val round: Float = ViewUtils.roundTo(2, navArgs.orderCreatedData.productAmount)
                val productTotal: Float = CommonHelpers.addReturnAmount(navArgs, round)
                val totalWithOffer: Float =
                    ViewUtils.roundTo(2, navArgs.orderCreatedData.shippingAmount) + productTotal

                NumberUtils.round(
                    totalWithOffer - (groupOffers[0].offerAmount ?: 0)
                )
            }
            navArgs.orderCreatedData.numOfItems
        } else if (groupOffers != null && groupOffers.isEmpty()) {
            fragment.groupMemberViewModel.loadGroupUserCount(fragment.navArgs.orderData.orderCreatedData.groupId)
        }
    }
}
