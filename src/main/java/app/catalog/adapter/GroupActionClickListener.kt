/*
 * Maps a tap on a group row to one of several actions, chosen by type. Each action is sent to the
 * adapter's fragmentHost, its listener, or both. The group's catalogs are converted with
 * catalogsToCatalog before being handed to the host. The listener hears about the group itself,
 * and both receive the position given at construction.
 */
package app.catalog.adapter

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.group.catalog.ShareSource

class GroupActionClickListener (private val mAdapter : CatalogListAdapter,
                                private val group : NewGroup,
                                private val position: Int,
                                private val type: Int = 0
) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (type){
            // Share: the host first gets the share source OTHER, then the listener gets the
            // share-all action. Each call is skipped if its receiver is null.
            0->{
                mAdapter.fragmentHost?.onShareSourceChosen(ShareSource.OTHER,group.catalogsToCatalog(),position)
                mAdapter.listener?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_ALL,group, position)
            }
            // Selects the group: the host toggles with true and the listener gets selection true.
            1->{
                mAdapter.fragmentHost?.onCatalogToggled(group.catalogsToCatalog(),position,true)

                mAdapter.listener?.onGroupSelectionChanged(group, position, true)
            }
            // Unlike the other branches, this one casts fragmentHost without a null check, so a
            // null host throws; the listener is not told.
            2->{
                (mAdapter.fragmentHost as CatalogActionListener).onCatalogToggled(group.catalogsToCatalog(),position,false)
            }
            // Type 3 and any other value only tell the listener the group was deselected, without
            // involving the host.
            3->{
                mAdapter.listener?.onGroupSelectionChanged(group, position, false)
            }
            else -> {
                mAdapter.listener?.onGroupSelectionChanged(group, position, false)
            }
        }
    }
}
