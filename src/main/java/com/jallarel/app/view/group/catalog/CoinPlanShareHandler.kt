/*
 * Records that the promotion popup was shown for the fragment's group, then builds an invitation
 * message holding the group name and invite link and passes it to shareText with the fragment's
 * context.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils.shareText
import org.apache.commons.text.StringEscapeUtils

internal class CoinPlanShareHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        fragment.groupInfoViewModel.markPromotionPopupShown(fragment.getGroupArgs().group)
        // The Kotlin literal's own escapes are already resolved at compile time, so unescaping
        // only changes backslash sequences that arrive inside the group name or invite link.
        val str = StringEscapeUtils.unescapeJava("Hi,\n \n I am moving my '${fragment.getGroupArgs().group.groupName}' group from WhatsApp to TradeNest.\n \n " +
                                "Please click below to join, and get all latest update on my products \uD83D\uDC47\uD83D\uDC47\n\n${fragment.getGroupArgs().group.groupInviteLink}")
        shareText(fragment.requireContext(),str)
    }
}
