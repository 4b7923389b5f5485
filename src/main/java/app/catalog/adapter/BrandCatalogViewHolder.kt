/*
 * Holds one catalog row's binding along with listeners built once per holder from the owning
 * GroupCatalogAdapter. The menu listener and the touch listener share that adapter's
 * catalogClickListeners and context. The row's nested RecyclerView is looked up by id at
 * construction, and catalogImageAdapter stays null until a caller assigns it.
 */
package app.catalog.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogItemBinding
import app.res.AppResources

/**
 * ViewHolder for catalog items
 */
class BrandCatalogViewHolder(val parentAdapter: GroupCatalogAdapter, val binding: CatalogItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    var catalogImageAdapter: CatalogListAdapter? = null
    /** The list adapter that binds this row; the product strip's adapter is catalogImageAdapter. */
    val adapter: GroupCatalogAdapter get() = parentAdapter
    val recyclerView: RecyclerView =
        itemView.findViewById(AppResources.ViewIds.rv_social_catalog)
    val catalogImages: RecyclerView get() = recyclerView
    val menuClickListener = CatalogMenuListener(
        parentAdapter.catalogClickListeners,
        parentAdapter.context,
        parentAdapter.brandView
    )

    val touchListener = CatalogTouchListener(parentAdapter.context, parentAdapter.catalogClickListeners)

    companion object {
        const val VIEW_TYPE = 0
    }
}
