/*
 * Reacts to a successful first-order offer update with a toast that reads activated or
 * deactivated, chosen from fragment.isLoaded, and then flips that flag. GroupOfferObserver sets
 * isLoaded from the loaded offer's active state, so false here means the offer was inactive before
 * this update. A false update flag changes nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import app.group.ui.GroupCommunicationClickListener
import app.res.ColorRes

class FirstOrderOfferStateObserver(private val fragment: GroupCommunicationFragment):
    (Boolean) -> Unit {
    override operator fun invoke(isOfferUpdated: Boolean) {
        if (isOfferUpdated) {
            if (!fragment.isLoaded) {
                Toast.makeText(fragment.context, "Activated first order offer",
                               Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(fragment.context, "Deactivated first order offer",
                               Toast.LENGTH_SHORT).show()
                // The error colour applies for every viewer. Only an owner also gets the "Not
                // Active" status text and a title click that leads back to activation.
                var color = fragment.resources.getColor(ColorRes.color_error)
                fragment._binding.checkView.setTextColor(color)
                if (fragment.navArgs.group.isOwner) {
                    fragment._binding.checkView.text = "Status: Not Active"
                    fragment._binding.titleView.text = "Activate Offer"
                    fragment._binding.titleView.setOnClickListener(GroupCommunicationClickListener(fragment, 2))
                }
            }
            // The offer state flips after each successful update
            fragment.isLoaded = !fragment.isLoaded
        }
    }
}
