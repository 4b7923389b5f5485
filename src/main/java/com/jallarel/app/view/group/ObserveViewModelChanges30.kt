/*
 * Records a form submission for one live session. The received position picks the session, which
 * is marked as form-filled and given the received attending value. Row 1 of the visitor list is
 * then rebuilt from the whole session list and redrawn, but only for users who are not new or are
 * verified.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import com.jallarel.app.model.source.local.entity.SingleValueWPosition
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.model.source.local.entity.group.LiveSessionList
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges30(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val position = p1 as SingleValueWPosition?
        position?.let {
            // Negative positions are ignored; a position past the end of the session list throws.
            if (it.position >= 0) {
                (fragment.liveSessionList[it.position] as LiveSession).formFilled = true
                (fragment.liveSessionList[it.position] as LiveSession).attending = it.value
                if (!fragment.loginRepository.isNewUser || fragment.accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                    // Row 1 is replaced only if it already holds a session list, so other content
                    // in that slot stays.
                    if (fragment.visitorGroups.size > 1 && fragment.visitorGroups[1] is LiveSessionList) {
                        fragment.visitorGroups[1] = LiveSessionList(fragment.liveSessionList)
                        fragment.homeAdapter.notifyItemChanged(1, fragment.visitorGroups[1])
                    }
                }
            }
        }
    }
}
