/*
 * Fills a horizontal RecyclerView for one group in one of two fixed modes set at construction: a
 * suggested-catalog list or the group's own product cards. In card mode, one extra trailing cell
 * follows the products and carries the details, share and WhatsApp actions. onCreateViewHolder
 * finds each child view by id and throws if any is missing. onBindViewHolder fills images, prices,
 * stock chips and click listeners from the shared group, and each click listener gets a
 * back-reference to this adapter plus a type code. onViewRecycled releases the media player tied
 * to a holder's position.
 */
package app.catalog.adapter

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListRowBinding
import app.group.ui.GroupCallbacks
import app.group.ui.ScopeClickListener
import app.feed.GroupActionListener
import app.shake.AppHelpers
import app.cache.CacheStrategies
import app.player.PlayerCache
import kotlin.math.roundToInt
import app.res.ColorRes
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import app.databinding.AppBarBinding
import app.bridge.ItemClickHandler
import com.jallarel.app.model.source.local.entity.NewGroup
import org.apache.commons.text.StringEscapeUtils

class CatalogListAdapter(
    val context: Context,
    var group: NewGroup?,
    val listener: GroupActionListener?,
    val showSuggested: Boolean,
    val host: GroupCallbacks?,
    val fragmentHost: CatalogActionListener?,
    val source: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both constants are compared against the view type returned by getItemViewType, and
     * onCreateViewHolder switches on them to pick a layout.
     */
    val catalogViewType = 1
    val suggestedViewType = 2

    /**
     * Suggested mode counts the suggested entries. Card mode adds one for the trailing cell, so 4
     * products give 5 items, at positions 0 to 4. A null group or null list gives 0, so
     * onBindViewHolder is never reached and its group!! calls are not run.
     */
    override fun getItemCount(): Int {
        return if (showSuggested) {
            if (group?.catalogSuggested != null) {
                group?.catalogSuggested!!.size
            } else {
                0
            }
        } else {
            if (group?.catalog?.products != null) {
                group?.catalog?.products!!.size + 1
            } else {
                0
            }
        }
    }

    /**
     * The type depends only on showSuggested, so every row in a single adapter uses the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showSuggested) {
            suggestedViewType
        } else {
            catalogViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both image loads below use this one disk cache strategy.
        val diskCacheStrategy = CacheStrategies.defaultStrategy
        if (showSuggested) {
            (holder as ListViewHolder).apply {
                val post = group!!
                glideRequests
                    .load(post.catalogSuggested?.get(position)!!.imageUrl)
                    .diskCacheStrategy(diskCacheStrategy)
                    .placeholder(ColorRes.imageBack)
                    .centerCrop()
                    .into(binding.iconView)

                binding.primaryText.text = StringEscapeUtils.unescapeJava(
                    post.catalogSuggested?.get(position)?.catalogName!!.trim()
                )
                // The shown price is the rounded starting price minus the prepaid discount plus
                // the first-order amount. For example, a starting price of 499.6 rounds to 500,
                // and with 20 and 30 the shown price is 500 - (20 + 30) = 450.
                val price =
                    (post.catalogSuggested?.get(position)!!.startingPrice.roundToInt()
                            - (post.catalogSuggested?.get(position)!!.prepaidDiscount
                            + post.catalogSuggested?.get(position)!!.firstOrder))
                binding.secondaryText.text = "₹$price"
                val mrp = "₹${post.catalogSuggested?.get(position)!!.mrp}"
                binding.tertiaryText.text = mrp
                // OR-ing in the flag keeps the view's other paint flags and adds a line through
                // the MRP text.
                binding.tertiaryText.paintFlags =
                    binding.tertiaryText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                itemView.setOnClickListener(
                    GroupActionClickListener(
                        this@CatalogListAdapter, group!!, position, type = 4
                    )
                )
            }
        } else {
            (holder as CardViewHolder).apply {
                val post = group!!
                val productSize = post.catalog!!.products!!.size
                // Index productSize is the trailing cell, which lies one past the last product.
                if (position == productSize) {
                    binding.isHiddenView.visibility = View.GONE
                    binding.playIcon.visibility = View.GONE
                    binding.empty.visibility = View.VISIBLE
                    binding.stockAvailable.visibility = View.GONE
                    // A recycled holder may still have a product image loading. Clearing it first
                    // stops a late load from drawing over the white fill.
                    glideRequests.clear(binding.image)
                    binding.image.setImageResource(ColorRes.white)
                    itemView.setOnClickListener(ScopeClickListener(2))
                    binding.details.setOnClickListener(
                        GroupClickListener(
                            this@CatalogListAdapter, group!!, type = 0
                        )
                    )
                    binding.share.setOnClickListener(
                        GroupActionClickListener(
                            this@CatalogListAdapter, group!!, position, type = 0
                        )
                    )
                    binding.whatsapp.setOnClickListener(
                        ItemClickHandler(
                            this@CatalogListAdapter, group!!, position, holder, 2
                        )
                    )

                } else {
                    // Stock chips appear only when a source was given. The thresholds are: 0 means
                    // no stock, 1 to 3 means low stock, and more than 3 means total stock. A
                    // missing quantity counts as 0, and a negative count falls into the low-stock
                    // branch.
                    if (source != null) {
                        binding.stockAvailable.visibility = View.VISIBLE
                        val s = group?.catalog!!.products!![position].totalQuantity ?: 0
                        binding.stockAvailable.apply {
                            val text = if (s == 0) {
                                setBackgroundResource(DrawableResources.new_chip_fill_primary_stroke)
                                "No Stock Available : $s"

                            } else if (s <= 3) {
                                setBackgroundResource(DrawableResources.new_chil_fill_yellow_stroke)
                                "Low Stock Available : $s"
                            } else {
                                setBackgroundResource(DrawableResources.new_chill_fill_green_stroke)
                                "Total Stock Available : $s"
                            }
                            this.text = text
                        }
                    }

                    // Throws if isHidden is null. Product cells therefore need this flag set on
                    // the group.
                    if (post.isHidden!!) {
                        binding.isHiddenView.visibility = View.VISIBLE
                    } else {
                        binding.isHiddenView.visibility = View.GONE
                    }

                    if (source != null) {
                        binding.stockAvailable.visibility = View.VISIBLE
                    }

                    // Video rows hide the stock chip even when a source is set, because this runs
                    // after the visibility checks above.
                    if (post.catalog!!.products!![position].isVideo == true) {
                        binding.playIcon.visibility = View.VISIBLE
                        binding.stockAvailable.visibility = View.GONE
                        itemView.setOnClickListener(
                            GroupActionClickListener(
                                this@CatalogListAdapter, group!!, position, type = 1
                            )
                        )
                    } else {
                        binding.playIcon.visibility = View.GONE
                        // The listener depends on three things: an owner with a fragment host gets
                        // action type 2, an owner without one gets GroupClickListener type 1, and
                        // a non-owner gets action type 3.
                        if (post.isOwner) {
                            if (fragmentHost != null) {
                                itemView.setOnClickListener(
                                    GroupActionClickListener(
                                        this@CatalogListAdapter, group!!, position, type = 2
                                    )
                                )

                            } else {
                                itemView.setOnClickListener(
                                    GroupClickListener(
                                        this@CatalogListAdapter, group!!, type = 1
                                    )
                                )
                            }
                        } else {
                            itemView.setOnClickListener(
                                GroupActionClickListener(
                                    this@CatalogListAdapter, group!!, position, type = 3
                                )
                            )
                        }
                    }
                    // Reset here because a recycled holder may last have shown the trailing cell,
                    // which made this view visible.
                    binding.empty.visibility = View.GONE
                    glideRequests
                        .load(post.catalog!!.products!![position].imageUrl)
                        .diskCacheStrategy(diskCacheStrategy)
                        .centerCrop()
                        .placeholder(ColorRes.imageBack)
                        .into(binding.image)
                }
            }
        }

    }

    /**
     * Binds child views by hand with findChildViewById. Any missing id throws a
     * NullPointerException that names the resource, so a layout change shows up when the holder is
     * created rather than later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            suggestedViewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.rv_item_horizontal_suggested_catalog,
                        parent,
                        false
                    )
                val catalogName: TextView
                val imageView: ImageView
                val mrp: TextView
                val mrpCut: TextView
                view.let {
                    catalogName = ViewBindings.findChildViewById<View>(it, ViewIds.catalogName) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.catalogName
                            )}"
                        )
                    imageView = ViewBindings.findChildViewById<View>(it, ViewIds.imageView) as ImageView? ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            ViewIds.imageView
                        )}"
                    )
                    mrp = ViewBindings.findChildViewById<View>(it, ViewIds.mrp) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.mrp
                            )}"
                        )
                    mrpCut = ViewBindings.findChildViewById<View>(it, ViewIds.mrpCut) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.mrpCut
                            )}"
                        )
                }
                // The layout root must be a ConstraintLayout, or this cast throws.
                val binding =
                    ListRowBinding(
                        view as ConstraintLayout,
                        catalogName,
                        imageView,
                        mrp,
                        mrpCut
                    )
                ListViewHolder(this, binding)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutIds.rv_item_horizontal_catalog,
                        parent,
                        false
                    )
                val details: TextView
                // This Group is the ConstraintLayout widget that toggles visibility for a set of
                // views, not the entity class named Group.
                val empty: Group
                val image: ImageView
                val isHiddenView: LinearLayout
                val playIcon: ImageView
                val share: TextView
                val stockAvailable: TextView
                val whatsapp: TextView
                view.let {
                    details = ViewBindings.findChildViewById<View>(it, ViewIds.details) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.details
                            )}"
                        )
                    empty = ViewBindings.findChildViewById<View>(it, ViewIds.empty) as Group?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.empty
                            )}"
                        )
                    image = ViewBindings.findChildViewById<View>(it, ViewIds.image) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.image
                            )}"
                        )
                    isHiddenView = ViewBindings.findChildViewById<View>(it, ViewIds.is_hidden_view) as LinearLayout?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.is_hidden_view
                            )}"
                        )
                    playIcon = ViewBindings.findChildViewById<View>(it, ViewIds.playIcon) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.playIcon
                            )}"
                        )
                    share = ViewBindings.findChildViewById<View>(it, ViewIds.share) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.share
                            )}"
                        )
                    stockAvailable = ViewBindings.findChildViewById<View>(it, ViewIds.stockAvailable) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.stockAvailable
                            )}"
                        )
                    whatsapp = ViewBindings.findChildViewById<View>(it, ViewIds.whatsapp) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                ViewIds.whatsapp
                            )}"
                        )
                }
                val binding =
                    AppBarBinding(
                        view as ConstraintLayout,
                        details,
                        empty,
                        image,
                        isHiddenView,
                        playIcon,
                        share,
                        stockAvailable,
                        whatsapp
                    )
                CardViewHolder(this, binding)
            }
        }

    }

    /**
     * Reads the position before the superclass call. The player for that position is released so
     * that a reused holder does not keep playback from its last row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val pos = holder.adapterPosition
        val players = PlayerCache.players
        AppHelpers.releasePlayer(pos)
        super.onViewRecycled(holder)
    }

}
