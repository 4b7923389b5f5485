/*
 * Ignores the dialog and data. It marks the promotion popup as shown for the fragment's group,
 * then builds an invitation containing the group name and invite link and passes it to
 * ViewUtils.shareText.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

class CoinPlanPopupHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        // Marks the popup as shown before sharing, so the mark stays recorded even if the share is
        // abandoned.
        receiver.groupInfoViewModel.markPromotionPopupShown(receiver.getGroupArgs().group)
        // Unescaping runs over the whole message, so backslash sequences in the group name or link
        // are also interpreted.
        val unescapeJava = StringEscapeUtils.unescapeJava("Hi,\n \n I am moving my '" + receiver.getGroupArgs().group.getGroupName() + "' group from WhatsApp to ResellMe.\n \n Please click below to join, and get all latest update on my products \uD83D\uDC47\uD83D\uDC47\n\n" + receiver.getGroupArgs().group.getGroupInviteLink())
        ViewUtils.shareText(receiver.requireContext(), unescapeJava)
    }
}
