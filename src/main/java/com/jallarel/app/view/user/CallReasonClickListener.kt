/*
 * Handles the confirm button of the call-reason dialog. It reads the chosen radio button and
 * reports that reason for the fragment's selected group, then opens the calling warning and closes
 * this dialog.
 */
package com.jallarel.app.view.user

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds
import app.res.ViewIds

class CallReasonClickListener(
  private val it: AlertDialog,
  private val fragment: SharedCatalogsFragment,
) : View.OnClickListener {
  override fun onClick(p0: View?) {
    val checkedId = it.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
    // -1 means no radio button is checked
    if (checkedId == null || checkedId != -1) {
      val reason = checkedId?.let { id -> it.findViewById<RadioButton>(id) }?.text.toString()
      // selectedGroup must be set before this runs, or the !! throws.
      fragment.groupCommunicationViewModel.reasonToCall(fragment.selectedGroup!!.groupId, reason)
    } else {
      Toast.makeText(
          fragment.requireContext(),
          "Please select one reason",
          Toast.LENGTH_SHORT
      ).show()
      // Returning here keeps the dialog open, so a reason can still be picked.
      return
    }
    // The calling warning opens and this dialog closes once a reason was picked.
    ViewUtils.showAlertDialog(
        null, LayoutIds.pop_up_caliing_warning, "","","","",
        fragment.requireContext(), CallingWarningAction.instance,
        fragment::showCallingWarning
    )
    it.dismiss()
  }
}
