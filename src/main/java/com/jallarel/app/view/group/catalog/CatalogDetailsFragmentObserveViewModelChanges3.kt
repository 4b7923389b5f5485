/*
 * Handles the answer to whether the user may call the group. An "error" type shows the returned
 * message in a dialog, and "popup" shows the call reason dialog. Any other type asks for the
 * CALL_PHONE permission.
 */
package com.jallarel.app.view.group.catalog

import android.Manifest
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges3(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val canCall = p1 as CanCall?
        if (canCall != null) {
            val type = canCall.type
            if (type == "error") {
                val message = canCall.message
                val context = fragment.requireContext()
                // The error message goes into the popup_group_reseller_engagement layout, with
                // fragment::shownotAuthorizedToCall as the dialog's second callback.
                ViewUtils.showAlertDialog(
                    message,
                    R.layout.popup_group_reseller_engagement,
                    "",
                    "",
                    "",
                    "",
                    context,
                    { _, _ -> },
                    fragment::shownotAuthorizedToCall
                )
            } else if (type == "popup") {
                val context = fragment.requireContext()
                ViewUtils.showAlertDialog(
                    null,
                    R.layout.pop_up_reason_call,
                    "",
                    "",
                    "",
                    "",
                    context,
                    { _, _ -> },
                    fragment::showreasonForCalling
                )
            } else {
                // The permission result comes back to the fragment tagged with
                // callPermissionRequestCode.
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    fragment.callPermissionRequestCode
                )
            }
            // This runs for every non-null answer, whatever its type, and sets groupState back to
            // null.
            fragment.groupCommunicationViewModel.groupState.value = null
        }
        return Unit
    }
}
