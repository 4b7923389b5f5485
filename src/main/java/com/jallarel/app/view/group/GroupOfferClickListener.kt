/*
 * Opens one of two offer dialogs for a GroupCommunicationFragment when a view is tapped. Index 0
 * opens the gift voucher credit dialog, and any other index opens the first order offer dialog.
 * Each dialog gets a fresh handler object, built around the fragment, as its positive action,
 * while the other callback does nothing. Neither branch passes a payload.
 */
package com.jallarel.app.view.group

import android.view.View
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

/** Opens the gift voucher dialog (index 0) or the first order offer dialog (any other index). */
class GroupOfferClickListener(
    val fragment: GroupCommunicationFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // A new CreditGiftVoucherDialogHandler is created on every tap, so nothing from an
                // earlier dialog carries over.
                ViewUtils.showDialog(
                    null,
                    LayoutIds.dialog_voucher_credit,
                    "SUBMIT",
                    "Cancel",
                    "Give Coupon to Reseller",
                    "",
                    fragment.requireContext(),
                    CreditGiftVoucherDialogHandler(fragment),
                    { _, _ -> },
                    false,
                    3584
                )
            }

            else -> {
                // Like branch 0, with its own layout, labels and a new
                // ActivateFirstOrderOfferDialogHandler.
                ViewUtils.showDialog(
                    null,
                    LayoutIds.dialog_first_order_offer,
                    "Activate",
                    "Cancel",
                    "Activate first order offer",
                    "",
                    fragment.requireContext(),
                    ActivateFirstOrderOfferDialogHandler(fragment),
                    { _, _ -> },
                    false,
                    3584
                )
            }
        }
    }
}
