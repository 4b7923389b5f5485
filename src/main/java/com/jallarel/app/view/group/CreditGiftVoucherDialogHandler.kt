/*
 * Reads phone number, validity and amount from a dialog. For a positive amount, it asks the group
 * view model to update the group's offer as a gift voucher. The phone and validity go where the
 * first-order handler passes -1L and 365. Any exception from parsing or from the update call is
 * caught and shown as one toast.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.res.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.viewmodel.group.CouponType

class CreditGiftVoucherDialogHandler(
    private val receiver: GroupCommunicationFragment
) : (AlertDialog?, Any?) -> Unit {
    override operator fun invoke(d: AlertDialog?, v: Any?) {
        if (d != null) {
            val phoneNumber = d.findViewById<TextInputEditText>(ViewIds.phone_number)?.text
                                                                               .toString()
            val validity = d.findViewById<TextInputEditText>(ViewIds.validity)?.text.toString()
            val amount = d.findViewById<TextInputEditText>(ViewIds.amount)?.text.toString()
            try {
                // The amount is parsed first. At 0 or below, nothing is sent, no toast shows, and
                // the phone and validity are never parsed. With amount "50" and phone "abc",
                // toLong throws and the toast appears.
                if (amount.toInt() > 0) {
                    receiver.groupCommunicationViewModel.updateGroupOffer(
                        -1,
                        receiver.navArgs.group.groupId, amount.toInt(), true,
                        phoneNumber.toLong(), validity.toInt(), CouponType.COUPON_GIFT_VOUCHER
                    )
                }
            }
            catch (e: Exception) {
                Toast.makeText(receiver.context, "Please check details again",
                               Toast.LENGTH_SHORT).show()
            }
        }
    }
}
