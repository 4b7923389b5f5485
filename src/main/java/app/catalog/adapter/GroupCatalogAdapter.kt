/*
 * Feeds a RecyclerView with one group's catalogs: a Catalog flagged isGroupPopup is drawn as a
 * header card, and every other Catalog as a catalog card. getItemViewType sorts each row into one
 * of those two kinds. onCreateViewHolder and onBindViewHolder then choose the layout and holder
 * from the same constructor flags (brandView, hideActions, isReadOnly) plus the group's
 * verificationType, so the holder built for a view type is the one the bind step casts to. The
 * bind helpers combine each catalog's own fields with group-wide state kept on the adapter, such
 * as offers, dealership, ratings, analytics, marketing credits and the liked and share maps. The
 * synchronized list methods change the backing ArrayList at once and post a runnable to the
 * RecyclerView, which receives the adapter and the change.
 */
package app.catalog.adapter

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAnalytics
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.Products
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CatalogPlanType
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.model.source.local.entity.group.MarketingCredits
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.CatalogDetailsClickListener
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.group.CouponType
import app.R
import app.binding.CatalogItemBinding
import app.binding.NewCatalogBinding
import app.binding.parts.BannerBinding
import app.databinding.CardLayoutBinding
import app.databinding.CatalogGroupPopupBinding
import app.databinding.RvSellerTopGroupBinding
import app.weights.DeferredAction
import app.dispatch.CallbackRunner
import app.dispatch2.TaskRunnable
import app.group.actions.GroupClickListener
import app.group.ui.GroupActionListener
import app.group.ui.ScopeClickListener
import app.helpline.HelplineBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.common.StateHolder
import app.tasks.CatalogUpdateTask
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.apache.commons.text.StringEscapeUtils

/**
 * Rows come straight from data, and the adapter's list methods change that list in place, so a
 * caller holding the same ArrayList sees every insert, removal and replacement. The three HashMaps
 * are only probed with containsKey using a catalog's collectionId, and they are read at bind time.
 * An entry added later shows on a row once that row is bound again. The prepaidDiscount parameter
 * only seeds prepaidDiscountValue.
 */
