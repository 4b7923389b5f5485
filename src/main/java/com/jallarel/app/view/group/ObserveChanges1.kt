/*
 * Handles a CanCall result for the fragment. An "error" type shows an alert built from
 * popup_group_reseller_engagement with the result's message, and a "popup" type shows
 * pop_up_reason_call with no message. Any other type asks for the CALL_PHONE permission under the
 * fragment's callPermissionRequestCode. A null value does nothing.
 */
package com.jallarel.app.view.group

import android.Manifest
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.view.ViewUtils

class ObserveChanges1(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val canCall = p1 as CanCall?

        canCall?.let {
            // The type is compared as an exact string, so a value such as "Error" falls through to
            // the permission request.
            if (it.type == "error") {
                ViewUtils.showAlertDialog(
                    it.message,
                    R.layout.popup_group_reseller_engagement,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    NotAuthorizedToCall1.instance,
                    NotAuthorizedToCall2(fragment)
                )
            } else if (it.type == "popup") {
                ViewUtils.showAlertDialog(
                    null,
                    R.layout.pop_up_reason_call,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    ReasonForCalling1.instance,
                    ReasonForCalling2(fragment)
                )
            } else {
                // Request permission to make a phone call
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    fragment.callPermissionRequestCode
                )
            }
            // Every non-null result then clears groupState, so the next value this handler gets is
            // null, which it ignores.
            fragment.groupCommunicationViewModel.groupState.value = null
        }
    }
}
