/*
 * On a true update flag, shows a success toast and then asks the account view model to reload all
 * payment options. False does nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class OfferUpdatedObserver(private val fragment: GroupCommunicationFragment): (
    Boolean
) -> Unit {
    override operator fun invoke(p1: Boolean) {
            if (p1) {
                Toast.makeText(fragment.context, "Successfully Updated",
                               Toast.LENGTH_SHORT).show()
                fragment.accountViewModel.loadAllPaymentOptions()
            }
        }
}