class GroupCatalogAdapter(
    val resellmeShareVisible: Boolean,
    val context: Context,
    val data: ArrayList<Catalog>,
    val catalogClickListeners: CatalogActionListener,
    val brandView: Boolean,
    val likedHashMap: HashMap<Int?, Any?>,
    val likedAllHashMap: HashMap<Int?, Any?>,
    val sharesHashMap: HashMap<Int?, Any?>,
    val group: Group,
    val fragment: Fragment,
    var groupRatings: GroupRatings?,
    var groupAnalytics: GroupAnalytics?,
    lifecycleOwner: LifecycleOwner,
    prepaidDiscount: Int,
    val hideActions: Boolean,
    val isReadOnly: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns TYPE_POPUP for rows flagged isGroupPopup and TYPE_CATALOG for all
     * others. onCreateViewHolder compares viewType against these numbers to pick a layout.
     */
    val TYPE_CATALOG = 1
    val TYPE_POPUP = 2
    val TYPE_BRAND = 3

    /**
     * Each nullable group-wide value here is assigned from outside after construction and read
     * only while rows are bound. A new value reaches a row on screen only when that row is bound
     * again. A null value makes the bind code hide or skip the matching line, for example no
     * voucher when groupOffer is null and no dealer text when dealershipDetails is null.
     */
    var promotionDetails: GroupPromotionDetails? = null
    var marketingCredits: MarketingCredits? = null
    var promotionEnabled = false
    var groupOffer: GroupOffer? = null
    var dealershipDetails: GroupDealershipDetails? = null
    /**
     * Starts as the constructor's prepaidDiscount. bindCatalog overwrites it with each bound
     * catalog's prepaidDiscount before reading it, so after any full catalog card is bound it
     * holds the value of the last bound catalog, not the constructor value.
     */
    var prepaidDiscountValue = prepaidDiscount
    /**
     * One pool is shared by the nested image lists of every full catalog card. Image item views
     * that scroll away in one card can be reused in another card's carousel instead of being
     * inflated again.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    // The direct prices popup shows fixed text under its button; nothing in it is bound.
    fun inflateDirectPricesPopup(dialog: androidx.appcompat.app.AlertDialog, data: Any?) {
    }

    /**
     * Holds the adapter's monitor, the same lock taken by appendCatalogs, removeCatalog and
     * replaceCatalog, so two of these changes never run at once. JVM monitors are reentrant, so
     * the call into appendCatalogs from here takes the lock again without blocking. getItemCount
     * and the bind methods read data without the lock.
     */
    @Synchronized
    fun addCatalogs(
        recyclerView: RecyclerView,
        addToTop: Boolean,
        insertData: List<Catalog>
    ) {
        if (!addToTop) {
            appendCatalogs(recyclerView, insertData)
            return
        }
        // New catalogs go below the group popup when it is shown first
        val insertPosition = Ref.IntRef()
        // Only the first row is checked. With an empty list, or when the first row is not a popup,
        // the insert index stays 0 and the new catalogs go to the very top.
        if (data.size > 0 && data[0].isGroupPopup) {
            insertPosition.element = 1
        }
        // Every item is inserted at the same index, so the batch lands above the existing rows in
        // reverse order. For example, inserting A, B, C after a popup gives popup, C, B, A, then
        // the older rows.
        for (thread in insertData) {
            data.add(insertPosition.element, thread)
        }
        // The data list is already changed when the runnable is posted. The RecyclerView runs it
        // later from its message queue, handing it the adapter, the same IntRef box holding the
        // start index, the inserted items and the number 5.
        recyclerView.post(TaskRunnable(this, insertPosition, insertData, 5))
    }

    @Synchronized
    fun appendCatalogs(
        recyclerView: RecyclerView,
        insertData: List<Catalog>
    ) {
        data.size
        // New items go after every existing row, so a popup at index 0 stays first. The posted
        // CallbackRunner receives the adapter and 14, and it runs from the view's queue after this
        // method has returned and released the lock.
        data.addAll(insertData)
        recyclerView.post(CallbackRunner(this, 14))
    }

    @Synchronized
    fun removeCatalog(
        recyclerView: RecyclerView,
        insertPosition: Int
    ) {
        // removeAt throws IndexOutOfBoundsException when insertPosition is outside the list, and
        // then nothing is posted. The index is an adapter position, so index 0 removes the popup
        // row when one is shown first.
        data.removeAt(insertPosition)
        recyclerView.post(DeferredAction(insertPosition, 1, this))
    }

    @Synchronized
    fun replaceCatalog(
        catalogList: RecyclerView,
        insertPosition: Int,
        catalog: Catalog
    ) {
        // Overwrites the row in place, so the list size and every other row's position stay the
        // same. An index outside the list throws IndexOutOfBoundsException before the update task
        // is posted.
        data[insertPosition] = catalog

        catalogList.post(CatalogUpdateTask(this, insertPosition, catalog, 2))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the row's isGroupPopup flag decides the type. Flags such as brandView are applied later
     * in onCreateViewHolder, so every non-popup row shares TYPE_CATALOG whichever card layout it
     * finally gets.
     */
    override fun getItemViewType(position: Int): Int {
        if (data[position].isGroupPopup) {
            return TYPE_POPUP
        }
        return TYPE_CATALOG
    }

    /**
     * Repeats the branching of onCreateViewHolder with the same flags, so each cast below meets
     * the holder class created for that view type. For a popup row, brand view always leads to
     * bindThree; otherwise a list that shows actions and is writable gets the helpline card, and
     * the rest get the plain popup holder. For catalog rows the order is brand card first, then
     * the full card when actions show and the list is writable, then the compact card.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val myGroup: Group = group
        if (data[position].isGroupPopup) {
            if (brandView && myGroup.verificationType >= VerificationType.UNVERIFIED.value) {
                if (brandView) {
                    val bind = viewHolder as ConstraintViewHolder
                    bindThree(bind, data, position)
                } else if (!hideActions && !isReadOnly) {
                    val promotionHolder = viewHolder as PromotionCardViewHolder
                    bindFive(promotionHolder, data, position)
                } else {
                    val busyHolder = viewHolder as GroupPopupViewHolder
                    busyHolder.bind(data[position], position)
                }
            } else if (brandView) {
                val bind = viewHolder as ConstraintViewHolder
                bindThree(bind, data, position)
            } else if (!hideActions && !isReadOnly && !brandView) {
                val groupPopupViewHolder = viewHolder as HelplineViewHolder
                bindFour(groupPopupViewHolder)
            } else {
                val busyHolder = viewHolder as GroupPopupViewHolder
                busyHolder.bind(data[position], position)
            }
        } else if (brandView) {
            val catalogViewHolder = viewHolder as BrandCatalogViewHolder
            bindGroupCatalog(catalogViewHolder, data, position, myGroup)
        } else if (!hideActions && !isReadOnly) {
            val bind = viewHolder as GroupCatalogViewHolder
            bindCatalog(bind, data, position)
        } else {
            val groupViewHolder = viewHolder as NewCatalogViewHolder
            groupViewHolder.bind(data[position], position)
        }
    }

    /**
     * Fills the full catalog card from the row's Catalog and from adapter-wide state. Every line
     * this method can hide is given a visibility on each call, so a recycled holder does not keep
     * the shown or hidden state of the row it displayed before.
     */
    private fun bindCatalog(holder: GroupCatalogViewHolder, data: ArrayList<Catalog>, position: Int) {
        val catalog = data[position]
        val adapter = holder.adapter
        // This write must stay before the prepaid check further down. That check reads
        // adapter.prepaidDiscountValue and would otherwise see the value left by the previously
        // bound row.
        adapter.prepaidDiscountValue = catalog.prepaidDiscount
        val myGroup = adapter.group

        // The holder's listener objects are reused across binds. Each bind only sets their
        // catalog, position and group fields, so a click acts on the row the recycled holder shows
        // now and not on the row it was created for.
        val detailsListener = holder.detailsListener
        detailsListener.catalog = catalog
        detailsListener.position = position
        detailsListener.group = myGroup

        val menuListener = holder.popupClickListener
        menuListener.catalog = catalog
        menuListener.position = position - 1
        menuListener.view = holder.actionPopup
        menuListener.group = myGroup

        // Each action button's listener gets the row position, the ActionType for that button,
        // this catalog and the group in a single setAction call. The listeners share one catalog
        // and group, and only the ActionType tells them apart.
        holder.likeListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_LIKE, catalog, myGroup)
        holder.shareResellmeListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_RM, catalog, myGroup)
        holder.shareResellmeListener.item = myGroup // its click (index 1) reads the group, as CatalogClickListener3 says
        holder.shareBtnListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog, myGroup)
        holder.downloadListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD, catalog, myGroup)
        holder.shareFacebookListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK, catalog, myGroup)
        holder.shareOtherListener.setAction(position, ActionType.USER_GROUP_ACTIVITY_SHARE_OTHER, catalog, myGroup)

        // The stats and view-more listeners only take the catalog itself, stored in their catalog
        // and payload fields.
        holder.viewStatsListener.catalog = catalog
        holder.viewMoreListener.payload = catalog

        // Glide crops the group's dpUrl to a circle and shows the light group icon until the image
        // arrives. dontAnimate skips the fade, so a recycled logo view switches straight to the
        // new image.
        val groupLogo = holder.groupLogo
        if (position == 0) {
            GlideApp.with(holder.itemView.context)
                .load(myGroup.dpUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_group_24dp_light)
                .dontAnimate()
                .into(groupLogo)
        } else {
            GlideApp.with(holder.itemView.context)
                .load(myGroup.dpUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_group_24dp_light)
                .dontAnimate()
                .into(groupLogo)
        }

        val returnsAccepted = holder.returnsAccepted
        returnsAccepted.visibility = View.GONE
        // The label was hidden just above, and this when only sets its text. Both ALL_BUT policies
        // share one exchange text, ONLY_DEFECTIVE gets the damaged or wrong item text, and
        // EASY_RETURN_ALL builds its text from the group's verification label. Any other policy
        // leaves the text as it was.
        when (ReturnPolicyEnum.valueOf(myGroup.returnPolicyNum)) {
            ReturnPolicyEnum.RETURN_ALL_BUT_ONE_SIDE -> {
                returnsAccepted.text = "\uD83D\uDC4D Exchange available on all orders"
            }
            ReturnPolicyEnum.RETURN_ALL_BUT_TWO_SIDE -> {
                returnsAccepted.text = "\uD83D\uDC4D Exchange available on all orders"
            }
            ReturnPolicyEnum.ONLY_DEFECTIVE -> {
                returnsAccepted.text = "\uD83D\uDC4D Refund only for Damaged/Wrong Item"
            }
            ReturnPolicyEnum.EASY_RETURN_ALL -> {
                returnsAccepted.text = "\uD83D\uDC4D This " +
                        ViewUtils.verificationLabel(myGroup.verificationType, false) +
                        " accepts return/exchange requests"
            }
            else -> {}
        }

        holder.postedTime.text = ViewUtils.formatDate(7, catalog.promotionDate, false)
        // capitalize uppercases the first character, then unescapeJava turns escape sequences
        // stored in the title into real characters. For example, a stored backslash-n becomes a
        // line break.
        holder.catalogTitle.text = StringEscapeUtils.unescapeJava(catalog.collectionTitle.capitalize())

        // The lower of the sale and non-sale starting prices, minus any group offer amount, is the
        // shown price. For example, startingPrice 700, startingPriceWOSale 750, offerAmount 50 and
        // maxMrp 1000 give price 650, and discountPercent (1000 − 650) / 1000 × 100 = 35.
        val offerAmount = adapter.groupOffer?.offerAmount ?: 0
        val price = Math.min(catalog.startingPrice, catalog.startingPriceWOSale) - offerAmount
        val maxMrp = catalog.maxMrp
        // The float division by maxMrp gives NaN when maxMrp and price are both 0, and roundToInt
        // throws IllegalArgumentException on NaN. With maxMrp 0 and a nonzero price the result is
        // an infinity, which roundToInt clamps to Int.MAX_VALUE or Int.MIN_VALUE.
        val discountPercent = ((maxMrp - price) * 1.0f / maxMrp * 1.0f * 100).roundToInt()

        val catalogPrice = holder.catalogPrice
        // Html.fromHtml renders the strike, bold, italic, underline and font tags as spans. With
        // the numbers above, the text shows price 650, a struck-through 1000 and "35%off" beside
        // it.
        catalogPrice.text = Html.fromHtml(
            "Starting @\u20B9" + price.roundToInt() + " <strike>\u20B9" + catalog.maxMrp.roundToInt() +
                    "</strike> <font color='#00886f3'><i><b>" + discountPercent +
                    "%off</b></i></font>&nbsp;&nbsp;&nbsp;&nbsp;<u><i><font color='#0086f3'>[Factory Prices]</font></i></u>"
        )
        holder.catalogOffer.visibility = View.GONE

        // Three cases pick the dealer line. An active dealership shows the discount with a dealer
        // tag. A dealership that is only available shows the discount with a join link and a click
        // listener. Otherwise the line is hidden. A null dealershipDetails counts as neither
        // active nor available, and a null reduceAmount prints 0.
        val activeDealer = adapter.dealershipDetails?.isActive ?: false
        val dealershipText = holder.dealershipDetails
        if (activeDealer) {
            dealershipText.visibility = View.VISIBLE
            catalogPrice.text = Html.fromHtml(
                "Starting @\u20B9" + price.roundToInt() + "  <strike>\u20B9" + catalog.maxMrp.roundToInt() +
                        "</strike> <font color='#00886f3'><i><b>" + discountPercent +
                        "%off</b></i></font>&nbsp;&nbsp;&nbsp;&nbsp;<u><i><font color='#0086f3'>[Factory Prices]</font></i></u>"
            )
            val details = adapter.dealershipDetails
            dealershipText.text = Html.fromHtml(
                "\uD83D\uDCB0 Dealers get \u20B9" + (details?.reduceAmount?.roundToInt() ?: 0) +
                        " discount!&nbsp;&nbsp;&nbsp;&nbsp;<i><font color='#0086f3'> [You are a Dealer]</font></i>"
            )
        } else if (adapter.dealershipDetails?.isDealershipAvailable ?: false) {
            dealershipText.visibility = View.VISIBLE
            val details = adapter.dealershipDetails
            dealershipText.text = Html.fromHtml(
                "\uD83D\uDCB0 Dealers get \u20B9" + (details?.reduceAmount?.roundToInt() ?: 0) +
                        " discount!&nbsp;&nbsp;&nbsp;&nbsp;<u><i><font color='#0086f3'>[Become a Dealer]</font></i></u>"
            )
            dealershipText.setOnClickListener(BrandInfoClickListener(adapter, 0))
        } else {
            dealershipText.visibility = View.GONE
        }
        // The price text gets a fresh CatalogDetailsClickListener built from the adapter and 4 on
        // every bind, so tapping it goes through the adapter as it is now.
        catalogPrice.setOnClickListener(CatalogDetailsClickListener(adapter, 4))

        holder.dispatchTime.visibility = View.GONE
        val voucher = holder.firstOrderVoucher
        voucher.visibility = View.GONE
        // The voucher line shows whenever the group has an offer, with offerAmount in the text. It
        // stays hidden when groupOffer is null, because of the GONE set just above.
        val offer = adapter.groupOffer
        if (offer != null) {
            voucher.visibility = View.VISIBLE
            if (offer.couponType != CouponType.COUPON_FIRST_ORDER_DISCOUNT.value) {
                voucher.text = "\u20B9" + offer.offerAmount + " discount on your next order!"
            } else {
                voucher.text = "\u20B9" + offer.offerAmount + " discount on your next order!"
            }
        }

        val prepaidDiscount = holder.prepaidDiscount
        // Both conditions are needed: a positive prepaidDiscountValue and a catalog on the
        // PLAN_2_60_1KG plan. For example, a value of 30 on that plan shows the 30 extra discount
        // line, while the same value on another plan hides it.
        if (adapter.prepaidDiscountValue > 0 && catalog.planNo == CatalogPlanType.PLAN_2_60_1KG.value) {
            prepaidDiscount.visibility = View.VISIBLE
            prepaidDiscount.text = "\u20B9" + adapter.prepaidDiscountValue + " extra discount on prepaid order!"
        } else {
            prepaidDiscount.visibility = View.GONE
        }

        holder.brandCatDiscountDetails.visibility = View.GONE

        // Shipping counts as free when the chart's for1 entry is 0. The text is built as follows:
        // COD free and shipping free gives "Free COD, Free Shipping"; only shipping free gives
        // "Free Shipping"; only COD free gives "Free COD". With neither, the string stays empty
        // and the line is hidden.
        val freeShipping = catalog.collectionShippingChart.for1 == 0
        var codShipping = if (catalog.isCodFree) "Free COD" else ""
        if (freeShipping && codShipping.length > 0) {
            codShipping = codShipping + ", Free Shipping"
        } else if (freeShipping) {
            codShipping = codShipping + "Free Shipping"
        }
        val codFreeShipping = holder.codFreeShipping
        if (codShipping.length > 0) {
            codFreeShipping.visibility = View.VISIBLE
            codFreeShipping.text = codShipping
        } else {
            codFreeShipping.visibility = View.GONE
        }

        // A catalog found in likedHashMap shows one more like than numLikes, which covers a like
        // made in this session. For example, liked with numLikes 4 gives "5 likes, " and liked
        // with numLikes 0 gives "1 like, ". Not liked with numLikes 1 gives "1 like, ".
        val numLikes = holder.numLikes
        if (adapter.likedHashMap.containsKey(catalog.collectionId)) {
            numLikes.text = if (catalog.numLikes == 0) "${catalog.numLikes + 1} like, "
            else "${catalog.numLikes + 1} likes, "
        } else {
            numLikes.text = if (catalog.numLikes == 1) "${catalog.numLikes} like, "
            else "${catalog.numLikes} likes, "
        }

        // The heart icon is filled from likedAllHashMap, a different map from the one used for the
        // count above, so the icon and the count can follow different sets of liked catalogs.
        if (adapter.likedAllHashMap.containsKey(catalog.collectionId)) {
            holder.likeImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_heart))
        } else {
            holder.likeImage.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_heart_outline))
        }

        // Catalogs marked isHidden show the visibility label, and all others hide it.
        if (catalog.isHidden) {
            holder.visibilityLabel.visibility = View.VISIBLE
        } else {
            holder.visibilityLabel.visibility = View.GONE
        }

        // Shares follow the same rule as likes, using sharesHashMap. For example, shared with
        // numShares 2 gives "3 shares", and not shared with numShares 1 gives "1 share".
        if (adapter.sharesHashMap.containsKey(catalog.collectionId)) {
            holder.numShares.text = if (catalog.numShares == 0) "${catalog.numShares + 1} share"
            else "${catalog.numShares + 1} shares"
        } else {
            holder.numShares.text = if (catalog.numShares == 1) "${catalog.numShares} share"
            else "${catalog.numShares} shares"
        }

        // The image carousel gets a new layout manager and a new CatalogImageListAdapter on every
        // bind, so images from the previous row are never shown. The manager is created with
        // orientation argument 0 and no reverse layout.
        val manager = LinearLayoutSmoothManager(holder.catalogImages.context, 0, false)
        // Asks the nested list to prefetch two image items when the card scrolls into view, so the
        // first images are ready earlier.
        manager.initialPrefetchItemCount = 2
        val imagesAdapter = CatalogImageListAdapter(
            catalog,
            TypeOfView.TYPE_WO_DETAILS,
            null,
            holder.binding.root.context,
            adapter.catalogClickListeners
        )
        val catalogImages = holder.catalogImages
        catalogImages.setHasFixedSize(true)
        catalogImages.layoutManager = manager
        catalogImages.adapter = imagesAdapter
        catalogImages.addItemDecoration(DotsIndicatorDecoration(catalogImages.context), -1)
        // Uses the adapter-wide viewPool, so the carousels of all catalog cards draw their image
        // views from one shared pool.
        catalogImages.setRecycledViewPool(adapter.viewPool)
        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener. A recycled holder whose carousel was snapped on an earlier bind
        // therefore skips this step, and each carousel gets one PagerSnapHelper.
        if (catalogImages.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(catalogImages)
        }
    }

    /**
     * Fills the brand-view catalog card. It builds a new group object from the row's catalog and
     * the adapter's group, then reads names, price, offers, promoted time and images from that
     * object rather than from the raw Catalog.
     */
    private fun bindGroupCatalog(
        holder: BrandCatalogViewHolder,
        data: ArrayList<Catalog>,
        position: Int,
        myGroup: Group
    ) {
        // catalogsToCatalog is called here and again for the touch listener below, so the menu
        // listener and the touch listener each hold their own converted catalog.
        val newGroup = catalogToNewGroup(data[position], myGroup)
        val catalog = catalogsToCatalog(newGroup)
        val binding = holder.binding
        val option = binding.option as ImageView

        // The menu listener is reused by the holder and only gets its fields changed, including
        // the option view it should anchor to and a group rebuilt from newGroup by myGroupToGroup.
        val menuListener = holder.menuClickListener
        menuListener.catalog = catalog
        menuListener.position = position
        menuListener.view = option
        menuListener.group = myGroupToGroup(newGroup)

        holder.touchListener.catalog = catalogsToCatalog(newGroup)

        (binding.catalogName as TextView).text =
            StringEscapeUtils.unescapeJava(newGroup.catalog?.catalogName).capitalize()
        (binding.groupName as TextView).text =
            StringEscapeUtils.unescapeJava(newGroup.groupName).capitalize()

        // newGroup.catalog must be non-null here, because the !! throws a NullPointerException
        // otherwise. The price subtracts the first-order discount and the prepaid discount from
        // the rounded starting price. For example, 499.6 rounds to 500, and with firstOrder 50 and
        // prepaidDiscount 20 the text shows 430.
        val startingPrice = newGroup.catalog?.startingPrice!!.roundToInt()
        val prepaidDiscount = newGroup.catalog.prepaidDiscount
        (binding.price as TextView).text =
            "\u20B9" + (startingPrice - (newGroup.catalog.firstOrder + prepaidDiscount))

        val products = Products("", -1, "")
        val list = newGroup.catalog.products
        list.toMutableList().add(products)
        newGroup.catalog.products = list

        // A new CatalogImageAdapter, tagged "fromGroup", and a new horizontal LinearLayoutManager
        // replace the carousel's previous ones on every bind. The holder keeps the adapter in
        // catalogImageAdapter.
        val adapter = holder.adapter
        holder.catalogImageAdapter = CatalogImageAdapter(
            adapter.context,
            newGroup,
            null,
            false,
            null,
            adapter.catalogClickListeners,
            "fromGroup"
        )
        val manager = LinearLayoutManager(adapter.context, LinearLayoutManager.HORIZONTAL, false)
        holder.catalogImages.layoutManager = manager
        holder.catalogImages.adapter = holder.catalogImageAdapter

        val fragment = adapter.fragment
        // A fallback Glide request for the round avatar drawable, with the same center crop and
        // 16-pixel rounded corners. It is passed to error() below and loads only when the main
        // load fails.
        val error: GlideRequest<Drawable> = GlideApp.with(fragment)
            .load(R.drawable.avatar_withoot_round)
            .transform(
                CenterCrop(),
                RoundedCorners(16)
            )

        val groupImage = binding.groupImage as ImageView
        // A dpUrl of two characters or fewer is treated as no picture, and the avatar drawable is
        // loaded instead. Both paths use the same transforms, so the image keeps one shape either
        // way.
        if (newGroup.dpUrl.length > 2) {
            GlideApp.with(fragment)
                .load(newGroup.dpUrl)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(R.drawable.avatar_withoot_round)
                .error(error)
                .dontAnimate()
                .into(groupImage)
        } else {
            GlideApp.with(fragment)
                .load(R.drawable.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(R.drawable.avatar_withoot_round)
                .error(error)
                .dontAnimate()
                .into(groupImage)
        }

        // Counts how many of the three discounts are above zero. For example, dealerDiscount 10,
        // firstOrder 0 and couponDiscount 5 give 2, shown as "2 Offers Available"; a count of 1
        // uses the singular "Offer".
        val offerCount = Ref.IntRef()
        if (newGroup.catalog.dealerDiscount > 0) {
            offerCount.element++
        }
        if (newGroup.catalog.firstOrder > 0) {
            offerCount.element++
        }
        if (newGroup.catalog.couponDiscount > 0) {
            offerCount.element++
        }
        val count = offerCount.element
        val offersCount = binding.offersCount as TextView
        if (count == 1) {
            offersCount.text = "$count Offer Available"
        } else {
            offersCount.text = "$count Offers Available"
        }
        val offersLayout = binding.offersLayout as ConstraintLayout
        // With no offers the whole offers layout is hidden, so the "0 Offers Available" text set
        // above never shows.
        if (offerCount.element > 0) {
            offersLayout.visibility = View.VISIBLE
        } else {
            offersLayout.visibility = View.GONE
        }
        // The offers listener gets the IntRef box itself along with the adapter and newGroup.
        offersLayout.setOnClickListener(GroupActionListener(adapter, newGroup, offerCount, 4))

        (binding.option as ImageView).setImageResource(R.drawable.option_horizontal_icon)

        // Puts the clock icon at the start of the text.
        val promotedTime = binding.promotedTime as TextView
        promotedTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_icon_new, 0, 0, 0)
        promotedTime.text = ViewUtils.formatDate(newGroup.catalog?.promotedTime, true, false, true)
        // A leading zero of the promoted time is dropped
        val firstDigit = ViewUtils.formatDate(newGroup.catalog!!.promotedTime, true, false, true).substring(0, 1)
        // For example, a formatted time whose first character is 0 is shown from its second
        // character on, and any other text is shown unchanged. An empty formatted text makes
        // substring(0, 1) throw StringIndexOutOfBoundsException. formatDate is called again with
        // the same arguments for each use.
        if (firstDigit.contentEquals("0")) {
            val time = ViewUtils.formatDate(newGroup.catalog!!.promotedTime, true, false, true)
            promotedTime.text = time.substring(
                1,
                ViewUtils.formatDate(newGroup.catalog!!.promotedTime, true, false, true).length
            )
        } else {
            promotedTime.text = ViewUtils.formatDate(newGroup.catalog!!.promotedTime, true, false, true)
        }

        (binding.option as ImageView).setOnClickListener(menuListener)
        (binding.detailsLayout as ConstraintLayout).setOnClickListener(ScopeClickListener(1))
        (binding.groupLayout as ConstraintLayout).setOnClickListener(GroupClickListener(10, adapter, newGroup))
        (binding.actionsLayout as LinearLayout).setOnClickListener(BrandInfoClickListener(adapter, 9))
        // Click targets on this card: the option icon opens the row's menu listener, the details
        // area gets ScopeClickListener(1), the group area gets GroupClickListener(10, adapter,
        // newGroup), and the actions layout and group image get BrandInfoClickListener with 9 and
        // 10.
        groupImage.setOnClickListener(BrandInfoClickListener(adapter, 10))
    }

    private fun bindFive(holder: PromotionCardViewHolder, data: ArrayList<Catalog>, position: Int) {
        val catalog = data[position]
        val adapter = holder.adapter
        val promotionDetail = adapter.promotionDetails
        if (promotionDetail != null) {
            if (promotionDetail.isActive && (promotionDetail.coinBalance > 0)) {
                (holder.binding.fourth as TextView).text = promotionDetail.promotionStatus
            } else {
                (holder.binding.fourth as TextView).text = promotionDetail.promotionStatus
            }
            (holder.binding.second as TextView).text =
                "ResellMe Authorized " + ViewUtils.verificationLabel(adapter.group.verificationType, true)
            (holder.binding.third as LinearLayout).visibility = View.VISIBLE
            (holder.binding.fifth as TextView).text =
                Html.fromHtml(promotionDetail.todayOfferText.toString())
        }
    }

    /**
     * Fills the helpline header shown above the catalogs when the list is not in brand view, shows
     * actions and is writable. The card reflects the adapter's current dealershipDetails and the
     * group's verification and visitor state.
     */
    private fun bindFour(groupPopupViewHolder: HelplineViewHolder) {
        val binding = groupPopupViewHolder.binding
        val adapter = groupPopupViewHolder.adapter
        // Tapping anywhere on the card goes to BrandInfoClickListener with the adapter and 1.
        binding.root.setOnClickListener(
            BrandInfoClickListener(
                adapter,
                1
            )
        )
        // The dealership icon shows only when dealershipDetails exists and reports
        // isDealershipAvailable.
        val details = adapter.dealershipDetails
        val icDealership = binding.icDealership
        if (details != null && details.isDealershipAvailable) {
            icDealership.visibility = View.VISIBLE
        } else {
            icDealership.visibility = View.GONE
        }
        val myGroup = adapter.group
        binding.groupType.text =
            "ResellMe Authorized " + ViewUtils.verificationLabel(myGroup.verificationType, true)
        val safePayText = binding.resellmeSafePayText
        // Visitors get the join text but the line is hidden. Members who are active dealers get
        // the dealer text, and it keeps its current visibility. Other members get the reseller
        // text, which is hidden.
        if (myGroup.isVisitor) {
            safePayText.text =
                "Join the group to become an \"Authorized Reseller\" with this " +
                        ViewUtils.verificationLabel(myGroup.verificationType, false)
            safePayText.visibility = View.GONE
        } else {
            val gd = adapter.dealershipDetails
            val activeDealer = gd != null && gd.isActive
            if (activeDealer) {
                safePayText.text =
                    "You are an \"Authorized Dealer\" with this " +
                            ViewUtils.verificationLabel(myGroup.verificationType, false)
            } else {
                safePayText.text =
                    "You are an \"Authorized Reseller\" with this " +
                            ViewUtils.verificationLabel(myGroup.verificationType, false)
                safePayText.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the brand-view header from the adapter's group, groupRatings, groupAnalytics and
     * marketingCredits. It sets texts, listeners and the group picture, and it reads no field of
     * the popup row it is bound for.
     */
    private fun bindThree(
        bind: ConstraintViewHolder,
        data: ArrayList<Catalog>,
        position: Int
    ) {
        val catalog = data[position]
        val catalogViewHolder = bind.binding
        val adapter = bind.adapter

        // The category name is followed by " (Brand)".
        catalogViewHolder.categoryName.text = adapter.group.categoryName.plus(" (Brand)")

        val ohyeah = adapter.group

        // The city field is split on commas. Only the first two parts are used, and the second
        // part is trimmed of surrounding spaces. For example, "Surat, Gujarat" gives
        // "Surat\n(Gujarat)".
        if (ohyeah.city.contains(",")) {
            val split: List<String> = ohyeah.city.split(",")
            val subLocationCity = split[0]
            val subLocationState = split[1].trim()
            catalogViewHolder.city.text = subLocationCity + "\n(" +
                    subLocationState + ")"
        } else {
            catalogViewHolder.city.text = ohyeah.city.orEmpty()
        }

        // orEmpty turns a null owner or group name into an empty string, so the sentence below
        // never contains the word null.
        val ownerName = ohyeah.ownerName.orEmpty()
        val groupName = ohyeah.groupName.orEmpty()

        val createdDate = ohyeah.createdDate
        // With no createdDate, date stays null and the "since" part is left out.
        val date = if (createdDate != null) ViewUtils.daysSince(createdDate) else null
        // With ownerName O, groupName G and daysSince giving D, the text reads "Hi, this is O
        // running G since D.".
        val about = "Hi, this is $ownerName" + " running" + " $groupName" +
                (if (date != null) " since $date" else "") + "."

        // The group name and the owner name are each passed to ViewUtils.applyFontSpan with the
        // semibold font and true, working on the same SpannableString, so both calls mark up one
        // text.
        val spanString = SpannableString(about)
        val name = ohyeah.groupName.orEmpty()
        ViewUtils.applyFontSpan(
            spanString,
            adapter.context,
            name,
            R.font.poppins_semibold,
            true
        )

        val ownerName2 = ohyeah.ownerName.orEmpty()
        ViewUtils.applyFontSpan(
            spanString,
            adapter.context,
            ownerName2,
            R.font.poppins_semibold,
            true
        )

        // The owner banner binding supplies the about text and the owner picture, which gets a
        // circle crop and a user placeholder.
        val bannerBinding = catalogViewHolder.ownerBanner as BannerBinding
        (bannerBinding.aboutText as TextView).text = spanString

        GlideApp.with(adapter.context)
            .load(ohyeah.ownerDp)
            .placeholder(R.drawable.user_circle_svgrepo_com)
            .circleCrop()
            .into(bannerBinding.ownerImage as ImageView)

        val grpName = ohyeah.groupName.orEmpty().capitalize()

        val y = catalogViewHolder.groupName
        y.text = grpName
        // Groups whose verificationType is below INTERESTED lose the compound drawables on the
        // name. Other groups keep whatever drawables the view already has.
        if (ohyeah.verificationType < VerificationType.INTERESTED.value) {
            y.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val textViewShortInfo = catalogViewHolder.shortInfo
        // Short info of two characters or fewer hides the view. Longer text is set, limited to two
        // lines, and then replaced by the result of ViewUtils.formatText for that view and text.
        if (ohyeah.shortInfo.orEmpty().length > 2) {
            textViewShortInfo.text = ohyeah.shortInfo.orEmpty().capitalize().trim()
            textViewShortInfo.maxLines = 2

            textViewShortInfo.text =
                ViewUtils.formatText(
                    textViewShortInfo,
                    ohyeah.shortInfo.orEmpty().capitalize().trim()
                )
        } else {
            textViewShortInfo.visibility = View.GONE
        }
        // The short info listener is built on every bind with a new BooleanRef, the holder and the
        // adapter, so no flag state carries over from an earlier bind.
        textViewShortInfo.setOnClickListener(GroupActionListener(Ref.BooleanRef(), bind, adapter, 5))
        // The connections and rating texts get BrandInfoClickListener with 11 and 12.
        val connections = catalogViewHolder.connections as TextView
        connections.setOnClickListener(BrandInfoClickListener(adapter, 11))
        catalogViewHolder.rating.setOnClickListener(BrandInfoClickListener(adapter, 12))

        // The analytics block is hidden when groupAnalytics is null or when it reports zero
        // catalogsAvailable. Otherwise each figure below is filled from it.
        val ar = adapter.groupAnalytics
        if (ar != null) {
            if (ar.catalogsAvailable == 0) {
                catalogViewHolder.analyticsLayout.visibility = View.GONE
            } else {
                catalogViewHolder.analyticsLayout.visibility = View.VISIBLE
                catalogViewHolder.catalogsCount.text =
                    ViewUtils.formatCount(adapter.groupAnalytics?.catalogsAvailable!!)
                val responseTime = catalogViewHolder.responseTime as TextView
                // Response times under 1 show "<1 h". Longer times are rounded up, so 2.3 shows
                // "<3 h".
                if (adapter.groupAnalytics?.responseTime!! < 1) {
                    responseTime.text = "<1 h"
                } else {
                    responseTime.text = "<" +
                            adapter.groupAnalytics?.let { ceil(it.responseTime).toInt() }.toString() + " h"
                }
                // Dispatch times under 2 show "1-2 d". Longer times use the rounded-up value and
                // one less, so 3.2 gives "3-4 d" and 4.0 gives "3-4 d".
                if (adapter.groupAnalytics?.dispatchTime!! < 2) {
                    catalogViewHolder.dispatchTime.text = "1-2 d"
                } else {
                    val from = adapter.groupAnalytics?.let { ceil(it.dispatchTime).toInt() }!! - 1
                    val to = ceil(adapter.groupAnalytics?.dispatchTime!!).toInt()
                    catalogViewHolder.dispatchTime.text = "$from-$to d"
                }
                val ordersDelivered = catalogViewHolder.ordersDelivered as TextView
                // Fewer than 50 delivered orders show "<50", and larger counts go through
                // ViewUtils.formatCount.
                if (adapter.groupAnalytics?.ordersDelivered!! < 50) {
                    ordersDelivered.text = "<50"
                } else {
                    ordersDelivered.text =
                        ViewUtils.formatCount(adapter.groupAnalytics?.ordersDelivered!!)
                }
            }
        } else {
            catalogViewHolder.analyticsLayout.visibility = View.GONE
        }
        // The marketing credits text is set only when credits exist, with the value formatted to 2
        // places by ViewUtils.formatDecimal. A null value leaves the view's text untouched.
        val credits = adapter.marketingCredits
        if (credits != null) {
            Log.d("bfgdjfdjdfj", credits.value.toString())
            val mc = "Marketing Credits: " + "\u20B9" +
                    ViewUtils.formatDecimal(2, credits.value) +
                    " "
            (catalogViewHolder.marketingCredits as TextView).text = mc
        }
        val groupRatings = adapter.groupRatings
        // A rating of -1 marks a group with no rating and shows "N/A". A null groupRatings takes
        // the else path, where let gives null and the text also reads "N/A".
        if (groupRatings != null && groupRatings.rating.toInt() == -1) {
            catalogViewHolder.rating.text = "N/A"
        } else {
            catalogViewHolder.rating.text =
                adapter.groupRatings?.let { ViewUtils.formatDecimal(1, it.rating).toString() } ?: "N/A"
            // The ratings count is written only when numRatings is present, so otherwise the view
            // keeps its earlier text.
            if (adapter.groupRatings?.numRatings != null) {
                catalogViewHolder.numRatings.text =
                    ViewUtils.formatCount(adapter.groupRatings?.numRatings!!) + " ratings"
            }
        }
        // The connections count is also written only when present, through ViewUtils.formatCount.
        if (adapter.groupRatings?.connections != null) {
            connections.text = ViewUtils.formatCount(adapter.groupRatings?.connections!!)
        }

        // The group name gets BrandInfoClickListener with 13.
        y.setOnClickListener(BrandInfoClickListener(adapter, 13))

        // Each info view gets its own BrandInfoClickListener numbered 14 to 18. Within this
        // adapter, every BrandInfoClickListener is built with a different number.
        catalogViewHolder.marketingInfo.setOnClickListener(BrandInfoClickListener(adapter, 14))
        catalogViewHolder.deliveryInfo.setOnClickListener(BrandInfoClickListener(adapter, 15))
        catalogViewHolder.dispatchInfo.setOnClickListener(BrandInfoClickListener(adapter, 16))
        catalogViewHolder.catalogsInfo.setOnClickListener(BrandInfoClickListener(adapter, 17))
        catalogViewHolder.responseInfo.setOnClickListener(BrandInfoClickListener(adapter, 18))

        // A fallback request for the avatar drawable with 48-pixel rounded corners, used only when
        // the group picture fails to load.
        val error: GlideRequest<Drawable> = GlideApp.with(adapter.fragment)
            .load(R.drawable.avatar_withoot_round)
            .transform(
                CenterCrop(),
                RoundedCorners(48)
            )

        // As in the brand catalog card, a dpUrl of two characters or fewer loads the avatar
        // drawable instead. Both paths crop to a circle and skip the fade animation.
        if (ohyeah.dpUrl.length > 2) {
            GlideApp.with(adapter.fragment)
                .load(ohyeah.dpUrl)
                .circleCrop()
                .placeholder(R.drawable.avatar_withoot_round)
                .error(
                    error
                )
                .dontAnimate()
                .into(catalogViewHolder.groupDp)
        } else GlideApp.with(adapter.fragment)
            .load(R.drawable.avatar_withoot_round)
            .circleCrop()
            .placeholder(R.drawable.avatar_withoot_round)
            .error(
                error
            )
            .dontAnimate()
            .into(catalogViewHolder.groupDp)
    }

    /**
     * Picks a layout and holder from viewType and the adapter's fixed flags. Several layouts are
     * bound by hand: each required child is looked up by ID, and the view holder is built only
     * when all of them are found.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A catalog row gets one of three layouts. The full card rv_catalog is used when the list
        // is not in brand view, shows actions and is writable. The compact rv_new_catalog is used
        // otherwise outside brand view. The brand card from CatalogItemBinding is used in brand
        // view.
        if (viewType == TYPE_CATALOG) {
            if (!brandView) {
                if (!hideActions && !isReadOnly) {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_catalog, parent, false)
                    // missingId always holds the ID about to be looked up. When a lookup returns
                    // null, return@run leaves the block before missingId moves on, so the
                    // exception below names exactly the view that was not found.
                    var missingId = R.id.action_popup
                    run {
                        // The elvis with return@run only exits the run block, not
                        // onCreateViewHolder. Falling out of the block is what reaches the throw
                        // after it.
                        val actionPopup = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                        missingId = R.id.barrier_brand_assurance
                        ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                        missingId = R.id.barrier_brand_cat_discount
                        ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                        missingId = R.id.barrier_desc
                        ViewBindings.findChildViewById<View>(v, missingId) as FlexboxLayout? ?: return@run
                        missingId = R.id.barrier_free_ship_cod
                        ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                        missingId = R.id.barrier_prepaid_discount
                        ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                        missingId = R.id.barrier_title
                        ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                        missingId = R.id.brand_cat_discount_details
                        val brandCatDiscountDetails =
                            ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.btn_border_bottom
                        // Lookups whose result is not stored only check that the view exists in
                        // the layout, so a layout without one of them still fails fast here.
                        ViewBindings.findChildViewById<View>(v, missingId) ?: return@run
                        missingId = R.id.btn_border_top
                        ViewBindings.findChildViewById<View>(v, missingId) ?: return@run
                        missingId = R.id.btn_view_more
                        val btnViewMore = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.catalog_images
                        val catalogImages = ViewBindings.findChildViewById<View>(v, missingId) as RecyclerView? ?: return@run
                        missingId = R.id.catalog_offer
                        val catalogOffer = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.catalog_price
                        val catalogPrice = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.catalog_title
                        val catalogTitle = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.cod_free_shipping
                        val codFreeShipping = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.dealership_details
                        val dealershipDetails = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.dispatch_time
                        val dispatchTime = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.download_btn_frame
                        val downloadBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.download_img
                        ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                        missingId = R.id.first_order_voucher
                        val firstOrderVoucher = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.group_logo
                        val groupLogo = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                        missingId = R.id.is_verified
                        val isVerified = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                        missingId = R.id.is_visible
                        val isVisible = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.like_btn_frame
                        val likeBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.like_img
                        val likeImg = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                        missingId = R.id.like_img_btn
                        ViewBindings.findChildViewById<View>(v, missingId) as MaterialCardView? ?: return@run
                        missingId = R.id.num_likes
                        val numLikes = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.num_shares
                        val numShares = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.posted_time
                        val postedTime = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.prepaid_discount
                        val prepaidDiscount = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.returns_accepted
                        val returnsAccepted = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.share_btn
                        ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.share_btn_frame
                        val shareBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as MaterialCardView? ?: return@run
                        missingId = R.id.share_facebook_btn
                        ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.share_facebook_frame
                        val shareFacebookFrame =
                            ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.share_other_btn
                        ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.share_other_frame
                        val shareOtherFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.share_resellme_btn
                        ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.share_resellme_frame
                        val shareResellmeFrame =
                            ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        // The cast requires the layout's root to be a MaterialCardView, and a
                        // different root throws ClassCastException.
                        val root = v as MaterialCardView
                        missingId = R.id.view_return_popup
                        val viewReturnPopup = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        // CardLayoutBinding takes its views by position, so the order of these
                        // arguments must match its constructor.
                        val addOn = CardLayoutBinding(
                            root, actionPopup, brandCatDiscountDetails,
                            btnViewMore, catalogImages, catalogOffer, catalogPrice, catalogTitle,
                            codFreeShipping, dealershipDetails, dispatchTime, downloadBtnFrame, firstOrderVoucher,
                            groupLogo, isVerified, isVisible, likeBtnFrame, likeImg,
                            numLikes, numShares, postedTime, prepaidDiscount, returnsAccepted,
                            shareBtnFrame, shareFacebookFrame, shareOtherFrame, shareResellmeFrame,
                            viewReturnPopup
                        )
                        // The holder gets this adapter and the binding, and bindCatalog later
                        // reads both back through holder.adapter and holder.binding.
                        return GroupCatalogViewHolder(this, addOn)
                    }
                    // Reached only when a lookup above found nothing. getResourceName turns the
                    // stored ID into its resource name for the message.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
                    )
                }
                // The compact card for lists that hide actions or are read-only, bound by hand
                // like the full card and rooted in a ConstraintLayout.
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_new_catalog, parent, false)
                var missingId = R.id.catalogName
                run {
                    val catalogName = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.imageView
                    val imageView = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                    missingId = R.id.like
                    val like = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                    missingId = R.id.mrp
                    val mrp = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.mrpCut
                    val mrpCut = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.share
                    val share = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                    missingId = R.id.totalLike
                    val totalLike = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.totalShare
                    val totalShare = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    val root = v as ConstraintLayout
                    val addOn = NewCatalogBinding(
                        root, catalogName, imageView, like, mrp, mrpCut, share,
                        totalLike, totalShare
                    )
                    return NewCatalogViewHolder(this, addOn)
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
                )
            }
            // The brand catalog card comes from CatalogItemBinding.inflateBrand and needs no ID
            // checks here.
            val holder = CatalogItemBinding.inflateBrand(
                LayoutInflater.from(parent.context),
                parent
            )
            return BrandCatalogViewHolder(this, holder)
        }
        if (viewType == TYPE_BRAND) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_catalog_brand, parent, false)
            var missingId = R.id.action_popup
            run {
                val actionPopup = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                missingId = R.id.barrier_brand_assurance
                ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                missingId = R.id.barrier_brand_cat_discount
                ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                missingId = R.id.barrier_desc
                ViewBindings.findChildViewById<View>(v, missingId) as FlexboxLayout? ?: return@run
                missingId = R.id.barrier_free_ship_cod
                ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                missingId = R.id.barrier_prepaid_discount
                ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                missingId = R.id.barrier_title
                ViewBindings.findChildViewById<View>(v, missingId) as Barrier? ?: return@run
                missingId = R.id.brand_cat_discount_details
                val brandCatDiscountDetails = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.btn_border_bottom
                ViewBindings.findChildViewById<View>(v, missingId) ?: return@run
                missingId = R.id.btn_border_top
                ViewBindings.findChildViewById<View>(v, missingId) ?: return@run
                missingId = R.id.btn_view_more
                val btnViewMore = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.catalog_images
                val catalogImages = ViewBindings.findChildViewById<View>(v, missingId) as RecyclerView? ?: return@run
                missingId = R.id.catalog_offer
                val catalogOffer = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.catalog_price
                val catalogPrice = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.catalog_title
                val catalogTitle = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.cod_free_shipping
                val codFreeShipping = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.dealership_details
                val dealershipDetails = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.dispatch_time
                val dispatchTime = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.download_btn_frame
                val downloadBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                missingId = R.id.download_img
                ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                missingId = R.id.first_order_voucher
                val firstOrderVoucher = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.group_logo
                val groupLogo = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                missingId = R.id.is_verified
                val isVerified = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                missingId = R.id.is_visible
                val isVisible = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.like_btn_frame
                val likeBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                missingId = R.id.like_img
                val likeImg = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                missingId = R.id.like_img_btn
                ViewBindings.findChildViewById<View>(v, missingId) as MaterialCardView? ?: return@run
                missingId = R.id.num_likes
                val numLikes = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.num_shares
                val numShares = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.posted_time
                val postedTime = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.prepaid_discount
                val prepaidDiscount = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.returns_accepted
                val returnsAccepted = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.share_btn
                ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.share_btn_frame
                val shareBtnFrame = ViewBindings.findChildViewById<View>(v, missingId) as MaterialCardView? ?: return@run
                missingId = R.id.share_facebook_btn
                ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.share_facebook_frame
                val shareFacebookFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                missingId = R.id.share_other_btn
                ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.share_other_frame
                val shareOtherFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                missingId = R.id.share_resellme_btn
                ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                missingId = R.id.share_resellme_frame
                val shareResellmeFrame = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                val root = v as MaterialCardView
                missingId = R.id.view_return_popup
                val viewReturnPopup = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                val addOn = CardLayoutBinding(
                    root, actionPopup, brandCatDiscountDetails,
                    btnViewMore, catalogImages, catalogOffer, catalogPrice, catalogTitle,
                    codFreeShipping, dealershipDetails, dispatchTime, downloadBtnFrame, firstOrderVoucher,
                    groupLogo, isVerified, isVisible, likeBtnFrame, likeImg,
                    numLikes, numShares, postedTime, prepaidDiscount, returnsAccepted,
                    shareBtnFrame, shareFacebookFrame, shareOtherFrame, shareResellmeFrame,
                    viewReturnPopup
                )
                val holder = BrandViewHolder(addOn.root)
                val catalogPopup = addOn.actionPopup

                //Click Listeners
                val listener3 = CatalogMenuListener(catalogClickListeners, context, brandView)
                val resellmeShareL = CatalogClickListener3(catalogClickListeners, 1)
                CatalogTouchListener(context, catalogClickListeners)

                val viewMoreL = ActionClickListener(catalogClickListeners)
                val likeL = CatalogClickListener3(catalogClickListeners, 0)
                val shareL = CatalogClickListener3(catalogClickListeners, 0)
                val downloadL = CatalogClickListener3(catalogClickListeners, 0)
                val shareFacebookL = CatalogClickListener3(catalogClickListeners, 0)
                val shareOtherL = CatalogClickListener3(catalogClickListeners, 0)

                val returnPolicyEnum =
                    ReturnPolicyEnum.valueOf(group.returnPolicyNum)!!
                addOn.viewReturnPopup.setOnClickListener(
                    ActionClickListener(
                        context,
                        returnPolicyEnum
                    )
                )

                //Popup
                if (brandView) {
                    catalogPopup.visibility = View.VISIBLE
                } else {
                    catalogPopup.visibility = View.GONE
                }
                catalogPopup.setOnClickListener(
                    listener3
                )

                addOn.shareBtnFrame.setOnClickListener(shareL)
                addOn.shareFacebookFrame.setOnClickListener(shareFacebookL)
                addOn.shareOtherFrame.setOnClickListener(shareOtherL)
                addOn.btnViewMore.setOnClickListener(viewMoreL)
                addOn.likeBtnFrame.setOnClickListener(likeL)
                addOn.downloadBtnFrame.setOnClickListener(downloadL)

                //Resell me share
                val shareResellme = addOn.shareResellmeFrame
                if (resellmeShareVisible) {
                    shareResellme.setOnClickListener(resellmeShareL)
                    shareResellme.visibility = View.VISIBLE
                } else {
                    shareResellme.visibility = View.GONE
                }

                return holder
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
            )
        }
        // For a popup row in brand view whose group's verificationType is at least UNVERIFIED, the
        // header uses the seller top-group layout and ConstraintViewHolder, which bindThree fills.
        if (brandView && group.verificationType >= VerificationType.UNVERIFIED.value) {
            if (brandView) {
                val topGroupBinding = RvSellerTopGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return ConstraintViewHolder(this, topGroupBinding)
            } else {
                if (!hideActions && !isReadOnly) {
                    val v = LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_catalog_group_promotion, parent, false)
                    var missingId = R.id.coin_balance
                    run {
                        val coinBalance = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        missingId = R.id.coin_balance_ll
                        val coinBalanceLl = ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.group_promotion_ll
                        ViewBindings.findChildViewById<View>(v, missingId) as LinearLayout? ?: return@run
                        missingId = R.id.promotion_status
                        val promotionStatus = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                        val root = v as MaterialCardView
                        missingId = R.id.today_offer
                        val todayOffer = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run

                        val promotionBinding =
                            StateHolder(
                                root,
                                coinBalance,
                                coinBalanceLl,
                                promotionStatus,
                                todayOffer,
                                14
                            )

                        return PromotionCardViewHolder(this, promotionBinding)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
                    )
                }
                val bind = CatalogGroupPopupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return GroupPopupViewHolder(this, bind)
            }
        }
        // Brand view uses the same seller top-group header for any verification level, so every
        // popup row in brand view gets a ConstraintViewHolder.
        if (brandView) {
            val topGroupBinding = RvSellerTopGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            return ConstraintViewHolder(this, topGroupBinding)
        } else {
            // Outside brand view, a list that shows actions and is writable gets the helpline
            // header. The shopping cart card and the verified logo are only checked to exist,
            // while the group type, dealership icon and safe pay text are kept for bindFour.
            if (!hideActions && !isReadOnly) {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_catalog_group_popup_helpline, parent, false)
                var missingId = R.id.group_type
                run {
                    val groupType = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.ic_dealership
                    val icDealership = ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                    missingId = R.id.resellme_safe_pay_text
                    val safePayText = ViewBindings.findChildViewById<View>(v, missingId) as TextView? ?: return@run
                    missingId = R.id.shopping_cart_item_main
                    ViewBindings.findChildViewById<View>(v, missingId) as MaterialCardView? ?: return@run
                    missingId = R.id.verified_logo
                    ViewBindings.findChildViewById<View>(v, missingId) as ImageView? ?: return@run
                    // The helpline layout's root must be a LinearLayout, and the cast throws
                    // ClassCastException otherwise.
                    val root = v as LinearLayout
                    val popup = HelplineBinding(root, groupType, icDealership, safePayText)
                    return HelplineViewHolder(this, popup)
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
                )
            }
            // A list that hides actions or is read-only gets the plain popup layout, and
            // GroupPopupViewHolder binds it itself.
            val bind = CatalogGroupPopupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            return GroupPopupViewHolder(this, bind)
        }
    }
}
