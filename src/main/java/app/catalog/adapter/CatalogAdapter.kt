/*
 * A RecyclerView adapter that serves two different lists, and the constructor used decides which.
 * Mode 0 shows a Catalog's products as still images or video reels, in a full-details layout or a
 * compact one. Mode 1 shows a list of products, each with size chips, a stock total and a checkbox
 * that appears only on the first row. The fields source, items, listener and screen hold different
 * types in each mode, and every method casts them by mode. getItemViewType picks a number,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the holder back by the
 * same rules, so all three must change together. Video rows store their position in boundPositions
 * when bound and release their player when recycled, and bindSizeChip fills each chip from a
 * product's stockInfo.
 */
package app.catalog.adapter

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.CardViewBinding
import app.common.StateHolder
import app.bridge.AddImageInterface
import app.bridge.ItemClickHandler
import app.cache.CacheStrategies
import app.catalog.fragments.ChipSizeCompactViewHolder
import app.catalog.fragments.ChipSizeViewHolder
import app.catalog.fragments.CheckSizeViewHolder
import app.catalog.fragments.OwnerCheckedChangeListener
import app.chat.ui.ClickHandler
import app.databinding.VideoFeedBinding
import app.databinding.VideoPlayerBinding
import app.inject.FragmentInjector
import app.player.PlayerStateCallback
import app.res.AppResources
import app.shake.AppHelpers
import app.util.text.CommonHelpers
import app.weights.ConversationState
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.chip.Chip
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ProductCodeView
import com.jallarel.app.view.group.catalog.TypeOfView
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Implementing PlayerStateCallback lets the adapter be passed as the host to AppHelpers.loadVideo.
 * Of the four callbacks, only onStateReset changes views, and only for the two video binding
 * types.
 */
class CatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, PlayerStateCallback {

    /**
     * 0 for the catalog constructor and 1 for the product-list constructor. getItemCount,
     * getItemViewType, onCreateViewHolder, onBindViewHolder and onViewRecycled each treat 0 as
     * catalog mode and anything else as list mode.
     */
    val mode: Int
    /**
     * In mode 0 this is the Catalog whose products are the rows. In mode 1 it is the
     * FragmentActivity, which onCreateViewHolder casts to Context to inflate layouts, so it must
     * be non-null there. The field items holds a TypeOfView in mode 0 and the
     * ArrayList<ProductOfCatalogs> in mode 1.
     */
    val source: Any?
    val items: Serializable
    /**
     * In mode 0 this is the nullable AddImageInterface. In mode 1 it is the
     * CatalogSizeSelectionListener that onBindViewHolder casts once per row and passes to every
     * bindSizeChip call.
     */
    val listener: Any?
    val screen: Any?
    /** The catalog shown in the catalog view mode. */
    val data: Any? get() = source
    /** Position each video holder's player was started under in onBindViewHolder. */
    private val boundPositions = mutableMapOf<RecyclerView.ViewHolder, Int>()

    /**
     * List-mode constructor. getItemViewType later casts screen to String, and that value alone
     * chooses the row layout for every row.
     */
    constructor(
        owner: FragmentActivity?,
        data: ArrayList<ProductOfCatalogs>,
        catalogSizeSelectionListener: CatalogSizeSelectionListener,
        screen: String,
    ) : super() {
        // The five fields are assigned in list-mode shape. Code that runs in this mode expects
        // items to be the product list and source to be a Context.
        this.mode = 1
        this.source = owner
        this.items = data
        this.listener = catalogSizeSelectionListener
        this.screen = screen
    }

    /**
     * Catalog-mode constructor. The action listener is stored in the field named screen, which
     * this mode does not read as a String, because getItemViewType reads items as TypeOfView here
     * instead.
     */
    constructor(
        catalog: Catalog,
        typeOfView: TypeOfView,
        listener: AddImageInterface?,
        activity: Context?,
        sizeSelectionListener: CatalogActionListener?,
    ) : super() {
        this.mode = 0
        this.source = catalog
        this.items = typeOfView
        this.listener = listener
        this.screen = sizeSelectionListener
        // Only this constructor calls FragmentInjector, running initialize before inject. The
        // list-mode constructor calls neither.
        FragmentInjector.initialize()
        FragmentInjector.inject()
    }

