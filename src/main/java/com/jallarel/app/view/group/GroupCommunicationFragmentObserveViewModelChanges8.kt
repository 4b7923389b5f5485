/*
 * Handles an observed update result: shows a short success toast when true, and in either case
 * asks the view model to reload all payment options.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class GroupCommunicationFragmentObserveViewModelChanges8(private val fragment: GroupCommunicationFragment): Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            Toast.makeText(
                fragment.context,
                "Successfully Updated",
                Toast.LENGTH_SHORT
            ).show()
        }
        fragment.accountViewModel.loadAllPaymentOptions()
    }
}
