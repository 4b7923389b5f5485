/*
 * A click listener whose action is fixed by TYPE. DEFAULT_CATALOG navigates to directions created
 * from the fragment's group argument, WHATSAPP_INVITE hands an invite message to
 * ViewUtils.shareText, and any other value sends the message through an ACTION_SEND intent. In
 * both sharing paths the message depends on whether the user owns the group: owners share
 * groupInviteLink and others share participantInviteLink, with the group name passed through
 * ViewUtils.quote.
 */
package app.group.ui

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.EventsFactory
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.GroupInviteFragment

class GroupInviteClickListener(
    private val fragment: GroupInviteFragment,
    private val TYPE: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (TYPE) {
            // Navigation ignores ownership; the group argument alone builds the directions.
            DEFAULT_CATALOG -> ViewUtils.navigate(fragment.findNavController(), EventsFactory.createDirections(fragment.navArgs.group))
            // Nothing is shared when the fragment has no context, for example after it is
            // detached.
            WHATSAPP_INVITE -> fragment.context?.also { ct ->
                ViewUtils.shareText(ct,
                    if(fragment.navArgs.group.isOwner)
                        "Please join my group \"${ViewUtils.quote(fragment.navArgs.group.groupName)}\" on TradeNest by clicking on the below link\n\n" +
                                "${fragment.navArgs.group.groupInviteLink}\n\n" +
                                "* Trendy products at good prices\n" +
                                "* You can directly talk or chat with me on TradeNest, for any query"
                    else
                    "I've discovered a *small brand* '${ViewUtils.quote(fragment.navArgs.group.groupName)}', offering high quality " +
                            "products at great prices.\n\n" +
                            "Follow *${(ViewUtils.quote(fragment.navArgs.group.groupName))}* TradeNest app by clicking on the link below \n\n" +
                                   fragment.navArgs.group.participantInviteLink+"\n")
            }
            else -> fragment.let {
                // Same owner and non-owner texts as the share branch, except that the non-owner
                // text joins its first two paragraphs with a single line break and ends without a
                // trailing newline.
                fragment.context?.also { ct ->
                    if(fragment.navArgs.group.isOwner) {
                        ViewUtils.sendIntent(Intent(Intent.ACTION_SEND),
                        "Please join my group \""+ViewUtils.quote(fragment.navArgs.group.groupName)+"\" on TradeNest by clicking on the below link\n\n"
                                +fragment.navArgs.group.groupInviteLink+"\n\n"
                                +"* Trendy products at good prices\n"
                                +"* You can directly talk or chat with me on TradeNest, for any query", ct)
                    }
                    else {
                        ViewUtils.sendIntent(Intent(Intent.ACTION_SEND),
                            "I've discovered a *small brand* '"+ViewUtils.quote(fragment.navArgs.group.groupName)+"', offering high quality " +
                                    "products at great prices.\n"+" Follow *"+ViewUtils.quote(fragment.navArgs.group.groupName)+"* TradeNest app by clicking on the link below \n\n"
                                    + fragment.navArgs.group.participantInviteLink, ct)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CATALOG = 0
        const val WHATSAPP_INVITE = 1
    }

}
