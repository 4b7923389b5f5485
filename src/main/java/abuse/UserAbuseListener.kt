package abuse

import app.analytics.AbuseClickType
import app.analytics.ShareClickListener
import com.jallarel.app.model.source.local.entity.UserAbuse

/** Taps on a row of the user's own logged issues: reopen the report, or chat with the brand. */
interface UserAbuseListener : ShareClickListener {
    fun onAbuseReport(abuse: UserAbuse)

    fun onChatClick(issueId: Int, userName: String, dpUrl: String)

    override fun shareChatsDialog(abuse: UserAbuse, type: AbuseClickType) =
        if (type == AbuseClickType.Reopen) onAbuseReport(abuse) else onChatClick(abuse.ownerId, abuse.ownerName, abuse.ownerDpUrl)
}
