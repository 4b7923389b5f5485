/*
 * Caches the header, image, one chip and the keep-same-all checkbox of a filter row, each found by
 * id once at construction, next to the adapter passed as callback.
 */
package app.bridge

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.google.android.material.chip.Chip

class SimpleFilterViewHolder(
    val callback: MultiViewAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val header: View = view.findViewById(ViewIds.header)
    val image: ImageView = view.findViewById(ViewIds.image)
    val freeChip: Chip = view.findViewById(ViewIds.chip_free)
    val keepSameAllBox: CheckBox = view.findViewById(ViewIds.keep_same_all)
    /**
     * Uses the same id as keepSameAllBox, so both fields hold one checkbox.
     */
    val keepSameAllBoxAlt: CheckBox = view.findViewById(ViewIds.keep_same_all)
}
