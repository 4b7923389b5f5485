/*
 * Handles clicks for two unrelated actions chosen by kind: kind 0 reads the reason picked in a
 * dialog's radio group, sends it for the fragment's selected group, then swaps the dialog for a
 * calling warning, and any other kind logs a comment event and opens the comment and review bottom
 * sheet for a group. The owner and argument are cast only when a click arrives, so pairing the
 * wrong objects with a kind fails with a ClassCastException at that moment, not when the listener
 * is built.
 */
package com.jallarel.app.view.social

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import app.feed.VideoFeedAdapter
import app.res.LayoutIds
import app.res.ViewIds

class ActionClickListener(private val kind: Int, private val owner: Any, private val argument: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> invokeKeepAction(
                owner as AlertDialog,
                (argument as BannerOffersFragment)
            )
            else -> invokeComment(
                owner as VideoFeedAdapter,
                argument as NewGroup
            )
        }
    }

    companion object {
        private fun invokeKeepAction(
            dialog: AlertDialog,
            fragment: BannerOffersFragment
        ) {
            val checkedId: Int? = dialog.findViewById<RadioGroup>(ViewIds.radioGroup)?.checkedRadioButtonId
            // Goes ahead when a radio button is checked, and also when the radio group is not
            // found (checkedId null); in that case the button is null and toString on the missing
            // text gives the string "null".
            if (checkedId == null || checkedId != View.NO_ID) {
                val selectedRadioButton: TextView? =
                    if (checkedId != null) dialog.findViewById<RadioButton>(checkedId) else null
                val selectedText = (selectedRadioButton?.text).toString()
                // selectedGroup must already be set when this runs, since !! throws on null.
                fragment.groupCommunicationViewModel
                    .reasonToCall(fragment.selectedGroup!!.groupId, selectedText)
            } else {
                Toast.makeText(fragment.requireContext(), "Please select one reason", Toast.LENGTH_SHORT).show()
                return
            }
            // The warning dialog is shown and this dialog dismissed only when the call goes ahead;
            // after the toast this dialog stays open.
            ViewUtils.showAlertDialog(
                null,
                LayoutIds.pop_up_caliing_warning,
                "",
                "",
                "",
                "",
                fragment.requireContext(),
                { _, _ -> },
                BannerOffersCallingWarning2(fragment)
            )
            dialog.dismiss()
        }

        /**
         * Logs the event with the catalog id and group id as strings, so a missing catalog is
         * logged as "null", then opens the sheet whose content is built by the fragment's
         * inflateCommentsSheet.
         */
        private fun invokeComment(adapter: VideoFeedAdapter, videoFullFragmentArg: NewGroup) {
            val fragment = adapter.listener
            val activity = fragment.activity as MainActivity
            val groupId = videoFullFragmentArg.groupId.toString()
            val catalog = videoFullFragmentArg.catalog
            activity.logEvent("VIDEOFEED", "COMMENT", catalog?.catalogId.toString(), groupId)
            ViewUtils.showBottomSheet(
                videoFullFragmentArg,
                LayoutIds.bottomsheet_comment_review_tabs,
                fragment.requireActivity(),
                fragment::inflateCommentsSheet
            )
        }
    }
}
