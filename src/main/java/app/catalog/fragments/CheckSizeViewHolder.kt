/*
 * Caches the views of one catalog row when the holder is built, so the adapter can bind rows
 * without repeated lookups. owner refers to the same adapter instance as adapter.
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

// Row holder with only the free-size chip.
class CheckSizeViewHolder(
    val adapter: CatalogAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val owner: CatalogAdapter = adapter

    val image: ImageView = view.findViewById(AppResources.ViewIds.image)
    val freeChip: Chip = view.findViewById(AppResources.ViewIds.chip_free)
    /**
     * keepSame and keepSameAll look up the same id, as do stockLeft and stockLeftLabel, so each
     * pair of names reaches one view.
     */
    val keepSame: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    val stockLeft: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
    val keepSameAll: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    val stockLeftLabel: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
}
