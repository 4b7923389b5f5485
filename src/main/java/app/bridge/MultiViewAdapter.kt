/*
 * Drives one RecyclerView in one of three modes fixed at construction: per-image size chips for a
 * collection upload, a list of group ratings, or search shelves that each host a horizontal nested
 * list. Each RecyclerView callback switches on mode and hands off to a mode-specific create or
 * bind helper. Those helpers cast items, listener and payload to the types that mode's constructor
 * accepted. Mode 0 derives one view type for all rows from a category code, mode 1 picks its
 * layout from editable, and mode 2 picks row content from each item's type.
 */
package app.bridge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountFragmentBinding
import app.catalog.adapter.CallbackClickListener
import app.catalog.adapter.CatalogSizeSelectionListener
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SearchAdapter
import app.catalog.adapter.SearchHolder
import app.catalog.adapter.SearchListClickListener
import app.catalog.adapter.SearchListReelsClickListener
import app.catalog.adapter.SearchListStoriesClickListener
import app.databinding.AppBarBinding
import androidx.viewbinding.ViewBindings
import app.binding.CatalogItemBinding
import app.group.ui.ConfigHolder
import app.group.ui.ListItemHolder
import screens.GroupRatingListener
import app.group.ui.ScopeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.LowestPriceGroupsList
import com.jallarel.app.model.source.local.entity.NewGroupsList
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.SearchBannerList
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListCategory
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.Type
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.group.ReplyEditClickListener
import org.apache.commons.text.StringEscapeUtils

