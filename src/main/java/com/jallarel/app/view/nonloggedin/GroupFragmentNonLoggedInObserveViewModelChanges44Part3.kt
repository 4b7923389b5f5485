/*
 * Popup listener that records the promotion popup as shown for the fragment's group, then
 * dismisses the dialog when one is passed.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

internal class GroupFragmentNonLoggedInObserveViewModelChanges44Part3(
    val fragment: GroupFragmentNonLoggedIn
) : Function2<Any?, AlertDialog?, Unit> {

    override fun invoke(button: Any?, dialog: AlertDialog?) {
        fragment.groupInfoViewModel.markPromotionPopupShown(fragment.groupArgs.group)
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
