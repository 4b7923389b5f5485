/*
 * Shows an invite popup built from the emitted preview image list and wires its two actions to the
 * fragment's coin-plan popup listeners.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

internal class GroupFragmentNonLoggedInObserveViewModelChanges45(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<List<String?>?, Unit> {

    override fun invoke(invitePreviewImages: List<String?>?) {
        // A null or empty list shows no popup.
        if (invitePreviewImages != null && invitePreviewImages.isNotEmpty()) {
            val enabledStateImageResId: Int = LayoutIds.blank_linear_layout
            // The texts, button labels and listeners are passed by position, so their order must
            // match the parameters of ViewUtils.showInvitePopup.
            ViewUtils.showInvitePopup(
                invitePreviewImages,
                enabledStateImageResId,
                "Invite Now",
                "Close",
                "Earn upto 100 Coins/Invite",
                "",
                fragment.requireContext(),
                GroupFragmentNonLoggedInShowCoinPlanPopup1(fragment),
                GroupFragmentNonLoggedInShowCoinPlanPopup2(fragment)
            )
        }
    }
}
