/*
 * Applies a group's dealership details to the catalog details screen and rebuilds the offers
 * banner. It stores the details and refreshes the price labels. It then counts selectedPosition up
 * from zero as the number of offers: dealership, active offers, and the first-order and prepaid
 * discounts from catalogOffers once they are loaded. The bottom bar is shown only when this count
 * is above zero.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges24(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (GroupDealershipDetails?) -> Unit {
  override fun invoke(flag: GroupDealershipDetails?) {
    if (flag == null) return
    fragment.apply {
      dealershipAvailable = flag.isDealershipAvailable
      val isAcitve = flag.isActive
      fragment.groupDealershipDetails = flag
      if (dealershipAvailable) {
        selectedPosition += 1
      }
      if (groupHeader().group.isOwner) {
        groupDealershipDetails = flag
      } else if (isAcitve) {
        groupDealershipDetails = flag
      } else if (!flag.isDealershipAvailable) {
      }
      updatePriceLabels()
      // The count starts over here. Example: dealership available gives 1, one active offer gives
      // 2, and a first-order discount gives 3, so the text reads "3 Offers Available".
      selectedPosition = 0

      if (dealershipAvailable) {
        selectedPosition = 1
      }
      if (activeOfferCount > 0) {
        selectedPosition += 1
      }

      fun visiBottomLayout(flag: Boolean) {
        if (flag) {
          binding.bottomLayout.visibility = View.VISIBLE
          binding.toolbarView.visibility = View.VISIBLE
        } else {
          binding.bottomLayout.visibility = View.GONE
          binding.toolbarView.visibility = View.INVISIBLE
        }
      }

      // catalogOffers is lateinit and may not have been loaded yet
      val loadedOffers: CatalogOffers? = try {
        catalogOffers
      } catch (e: UninitializedPropertyAccessException) {
        null
      }
      loadedOffers?.let { offers ->
        if ((userInfo().isNewUser || ownerInfo().ownerStatus == UserStatus.VERIFIED.value).not()) {
          if (offers.firstOrder > 0) {
            selectedPosition += 1
          }
          if (offers.prepaidDiscount > 0) {
            selectedPosition += 1
          }
        } else {
          if (offers.firstOrder > 0) {
            selectedPosition += 1
          }
        }
        if (offers.dealerDiscount > 0) {
          visiBottomLayout(true)
          binding.priceText.text = "Dealer Discount Available"
        } else if (offers.firstOrder > 0
            && (userInfo().isNewUser || ownerInfo().ownerStatus == UserStatus.VERIFIED.value)) {
          if (offers.firstOrder > 0) {
            visiBottomLayout(true)
            binding.priceText.text = "First Order Discount Available"
          }
        } else if (offers.couponDiscount > 0) {
          visiBottomLayout(true)
          binding.priceText.text = "Coupon Discount Available"
        } else if (offers.prepaidDiscount > 0) {
          visiBottomLayout(true)
          binding.priceText.text = "Prepaid Discount Available"
        } else {
          visiBottomLayout(false)
        }
        // A zero count hides the bar even if a branch above showed it; dateText is shown only when
        // there is a first-order discount.
        if (selectedPosition > 0) {
          if (offers.firstOrder > 0) {
            binding.dateText.visibility = View.VISIBLE
          } else {
            binding.dateText.visibility = View.GONE
          }
          visiBottomLayout(true)
        } else {
          visiBottomLayout(false)
        }
        // This replaces the discount text set above: a count of 1 reads "1 Offer Available", and 0
        // reads "0 Offers Available" on a hidden bar.
        if (selectedPosition == 1) {
          binding.priceText.text = "$selectedPosition Offer Available"
        } else {
          binding.priceText.text = "$selectedPosition Offers Available"
        }
      }
    }
  }
}
