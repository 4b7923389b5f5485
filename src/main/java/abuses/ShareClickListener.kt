package abuses

import com.jallarel.app.model.source.local.entity.UserAbuse

/** Taps on a row of the open abuse reports list: the report itself, or the chat with its user. */
interface ShareClickListener {
    fun onAbuseClick(abuse: UserAbuse?)

    fun openChat(userId: Int, userName: String, dpUrl: String)
}
