/*
 * Navigates from the home fragment when a group is emitted, choosing between a group screen opened
 * for "discover" with the title "New brands for you" and the group engagement screen.
 */
package com.jallarel.app.view.group

import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import app.group.ui.GroupEngagementDirections
import app.group.ui.GroupFragmentDirections

internal class GroupNavObserver(private val fragment: HomeFragment) : (Group?) -> Unit {
    override fun invoke(group: Group?) {
        group?.let {
            // isSeeAllPending is a one-shot flag: it is cleared before navigating, so only the
            // first group after it is set reaches the discover screen and later ones go to
            // engagement.
            if (fragment.isSeeAllPending) {
                fragment.isSeeAllPending = false
            ViewUtils.navigate(
                    fragment.findNavController(),
                    GroupFragmentDirections(
                        it,
                        null,
                        false,
                        null,
                        -1,
                        false,
                        true,
                        null,
                        "discover",
                        "New brands for you",
                        ""
                    )
                )
            } else ViewUtils.navigate(
                fragment.findNavController(),
                GroupEngagementDirections(it)
            )
        }
    }
}
