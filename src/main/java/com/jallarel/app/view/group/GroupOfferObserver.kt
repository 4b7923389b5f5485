/*
 * Renders the loaded group offer into the status and title views and records its active state in
 * fragment.isLoaded. FirstOrderOfferStateObserver later reads that flag to word its toast. Owners
 * get an action title whose label and click handler match the state. Other members get countView
 * shown and the status text only when the offer is active.
 */
package com.jallarel.app.view.group

import android.view.View
import com.jallarel.app.model.source.local.entity.GroupOffer
import app.res.ColorRes
import app.bridge.ClickDispatcher

class GroupOfferObserver(private val fragment: GroupCommunicationFragment): (GroupOffer) -> Unit{
    override operator fun invoke(go: GroupOffer) {
        var color = fragment.resources.getColor(ColorRes.green_rating)
        // When isActive() yields null, this block is skipped. isLoaded and the texts then stay as
        // they were, and the status is still coloured green at the end.
        go.isActive()?.let {
            if (!it) {
                color = fragment.resources.getColor(ColorRes.color_error)
            }
            fragment.isLoaded = it
            if (!fragment.navArgs.group.isOwner) {
                if (go.isActive()) {
                    fragment._binding.countView.visibility = View.VISIBLE
                    go.offerAmount?.let { moneyAmount ->
                        fragment._binding.checkView.text = "Status: Active, \u20B9 $moneyAmount discount on first order of each reseller!"
                    }
                }
            }
            else {
                if (go.isActive()) {
                    go.offerAmount?.let { moneyAmount ->
                        fragment._binding.checkView.text = "Status: Active, \u20B9 $moneyAmount discount on first order of each reseller!"
                    }
                    fragment._binding.titleView.text = "Deactivate Offer"
                    fragment._binding.titleView.setOnClickListener(
                        ClickDispatcher(3, fragment, go)
                    )
                } else {
                    // An inactive offer sets isLoaded to false above, so the next successful
                    // update toasts "Activated".
                    fragment._binding.checkView.text = "Status: Not Active"
                    fragment._binding.titleView.text = "Activate Offer"
                    fragment._binding.titleView.setOnClickListener(
                        GroupOfferClickListener(fragment, 1))
                }
            }
        }
        fragment._binding.checkView.setTextColor(color)
    }
}
