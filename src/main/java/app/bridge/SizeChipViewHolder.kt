/*
 * Holds the views of one size-selection row, looked up once by id when the holder is created: a
 * header, an image, one chip per size from free through 7xl, and the keep_same_all checkbox.
 */
package app.bridge

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import app.res.ViewIds

class SizeChipViewHolder(
    val parentAdapter: MultiViewAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup is assigned to a non-null property, so a layout without one of these ids throws
     * NullPointerException while the holder is built.
     */
    val header: View = itemView.findViewById(ViewIds.header)
    val image: ImageView = itemView.findViewById(ViewIds.image)
    val chipFree: Chip = itemView.findViewById(ViewIds.chip_free)
    val chipXxs: Chip = itemView.findViewById(ViewIds.chip_xxs)
    val chipXs: Chip = itemView.findViewById(ViewIds.chip_xs)
    val chipS: Chip = itemView.findViewById(ViewIds.chip_s)
    val chipM: Chip = itemView.findViewById(ViewIds.chip_m)
    val chipL: Chip = itemView.findViewById(ViewIds.chip_l)
    val chipXl: Chip = itemView.findViewById(ViewIds.chip_xl)
    val chipXxl: Chip = itemView.findViewById(ViewIds.chip_xxl)
    val chipXxxl: Chip = itemView.findViewById(ViewIds.chip_xxxl)
    val chip4xl: Chip = itemView.findViewById(ViewIds.chip_4xl)
    val chip5xl: Chip = itemView.findViewById(ViewIds.chip_5xl)
    val chip6xl: Chip = itemView.findViewById(ViewIds.chip_6xl)
    val chip7xl: Chip = itemView.findViewById(ViewIds.chip_7xl)
    /**
     * Both this and the next field look up keep_same_all, so they hold the same CheckBox.
     */
    val keepSameAllCheckBox: CheckBox = itemView.findViewById(ViewIds.keep_same_all)
    val keepSameAllBox: CheckBox = itemView.findViewById(ViewIds.keep_same_all)
}
