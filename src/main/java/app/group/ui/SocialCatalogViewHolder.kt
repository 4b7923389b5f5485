/*
 * Holds one catalog row of a GroupsAdapter list, keeping its binding, its parent adapter and the
 * nested rv_social_catalog list. socialAdapter starts null and must be assigned by other code
 * before use. The rv_social_catalog view must exist in the row layout, since the non-null property
 * cannot hold a missing view.
 */
package app.group.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.CatalogListAdapter
import app.binding.CatalogItemBinding
import com.jallarel.app.R

class SocialCatalogViewHolder(
    parentAdapter: GroupsAdapter,
    itemBinding: CatalogItemBinding
) : RecyclerView.ViewHolder(itemBinding.root as ConstraintLayout) {

    val binding: CatalogItemBinding = itemBinding
    val parentAdapter: GroupsAdapter = parentAdapter
    var socialAdapter: CatalogListAdapter? = null
    val socialRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_social_catalog)

    companion object {
        // @JvmField exposes the constant to Java callers as a plain static field.
        @JvmField
        val socialCatalogType: Int = 0
    }
}
