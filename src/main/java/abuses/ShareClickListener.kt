package abuses

import app.analytics.AbuseClickType
import com.jallarel.app.model.source.local.entity.UserAbuse

/** Taps on a row of the open abuse reports list: the report itself, or the chat with its user. */
interface ShareClickListener : app.analytics.ShareClickListener {
    fun onAbuseClick(abuse: UserAbuse?)

    fun openChat(userId: Int, userName: String, dpUrl: String)

    /** A row's chat button opens the chat with the user who reported. */
    override fun shareChatsDialog(abuse: UserAbuse, type: AbuseClickType) =
        openChat(abuse.userId, abuse.userName, abuse.userDpUrl)
}
