/*
 * Takes marketing credits from the view model, stores their value as the fragment's offer amount
 * and refreshes only the adapter's first row.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.group.MarketingCredits

internal class GroupFragmentObserveViewModelChanges45(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as MarketingCredits?)
            ?.let {
                fragment.offerAmount = it.value
                fragment.catalogAdapter.apply {
                    marketingCredits = it
                    // Only position 0 is rebound, and the other rows keep their bound state.
                    notifyItemChanged(0)
                }
            }
    }
}
