/*
 * Navigates from the catalog details screen to group details whenever a non-null group is emitted,
 * and passes that group as the navigation argument; a null emission does nothing.
 */
package com.jallarel.app.view.group.catalog

import android.support.v4.media.session.GroupDetailsDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import navigation.NavControllerHelper

internal class GroupChangeObserver(private val fragment: CatalogDetailsFragment) :
    Function1<Group?, Unit> {
    override operator fun invoke(group: Group?) {
        group?.let {
            ViewUtils.navigate(NavControllerHelper.findNavController(fragment), GroupDetailsDirections.actionToGroupDetails(it))
        }
    }
}
