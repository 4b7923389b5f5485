/*
 * Checks the reason chosen in a reason-to-call dialog, sends it through the host fragment's
 * groupCommunicationViewModel, shows the calling warning popup and closes the reason dialog. Index
 * 0 expects a CommonSearchFragment, 1 a GroupEngagementFragment and 2 a GroupInfoFragment. Every
 * other index expects a HomeFragment. The four branches differ only in the cast and in where the
 * group id comes from. A host whose type doesn't match the index throws ClassCastException on the
 * click.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Submits the reason picked in a fragment's reason dialog and then shows the calling warning.
 * [index] selects which fragment type [host] is.
 */
class DialogButtonClickListener(
    val index: Int,
    val host: Fragment,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val t = host as CommonSearchFragment
                // checkedRadioButtonId is -1 when no button is checked. If the dialog has no view
                // with this id, the safe call makes buttonId null instead.
                val buttonId = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
                // Only -1 is rejected here. A null buttonId from a missing radio group goes on to
                // the else branch.
                if (buttonId == -1) {
                    Toast.makeText(t.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // Looks up the checked button by its id inside the dialog. With a null id the
                    // button is null too.
                    val button = if (buttonId != null) {
                        alertDialog.findViewById<RadioButton>(buttonId)
                    } else null
                    // When button is null, button?.text is null, and calling toString() on it
                    // gives the string "null". So text is never a Kotlin null.
                    val text = button?.text.toString()
                    // The !! throws NullPointerException if the fragment has no selected group
                    // when the button is tapped.
                    t.groupCommunicationViewModel.reasonToCall(t.selectedGroup!!.groupId, text)
                }
                // This runs only once a reason was picked. With nothing selected, the user sees
                // the toast and the dialog stays open.
                ViewUtils.showDialog(null, LayoutIds.pop_up_caliing_warning, "", "", "", "", t.requireContext(),
                    { _, _ -> },
                    t::showCallingWarning,
                    false)
                // Dismissal comes last, so the early return above leaves the dialog showing for
                // another try.
                alertDialog.dismiss()
            }

            1 -> {
                // Same flow as index 0. The group id comes from the fragment's args, so no null
                // check is needed.
                val t = host as GroupEngagementFragment
                val buttonId = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
                if (buttonId == -1) {
                    Toast.makeText(t.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val button = if (buttonId != null) {
                        alertDialog.findViewById<RadioButton>(buttonId)
                    } else null
                    val text = button?.text.toString()
                    t.groupCommunicationViewModel.reasonToCall(t.args.group.groupId, text)
                }
                ViewUtils.showDialog(null, LayoutIds.pop_up_caliing_warning, "", "", "", "", t.requireContext(),
                    { _, _ -> },
                    t::showCallingWarning,
                    false)
                alertDialog.dismiss()
            }

            2 -> {
                // Same flow again, with the group id read from navArgs.
                val t = host as GroupInfoFragment
                val buttonId = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
                if (buttonId == -1) {
                    Toast.makeText(t.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val button = if (buttonId != null) {
                        alertDialog.findViewById<RadioButton>(buttonId)
                    } else null
                    val text = button?.text.toString()
                    t.groupCommunicationViewModel.reasonToCall(t.navArgs.group.groupId, text)
                }
                ViewUtils.showDialog(null, LayoutIds.pop_up_caliing_warning, "", "", "", "", t.requireContext(),
                    { _, _ -> },
                    t::showCallingWarning,
                    false)
                alertDialog.dismiss()
            }

            else -> {
                // Catches every index other than 0 to 2.
                val t = host as HomeFragment
                val buttonId = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
                if (buttonId == -1) {
                    Toast.makeText(t.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    val button = if (buttonId != null) {
                        alertDialog.findViewById<RadioButton>(buttonId)
                    } else null
                    val text = button?.text.toString()
                    // As in branch 0, selectedGroup must be set or the !! throws.
                    t.groupCommunicationViewModel.reasonToCall(t.selectedGroup!!.groupId, text)
                }
                ViewUtils.showDialog(null, LayoutIds.pop_up_caliing_warning, "", "", "", "", t.requireContext(),
                    { _, _ -> },
                    t::showCallingWarning,
                    false)
                alertDialog.dismiss()
            }
        }
    }
}
