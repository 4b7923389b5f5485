/*
 * Popup listener that records, through groupInfoViewModel, that the promotion popup was shown for
 * the fragment's group.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

internal class GroupFragmentNonLoggedInObserveViewModelChanges44Part2(
    val fragment: GroupFragmentNonLoggedIn
) : Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(button: Any?, dialog: AlertDialog?) {
        fragment.groupInfoViewModel.markPromotionPopupShown(fragment.groupArgs.group)
    }
}
