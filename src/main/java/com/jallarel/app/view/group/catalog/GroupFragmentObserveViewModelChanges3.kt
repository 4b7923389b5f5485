/*
 * Stores non-null group ratings on both the fragment and the catalog adapter, then redraws every
 * row; null keeps the previous ratings.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupRatings

class GroupFragmentObserveViewModelChanges3(private val fragment: GroupFragment) : Function1<GroupRatings?, Unit> {
    override fun invoke(groupRatings: GroupRatings?) {
        groupRatings?.let {
            fragment.groupRatings = groupRatings
            val adapter = fragment.catalogAdapter
            adapter.groupRatings = groupRatings
            adapter.notifyDataSetChanged()
        }
    }
}
