/*
 * Checks the offer amount typed into a dialog. When the amount is a positive integer, it asks the
 * group view model to update this group's offer as a first-order discount. Empty, non-numeric and
 * non-positive input each end in a short toast, and no update is sent. A null dialog does nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.res.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.viewmodel.group.CouponType

class ActivateFirstOrderOfferDialogHandler(
    private val receiver: GroupCommunicationFragment
) : (AlertDialog?, Any?) -> Unit {
    override operator fun invoke(d: AlertDialog?, v: Any?) {
        if (d != null) {
            // If the field is missing, the safe call yields null and toString turns that into the
            // text "null", which then fails the integer check below.
            val moneyText = d.findViewById<TextInputEditText>(ViewIds.group_info_text)
                                                                  ?.text.toString()
            if (moneyText.isEmpty()) {
                Toast.makeText(
                    receiver.context, "Please provide offer amount to activate",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            else if (moneyText.toIntOrNull() == null) {
                Toast.makeText(receiver.context, "Please provide valid offer amount",
                               Toast.LENGTH_SHORT)
                    .show()
            }
            else if (moneyText.toInt() <= 0) {
                Toast.makeText(receiver.context, "Please provide valid offer amount",
                               Toast.LENGTH_SHORT)
                    .show()
            }
            else {
                receiver.groupCommunicationViewModel.updateGroupOffer(
                    -1,
                    receiver.navArgs.group.groupId,
                                                          moneyText.toInt(), true, -1L,
                    365,
                    CouponType.COUPON_FIRST_ORDER_DISCOUNT
                )
            }
        }
    }
}
