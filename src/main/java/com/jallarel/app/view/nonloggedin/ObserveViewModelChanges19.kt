/*
 * Handles a group dealership details update for the non-logged-in catalog details screen by
 * storing the details on the fragment and then recounting the available offers. The count in
 * selectedPosition is built from the dealership flag, the unread count and the catalog offer
 * amounts. That count decides whether the info header shows and what it says. A null value leaves
 * the screen unchanged.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails

internal class ObserveViewModelChanges19(
    private val fragment: CatalogDetailsFragmentNonLoggedIn,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val details = value as GroupDealershipDetails?
        if (details != null) {
            fragment.dealershipAvailable = details.isDealershipAvailable
            details.isActive
            fragment.groupDealershipDetails = details
            if (fragment.dealershipAvailable) {
                fragment.selectedPosition++
            }
            if (fragment.viewerInfo().profile.isOwner) {
                fragment.groupDealershipDetails = details
            } else if (details.isActive) {
                fragment.groupDealershipDetails = details
            } else if (details.isDealershipAvailable) {
            }

            fragment.refreshOffers()
            // Counting restarts here, so any earlier value of selectedPosition is dropped: it
            // starts at 1 when a dealership is available, else at 0.
            fragment.selectedPosition = 0
            if (fragment.dealershipAvailable) {
                fragment.selectedPosition = 1
            }

            // Unread messages add a single offer whatever their number, so an unreadCount of 5
            // adds 1.
            if (fragment.unreadCount > 0) {
                fragment.selectedPosition++
            }

            // Returning users whose owner is not verified count both the first-order and the
            // prepaid discount; new users and verified owners count only the first-order discount.
            // Example: dealership available, unreadCount 2, a returning unverified user, and
            // positive firstOrder and prepaidDiscount give 1+1+1+1 = 4.
            if (!fragment.userInfo().isNewUser && fragment.ownerUser().ownerStatus != UserStatus.VERIFIED.value) {
                if (fragment.catalogOffers.firstOrder > 0) {
                    fragment.selectedPosition++
                }

                if (fragment.catalogOffers.prepaidDiscount > 0) {
                    fragment.selectedPosition++
                }
            } else if (fragment.catalogOffers.firstOrder > 0) {
                fragment.selectedPosition++
            }

            // Dealer and coupon discounts act only in this chain, not in the count; the first
            // match among dealer, first-order, coupon and prepaid picks the label.
            if (fragment.catalogOffers.dealerDiscount > 0) {
                fragment._binding.infoLayout.visibility = View.VISIBLE
                fragment._binding.headerDivider.visibility = View.VISIBLE
                fragment._binding.addressText.text = "Dealer Discount Available"
            } else if (fragment.catalogOffers.firstOrder > 0 && (fragment.userInfo().isNewUser || fragment.ownerUser().ownerStatus == UserStatus.VERIFIED.value)) {
                if (fragment.catalogOffers.firstOrder > 0) {
                    fragment._binding.infoLayout.visibility = View.VISIBLE
                    fragment._binding.headerDivider.visibility = View.VISIBLE
                    fragment._binding.addressText.text = "First Order Discount Available"
                }
            } else if (fragment.catalogOffers.couponDiscount > 0) {
                fragment._binding.infoLayout.visibility = View.VISIBLE
                fragment._binding.headerDivider.visibility = View.VISIBLE
                fragment._binding.addressText.text = "Coupon Discount Available"
            } else if (fragment.catalogOffers.prepaidDiscount > 0) {
                fragment._binding.infoLayout.visibility = View.VISIBLE
                fragment._binding.headerDivider.visibility = View.VISIBLE
                fragment._binding.addressText.text = "Prepaid Discount Available"
            } else {
                fragment._binding.infoLayout.visibility = View.GONE
                fragment._binding.headerDivider.visibility = View.INVISIBLE
            }

            if (fragment.selectedPosition > 0) {
                fragment._binding.infoLayout.visibility = View.VISIBLE
                fragment._binding.headerDivider.visibility = View.VISIBLE
            } else {
                fragment._binding.infoLayout.visibility = View.GONE
                fragment._binding.headerDivider.visibility = View.INVISIBLE
            }

            // The header text always ends as the count: 1 reads "1 Offer Available", and 0 gives
            // the plural form with the layout hidden.
            if (fragment.selectedPosition == 1) {
                fragment._binding.addressText.text = "${fragment.selectedPosition} Offer Available"
            } else {
                fragment._binding.addressText.text = "${fragment.selectedPosition} Offers Available"
            }
        }

    }
}
