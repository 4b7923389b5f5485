/*
 * Handles clicks inside two dialogs opened from CatalogDetailsFragment. Which constructor is
 * called fixes kind, and the argument order tells them apart: fragment first selects the
 * bottom-sheet path, alert dialog first selects the reason path. Each path opens a follow-up
 * dialog through ViewUtils.showAlertDialog and then dismisses the dialog it was built with. The
 * one exception is the reason path with nothing selected, which keeps its dialog open.
 */
package com.jallarel.app.view.group.catalog

import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog

/**
 * Dialog click listeners from [CatalogDetailsFragment].
 *
 * - kind 0: sets the share target to WhatsApp, opens the share-images dialog and closes the bottom sheet.
 * - kind 1: sends the selected reason to call, shows the calling warning and closes the dialog.
 */
class CatalogDialogClickListener : View.OnClickListener {
    /**
     * Set only by the constructors, and it decides which cast of dialog in onClick succeeds.
     */
    val kind: Int
    val fragment: CatalogDetailsFragment
    /**
     * Held as the common AppCompatDialog supertype and cast back in onClick to the type its
     * constructor received.
     */
    val dialog: AppCompatDialog

    /**
     * Fragment first: the bottom-sheet variant, kind 0.
     */
    constructor(fragment: CatalogDetailsFragment, bottomSheetDialog: BottomSheetDialog) {
        kind = 0
        this.fragment = fragment
        dialog = bottomSheetDialog
    }

    /**
     * Alert dialog first: the reason variant, kind 1.
     */
    constructor(alertDialog: AlertDialog, fragment: CatalogDetailsFragment) {
        kind = 1
        dialog = alertDialog
        this.fragment = fragment
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Set before the share dialog is built, so the fragment holds "whatsapp" by the
                // time inflateRegisterForReseller5 runs.
                fragment.footerText = "whatsapp"

                ViewUtils.showAlertDialog(
                    fragment.args,
                    LayoutIds.share_images_botoomsheet,
                    "", "", "", "",
                    fragment.requireContext(),
                    { _, _ -> },
                    fragment::inflateRegisterForReseller5
                )
                // Dismissed only after the share dialog has been requested, so the fragment stays
                // reachable throughout.
                bottomSheetDialog.dismiss()
            }

            else -> {
                val alertDialog = dialog as AlertDialog
                // Null when the dialog has no view with that id.
                val reasonGroup = alertDialog.findViewById<RadioGroup>(ViewIds.radioGroup)
                val selectedId = reasonGroup?.checkedRadioButtonId
                // RadioGroup reports -1 when nothing is checked. A missing group (null) still
                // takes the send branch, and then reason becomes the text "null", since string
                // templates render null that way.
                if (selectedId == null || selectedId != -1) {
                    val reasonView = selectedId?.let { alertDialog.findViewById<RadioButton>(it) }
                    val reason = "${reasonView?.text}"
                    fragment.groupCommunicationViewModel.reasonToCall(
                        fragment.args.group.groupId,
                        reason,
                    )
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select one reason",
                        Toast.LENGTH_SHORT,
                    ).show()
                    // Returning here leaves the reason dialog open so the user can pick a reason
                    // and tap again.
                    return
                }

                // The calling warning is shown, and this dialog dismissed, once a reason was sent.
                ViewUtils.showAlertDialog(
                    null,
                    LayoutIds.pop_up_caliing_warning,
                    "", "", "", "",
                    fragment.requireContext(),
                    { _, _ -> },
                    fragment::showCallingWarning
                )
                // Runs only after reasonToCall was sent and the warning requested.
                alertDialog.dismiss()
            }
        }
    }
}
