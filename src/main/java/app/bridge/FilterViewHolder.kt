/*
 * Caches the header, image, three chips and keep-same-all checkbox of one filter row. Each is
 * found by id once, when the holder is built, and the adapter passed in as callback is kept with
 * them.
 */
package app.bridge

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.android.material.chip.Chip

class FilterViewHolder(
    val callback: MultiViewAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val header: View = view.findViewById(ViewIds.header)
    val image: ImageView = view.findViewById(ViewIds.image)

    val freeChip: Chip = view.findViewById(ViewIds.chip_free)

    val xxsChip: Chip = view.findViewById(ViewIds.chip_xxs)

    val xsChip: Chip = view.findViewById(ViewIds.chip_xs)
    
    val keepSameAllBox: CheckBox = view.findViewById(ViewIds.keep_same_all)

    // Bound to the same view as keepSameAllBox.
    val keepSameAllBoxAlt: CheckBox = view.findViewById(ViewIds.keep_same_all)
}
