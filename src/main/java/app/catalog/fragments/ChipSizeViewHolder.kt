/*
 * Caches every view of the full-size catalog row: the image, one Chip for each size, the keep-same
 * checkbox and the stock label. All lookups run once in the constructor, so the adapter reuses
 * these references whenever the row is recycled. host holds the same adapter instance as adapter.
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

// Row holder with the full range of size chips.
class ChipSizeViewHolder(
    val adapter: CatalogAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val host: CatalogAdapter = adapter

    /**
     * keepSameAll and keepSameAllBox both resolve keep_same_all, so they name one checkbox.
     */
    val keepSameAll: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    val image: ImageView = view.findViewById(AppResources.ViewIds.image)

    /**
     * There are thirteen chip fields, running in size order from free through 7XL.
     */
    val freeChip: Chip = view.findViewById(AppResources.ViewIds.chip_free)
    val xxsChip: Chip = view.findViewById(AppResources.ViewIds.chip_xxs)
    val xsChip: Chip = view.findViewById(AppResources.ViewIds.chip_xs)
    val sChip: Chip = view.findViewById(AppResources.ViewIds.chip_s)
    val mChip: Chip = view.findViewById(AppResources.ViewIds.chip_m)
    val lChip: Chip = view.findViewById(AppResources.ViewIds.chip_l)
    val xlChip: Chip = view.findViewById(AppResources.ViewIds.chip_xl)
    val xxlChip: Chip = view.findViewById(AppResources.ViewIds.chip_xxl)
    val xxxlChip: Chip = view.findViewById(AppResources.ViewIds.chip_xxxl)
    val chip4xl: Chip = view.findViewById(AppResources.ViewIds.chip_4xl)
    val chip5xl: Chip = view.findViewById(AppResources.ViewIds.chip_5xl)
    val chip6xl: Chip = view.findViewById(AppResources.ViewIds.chip_6xl)
    val chip7xl: Chip = view.findViewById(AppResources.ViewIds.chip_7xl)

    val keepSameAllBox: CheckBox = view.findViewById(AppResources.ViewIds.keep_same_all)
    /**
     * stockLeft and stockLeftLabel resolve the same id and so point at one TextView.
     */
    val stockLeft: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
    val stockLeftLabel: TextView = view.findViewById(AppResources.ViewIds.stockLeft)
}
