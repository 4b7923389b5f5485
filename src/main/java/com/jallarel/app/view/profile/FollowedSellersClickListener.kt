/*
 * Serves as one click handler for two uses on the followed sellers screen, chosen by which
 * constructor built it. The adapter form opens the suggested manufacturer bottom sheet for a
 * group, taking the fragment from the adapter's payload. The dialog form reads the checked radio
 * button in the call reason dialog, sends that reason for the fragment's groupToCall, then shows
 * the calling warning and closes the dialog.
 */
package com.jallarel.app.view.profile

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.MultiViewAdapter
import app.res.LayoutIds
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils

class FollowedSellersClickListener : View.OnClickListener {

    // 0: open the suggested manufacturer sheet, 1: confirm the call reason dialog
    val type: Int
    /**
     * Holds the adapter or the dialog, while target holds the group or the fragment; onClick casts
     * both back according to type, so type must match what was stored.
     */
    val host: Any
    val target: Any

    constructor(adapter: MultiViewAdapter, group: Group, position: Int) {
        type = 0
        host = adapter
        target = group
    }

    constructor(alertDialog: AlertDialog, fragment: FollowedSellersFragment) {
        type = 1
        host = alertDialog
        target = fragment
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = host as MultiViewAdapter
                val group = target as Group
                // The adapter's payload must be the FollowedSellersFragment, or this cast throws
                // ClassCastException.
                val fragment = adapter.payload as FollowedSellersFragment
                ViewUtils.showBottomSheet(
                        group,
                        LayoutIds.suggested_manufacture_bottomsheet,
                        fragment.requireActivity(),
                        fragment.SuggestedManufactureBottomSheetBinder(fragment)
                )
            }
            else -> {
                val alertDialog = host as AlertDialog
                val fragment = target as FollowedSellersFragment

                val group = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)
                val selectedId = group?.checkedRadioButtonId
                // checkedRadioButtonId is -1 when no button is checked, which leads to the toast
                // and early return, so nothing is sent and the dialog stays open.
                if (selectedId == null || selectedId != -1) {
                    val radioButton = if (selectedId != null) alertDialog.findViewById<RadioButton>(selectedId) else null
                    val selectedOptionString = radioButton?.text.toString()
                    // groupToCall must be set before the dialog is confirmed, since its groupId is
                    // forced non-null.
                    fragment.groupCommunicationViewModel.reasonToCall(
                            fragment.groupToCall?.groupId!!,
                            selectedOptionString
                    )
                } else {
                    Toast.makeText(fragment.requireContext() , "Please select one reason", Toast.LENGTH_SHORT).show()
                    return
                }

                // The calling warning is shown and the dialog dismissed only after a reason has
                // been sent.
                ViewUtils.showAlertDialog(
                        null,
                        LayoutIds.pop_up_caliing_warning,
                        "",
                        "",
                        "",
                        "",
                        fragment.requireContext(),
                        { _, _ -> },
                        fragment.CallingWarningBinder(fragment)
                )

                alertDialog.dismiss()

            }
        }
    }
}
