/*
 * On a true update flag, shows a success toast and then asks the group view model to load the
 * current offer for the fragment's group id. False does nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class OfferUpdatedReloadObserver(private val fragment: GroupCommunicationFragment):
    (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        if (p1) {
            Toast.makeText(fragment.context, "Successfully Updated",
                           Toast.LENGTH_SHORT).show()
            fragment.groupCommunicationViewModel.loadCurrentGroupOffer(
                fragment.navArgs.group.groupId
            )
        }
    }
}
