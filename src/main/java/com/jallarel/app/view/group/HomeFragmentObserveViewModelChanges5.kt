/*
 * Handles a CanCall value from an observed stream. An "error" type shows an alert with its
 * message, a "popup" type shows the reason-for-calling dialog, and any other type requests the
 * CALL_PHONE permission. A null value does nothing.
 */
package com.jallarel.app.view.group

import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import res.R

class HomeFragmentObserveViewModelChanges5(val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val caller = p1 as CanCall?
        caller?.let {
            if (it.type == "error") {
                ViewUtils.showAlertDialog(
                    it.message, R.layout.popup_group_reseller_engagement, "", "", "", "",
                    fragment.requireContext(), { _, _ -> }, fragment::shownotAuthorizedToCall
                )
            } else if(it.type == "popup"){
                ViewUtils.showAlertDialog(
                    null, R.layout.pop_up_reason_call, "", "", "", "",
                    fragment.requireContext(), { _, _ -> }, fragment::showreasonForCalling
                )
            }else{
                fragment.requestPermissions(
                    arrayOf(android.Manifest.permission.CALL_PHONE),
                    fragment.callPermissionRequestCode
                )
            }
            // Runs for every non-null CanCall, whichever branch was taken.
            fragment.groupCommunicationViewModel.groupState.value = null
        }
    }
}
