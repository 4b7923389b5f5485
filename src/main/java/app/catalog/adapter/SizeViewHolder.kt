/*
 * Binds one size chip and keeps a single size selection in sync between the SizeInfo list and the
 * owning adapter. A size with less than one unit available is greyed out and made unclickable. A
 * selected size takes over selectedSizePosition and tells the adapter's listener to refresh its
 * submit state.
 */
package app.catalog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SizeItemBinding
import app.bridge.ItemClickHandler
import app.res.ColorRes
import app.res.DrawableResources
import com.jallarel.app.model.source.local.entity.collections.SizeInfo

class SizeViewHolder(val adapter: SizeAdapter, val binding: SizeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindSize(position: Int, sizeInfo: List<SizeInfo>) {
        binding.apply {
            sizeText.text = sizeInfo[bindingAdapterPosition].sizeText
            // Removing the listener matters because a recycled holder may still hold a click
            // handler from an in-stock size.
            if (sizeInfo[position].quantityAvl < 1) {
                overlay.visibility = View.VISIBLE
                sizeText.setOnClickListener(null)
                sizeText.setTextColor(adapter.context.resources.getColor(ColorRes.neutral))
                sizeText.setBackgroundResource(DrawableResources.new_chip_fifty_opac_neutral)
            } else {
                overlay.visibility = View.GONE
                if (sizeInfo[position].isSelected) {
                    sizeText.setTextColor(adapter.context.resources.getColor(ColorRes.colorPrimary))
                    sizeText.setBackgroundResource(DrawableResources.new_chip_hollow_red_stroke)
                    // The old flag is cleared before the new one is set. Rebinding the same row
                    // therefore leaves it selected. For example, with selectedSizePosition 2 and
                    // row 5 selected, entry 2 is unflagged and the index becomes 5. Row 2 is not
                    // redrawn here.
                    if (adapter.selectedSizePosition >= 0) {
                        sizeInfo[adapter.selectedSizePosition].isSelected = false
                    }
                    adapter.selectedSizePosition = this@SizeViewHolder.bindingAdapterPosition
                    sizeInfo[this@SizeViewHolder.bindingAdapterPosition].isSelected = true

                    // Called on every bind of a selected row, not only on a click.
                    adapter.listener?.updateSubmitState()

                } else {
                    sizeText.setTextColor(adapter.context.resources.getColor(ColorRes.colorSecondary))
                    sizeText.setBackgroundResource(DrawableResources.new_chip_hollow_neutral_stroke)
                }
                sizeText.setOnClickListener(
                    ItemClickHandler(
                        sizeInfo,
                        adapter,
                        position,
                        this@SizeViewHolder,
                        4
                    )
                )
            }
        }
    }
}
