/*
 * Looks up the child views of one catalog row once at construction, so the adapter can bind
 * recycled rows without repeated findViewById calls. owner holds the same adapter instance as
 * adapter.
 */
package app.catalog.fragments

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.CatalogAdapter
import app.res.AppResources
import com.google.android.material.chip.Chip

// Row holder with the free, XXS and XS size chips.
class ChipSizeCompactViewHolder(
    val adapter: CatalogAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val owner: CatalogAdapter = adapter

    val image: ImageView = view.findViewById(AppResources.ViewIds.image)
    val freeChip: Chip = view.findViewById(AppResources.ViewIds.chip_free)
    val xxsChip: Chip = view.findViewById(AppResources.ViewIds.chip_xxs)
    val xsChip: Chip = view.findViewById(AppResources.ViewIds.chip_xs)
    /**
     * keepSame and keepSameAll resolve the same id, as do stockLeft and stockLeftLabel, so either
     * name in a pair reaches the same view.
     */
    val keepSame: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    val stockLeft: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
    val keepSameAll: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    val stockLeftLabel: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
}
