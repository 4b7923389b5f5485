/*
 * Reads the validity days and amount from a voucher dialog, activates a voucher for the engagement
 * screen's group and logs the coupon action for the chosen position. The position also serves as
 * the recipient id, passed as a string.
 */
package app.group.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.group.GroupEngagementFragment

public class ValidityDialogClickListener(
    private val fragment: GroupEngagementFragment,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val dialog1 = dialog as? AlertDialog
        // This is set before any input is read, so it changes even when the dialog is not an
        // AlertDialog or the amount is rejected.
        fragment.couponRecipientId = position.toString()
        if (dialog1 != null) {
            var days = dialog1.findViewById<TextInputEditText>(R.id.validity)!!.text.toString()
            val value = dialog1.findViewById<TextInputEditText>(R.id.amount)!!.text.toString()
            val group = fragment.args.group
            // Fall back to a 7 day validity when the entered value is not a number
            if (days.toIntOrNull() == null) {
                days = "7"
            }
            // Unlike days, the amount has no fallback. Empty or non-numeric input sends
            // no voucher.
            val amount = value.toIntOrNull()
            if (amount == null) {
                dialog.dismiss()
                return
            }
            // Example: days "abc" and amount "50" store 50 and 7 on the fragment, then activate
            // with (groupId, 50, 7, position as a string).
            fragment.couponValue = amount
            fragment.couponDays = days.toInt()
            fragment.groupCommunicationViewModel.activateVoucher(
                group.groupId,
                amount,
                days.toInt(),
                position.toString()
            )
            fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_COUPON_FROM_ENGAGEMENT_PAGE, position)
        }
        dialog.dismiss()
    }
}
