package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder

/**
 * One product page of CatalogAdapter's detailed view (rv_catalog_vp_details): binding holds the
 * root, the image, the hidden overlay, the product code and the zoom button, in that order.
 */
class DetailsViewHolder(val binding: StateHolder) : RecyclerView.ViewHolder(binding.root)
