/*
 * Appends a received list of live sessions to the fragment's session list and rebuilds the home
 * list from the current groups. Earlier entries are kept, so each delivery adds to them.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import com.jallarel.app.model.source.local.entity.group.LiveSession
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges28(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val sessions = p1 as List<LiveSession>?
        sessions?.let {
            fragment.liveSessionList.addAll(sessions)
            fragment.updateHomeList(fragment.groupList, false)
        }
    }
}
