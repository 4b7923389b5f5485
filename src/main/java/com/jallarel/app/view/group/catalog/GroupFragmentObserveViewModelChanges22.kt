/*
 * Decides what sharing a catalog does, based on the groups the user owns. If none are owned, it
 * offers a create-group dialog. If only the current group is owned, it offers a create-more
 * dialog. Otherwise it records a share action and opens the add-to-group screen. Null input does
 * nothing.
 */
package com.jallarel.app.view.group.catalog

import app.catalog.adapter.GroupDialogClickListener
import app.navigation.AddToGroupFragmentAction
import app.chat.ui.DialogDismissListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils

class GroupFragmentObserveViewModelChanges22(private val fragment: GroupFragment) : Function1<Array<Group>?, Unit> {
    override fun invoke(groups: Array<Group>?) {
        groups?.let {
            if (groups.isEmpty()) {
                MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle("Create Your Group")
                        .setMessage("You do not own any reselling group on TradeHub. Create a group, and grow your reselling network.")
                        .setPositiveButton("Create Now", GroupDialogClickListener(fragment, 1))
                        .setNegativeButton("Not Now", DialogDismissListener(7))
                        .show()
            } else {

                // Drops the group this page shows; for example, owning A and B while viewing A
                // leaves only B, so the share screen is reached.
                val tempGroups = ArrayList<Group>()
                for (grp in groups) {
                    if(grp.groupId !=  fragment.groupArgs.group.groupId) {
                        tempGroups.add(grp)
                    }
                }

                // Empty here means the only owned group is the one being viewed.
                if(tempGroups.isEmpty()) {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle("Create New Group")
                            .setMessage("You have one reselling group on TradeHub. Create more groups to share this catalog, and grow your reselling network.")
                            .setPositiveButton("Create Now", GroupDialogClickListener(fragment, 2))
                            .setNegativeButton("Not Now", DialogDismissListener(5))
                            .show()
                } else {
                    // Without a selected catalog, nothing is recorded or opened. The navigation
                    // passes the full groups array, current group included, rather than the
                    // filtered list.
                    fragment.selectedCatalog?.let { catalog ->
                        fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_RM, catalog)
                        ViewUtils.navigate(fragment.findNavController(), AddToGroupFragmentAction(catalog, fragment.catalogPosition, groups))
                    }
                }
            }
        }
    }
}
