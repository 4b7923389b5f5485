/*
 * Feeds group promotion details to the first row of the catalog adapter and may show a promotion
 * popup. The groupCommunicationViewModel.callable flag gates both steps. It is switched off just
 * before the popup is shown, so later emissions neither update the adapter nor show the popup
 * while it stays false. Both popup listeners record the popup as shown through groupInfoViewModel.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.view.ViewUtils
import app.res.ColorRes

internal class GroupFragmentNonLoggedInObserveViewModelChanges44 internal constructor(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<GroupPromotionDetails?, Unit> {

    override fun invoke(promotionDetails: GroupPromotionDetails?) {
        if (promotionDetails == null) return

        if (fragment.groupCommunicationViewModel.callable) {

            fragment.catalogAdapter.promotionDetails = promotionDetails
            fragment.catalogAdapter.notifyItemChanged(0)

            // Without both a title and a text, the row is still updated but no popup is built.
            if (promotionDetails.popupTitle == null || promotionDetails.popupText == null) return

            if (fragment.groupInfoViewModel
                    .shouldShowPromotionPopup(fragment.groupArgs.group)
            ) {

                fragment.groupCommunicationViewModel.callable = false

                val popup = com.jallarel.app.model.source.local.entity.GroupPromotionPopup(
                    promotionDetails.popupTitle,
                    promotionDetails.popupText,
                    com.jallarel.app.model.source.local.entity.GroupPromotionAction.ACTION_ENGAGE.value,
                    fragment.groupArgs.group
                )

                ViewUtils.showPromotionPopup(
                    popup,
                    "OK",
                    ColorRes.color_primary,
                    fragment.requireContext(),
                    GroupFragmentNonLoggedInObserveViewModelChanges44Part1,
                    GroupFragmentNonLoggedInObserveViewModelChanges44Part2(fragment),
                    GroupFragmentNonLoggedInObserveViewModelChanges44Part3(fragment)
                )
            }
        }
    }
}
