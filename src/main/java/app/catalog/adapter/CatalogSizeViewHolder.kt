package app.catalog.adapter

import androidx.appcompat.widget.I0
import androidx.recyclerview.widget.RecyclerView

/** A product image tile of a catalog's details (rv_decorator_vp_details): p root, q image, r frame. */
class CatalogSizeViewHolder(val binding: I0) : RecyclerView.ViewHolder(binding.root)

/** The holder under the name the image click handler (ItemClickHandler) casts to. */
typealias CatalogSizeViewHolderBinding = CatalogSizeViewHolder
