/*
 * Stores new group analytics on both the fragment and the catalog adapter and redraws the whole
 * list; a null value is ignored.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupAnalytics

internal class GroupFragmentObserveViewModelChanges4(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as GroupAnalytics?)
            ?.let { analytics ->
                fragment.groupAnalytics = analytics

                fragment.catalogAdapter.apply {
                    this.groupAnalytics = analytics
                    // Every row is rebound, not just one, after the shared analytics value
                    // changes.
                    notifyDataSetChanged()
                }
            }
    }
}
