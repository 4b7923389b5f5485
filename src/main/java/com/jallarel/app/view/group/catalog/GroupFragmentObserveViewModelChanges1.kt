/*
 * Observer for the group call-eligibility state. It reads a CanCall and takes one of three paths
 * by its type. An "error" type shows the not-authorized popup with the server message, and "popup"
 * shows the reason-for-call dialog. Any other type records a call action, logs an analytics event
 * and requests the CALL_PHONE permission. Afterwards it writes null back to groupState.
 */
package com.jallarel.app.view.group.catalog

import android.Manifest
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils.showDialog

class GroupFragmentObserveViewModelChanges1(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(canCall: Any?) {
        // A null value is ignored, including the null written back at the end, so clearing the
        // state does not start another round.
        canCall?.let {
            val canCallObj = it as CanCall
            if (canCallObj.type == "error") {
                // Both dialogs use GroupFragmentNotAuthorizedToCall1 as the positive callback.
                // Here the first argument is canCallObj.message, and
                // GroupFragmentNotAuthorizedToCall2 expects a String args for its details view.
                showDialog(
                    canCallObj.message,
                    R.layout.popup_group_reseller_engagement,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    GroupFragmentNotAuthorizedToCall1,
                    GroupFragmentNotAuthorizedToCall2(fragment)
                )
            } else if (canCallObj.type == "popup") {
                showDialog(
                    null,
                    R.layout.pop_up_reason_call,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    GroupFragmentNotAuthorizedToCall1,
                    ReasonForCallingBinder(fragment)
                )
            } else {
                // pendingActionType is set before the permission request. It is non-null on the
                // next line because it was just assigned.
                fragment.pendingActionType = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                fragment.groupMemberViewModel.insertAction(
                    fragment.pendingActionType!!,
                    fragment.args.group.groupId
                )
                (fragment.activity as MainActivity).logEvent(
                    Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                    "groupId",
                    fragment.args.group.groupId.toString(),
                    "userId",
                    fragment.loginViewModel.getUserId().toString()
                )
                // No call is placed here. The permission result comes back to the fragment through
                // its permission callback, tagged with CALL_PERMISSION_REQUEST_CODE.
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    fragment.CALL_PERMISSION_REQUEST_CODE
                )
            }
            // Runs after every branch, so each CanCall is handled once.
            fragment.groupCommunicationViewModel.groupState.value = null
        }
    }
}
