/*
 * Builds the NavDirections that leave the group payment options screen; the offer filter action
 * packs its filter and admin flag into the arguments bundle.
 */
package com.jallarel.app.view.group

import android.os.Bundle
import androidx.navigation.NavDirections
import app.group.ui.GroupInfoAction
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

/** Directions from the group payment options screen. */
class GroupCommunicationFragmentDirections private constructor() {
    companion object {
        fun actionGroupCommunicationFragmentToGroupInfoFragment(group: Group): NavDirections = GroupInfoAction(group)

        fun actionGroupCommunicationFragmentToGroupOfferFilterFragment(filter: GroupOfferFilter, isAdmin: Boolean): NavDirections =
            GroupOfferFilterAction(filter, isAdmin)
    }
}

/** Opens the group's offers, filtered by [filter]; an admin may change them. */
data class GroupOfferFilterAction(val filter: GroupOfferFilter, val isAdmin: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupCommunicationFragment_to_groupOfferFilterFragment

    override fun getArguments(): Bundle = Bundle().apply {
        // These keys must match the ones GroupOfferFilterFragment reads: a missing "filter"
        // crashes on its !!, and a missing "isAdmin" reads as false.
        putParcelable("filter", filter)
        putBoolean("isAdmin", isAdmin)
    }
}
