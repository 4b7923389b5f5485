/*
 * Handles a tap on a group item in one of two ways, chosen by type. Type 0 reports a toggle and a
 * deselection at position 0. Any other type opens the group's catalogs through the adapter's host.
 */
package app.catalog.adapter

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup

class GroupClickListener(
    private val mAdapter : CatalogListAdapter,
    private val group : NewGroup ,
    private val type: Int = 0
) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (type){
            // The position is fixed at 0, and false is passed to both the host and the listener.
            0->{
                mAdapter.fragmentHost?.onCatalogToggled(group.catalogsToCatalog(),0,false)

                mAdapter.listener?.onGroupSelectionChanged(group, 0, false)
            }
            else->{
                mAdapter.host?.onCatalogSelected(group.myGroupToGroup(),group.catalogsToCatalog())
            }
        }
    }
}