/**
 * Adapter with three modes selected by `mode`: size chips for collection
 * images, a list of group ratings (own or others), and search result rows.
 * Each public constructor sets up one mode.
 */
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements are CollectionImage in mode 0, GroupRating in mode 1 and NewSearchType rows in mode
     * 2. Binding casts each element to that type, so a list holding other elements fails with
     * ClassCastException only when the row is bound, not when the adapter is built.
     */
    val items: List<*>
    /**
     * payload and listener are typed Any because their meaning depends on mode. In mode 0 the
     * listener is a CatalogSizeSelectionListener and the payload is the type String. In mode 1 the
     * listener is a Fragment and the payload a GroupRatingListener. In mode 2 the listener is a SearchActions
     * and the payload a Fragment.
     */
    val payload: Any
    /**
     * Binding reads this back through each holder's parent reference, for example
     * itemHolder.parent.listener in mode 1, rather than through a bind argument.
     */
    val listener: Any
    /**
     * Mode 0 inflates its row layouts with this context, while modes 1 and 2 inflate with the
     * parent's context; mode 2 also builds each nested layout manager and nested adapter with it.
     */
    val context: Context
    /**
     * Mode 0 always stores false. In mode 1 it selects the own-rating layout with reply controls
     * over the plain one, both when creating and when binding holders, so changing it while
     * holders exist makes onBindGroupViewHolder cast a holder of the other class. In mode 2 it
     * decides whether catalogs rows show view-all and get SearchListClickListener handlers.
     */
    var editable: Boolean
    val mode: Int // 0 = size chips, 1 = group rating, 2 = search shelf

    /**
     * Mode 0: type becomes the payload, the category code that getItemViewType(Any) maps to a chip
     * layout.
     */
    constructor(
        context: FragmentActivity,
        items: ArrayList<*>,
        listener: CatalogSizeSelectionListener,
        type: String
    ) : this(0, context, items, false, listener, type)

    /**
     * Mode 2: shelf becomes the payload and is handed to every nested SearchAdapter.
     */
    constructor(
        context: Context,
        items: List<*>,
        listener: SearchActions,
        shelf: Fragment,
        editable: Boolean,
    ) : this(2, context, items, editable, listener, shelf)

    /**
     * Mode 1: the Fragment listener is also the lifecycle owner for every Glide avatar request.
     */
    constructor(
        context: FragmentActivity,
        items: ArrayList<*>,
        editable: Boolean,
        listener: Fragment,
        payload: GroupRatingListener,
    ) : this(1, context, items, editable, listener, payload)

    /**
     * Only this constructor assigns the fields; the public ones fix mode and the order of listener
     * and payload, which the casts in the bind code rely on.
     */
    private constructor(
        mode: Int,
        context: Context,
        items: List<*>,
        editable: Boolean,
        listener: Any,
        payload: Any,
    ) {
        this.mode = mode
        this.context = context
        this.items = items
        this.editable = editable
        this.listener = listener
        this.payload = payload
    }

    /**
     * Every mode returns items.size, so rows and list elements correspond one to one and an empty
     * list shows no rows.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * Mode 0 ignores position, so every row gets the one view type derived from payload. Other
     * modes use the RecyclerView default, which is 0 for every row, so their create paths never
     * look at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> getItemViewType(payload)
            else -> super.getItemViewType(position)
        }
    }

    // Maps the category code to the size layout used for its items.
    private fun getItemViewType(payload: Any): Int {
        // Codes not listed, including any value outside these lists, fall to 0, the free-size
        // layout. Example: "40" gives 4 (bedsheet layout, FilterViewHolder), "27" gives 2, "55"
        // gives 1, "12" gives 3 and "99" gives 0. A payload that is not a String fails the cast
        // here.
        return when (payload as String) {
            "10", "11", "12", "13", "14", "15", "16", "17" -> 3
            "20", "21", "22", "25", "26" -> 3
            "27", "28", "29", "30", "31" -> 2
            "40" -> 4
            "55", "56", "57", "58" -> 1
            "64", "65", "66", "67", "68", "69" -> 3
            "70", "71", "72", "73", "74", "75", "76", "77", "78", "79" -> 3
            else -> 0
        }
    }

    /**
     * viewType matters only in mode 0; mode 1 chooses by editable and mode 2 always inflates the
     * same shelf binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> getViewHolder(parent, viewType)
            1 -> getViewHolder(parent)
            else -> SearchHolder(this, AppBarBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    /**
     * The values handled here must agree with getItemViewType(Any) and with the holder classes
     * onBindSingleViewHolder expects: 1, 2 and 3 give SizeChipViewHolder, 4 gives FilterViewHolder
     * and anything else SimpleFilterViewHolder.
     */
    private fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder
        val view: View
        when (viewType) {
            1 -> {
                view = inflater.inflate(
                    R.layout.rv_collections_w_size_and_checkbox_shoes,
                    parent, false
                )
                // Types 1, 2 and 3 share this holder class and differ only in layout, so each of
                // those layouts must provide every chip that bindSizeChip reads.
                holder = SizeChipViewHolder(this, view)
            }

            2 -> {
                view = inflater.inflate(
                    R.layout.rv_collections_w_size_and_checkbox_kids,
                    parent, false
                )
                holder = SizeChipViewHolder(this, view)
            }

            3 -> {
                view = inflater.inflate(
                    R.layout.rv_collections_w_size_and_checkbox,
                    parent, false
                )
                holder = SizeChipViewHolder(this, view)
            }

            4 -> {
                view = inflater.inflate(
                    R.layout.rv_collection_w_size_and_checkbox_bedsheet,
                    parent, false
                )
                // The bedsheet layout gets a holder whose bind handles only the XS, XXS and free
                // chips.
                holder = FilterViewHolder(this, view)
            }

            else -> {
                view = inflater.inflate(
                    R.layout.rv_collection_w_size_and_checkbox_free,
                    parent, false
                )
                // The free layout's holder binds only the free chip.
                holder = SimpleFilterViewHolder(this, view)
            }
        }
        return holder
    }

    /**
     * Builds a view binding by hand for the two rating layouts. Each required child is looked up
     * by id in a nested chain, and id always holds the id of the latest lookup, so the exception
     * at the end can name the child that was missing. Both layouts inflate with attachToParent
     * false because RecyclerView adds the item view itself.
     */
    private fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater: LayoutInflater
        val view: View
        // The editable layout carries reply input and edit controls; the other only displays an
        // existing reply.
        if (editable) {
            inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.rv_item_user_rating_own, parent, false)
            var id = R.id.barrier_reply
            // The barrier must be present, but only its existence is checked; it is not passed
            // into the binding.
            if (ViewBindings.findChildViewById<View>(root, id) as Barrier? != null) {
                id = R.id.rate_date
                val rateDate = ViewBindings.findChildViewById<View>(root, id) as TextView?
                if (rateDate != null) {
                    id = R.id.rating_text
                    val ratingText = ViewBindings.findChildViewById<View>(root, id) as AppCompatRatingBar?
                    if (ratingText != null) {
                        id = R.id.reply_text
                        val replyText = ViewBindings.findChildViewById<View>(root, id) as TextView?
                        if (replyText != null) {
                            id = R.id.reply_text_edit
                            val replyTextEdit = ViewBindings.findChildViewById<View>(root, id) as TextView?
                            if (replyTextEdit != null) {
                                id = R.id.reply_text_ll
                                val replyTextLl = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                                if (replyTextLl != null) {
                                    id = R.id.reply_text_ll_replied
                                    val replyTextLlReplied = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                                    if (replyTextLlReplied != null) {
                                        id = R.id.reply_to_review
                                        // Likewise the TextInputLayout only has to exist; its
                                        // inner edit text is what goes into the binding.
                                        if (ViewBindings.findChildViewById<View>(root, id) as TextInputLayout? != null) {
                                            id = R.id.reply_to_review_text
                                            val replyToReviewText =
                                                ViewBindings.findChildViewById<View>(root, id) as TextInputEditText?
                                            if (replyToReviewText != null) {
                                                id = R.id.review_text
                                                val reviewText = ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                if (reviewText != null) {
                                                    id = R.id.submit_button
                                                    val submitButton = ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                    if (submitButton != null) {
                                                        id = R.id.user_img
                                                        val userImg = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                        if (userImg != null) {
                                                            id = R.id.user_name
                                                            val userName = ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                            if (userName != null) {
                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException instead of the
                                                                // NullPointerException below.
                                                                val binding = CatalogItemBinding(
                                                                    root as ConstraintLayout,
                                                                    rateDate,
                                                                    ratingText,
                                                                    replyText,
                                                                    replyTextEdit,
                                                                    replyTextLl,
                                                                    replyTextLlReplied,
                                                                    replyToReviewText,
                                                                    reviewText,
                                                                    submitButton,
                                                                    userImg,
                                                                    userName
                                                                )
                                                                // The holder keeps this adapter as parent, through
                                                                // which onBindGroupViewHolder reaches the Fragment
                                                                // listener and which it hands to the reply click
                                                                // listeners.
                                                                holder = ListItemHolder(this, binding)
                                                                return holder
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. Example: if reply_text_edit is absent,
            // id was set to R.id.reply_text_edit just before its lookup, so the message ends with
            // that resource name.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.getResources().getResourceName(id)
                )
            )
        } else {
            inflater = LayoutInflater.from(parent.context)
            // The plain layout needs no barrier, reply input, edit link or submit button, so none
            // of those are looked up.
            view = inflater.inflate(R.layout.rv_item_user_rating, parent, false)
            var id = R.id.rate_date
            val rateDate = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (rateDate != null) {
                id = R.id.rating_text
                val ratingText = ViewBindings.findChildViewById<View>(view, id) as AppCompatRatingBar?
                if (ratingText != null) {
                    id = R.id.reply_text
                    val replyText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (replyText != null) {
                        id = R.id.reply_text_ll
                        val replyTextLl = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                        if (replyTextLl != null) {
                            id = R.id.review_text
                            val reviewText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (reviewText != null) {
                                id = R.id.user_img
                                val userImg = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                if (userImg != null) {
                                    id = R.id.user_name
                                    val userName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (userName != null) {
                                        // Seven children plus the root, against eleven in the
                                        // own-rating binding.
                                        val binding = AccountFragmentBinding(
                                            view as ConstraintLayout,
                                            rateDate,
                                            ratingText,
                                            replyText,
                                            replyTextLl,
                                            reviewText,
                                            userImg,
                                            userName
                                        )
                                        holder = ConfigHolder(this, binding)
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same rule as the editable branch: id holds the lookup that failed, for example
            // user_img when that view is missing.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        }
    }

    /**
     * Dispatches on the same mode as onCreateViewHolder, so each bind helper only receives holders
     * its own mode created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> onBindSingleViewHolder(holder, position)
            1 -> onBindGroupViewHolder(holder, position)
            else -> onBindSearchViewHolder(holder, position)
        }
    }

    /**
     * Uses the holder's stored view type rather than recomputing it from payload: 0 and 4 have
     * their own holder classes and 1 to 3 all bind as SizeChipViewHolder, mirroring
     * getViewHolder(ViewGroup, Int).
     */
    private fun onBindSingleViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.getItemViewType()
        val listener = listener as CatalogSizeSelectionListener
        if (viewType == 0) bindSingle(holder as SimpleFilterViewHolder, position, listener)
        else if (viewType == 4) bindFilter(holder as FilterViewHolder, position, listener)
        else bindSizeChip(holder as SizeChipViewHolder, position, listener)
    }

    /**
     * Binds one image row of the full chip layout: header and keep-same checkbox appear only on
     * the first row, the image loads through Glide with a placeholder, and each of the thirteen
     * chips is shown or hidden by bindChip according to the image's sizeInfo.
     */
    private fun bindSizeChip(
        holder: SizeChipViewHolder,
        position: Int,
        listener: CatalogSizeSelectionListener,
    ) {
        val image = items[position] as CollectionImage
        // Both branches set visibility because holders are recycled; a holder last bound at
        // position 0 would otherwise keep its header when reused further down.
        if (position == 0) {
            holder.header.visibility = View.VISIBLE
        } else {
            holder.header.visibility = View.GONE
        }
        // The placeholder shows until image.file loads, and into() replaces any earlier request
        // still aimed at this recycled ImageView.
        GlideApp.with(holder.itemView.context).load(image.file)
            .placeholder(R.drawable.ic_home_list_collection_20dp).into(holder.image)
        // Each chip's current text is passed as its label, so text written by an earlier bind is
        // what bindChip splits to recover the size.
        bindChip(holder.parentAdapter, holder.chipS.text.toString(), holder.chipS, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipM.text.toString(), holder.chipM, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipL.text.toString(), holder.chipL, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipXl.text.toString(), holder.chipXl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipXxl.text.toString(), holder.chipXxl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipXxxl.text.toString(), holder.chipXxxl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chip4xl.text.toString(), holder.chip4xl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chip5xl.text.toString(), holder.chip5xl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chip6xl.text.toString(), holder.chip6xl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chip7xl.text.toString(), holder.chip7xl, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipXs.text.toString(), holder.chipXs, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipXxs.text.toString(), holder.chipXxs, position, image, listener)
        bindChip(holder.parentAdapter, holder.chipFree.text.toString(), holder.chipFree, position, image, listener)
        if (position == 0) {
            holder.keepSameAllCheckBox.visibility = View.VISIBLE
        } else {
            holder.keepSameAllCheckBox.visibility = View.GONE
        }
        // The handler is replaced on every bind; its second argument is 0 for this holder class, 1
        // in bindFilter and 2 in bindSingle.
        holder.keepSameAllCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(holder.parentAdapter, 0))
    }

    /**
     * Same steps as bindSizeChip for the bedsheet layout, but with only the XS, XXS and free
     * chips.
     */
    private fun bindFilter(
        holder: FilterViewHolder,
        position: Int,
        listener: CatalogSizeSelectionListener,
    ) {
        val image = items[position] as CollectionImage
        if (position == 0) {
            holder.header.visibility = View.VISIBLE
        } else {
            holder.header.visibility = View.GONE
        }
        GlideApp.with(holder.itemView.context).load(image.file)
            .placeholder(R.drawable.ic_home_list_collection_20dp).into(holder.image)
        bindChip(holder.callback, holder.xsChip.text.toString(), holder.xsChip, position, image, listener)
        bindChip(holder.callback, holder.xxsChip.text.toString(), holder.xxsChip, position, image, listener)
        bindChip(holder.callback, holder.freeChip.text.toString(), holder.freeChip, position, image, listener)
        if (position == 0) {
            holder.keepSameAllBox.visibility = View.VISIBLE
        } else {
            holder.keepSameAllBox.visibility = View.GONE
        }
        // Handler code 1 for this holder class.
        holder.keepSameAllBox.setOnCheckedChangeListener(CheckedChangeHandler(holder.callback, 1))
    }

    /**
     * Free-size layout: only the free chip is bound, so an image whose sizeInfo has no key equal
     * to that chip's label shows no chip at all.
     */
    private fun bindSingle(
        holder: SimpleFilterViewHolder,
        position: Int,
        listener: CatalogSizeSelectionListener,
    ) {
        val image = items[position] as CollectionImage
        if (position == 0) {
            holder.header.visibility = View.VISIBLE
        } else {
            holder.header.visibility = View.GONE
        }
        GlideApp.with(holder.itemView.context).load(image.file)
            .placeholder(R.drawable.ic_home_list_collection_20dp).into(holder.image)
        bindChip(holder.callback, holder.freeChip.text.toString(), holder.freeChip, position, image, listener)
        if (position == 0) {
            holder.keepSameAllBox.visibility = View.VISIBLE
        } else {
            holder.keepSameAllBox.visibility = View.GONE
        }
        holder.keepSameAllBox.setOnCheckedChangeListener(CheckedChangeHandler(holder.callback, 2))
    }

    /**
     * Binds one GroupRating: user name with " rated " appended, stars through
     * ViewUtils.bindRating, the relative update time, and review text hidden when empty. The reply
     * area differs by layout: the editable one offers a reply form or the existing reply with an
     * edit action, and the plain one just shows or hides the reply.
     */
    private fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Together with skipMemoryCache(true) below, avatars bypass both Glide caches and are
        // fetched again on every bind.
        val diskCacheStrategy = DiskCacheStrategy.NONE
        if (editable) {
            // This cast holds only if editable had the same value when the holder was created.
            val itemHolder = holder as ListItemHolder
            val groupRating = items[position] as GroupRating
            val binding = itemHolder.binding
            // The mode-1 listener is the Fragment that scopes the avatar request.
            val fragment = itemHolder.parent.listener as Fragment
            (binding.userName as TextView).text = groupRating.userName.plus(" rated ")
            val ratingBar = binding.ratingText as AppCompatRatingBar
            ViewUtils.bindRating(ratingBar, groupRating.rating, null)
            val formatDate = ViewUtils.relativeTime(
                7, groupRating.updateDate,
                false
            )
            (binding.rateDate as TextView).text = formatDate
            // reviewText is read without a null check, unlike replyText below, which may be null
            // or empty.
            if (groupRating.reviewText.length == 0) {
                (binding.reviewText as TextView).visibility = View.GONE
            } else {
                val reviewText = binding.reviewText as TextView
                reviewText.visibility = View.VISIBLE
                // unescapeJava turns Java escape sequences into characters; for example a stored
                // backslash followed by n shows as a line break.
                reviewText.text =
                    StringEscapeUtils.unescapeJava(groupRating.reviewText)
            }
            var replyText = groupRating.replyText

            // No reply yet: show the reply input, hide the replied block and wire the submit
            // button; ItemClickListener receives the holder, this adapter, the position and the
            // code 2.
            if (replyText == null || replyText.length == 0) {
                (binding.replyTextLl as LinearLayout).visibility = View.VISIBLE
                (binding.replyTextLlReplied as LinearLayout).visibility = View.GONE
                (binding.submitButton as TextView).setOnClickListener(
                    ItemClickListener(
                        itemHolder, itemHolder.parent,
                        position, 2
                    )
                )
            } else {
                (binding.replyTextLl as LinearLayout).visibility = View.GONE
                (binding.replyTextLlReplied as LinearLayout).visibility = View.VISIBLE
                // Unescaped the same way as the review text.
                replyText = StringEscapeUtils.unescapeJava(groupRating.replyText)
                (binding.replyText as TextView).text = replyText
                // The edit action receives the adapter, the position and the whole GroupRating.
                val readClickListener =
                    ReplyEditClickListener(
                        itemHolder.parent, position,
                        groupRating
                    )
                (binding.replyTextEdit as TextView).setOnClickListener(readClickListener)
            }
            // circleCropTransform crops the avatar to a circle, and the ic_user placeholder shows
            // until the image loads.
            Glide.with(fragment)
                .load(groupRating.dpUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).skipMemoryCache(true)
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.ic_user)
                .into(binding.userImg as ImageView)
        } else {
            // Plain layout, used when editable is false; up to the reply it repeats the editable
            // branch on the ConfigHolder binding.
            val itemHolder = holder as ConfigHolder
            val groupRating = items[position] as GroupRating
            val binding = itemHolder.binding
            val fragment = itemHolder.parent.listener as Fragment
            (binding.userName as TextView).text = groupRating.userName.plus(" rated ")
            (binding.ratingText as AppCompatRatingBar).let {
                ViewUtils.bindRating(it, groupRating.rating, null)
            }
            val formatDate = ViewUtils.relativeTime(
                7, groupRating.updateDate,
                false
            )
            (binding.rateDate as TextView).setText(formatDate)
            if (groupRating.reviewText.length == 0) {
                (binding.reviewText as TextView).visibility = View.GONE
            } else {
                val reviewText = binding.reviewText as TextView
                reviewText.visibility = View.VISIBLE
                reviewText.text =
                    StringEscapeUtils.unescapeJava(groupRating.reviewText)
            }

            val currentReply = groupRating.replyText
            // Here replyTextLl holds the reply itself, so it is hidden when there is none; in the
            // editable layout the same id is the reply form and is shown only when no reply
            // exists.
            if (currentReply == null || currentReply.length == 0) {
                (binding.replyTextLl as LinearLayout).visibility = View.GONE
            } else {
                (binding.replyTextLl as LinearLayout).visibility = View.VISIBLE
                val replyText = StringEscapeUtils.unescapeJava(
                    groupRating.replyText
                )
                (binding.replyText as TextView).text = replyText
            }

            Glide.with(fragment)
                .load(groupRating.dpUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).skipMemoryCache(true)
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.ic_user)
                .into(binding.userImg as ImageView)
        }
    }

    /**
     * Binds one search shelf. Every bind gives the nested catalogsRecycler a new horizontal
     * LinearLayoutManager and a new SearchAdapter, then sets header, tag, container and click
     * handlers by the row's type. Each type branch also casts the row to its own list class, so an
     * item must be both a NewSearchType and the class its type names.
     */
    private fun onBindSearchViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchHolder = holder as SearchHolder
        // Values are read through the holder's parent adapter, which is this adapter because
        // onCreateViewHolder passes this.
        val adapter = searchHolder.parent
        val context = adapter.context
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val binding = searchHolder.binding
        (binding.catalogsRecycler as RecyclerView).layoutManager = linearLayoutManager
        val listener = adapter.listener as SearchActions
        val payload = adapter.payload as Fragment
        // The nested adapter gets the whole outer list and this row's position rather than only
        // the row, together with the SearchActions listener and the Fragment payload.
        val adapter1 = SearchAdapter(
            adapter.context, adapter.items as List<Any>, position,
            listener, payload
        )
        binding.catalogsRecycler.adapter = adapter1
        // The !! and later casts throw for a null element. A type that matches none of the
        // branches below leaves header, tag and click handlers as a recycled holder last had them,
        // though the nested adapter is still replaced.
        val type = (adapter.items[position] as NewSearchType)!!.type
        // Category rows show header and view-all; CallbackClickListener receives the adapter, not
        // the row, with code 0 for view-all, 1 for title and 2 for image.
        if (type == Type.category) {
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            (binding.viewAllText as TextView).visibility = View.VISIBLE
            // As in every branch, a null or empty tag hides the tag text; otherwise the tag is
            // shown after ViewUtils.formatText.
            val category = adapter.items[position] as SearchListCategory?
            if (category!!.tag == null || category.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(category.tag)
            }

            // The container is hidden when there are no catalogs, whether the list is null or
            // empty.
            if (category.catalogs == null || category.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }

            (binding.titleText as TextView).text = category.title
            Glide.with(context).load(category.imageUrl)
                .into((binding.titleImage as ImageView))
            binding.viewAllText.setOnClickListener(
                CallbackClickListener(
                    adapter, 0
                )
            )
            binding.titleText.setOnClickListener(
                CallbackClickListener(
                    adapter, 1
                )
            )
            binding.titleImage.setOnClickListener(
                CallbackClickListener(
                    adapter, 2
                )
            )
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.catalogs) {
            // Catalogs rows depend on editable: when true, view-all shows and
            // SearchListClickListener gets code 2 for view-all, 0 for title and 1 for image; when
            // false, view-all hides and all three get ScopeClickListener(3).
            val list = adapter.items[position] as SearchList?
            if (adapter.editable) {
                (binding.viewAllText as TextView).visibility = View.VISIBLE
                binding.viewAllText.setOnClickListener(
                    SearchListClickListener(
                        adapter, list!!, 2
                    )
                )
                (binding.titleText as TextView).setOnClickListener(
                    SearchListClickListener(
                        adapter, list, 0
                    )
                )
                (binding.titleImage as ImageView).setOnClickListener(
                    SearchListClickListener(
                        adapter, list, 1
                    )
                )
            } else {
                (binding.viewAllText as TextView).visibility = View.GONE
                binding.viewAllText.setOnClickListener(
                    ScopeClickListener(
                        3
                    )
                )
                (binding.titleText as TextView).setOnClickListener(
                    ScopeClickListener(
                        3
                    )
                )
                (binding.titleImage as ImageView).setOnClickListener(
                    ScopeClickListener(
                        3
                    )
                )
            }
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            // Header, tag and container follow the same rules as category rows.
            if (list!!.tag == null || list.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(list.tag)
            }
            if (list.catalogs == null || list.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            binding.titleText.text = list.title
            Glide.with(context).load(list.imageUrl)
                .into(binding.titleImage)
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.reels) {
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            (binding.viewAllText as TextView).visibility = View.VISIBLE
            // Reels rows show header and view-all, and SearchListReelsClickListener gets code 0
            // for view-all, 1 for title and 2 for image.
            val reels = adapter.items[position] as SearchListReels?
            if (reels!!.tag == null || reels.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(reels.tag)
            }
            if (reels.catalogs == null || reels.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            (binding.titleText as TextView).text = reels.title
            Glide.with(context).load(reels.imageUrl)
                .into((binding.titleImage as ImageView))
            binding.viewAllText.setOnClickListener(
                SearchListReelsClickListener(
                    adapter, reels, 0
                )
            )
            binding.titleText.setOnClickListener(
                SearchListReelsClickListener(
                    adapter, reels, 1
                )
            )
            binding.titleImage.setOnClickListener(
                SearchListReelsClickListener(
                    adapter, reels, 2
                )
            )
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.stories) {
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            (binding.viewAllText as TextView).visibility = View.VISIBLE
            // Stories rows use the same visibility rules and code order, with
            // SearchListStoriesClickListener.
            val stories = adapter.items[position] as SearchListStories?
            if (stories!!.tag == null || stories.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(stories.tag)
            }
            if (stories.catalogs == null || stories.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            (binding.titleText as TextView).text = stories.title
            Glide.with(context).load(stories.imageUrl)
                .into((binding.titleImage as ImageView))
            binding.viewAllText.setOnClickListener(
                SearchListStoriesClickListener(adapter, stories, 0)
            )
            binding.titleText.setOnClickListener(
                SearchListStoriesClickListener(adapter, stories, 1)
            )
            binding.titleImage.setOnClickListener(
                SearchListStoriesClickListener(adapter, stories, 2)
            )
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.newGroups) {
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            // New-groups rows show the header but hide view-all, and all three clickable views get
            // ScopeClickListener(3).
            val newGroupsList2 = adapter.items[position] as NewGroupsList?
            if (newGroupsList2!!.tag == null || newGroupsList2.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(newGroupsList2.tag)
            }
            if (newGroupsList2.catalogs == null || newGroupsList2.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            (binding.titleText as TextView).text = newGroupsList2.title
            Glide.with(context).load(newGroupsList2.imageUrl)
                .into((binding.titleImage as ImageView))
            (binding.viewAllText as TextView).visibility = View.GONE
            binding.viewAllText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleImage.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.lowestPrices) {
            (binding.headerGroup as Group?)!!.visibility = View.VISIBLE
            // Lowest-price rows are bound exactly like new-groups rows, with LowestPriceGroupsList
            // as the row class.
            val newGroupsList = adapter.items[position] as LowestPriceGroupsList?
            if (newGroupsList!!.tag == null || newGroupsList.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(newGroupsList.tag)
            }
            if (newGroupsList.catalogs == null || newGroupsList.catalogs!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            (binding.titleText as TextView).text = newGroupsList.title
            Glide.with(context).load(newGroupsList.imageUrl)
                .into((binding.titleImage as ImageView))
            (binding.viewAllText as TextView).visibility = View.GONE
            binding.viewAllText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleImage.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
        } else if ((adapter.items[position] as NewSearchType)!!.type == Type.banner) {
            (binding.headerGroup as Group?)!!.visibility = View.GONE
            (binding.viewAllText as TextView).visibility = View.GONE
            // Banner rows hide both header group and view-all, and the container is shown only
            // when banners is non-null and non-empty.
            val searchBannerList = adapter.items[position] as SearchBannerList?
            if (searchBannerList!!.tag == null || searchBannerList.tag!!.length == 0) {
                (binding.tagText as TextView).visibility = View.GONE
            } else {
                (binding.tagText as TextView).visibility = View.VISIBLE
                binding.tagText.text = ViewUtils.formatText(searchBannerList.tag)
            }
            if (searchBannerList.banners == null || searchBannerList.banners!!.size == 0) {
                (binding.container as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.container as ConstraintLayout).visibility = View.VISIBLE
            }
            (binding.titleText as TextView).text = searchBannerList.title
            Glide.with(context).load(searchBannerList.imageUrl)
                .into((binding.titleImage as ImageView))
            binding.viewAllText.visibility = View.GONE
            binding.viewAllText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleText.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
            binding.titleImage.setOnClickListener(
                ScopeClickListener(
                    3
                )
            )
        }
    }

    /**
     * Chip helpers called from the mode-0 bind methods with the holder's parent adapter.
     */
    companion object {
        // Shows the chip for a size present on the image, with its available quantity.
        fun bindChip(
            adapter: MultiViewAdapter,
            chipLabel: String,
            chipWidget: Chip,
            position: Int,
            img: CollectionImage,
            listener: CatalogSizeSelectionListener,
        ) {
            // Keys are size labels and each value carries quantityAvl for that size.
            val sizeInfoMap = img.sizeInfo
            // After a bind with a quantity the chip reads like "M: 7", so the size is the part
            // before ':' and a chip reused for another image's row still finds its own size there.
            val chipText = chipLabel.split(":")[0]
            // The lookup key is that size, so the label in the layout must
            // equal a key of sizeInfo. A chip whose label is not a key is hidden.
            if (sizeInfoMap.containsKey(chipText)) {
                // Visibility is set in both outcomes because chips are recycled across images with
                // different size sets.
                chipWidget.visibility = View.VISIBLE
                val sizeInfo = sizeInfoMap[chipText]
                if (sizeInfo != null) {
                    // Worked case: a chip labelled "M" with quantityAvl 7 becomes "M: 7" and
                    // checked; with 0 it stays "M" and unchecked.
                    if (sizeInfo.quantityAvl > 0) {
                        chipWidget.text = chipText + ": " + sizeInfo.quantityAvl
                        chipWidget.isChecked = true
                    } else {
                        chipWidget.text = chipText
                        chipWidget.isChecked = false
                    }
                    // Start padding shrinks as the text grows: "M" (1 char) gets 12dp, "XL" (2
                    // chars) 8dp, and "M: 7" or "XXL" (3 or more) 2dp.
                    if (chipWidget.text.length == 1) {
                        chipWidget.chipStartPadding = ViewUtils.dp(12).toFloat()
                    } else if (chipWidget.text.length == 2) {
                        chipWidget.chipStartPadding = ViewUtils.dp(8).toFloat()
                    } else {
                        chipWidget.chipStartPadding = ViewUtils.dp(2).toFloat()
                    }
                } else {
                    // A key mapped to null resets text and check state but leaves whatever start
                    // padding the chip had from its previous bind.
                    chipWidget.text = chipText
                    chipWidget.isChecked = false
                }
            } else {
                // A hidden chip keeps its old text and check state, and still gets a click
                // listener below.
                chipWidget.visibility = View.GONE
            }
            // Set on every bind so a recycled chip reports this row's image, size and position;
            // the handler receives the size without any quantity suffix, and code 0.
            chipWidget.setOnClickListener(
                ItemClickHandler(img, chipText, listener, position, 0)
            )
        }

        // Copies the first image's size map to every image and refreshes the list.
        fun syncSizeMaps(adapter: MultiViewAdapter) {
            // On an empty list the loop body never runs, so items[0] is never read and only the
            // refresh happens. Index 0 is assigned its own map.
            for (img in adapter.items as List<CollectionImage>) {
                img.sizeInfo = adapter.items[0].sizeInfo
            }
            // notifyDataSetChanged rebinds every visible row, so each bindChip rereads the updated
            // sizeInfo.
            adapter.notifyDataSetChanged()
        }
    }
}
