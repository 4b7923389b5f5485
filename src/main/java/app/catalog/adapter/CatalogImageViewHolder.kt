package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding

/**
 * A product's image page of CatalogAdapter (rv_catalog_vp_image): the image, the hidden mark and
 * the product code. CatalogAdapter names it CardViewHolder, as CatalogListAdapter names its own.
 */
class CatalogImageViewHolder(val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root)
