package app.group.actions

import android.view.View
import app.catalog.adapter.GroupCatalogAdapter
import com.jallarel.app.model.source.local.entity.NewGroup

/** Kind 10: the group part of a brand catalog row opens that group. */
class GroupClickListener(val kind: Int, val adapter: GroupCatalogAdapter, val group: NewGroup) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.catalogClickListeners.onNewGroupClicked(group)
    }
}
