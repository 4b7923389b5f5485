/*
 * Any non-null result loads a group by invite code from activity.deferredLink; null does nothing.
 */
package com.jallarel.app.view

class ObserveViewModelChanges5(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if(result != null){
            activity.joinGroupViewModel.loadGroupByInviteCode(activity.deferredLink)
        }
    }
}
