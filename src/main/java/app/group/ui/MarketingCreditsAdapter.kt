/*
 * Adapts one RecyclerView list in two modes, fixed by which constructor is called. Mode 0 shows a
 * mixed list of credit balance and credit history rows: getItemViewType maps each element's class
 * to CREDIT_TYPE or HISTORY_TYPE, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by casting the element again. Mode 1 shows product images. Tapping one
 * flips the isSelected flag stored on the list element itself and rebinds that row. In mode 1 the
 * two type fields hold the constructor's currentFragment value and 0, and they are not used to
 * pick a layout.
 */
package app.group.ui

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.facebook.share.ImageViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.collections.ProductIsSelect
import com.jallarel.app.model.source.local.entity.group.MarketingCredits
import com.jallarel.app.model.source.local.entity.group.MarketingHistory
import com.jallarel.app.view.ViewUtils
import java.text.DecimalFormat

class MarketingCreditsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 for the credit and history list, 1 for the product image grid; every override branches on
     * it.
     */
    val mode: Int

    val context: Context

    /**
     * Star-projected so both element kinds fit. Each element's runtime class decides how it is
     * drawn, and the adapter reads the caller's list without copying it.
     */
    val items: List<*>

    val CREDIT_TYPE: Int

    /**
     * A var, unlike CREDIT_TYPE, so it can be changed through historyViewType after construction.
     */
    var HISTORY_TYPE: Int

    // The selection count and its cap, under the names the share-selection click reads them by.
    var historyViewType: Int
        get() = HISTORY_TYPE
        set(value) { HISTORY_TYPE = value }
    /**
     * Read-only counterpart of historyViewType, returning CREDIT_TYPE.
     */
    val creditViewType get() = CREDIT_TYPE


    constructor(
        context: FragmentActivity,
        list: ArrayList<*>
    ) {
        // This flag is for credit and history recyclerview
        this.mode = 0
        this.context = context
        this.items = list
        this.CREDIT_TYPE = 1
        this.HISTORY_TYPE = 2
    }

    constructor(
        context: FragmentActivity,
        list: ArrayList<*>,
        currentFragment: Int
    ) {
        // This flag is for product recyclerview
        this.mode = 1

        this.context = context
        this.items = list
        this.CREDIT_TYPE = currentFragment
        this.HISTORY_TYPE = 0
    }

    /**
     * In mode 0 both the HISTORY_TYPE branch and the fallback inflate the history layout, so any
     * type other than CREDIT_TYPE gets a DateDetailsViewHolder. Mode 1 ignores viewType and always
     * builds an ImageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val layout: Int
                return if (viewType == CREDIT_TYPE) {
                    layout = R.layout.item_marketing_credit_balance
                    StatusViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
                } else if (viewType == HISTORY_TYPE) {
                    layout = R.layout.item_marketing_credit_history
                    DateDetailsViewHolder(this, LayoutInflater.from(context).inflate(layout, parent, false))
                } else {
                    layout = R.layout.item_marketing_credit_history
                    DateDetailsViewHolder(this, LayoutInflater.from(context).inflate(layout, parent, false))
                }
            }
            else -> {
                return ImageViewHolder(
                    this,
                    LayoutInflater.from(context).inflate(R.layout.rv_select_image, parent, false)
                )
            }
        }
    }

    /**
     * Both modes report the full list size.
     */
    override fun getItemCount(): Int {
        when (mode) {
            0 -> {
                return items.size
            }
            else -> {
                return items.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mode) {
            0 -> {
                // Only MarketingCredits maps to CREDIT_TYPE. Every other element, MarketingHistory
                // or not, gets HISTORY_TYPE.
                return if (items[position] is MarketingCredits) CREDIT_TYPE else if (items[position] is MarketingHistory) HISTORY_TYPE else HISTORY_TYPE
            }

            else -> return super.getItemViewType(position)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // An element that is neither class gets a history holder from onCreateViewHolder
                // but has no text set here.
                if (items[position] is MarketingCredits) {
                    val credit = items[position] as MarketingCredits
                    (holder as StatusViewHolder).status.text =
                        "\u20B9${ViewUtils.roundTo(2, credit.value)}"
                } else if (items[position] is MarketingHistory) {
                    val history = items[position] as MarketingHistory
                    (holder as DateDetailsViewHolder).date.text = history.date
                    // The cost is credits spent divided by the join count rounded to two places.
                    // For example, 150 spent with 4 joined gives 37.5, and the "#.00" pattern
                    // below prints it as 37.50.
                    val costPerReseller = history.credits_spent /
                            ViewUtils.roundTo(2, history.new_resellers_joined.toFloat())
                    val df = DecimalFormat("#.00")
                    val str =
                        SpannableString("Credits purchased \u2013 \u20B9${ViewUtils.roundTo(2, history.credits_purchased_via_orders)}" +
                                "\nCredits spent  \u2013 \u20B9${ViewUtils.roundTo(2, history.credits_spent)}" +
                                "\nNew resellers joined " +
                                " \u2013 ${history.new_resellers_joined}" +
                                "\nCost per new reseller " +
                                " \u2013 \u20B9${df.format(costPerReseller)}")
                    // Each applyFontSpan call passes a piece of the text built above and the
                    // inter_semibold font. These four calls cover the purchased amount, the spent
                    // amount, the join count and the per-reseller cost.
                    ViewUtils.applyFontSpan(
                        str,
                        context,
                        "\u20B9${history.credits_purchased_via_orders}",
                        R.font.inter_semibold,
                        true
                    )
                    ViewUtils.applyFontSpan(
                        str,
                        context,
                        "\u20B9${history.credits_spent}",
                        R.font.inter_semibold,
                        true
                    )
                    ViewUtils.applyFontSpan(
                        str,
                        context,
                        "${history.new_resellers_joined}",
                        R.font.inter_semibold,
                        true
                    )
                    ViewUtils.applyFontSpan(
                        str,
                        context,
                        "\u20B9${df.format(costPerReseller)}",
                        R.font.inter_semibold,
                        true
                    )
                    // The spans must be applied before the string is assigned, so the view shows
                    // the styled text.
                    holder.details.text = str
                }
            }
            else -> {
                holder as ImageViewHolder

                // Despite its name, this holds the ProductIsSelect element, not an index. The
                // click listener below changes it directly.
                val rowPosition = (items[position] as ProductIsSelect)
                // Converts a 4dp corner radius to pixels for RoundedCorners.
                val dptopx: Int = ViewUtils.dpToPx(4)

                // CenterCrop runs first, so the corners are rounded on the cropped square rather
                // than on the original image.
                GlideApp
                    .with(context)
                    .load(rowPosition.product.imageUrl)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dptopx)
                            )
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView)

                // The outline shows selection state. It is set again on every bind because
                // recycled holders keep the background of the row they showed before.
                if (rowPosition.isSelected) {
                    holder.imageView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.outline_resellme
                        )
                } else {
                    holder.imageView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_other
                    )
                }

                // Toggle the product's selection and redraw its row
                holder.itemView.setOnClickListener {
                    rowPosition.isSelected = !rowPosition.isSelected
                    // Rebinding this row lets the branch above swap the outline to match the new
                    // isSelected value.
                    notifyItemChanged(position)
                }

            }
        }

    }
}
