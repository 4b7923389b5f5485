package app.analytics

import com.jallarel.app.model.source.local.entity.UserAbuse

/** Told of a tap on an abuse report row of [UserAbuseAdapter], with what the tap asks for. */
interface ShareClickListener {
    fun shareChatsDialog(abuse: UserAbuse, type: AbuseClickType)
}
