package app.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SizeItemBinding
import app.bridge.ItemClickHandler
import app.res.ColorRes
import app.res.DrawableResources
import com.jallarel.app.model.source.local.entity.collections.QuantityInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import java.util.ArrayList

/**
 * Shows quantity chips when quantityInfo is non-null and size chips otherwise. A single adapter
 * never mixes the two.
 */
class SizeAdapter(
    val context: Context,
    val sizeInfo: List<SizeInfo>,
    val quantityInfo: ArrayList<QuantityInfo>?,
    val listener: SizeSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val quantityViewType = 1
    val sizeViewType = 2
    /**
     * -1 means nothing selected. Both positions are updated during binding, not on click.
     */
    var selectedSizePosition = -1
    var selectedQuantityPosition = -1
    /** The add-to-cart listener's names for the sizes and the chosen one. */
    val sizes get() = sizeInfo
    val selectedPosition get() = selectedSizePosition

    override fun getItemCount(): Int {
        // quantityInfo takes precedence. A non-null but empty list gives 0 items even when sizes
        // exist.
        return quantityInfo?.size ?: sizeInfo.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (quantityInfo != null) {
            quantityViewType
        } else {
            sizeViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            quantityViewType -> {
                (holder as QuantityViewHolder).apply {
                    val post = quantityInfo!!
                    binding.apply {
                        sizeText.setText(post[bindingAdapterPosition].quantityAvl)
                        overlay.visibility = View.GONE
                        // Only the selected quantity row records its position. Unlike sizes, other
                        // rows' isSelected flags are not cleared here.
                        if (post[position].isSelected) {
                            sizeText.setTextColor(adapter.context.resources.getColor(ColorRes.colorPrimary))
                            adapter.selectedQuantityPosition = bindingAdapterPosition
                            sizeText.setBackgroundResource(DrawableResources.new_chip_hollow_red_stroke)
                        } else {
                            sizeText.setTextColor(adapter.context.resources.getColor(ColorRes.colorSecondary))
                            sizeText.setBackgroundResource(DrawableResources.new_chip_hollow_neutral_stroke)
                        }

                        sizeText.setOnClickListener(
                            ItemClickHandler(
                                post,
                                adapter,
                                position,
                                holder,
                                3
                            )
                        )
                    }
                }
            }

            sizeViewType -> {
                (holder as SizeViewHolder).apply {
                    bindSize(position, sizeInfo)
                }
            }

            else -> {
                (holder as SizeViewHolder).apply {
                    bindSize(position, sizeInfo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            quantityViewType -> {
                val binding =
                    SizeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                QuantityViewHolder(this, binding)
            }

            sizeViewType -> {
                val binding =
                    SizeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                SizeViewHolder(this, binding)
            }

            else -> {
                val binding =
                    SizeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                SizeViewHolder(this, binding)
            }
        }
    }
}
