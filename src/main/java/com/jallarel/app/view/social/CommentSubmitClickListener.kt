/*
 * Checks reply text typed into a bottom sheet before it is sent, and either warns or posts it. On
 * a click, text of more than three characters is searched for a phone number, an email address or
 * a link. Any match opens a warning sheet whose wording depends on the owner's status. Clean text
 * is posted through the fragment's catalog view model as a comment or a rating, and then the input
 * sheet is closed. The fragment's `group` and its `catalog` must be non-null, and `item` must be a
 * `CommentsAndReviews`, or the casts and `!!` throw.
 */
package com.jallarel.app.view.social

import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.isPhoneNumber
import com.jallarel.app.view.isThereLink
import android.util.Patterns
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds

class CommentSubmitClickListener(val commentField: EditText?, val fragment: CommentsAndReviewsFragment,
                                 val item: Any, val sheet: BottomSheetDialog, val dismissIcon: ImageView?): View.OnClickListener{

    override fun onClick(v: View?) {

        // Text of three characters or fewer is silently ignored, and the sheet stays open. For
        // example, "ok!" (length 3) does nothing, while "okay" (length 4) goes on. A null
        // `commentField` throws here.
        if (commentField!!.text.toString().length > 3) {
            // The email check uses `find`, so an address anywhere in the text triggers the
            // warning. In that case nothing is posted and the typed text stays in the field.
            if (isPhoneNumber(commentField.text.toString()) ||
                Patterns.EMAIL_ADDRESS.matcher(commentField.text.toString()).find() || commentField.text.toString().isThereLink()) {

                var styledText = SpannableString("Please do not deal with any brands over WhatsApp and place orders there. TradeNest doesn\u2019t provide any money safety in such cases.");
                // Verified owners get a different message. Each `setSpanStyle` call bolds a phrase
                // matched by its text, so the phrase must appear word for word in the message
                // shown.
                if (fragment.loginRepository.ownerStatus == UserStatus.VERIFIED.value) {
                    styledText = SpannableString("Please do not ask resellers to join your WhatsApp group and place orders there. TradeNest doesn\u2019t appreciate such actions and may stop your promotion.")
                    ViewUtils.setSpanStyle(styledText, fragment.requireContext(), "ask resellers to join your WhatsApp group", FontRes.poppins_semibold, true)
                    ViewUtils.setSpanStyle(styledText, fragment.requireContext(), "stop your promotion", FontRes.poppins_semibold, true)
                } else
                    ViewUtils.setSpanStyle(styledText, fragment.requireContext(), "deal with any brands over WhatsApp", FontRes.poppins_semibold, true)

                ViewUtils.showBottomSheet(
                    DrawableResources.alert_icon_onboard, null,
                    LayoutIds.fragment_register_for_reseller_3,
                    "Warning", styledText,
                    "OKAY, GOT IT", "", false, true, fragment.requireActivity(),
                    fragment::showWarningSheet
                )
            } else {
                // Both branches send the same group, catalog and comment ids. Only the type label
                // and the last argument change: a comment passes -1, and a review passes the
                // item's own rating.
                if (fragment.isComment) {
                    fragment.catalogViewModel.postReply(fragment.group!!.groupId,
                        fragment.group!!.catalog!!.catalogId,(item as CommentsAndReviews).catalogCommentId,
                        commentField.text.toString(), "Comment", -1)
                } else {
                    fragment.catalogViewModel.postReply(fragment.group!!.groupId,
                        fragment.group!!.catalog!!.catalogId,(item as CommentsAndReviews).catalogCommentId,
                        commentField.text.toString(), "Rating", item.rating)
                }
                // These clean-up steps run only after a post, never after a warning, so the user
                // can edit flagged text and try again.
                commentField.clearFocus()
                ViewUtils.hideKeyboard(commentField)
                sheet.dismiss()
                dismissIcon?.setOnClickListener(null)
            }
        }
    }
}
