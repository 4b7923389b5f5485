/*
 * Handles the result of a group call check. A CanCall of type "error" shows a popup carrying its
 * message, type "popup" shows a reason-for-calling popup, and any other type asks the system for
 * the CALL_PHONE permission. Values that are not a CanCall, including null, are ignored.
 */
package com.jallarel.app.view.social

import android.Manifest
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.view.ViewUtils

internal class BannerOffersObserver1(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
 override fun invoke(t: Any?) {
        val callRequest = t as? CanCall
        callRequest?.let {
            // The type strings are compared exactly, so any other value, even one differing only
            // in case, falls through to the permission request.
            if (it.type == "error") {
                // The last argument is built from the fragment and the name and signature of its
                // shownotAuthorizedToCall method.
                ViewUtils.showCustomPopup(
                    it.message,
                    AppResources.LayoutIds.popup_group_reseller_engagement,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    NotAuthorizedToCall1,
                    NotAuthorizedToCall2(
                        2,
                        fragment,
                        BannerOffersFragment::class.java,
                        "shownotAuthorizedToCall",
                        "shownotAuthorizedToCall(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                        0
                    )
                )
            } else if (it.type == "popup") {
                // This popup gets null instead of a message, so the text the user sees comes only
                // from the pop_up_reason_call layout.
                ViewUtils.showCustomPopup(
                    null,
                    AppResources.LayoutIds.pop_up_reason_call,
                    "",
                    "",
                    "",
                    "",
                    fragment.requireContext(),
                    ReasonForCalling1,
                    ReasonForCalling2(
                        2,
                        fragment,
                        BannerOffersFragment::class.java,
                        "showreasonForCalling",
                        "showreasonForCalling(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                        0
                    )
                )
            } else {
                // The grant or denial comes back through the fragment's permission result
                // callback, matched by callPermissionRequestCode.
                fragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), fragment.callPermissionRequestCode)
            }
            // Reset the call check result once it has been handled
            fragment.groupCommunicationViewModel.groupState.j(null)
        }
    }
}
