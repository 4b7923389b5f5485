package com.jallarel.app.view.profile

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds
import app.res.ViewIds

/**
 * The call-reason dialog's done button on the followed sellers screen: sends the picked reason
 * for the group being called, then shows the calling warning and closes this dialog.
 */
class ReasonForCallingClickListener(
    private val dialog: AlertDialog,
    private val fragment: FollowedSellersFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val checkedId = dialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
        if (checkedId != null && checkedId != -1) {
            val reason = dialog.findViewById<RadioButton>(checkedId)?.text.toString()
            fragment.groupCommunicationViewModel.reasonToCall(fragment.groupToCall!!.groupId, reason)
        } else {
            Toast.makeText(fragment.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
            return
        }
        ViewUtils.showAlertDialog(
            null, LayoutIds.pop_up_caliing_warning, "", "", "", "",
            fragment.requireContext(), { _, _ -> }, fragment.CallingWarningBinder(fragment)
        )
        dialog.dismiss()
    }
}
