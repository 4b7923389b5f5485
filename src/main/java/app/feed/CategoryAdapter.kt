/*
 * Shows product categories as rows in a RecyclerView that work in two modes. With showRating set,
 * rows act as rating filters and highlight the row whose id equals selectedStarCategoryId.
 * Otherwise they act as category filters, load each category image with Glide and highlight
 * selectedCategoryId. Each row's click goes to a CategoryClickListener, which reports to
 * socialActions, updates the matching selected id and calls notifyDataSetChanged so every row is
 * rebound. showRating and both ids are read only during binding, so changes show after the next
 * rebind.
 */
package app.feed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder
import app.res.ColorRes
import app.res.DrawableResources
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.ProductCategory

class CategoryAdapter  constructor(
    context: FragmentActivity,
    data: ArrayList<*>,
    socialActions: GroupActionListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as ArrayList<*>, but bind casts every element to ProductCategory, so any other element
     * type fails with ClassCastException when its row is bound.
     */
    val data: ArrayList<*>

    val socialActions: GroupActionListener

    val context: FragmentActivity
    /**
     * -1 leaves every row unhighlighted unless some category id is -1. The rating and category
     * selections are kept apart, so switching modes keeps each one.
     */
    var selectedCategoryId = -1
    var selectedStarCategoryId = -1

    var showRating: Boolean = false

    override fun getItemCount(): Int {
        return data!!.size
    }

    /**
     * Every holder is a ReSellerViewHolder, because onCreateViewHolder builds only that type
     * whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReSellerViewHolder).bind(data[position]!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // binding.first must be the row's root view, since the holder passes it to
        // RecyclerView.ViewHolder. bind uses second as the text, third as the container, and
        // fourth and fifth as images.
        val itemRowContactBinding: StateHolder = StateHolder.inflateFilterItem(layoutInflater, parent)
        return ReSellerViewHolder(this, itemRowContactBinding)
    }

    inner class ReSellerViewHolder(private val adapter: CategoryAdapter, val binding: StateHolder) :
        RecyclerView.ViewHolder(binding.first as View) {
        fun bind(item: Any, pos: Int) {
            val category: ProductCategory = item as ProductCategory
            (binding.second as TextView).text = category.categoryName


            // Rows are recycled, so the selected and unselected branches both set the background,
            // the marker visibility and the icon, overwriting what an earlier item left.
            if (adapter.showRating) {
                (binding.fourth as ImageView).imageTintList = null
                if (adapter.selectedStarCategoryId == category.categoryId) {
                    (binding.third as ConstraintLayout).background = adapter.context.resources.getDrawable(DrawableResources.up_and_down_line)
                    (binding.fifth as ImageView).visibility = View.VISIBLE
                    (binding.fourth as ImageView).setImageResource(DrawableResources.star_icon_red_new)
                } else {
                    (binding.fourth as ImageView).setImageResource(DrawableResources.star_icon_rating)
                    (binding.third as ConstraintLayout).background = adapter.context.resources.getDrawable(ColorRes.white)
                    (binding.fifth as ImageView).visibility = View.INVISIBLE
                }
                // A new listener is made on every bind so it holds the category now in this row.
                // Mode 0 routes the click to the rating path.
                itemView.setOnClickListener(CategoryClickListener(adapter, category, 0))
            } else {
                if (adapter.selectedCategoryId == category.categoryId) {
                    (binding.second as TextView).setTextColor(adapter.context.resources.getColor(ColorRes.color_primary))
                    (binding.third as ConstraintLayout).background = adapter.context.resources.getDrawable(DrawableResources.up_and_down_line)
                    (binding.fifth as ImageView).visibility = View.VISIBLE
                    (binding.fourth as ImageView).imageTintList =
                        ColorStateList.valueOf(context.resources.getColor(ColorRes.color_primary))
                } else {
                    (binding.second as TextView).setTextColor(adapter.context.resources.getColor(ColorRes.colorSecondary))
                    (binding.third as ConstraintLayout).background = adapter.context.resources.getDrawable(ColorRes.white)
                    (binding.fifth as ImageView).visibility = View.INVISIBLE
                    (binding.fourth as ImageView).imageTintList =
                        ColorStateList.valueOf(context.resources.getColor(ColorRes.iconColor))
                }
                // The view's tint set above stays in place, so it applies to the image Glide
                // loads.
                Glide.with(adapter.context).load(category.imageUrl)
                    .into(binding.fourth as ImageView)
                // Mode 1 routes the click to the category path, which reports both id and name.
                itemView.setOnClickListener(CategoryClickListener(adapter, category, 1))
            }
        }

    }

    /**
     * Stores the activity, the items and the listener for category actions.
     */
    init {
        this.context = context
        this.data = data
        this.socialActions = socialActions
    }
}