    /**
     * Get the total stock quantity for a product at the given position,
     * summing quantities across all size variants.
     */
    fun totalQuantity(position: Int): Int {
        // Valid only in mode 1, where items is the product list. A position outside that list
        // throws IndexOutOfBoundsException. For example, stockInfo quantities 3, 0 and 5 give 8,
        // and an empty stockInfo gives 0.
        val sizeList = items as ArrayList<ProductOfCatalogs>
        var totalStock = 0
        for (i in 0..<sizeList[position].stockInfo.size) {
            totalStock += sizeList[position].stockInfo[i].quantityAvl
        }
        return totalStock
    }

    /**
     * The row count comes from the same collection that onBindViewHolder indexes by position: the
     * catalog's products in mode 0 and the product list in mode 1.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> (source as Catalog).products.size
        else -> (items as ArrayList<*>).size
    }

    /**
     * Puts a video row back to its still state: the thumbnail and overlay are shown and the player
     * view is hidden. A null binding, or a binding of any other type, falls to the empty branch.
     */
    override fun onStateReset(
        state: ConversationState?,
        binding: ViewBinding?,
    ) {
        // Any exception thrown while changing visibility is printed and swallowed, so the caller
        // never sees it.
        try {
            when (binding) {
                is VideoPlayerBinding -> {
                    binding.thumbnail.setVisibility(View.VISIBLE)
                    binding.overlayImage.setVisibility(View.VISIBLE)
                    binding.playerView.setVisibility(View.GONE)
                }

                is VideoFeedBinding -> {
                    binding.thumbnail.setVisibility(View.VISIBLE)
                    binding.overlayImage.setVisibility(View.VISIBLE)
                    binding.playerView.setVisibility(View.GONE)
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In mode 1 the screen string alone decides the type, so all rows share one layout. For
     * example, "40" gives 4 (ChipSizeCompactViewHolder), "27" gives 2, "12" gives 3, and any
     * string not listed gives 0 (CheckSizeViewHolder). In mode 0 the type depends on each product.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        0 -> {
            val catalog = source as Catalog
            // Mode 0 combines two flags. A video in TYPE_FULL_DETAILS gives 3, any other video
            // gives 4, and a still image gives 1 in TYPE_FULL_DETAILS and 2 otherwise. A null
            // isVideo counts as a still image.
            if (catalog.products[position].isVideo == true) {
                if (items as TypeOfView == TypeOfView.TYPE_FULL_DETAILS) 3 else 4
            } else {
                if (items as TypeOfView == TypeOfView.TYPE_FULL_DETAILS) 1 else 2
            }
        }

        else -> when (screen as String) {
            "10", "11", "12", "13", "14", "15", "16", "17" ->
                3

            "20", "21", "22", "25", "26" ->
                3

            "27", "28", "29" ->
                2

            "30", "31" ->
                2

            "40" ->
                4

            "55", "56", "57", "58" ->
                1

            "64", "65", "66", "67", "68", "69", "70", "71", "72", "73", "74", "75", "76", "77", "78", "79" ->
                3

            else ->
                0
        }
    }

    /**
     * Entering and leaving a state need no view changes, so these callbacks only satisfy
     * PlayerStateCallback.
     */
    override fun onStateEnter(state: ConversationState?) {}

    override fun onStateExit(state: ConversationState?) {}

    /**
     * Branches first on mode. Mode 0 then branches on isVideo and TypeOfView; mode 1 branches on
     * holder.itemViewType. Each branch casts the holder to the class that onCreateViewHolder built
     * for that view type, so the two mappings must agree or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // dataItem is a TypeOfView in mode 0 and the product list in mode 1, and each branch casts
        // it to match.
        val dataItem = this.items
        when (this.mode) {
            0 -> {
                // This local Catalog hides the field of the same name. The same product index
                // supplies the image URL, video URL and product code below.
                val source = source as Catalog
                val isVideo = source.products[position].isVideo == true
                // Only mode-0 images use this disk cache strategy. The list-mode Glide loads
                // further down set none.
                val strategy = CacheStrategies.defaultStrategy
                if (isVideo) {
                    // With TYPE_WO_DETAILS the row received view type 4, which onCreateViewHolder
                    // builds as a ReelViewHolder. TYPE_FULL_DETAILS received 3, which is built as
                    // a ReelPreviewViewHolder.
                    if (dataItem as TypeOfView == TypeOfView.TYPE_WO_DETAILS) {
                        val holder =
                            holder as ReelViewHolder
                        val products = source.products[position]
                        // The holder's adapter field is read as a CatalogAdapter;
                        // onCreateViewHolder passes this adapter when it creates the holder. The
                        // catalog's isHidden flag controls the hidden marker on every row alike.
                        val host: CatalogAdapter = holder.adapter
                        val cat = host.source as Catalog
                        val hiddenView = holder.hiddenView
                        if (cat.isHidden) {
                            hiddenView.visibility = View.VISIBLE
                        } else {
                            hiddenView.visibility = View.GONE
                        }

                        // Each bind starts the row showing the still image with the player hidden,
                        // so a recycled holder does not keep the previous row's video on screen.
                        holder.videoView.visibility = View.GONE
                        val imageView = holder.image
                        imageView.visibility = View.VISIBLE
                        val binding = holder.binding
                        if (imageView.visibility == View.VISIBLE) {
                            binding.overlayImage.visibility = View.VISIBLE
                        } else {
                            binding.overlayImage.visibility = View.GONE
                        }

                        val context = binding.root.context
                        val imageUrl = products.imageUrl
                        // The color placeholder shows until Glide finishes loading the image URL
                        // into the thumbnail.
                        GlideApp.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(strategy)
                            .placeholder(AppResources.ColorRes.imageBack)
                            .into(imageView)
                        val playerView = binding.playerView
                        val videoUrl = products.videoUrl
                        // The player is keyed by adapter position; onViewRecycled releases it
                        // using the position recorded here.
                        val adapter = holder.adapterPosition
                        boundPositions[holder] = adapter
                        // The adapter is passed as host next to the binding. As a
                        // PlayerStateCallback, its onStateReset accepts VideoFeedBinding and swaps
                        // the player back for the thumbnail.
                        AppHelpers.loadVideo(
                            playerView,
                            videoUrl,
                            host,
                            adapter,
                            binding
                        )
                        // The click goes on the thumbnail and gets the host, the bound position
                        // and 1. Compact still-image rows below use the same listener class with
                        // 0.
                        val clickHandler =
                            CatalogClickListener(
                                host,
                                position,
                                1
                            )
                        binding.thumbnail.setOnClickListener(clickHandler)
                    } else {
                        // This path matches the one above for ReelPreviewViewHolder and its
                        // VideoPlayerBinding. The click wiring differs: a ClickHandler is set on
                        // the image view instead of a CatalogClickListener on the thumbnail.
                        val holder =
                            holder as ReelPreviewViewHolder
                        val entity = source.products[position]
                        val host = holder.adapter
                        val cat = host.source as Catalog
                        val hiddenView = holder.hiddenView
                        if (cat.isHidden) {
                            hiddenView.visibility = View.VISIBLE
                        } else {
                            hiddenView.visibility = View.GONE
                        }

                        holder.videoView.visibility = View.GONE
                        val imageView = holder.image
                        imageView.visibility = View.VISIBLE
                        val binding = holder.binding
                        if (imageView.visibility == View.VISIBLE) {
                            binding.overlayImage.visibility = View.VISIBLE
                        } else {
                            binding.overlayImage.visibility = View.GONE
                        }

                        val context = binding.root.context
                        val imageUrl = entity.imageUrl
                        GlideApp.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(strategy)
                            .placeholder(AppResources.ColorRes.imageBack)
                            .into(imageView)
                        val playerView = binding.playerView
                        val videoUrl = entity.videoUrl
                        val adapter = holder.adapterPosition
                        // The position is recorded here as well, so onViewRecycled releases the
                        // player this bind started.
                        boundPositions[holder] = adapter
                        AppHelpers.loadVideo(
                            playerView,
                            videoUrl,
                            host,
                            adapter,
                            binding
                        )
                        val clickHandler =
                            ClickHandler(holder, 7)
                        imageView.setOnClickListener(clickHandler)
                    }
                } else if (dataItem as TypeOfView == TypeOfView.TYPE_WO_DETAILS) {
                    // A compact still-image row (view type 2), built as a CatalogImageViewHolder
                    // with a CardViewBinding.
                    val holder =
                        holder as CatalogImageViewHolder
                    val binding = holder.binding
                    val context = binding.root.context
                    val imageUrl = source.products[position].imageUrl
                    GlideApp.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(strategy)
                        .placeholder(AppResources.ColorRes.imageBack)
                        .into(binding.image)
                    val cat = source.isHidden
                    val hiddenView = binding.hiddenView
                    if (cat) {
                        hiddenView.visibility = View.VISIBLE
                    } else {
                        hiddenView.visibility = View.GONE
                    }

                    // The same listener class as the video thumbnail, built with this adapter and
                    // given 0 instead of 1.
                    val clickHandler =
                        CatalogClickListener(
                            this,
                            position,
                            0
                        )
                    binding.image.setOnClickListener(clickHandler)
                    val productCodeView = binding.productCodeView
                    val code =
                        source.products[position].productCode
                    // productCode must be non-null, because !! throws NullPointerException for a
                    // product without one. invalidate then makes the custom view redraw with the
                    // new code.
                    productCodeView.code = code!!
                    productCodeView.invalidate()
                } else {
                    // A full-details still-image row (view type 1). The casts of first through
                    // fifth match the order in which onCreateViewHolder passes views to
                    // StateHolder: root, image, hidden marker, product code view and zoom button.
                    val holder =
                        holder as DetailsViewHolder
                    val binding = holder.binding
                    val context = (binding.first as View).context
                    val imageUrl = source.products[position].imageUrl
                    GlideApp.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(strategy)
                        .placeholder(AppResources.ColorRes.imageBack)
                        .into(binding.second as ImageView)
                    val cat = source.isHidden
                    val hiddenView = binding.third as View
                    if (cat) {
                        hiddenView.visibility = View.VISIBLE
                    } else {
                        hiddenView.visibility = View.GONE
                    }

                    // The two ImageClickListener instances share the adapter, position and binding
                    // and differ only in the last argument: 0 on the image and 1 on the zoom
                    // button.
                    val clickHandler =
                        ImageClickListener(
                            this,
                            position,
                            binding,
                            0
                        )
                    (binding.second as View).setOnClickListener(clickHandler)
                    val clickHandler2 =
                        ImageClickListener(
                            this,
                            position,
                            binding,
                            1
                        )
                    (binding.fifth as View).setOnClickListener(clickHandler2)
                    val productCodeView = binding.fourth as ProductCodeView
                    val code =
                        source.products[position].productCode
                    productCodeView.code = code!!
                    productCodeView.invalidate()
                }
            }

            else -> {
                // The listener is cast once and shared by every chip in the row.
                // holder.itemViewType is the same for all rows, since screen decides it.
                val listener =
                    this.listener as CatalogSizeSelectionListener
                when (holder.itemViewType) {
                    // A free-size-only row. keepSameAll is visible only at position 0, and the
                    // same view is set again below as checkControl under the same rule.
                    0 -> {
                        val host = holder as CheckSizeViewHolder
                        val item = (dataItem as ArrayList<ProductOfCatalogs>)[position]
                        if (position == 0) {
                            host.keepSameAll.visibility = View.VISIBLE
                        } else {
                            host.keepSameAll.visibility = View.GONE
                        }

                        // The stock total appears in two views from the same
                        // totalQuantity(position). For example, quantities 2 and 4 set
                        // stockLeftLabel to "Total Stock Available -6".
                        val stockLeftText = host.stockLeft
                        stockLeftText.visibility = View.VISIBLE
                        val o = host.owner
                        val quantity = o.totalQuantity(position)
                        CommonHelpers.setStringIntText(
                            "Total Stock Available -",
                            quantity,
                            stockLeftText
                        )
                        val context = host.itemView.context
                        val imageUrl = item.imageUrl
                        // List-mode images use a drawable placeholder and set no disk cache
                        // strategy.
                        GlideApp.with(context)
                            .load(imageUrl)
                            .placeholder(AppResources.DrawableResources.ic_home_list_collection_20dp)
                            .into(host.image)
                        // The chip's current label is passed in as the size to find. bindSizeChip
                        // rewrites that label, so on later binds it may carry a count after a
                        // colon.
                        CatalogAdapter.bindSizeChip(
                            o,
                            host.freeChip.text.toString(),
                            host.freeChip,
                            position,
                            item,
                            listener
                        )
                        val checkControl = host.keepSameAll
                        if (position == 0) {
                            checkControl.visibility = View.VISIBLE
                        } else {
                            checkControl.visibility = View.GONE
                        }

                        val stockLabel = host.stockLeftLabel
                        stockLabel.visibility = View.VISIBLE
                        val adapter = host.adapter
                        stockLabel.text =
                            "Total Stock Available -" + adapter.totalQuantity(position)
                        // The checkbox listener gets the holder's adapter and 2. The compact and
                        // full row kinds pass 1 and 0.
                        checkControl.setOnCheckedChangeListener(
                            OwnerCheckedChangeListener(
                                adapter,
                                2
                            )
                        )
                    }

                    // A compact row with only the xs, xxs and free chips. Its first-row checkbox
                    // for the listener is keepSame, while keepSameAll is also shown at position 0.
                    4 -> {
                        val host = holder as ChipSizeCompactViewHolder
                        val item = (dataItem as ArrayList<ProductOfCatalogs>)[position]
                        if (position == 0) {
                            host.keepSameAll.visibility = View.VISIBLE
                        } else {
                            host.keepSameAll.visibility = View.GONE
                        }

                        val stockLeftText = host.stockLeft
                        stockLeftText.visibility = View.VISIBLE
                        val o = host.owner
                        val quantity = o.totalQuantity(position)
                        CommonHelpers.setStringIntText(
                            "Total Stock Available -",
                            quantity,
                            stockLeftText
                        )
                        val context = host.itemView.context
                        val imageUrl = item.imageUrl
                        GlideApp.with(context)
                            .load(imageUrl)
                            .placeholder(AppResources.DrawableResources.ic_home_list_collection_20dp)
                            .into(host.image)
                        CatalogAdapter.bindSizeChip(
                            o,
                            host.xsChip.text.toString(),
                            host.xsChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            o,
                            host.xxsChip.text.toString(),
                            host.xxsChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            o,
                            host.freeChip.text.toString(),
                            host.freeChip,
                            position,
                            item,
                            listener
                        )
                        val checkControl = host.keepSame
                        if (position == 0) {
                            checkControl.visibility = View.VISIBLE
                        } else {
                            checkControl.visibility = View.GONE
                        }

                        val stockLabel = host.stockLeftLabel
                        stockLabel.visibility = View.VISIBLE
                        val adapter = host.adapter
                        stockLabel.text =
                            "Total Stock Available -" + adapter.totalQuantity(position)
                        checkControl.setOnCheckedChangeListener(
                            OwnerCheckedChangeListener(
                                adapter,
                                1
                            )
                        )
                    }

                    else -> {
                        // The full row for view types 1, 2 and 3, which share ChipSizeViewHolder.
                        // It binds thirteen chips, from sChip through chip7xl plus xsChip, xxsChip
                        // and freeChip. A chip whose size has no stock entry still shows its plain
                        // size, unchecked.
                        val holder = holder as ChipSizeViewHolder
                        val item = (dataItem as ArrayList<ProductOfCatalogs>)[position]
                        if (position == 0) {
                            holder.keepSameAll.visibility = View.VISIBLE
                        } else {
                            holder.keepSameAll.visibility = View.GONE
                        }

                        val stockLeftText = holder.stockLeft
                        stockLeftText.visibility = View.VISIBLE
                        val host = holder.host
                        val quantity = host.totalQuantity(position)
                        CommonHelpers.setStringIntText(
                            "Total Stock Available -",
                            quantity,
                            stockLeftText
                        )
                        val context = holder.itemView.context
                        val imageUrl = item.imageUrl
                        GlideApp.with(context)
                            .load(imageUrl)
                            .placeholder(AppResources.DrawableResources.ic_home_list_collection_20dp)
                            .into(holder.image)
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.sChip.text.toString(),
                            holder.sChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.mChip.text.toString(),
                            holder.mChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.lChip.text.toString(),
                            holder.lChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.xlChip.text.toString(),
                            holder.xlChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.xxlChip.text.toString(),
                            holder.xxlChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.xxxlChip.text.toString(),
                            holder.xxxlChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.chip4xl.text.toString(),
                            holder.chip4xl,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.chip5xl.text.toString(),
                            holder.chip5xl,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.chip6xl.text.toString(),
                            holder.chip6xl,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.chip7xl.text.toString(),
                            holder.chip7xl,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.xsChip.text.toString(),
                            holder.xsChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.xxsChip.text.toString(),
                            holder.xxsChip,
                            position,
                            item,
                            listener
                        )
                        CatalogAdapter.bindSizeChip(
                            host,
                            holder.freeChip.text.toString(),
                            holder.freeChip,
                            position,
                            item,
                            listener
                        )
                        val stockLabel = holder.stockLeftLabel
                        stockLabel.visibility = View.VISIBLE
                        // Only the first row shows keepSameAllBox, and its listener gets the
                        // holder's adapter and 0.
                        val checkControl = holder.keepSameAllBox
                        if (position == 0) {
                            checkControl.visibility = View.VISIBLE
                        } else {
                            checkControl.visibility = View.GONE
                        }

                        val adapter = holder.adapter
                        checkControl.setOnCheckedChangeListener(
                            OwnerCheckedChangeListener(
                                adapter,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onStateUpdate(state: ConversationState?) {
        // Do nothing
    }

    /**
     * Mode 0 inflates one of four layouts and looks up each required child by id in a fixed order.
     * The first missing child throws a NullPointerException that names its id. Mode 1 passes the
     * inflated view straight to a holder constructor.
     */
    override fun onCreateViewHolder(
        view: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        when (this.mode) {
            0 -> when (viewType) {
                1 -> {
                    val itemView = LayoutInflater.from(view.context)
                        .inflate(AppResources.LayoutResources.rv_catalog_vp_details, view, false)
                    // id is reassigned before each lookup, so the throw at the end of this branch
                    // names the last id tried, which is the missing one.
                    var id = AppResources.IdResources.image
                    val image = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                    if (image != null) {
                        id = AppResources.IdResources.image_frame
                        // image_frame only has to exist. It is checked but not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<View>(itemView, id) as FrameLayout? != null) {
                            id = AppResources.IdResources.is_hidden_view
                            val hiddenView = ViewBindings.findChildViewById<View>(itemView, id) as LinearLayout?
                            if (hiddenView != null) {
                                id = AppResources.IdResources.p_code
                                val productCodeView = ViewBindings.findChildViewById<View>(itemView, id) as ProductCodeView?
                                if (productCodeView != null) {
                                    id = AppResources.IdResources.zoom_btn
                                    val zoomButton = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                                    if (zoomButton != null) {
                                        // The views are packed into StateHolder in the order that
                                        // onBindViewHolder reads back as first through fifth.
                                        val binding = StateHolder(
                                            itemView as ConstraintLayout,
                                            image,
                                            hiddenView,
                                            productCodeView,
                                            zoomButton,
                                            15
                                        )
                                        return DetailsViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(id)
                    )
                }

                // View type 3 (a video with full details) uses rv_catalog_video with a FrameLayout
                // root and becomes a ReelPreviewViewHolder over a VideoPlayerBinding.
                3 -> {
                    val itemView = LayoutInflater.from(view.context)
                        .inflate(AppResources.LayoutResources.rv_catalog_video, view, false)
                    var id = AppResources.IdResources.image
                    val image = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                    if (image != null) {
                        id = AppResources.IdResources.is_hidden_view
                        val hiddenView = ViewBindings.findChildViewById<View>(itemView, id) as LinearLayout?
                        if (hiddenView != null) {
                            id = AppResources.IdResources.playIcon
                            val playIcon = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                            if (playIcon != null) {
                                id = AppResources.IdResources.video_view
                                val playerView = ViewBindings.findChildViewById<View>(itemView, id) as PlayerView?
                                if (playerView != null) {
                                    val binding = VideoPlayerBinding(
                                        itemView as FrameLayout,
                                        image,
                                        hiddenView,
                                        playIcon,
                                        playerView
                                    )
                                    return ReelPreviewViewHolder(this, binding)
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(id)
                    )
                }

                // View type 4 uses rv_catalog_video_no_detail and becomes a ReelViewHolder over a
                // VideoFeedBinding. Both video bindings are types that onStateReset handles.
                4 -> {
                    val itemView = LayoutInflater.from(view.context)
                        .inflate(AppResources.LayoutResources.rv_catalog_video_no_detail, view, false)
                    var id = AppResources.IdResources.image
                    val image = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                    if (image != null) {
                        id = AppResources.IdResources.is_hidden_view
                        val hiddenView = ViewBindings.findChildViewById<View>(itemView, id) as LinearLayout?
                        if (hiddenView != null) {
                            id = AppResources.IdResources.playIcon
                            val playIcon = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                            if (playIcon != null) {
                                id = AppResources.IdResources.video_view
                                val playerView = ViewBindings.findChildViewById<View>(itemView, id) as PlayerView?
                                if (playerView != null) {
                                    val binding = VideoFeedBinding(
                                        itemView as FrameLayout,
                                        image,
                                        hiddenView,
                                        playIcon,
                                        playerView
                                    )
                                    return ReelViewHolder(this, binding)
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(id)
                    )
                }

                else -> {
                    // View type 2, and any other number that reaches this branch, builds the
                    // compact still-image row. It requires the product code view with id
                    // p_code_wo_details.
                    val itemView = LayoutInflater.from(view.context)
                        .inflate(AppResources.LayoutResources.rv_catalog_vp_image, view, false)
                    var id = AppResources.IdResources.image
                    val image = ViewBindings.findChildViewById<View>(itemView, id) as ImageView?
                    if (image != null) {
                        id = AppResources.IdResources.is_hidden_view
                        val hiddenView = ViewBindings.findChildViewById<View>(itemView, id) as LinearLayout?
                        if (hiddenView != null) {
                            id = AppResources.IdResources.p_code_wo_details
                            val productCodeView = ViewBindings.findChildViewById<View>(itemView, id) as ProductCodeView?
                            if (productCodeView != null) {
                                val binding = CardViewBinding(
                                    itemView as FrameLayout,
                                    image,
                                    hiddenView,
                                    productCodeView
                                )
                                return CatalogImageViewHolder(binding)
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(id)
                    )
                }
            }

            else -> {
                // Layouts inflate from the activity stored in source rather than from the parent's
                // context. A null owner from the list constructor makes this cast throw.
                val context = source as Context
                return when (viewType) {
                    // Types 1, 2 and 3 inflate different layouts into the same ChipSizeViewHolder.
                    // Type 4 gets ChipSizeCompactViewHolder, and 0 or any other type gets
                    // CheckSizeViewHolder.
                    1 -> ChipSizeViewHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(AppResources.LayoutResources.rv_collections_w_size_and_checkbox_shoes, view, false)
                    )

                    2 -> ChipSizeViewHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(AppResources.LayoutResources.rv_collections_w_size_and_checkbox_kids, view, false)
                    )

                    3 -> ChipSizeViewHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(AppResources.LayoutResources.rv_collections_w_size_and_checkbox, view, false)
                    )

                    4 -> ChipSizeCompactViewHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(AppResources.LayoutResources.rv_collection_w_size_and_checkbox_bedsheet, view, false)
                    )

                    else -> CheckSizeViewHolder(
                        this,
                        LayoutInflater.from(context)
                            .inflate(AppResources.LayoutResources.rv_collection_w_size_and_checkbox_free, view, false)
                    )
                }
            }
        }
    }

    /**
     * In mode 0, the player is released at the position stored when the holder was bound, and the
     * entry is removed so the map does not keep recycled holders. A holder with no stored entry,
     * such as a still-image row, falls back to its current adapterPosition and still passes
     * through releasePlayer.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (this.mode) {
            0 -> {
                val adapter = boundPositions.remove(holder) ?: holder.adapterPosition
                AppHelpers.releasePlayer(adapter)
                super.onViewRecycled(holder)
            }

            else -> {
                super.onViewRecycled(holder)
            }
        }
    }

    companion object {

        /**
         * Replaces every row's stockInfo after the first with copy() of each entry in row 0,
         * rather than the row-0 objects themselves. For example, if row 0 holds size S with
         * quantity 2, each later row ends up with only that entry. An empty or single-row list
         * changes nothing but still notifies.
         */
        fun syncStockFromFirst(owner: CatalogAdapter) {
            val l = owner.items as ArrayList<ProductOfCatalogs>
            for ((index, y) in l.withIndex()) {
                if (index != 0) {
                    val x = y
                    x.stockInfo.clear()
                    for (element in l[0].stockInfo) {
                        x.stockInfo.add(element.copy())
                    }
                }
            }
            // A full refresh rebinds every row, so the chips and stock totals show the copied
            // stock.
            owner.notifyDataSetChanged()
        }

        /**
         * Sets one chip's label, checked state and start padding from the product's stockInfo for
         * that size, then attaches a click handler that shares the resolved size.
         */
        fun bindSizeChip(
            adapter: CatalogAdapter,
            sizeToFind: String,
            chip: Chip,
            position: Int,
            item: ProductOfCatalogs,
            listener: CatalogSizeSelectionListener,
        ) {
            // A mutable box passed to ItemClickHandler, so the handler reads the size name after
            // the colon stripping below rather than the raw chip label.
            val selectedSize = Ref.ObjectRef<String>()
            selectedSize.element = sizeToFind
            val stockList = item.stockInfo
            // Each stock entry is keyed by its size. If two entries share a size, associateBy
            // keeps the later one.
            val stockBySize = stockList.associateBy { it.size }
            chip.visibility = View.VISIBLE
            // parse size if given as "S:1"
            if (sizeToFind.split(":").size > 1) {
                // A label written by an earlier bind, such as "S: 3", splits to "S", while a bare
                // "S" passes through unchanged.
                selectedSize.element = sizeToFind.split(":")[0]
            }

            // When no stock entry matches, the chip stays visible showing the bare size unchecked,
            // keeps the padding it already had, and it still gets the click handler below.
            val info = stockBySize[selectedSize.element.trim()]
            // The lookup key is trimmed, but the label keeps the untrimmed text.
            if (info != null) {
                // Only a positive quantity checks the chip and shows the count: size M with 4
                // gives "M: 4". A quantity of 0 or below shows plain "M", unchecked.
                if (info.quantityAvl > 0) {
                    chip.text = "${selectedSize.element}: ${info.quantityAvl}"
                    Log.d("dsgfdsgsd12121", item.productCode)
                    Log.d("dsgfdsgsd12121", chip.text.toString())
                    chip.isChecked = true
                } else {
                    chip.text = selectedSize.element
                    chip.isChecked = false
                }

                // Start padding follows the label's length. "S" gets ViewUtils.dp(12), "XL" gets
                // ViewUtils.dp(8), and anything longer, such as "M: 4", gets ViewUtils.dp(2).
                when (chip.text.length) {
                    1 -> chip.chipStartPadding = ViewUtils.dp(12).toFloat()
                    2 -> chip.chipStartPadding = ViewUtils.dp(8).toFloat()
                    else -> chip.chipStartPadding = ViewUtils.dp(2).toFloat()
                }
            } else {
                chip.text = selectedSize.element
                chip.isChecked = false
            }

            // Each bind sets a new handler in place of the previous one. The handler receives the
            // full size map, the shared size box, the listener and the row position.
            chip.setOnClickListener(
                ItemClickHandler(
                    stockBySize,
                    selectedSize,
                    listener,
                    position,
                    6
                )
            )
        }
    }
}
