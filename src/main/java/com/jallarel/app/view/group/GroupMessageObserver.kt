/*
 * Fills the status line of the group screen from the latest group message, with wording that
 * depends on whether the viewer owns the group. When there is no text, an owner sees a bold prompt
 * to send a broadcast; otherwise the owner sees the last message as plain text. Other members see
 * a bold label followed by the message or a placeholder, rendered through Html.fromHtml. A null
 * message shows the same prompt or placeholder as an empty one.
 */
package com.jallarel.app.view.group

import android.text.Html
import android.view.View
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.view.unescapeText
import org.apache.commons.text.StringEscapeUtils

class GroupMessageObserver(private val fragment: GroupCommunicationFragment):
    (GroupMessage?) -> Unit {
    override operator fun invoke(groupMessage: GroupMessage?) {
        if (groupMessage != null) {
            val messageText = groupMessage.message
            if (fragment.navArgs.group.isOwner) {
                // The owner branches leave the statusView visibility as it was. Every member
                // branch and the null case force it visible.
                if (messageText.isEmpty()) {
                    val summaryHtml = StringEscapeUtils.unescapeJava("<b>Send broadcast message to your group:</b>")
                    val summaryHtmlFormat = Html.fromHtml(summaryHtml)
                    fragment._binding.statusView.text = summaryHtmlFormat
                }
                else {
                    // The text is assigned as a plain string, so unlike in the member branch no
                    // HTML is parsed here.
                    fragment._binding.statusView.text = "Last Message: $messageText".unescapeText()
                }
            }
            else {
                if (messageText.isEmpty()) {
                    fragment._binding.statusView.visibility = View.VISIBLE
                    val summaryHtml = StringEscapeUtils.unescapeJava("<b>Broadcast Messages from Group Owner:</b> No messages available currently!")
                    val summaryHtmlFormat = Html.fromHtml(summaryHtml)
                    fragment._binding.statusView.text = summaryHtmlFormat
                }
                else {
                    fragment._binding.statusView.visibility = View.VISIBLE
                    val summaryHtml = "<b>Broadcast Messages from Group Owner:</b> $messageText".unescapeText()
                    val summaryHtmlFormat = Html.fromHtml(summaryHtml)
                    fragment._binding.statusView.text = summaryHtmlFormat
                }
            }
            // Only a non-null message clears iconView; the null branch leaves it unchanged.
            fragment._binding.iconView.setText("")
        }
        else {
            fragment._binding.statusView.visibility = View.VISIBLE
            if (fragment.navArgs.group.isOwner) {
                val summaryHtml = StringEscapeUtils.unescapeJava("<b>Send broadcast message to your group:</b>")
                val summaryHtmlFormat = Html.fromHtml(summaryHtml)
                fragment._binding.statusView.text = summaryHtmlFormat
            }
            else {
                val summaryHtml = StringEscapeUtils.unescapeJava("<b>Broadcast Messages from group Owner:</b> No messages available currently!")
                val summaryHtmlFormat = Html.fromHtml(summaryHtml)
                fragment._binding.statusView.text = summaryHtmlFormat
            }
        }
    }
}
