/*
 * Backs seven different RecyclerView lists with one adapter. Each secondary constructor stores a
 * kind code and puts its arguments into the untyped source, extra and payload fields. Every
 * override branches on kind and casts those fields back to pick the row count, layout and binding.
 * Kind 0 is the only kind with two view types, a video frame and a still image, and it releases a
 * player when one of its rows is recycled. The member list (kind 6) can be edited in place through
 * removeMember and addAll, and updateWithNotify swaps source; both redraw the whole list with
 * notifyDataSetChanged. The casts only hold while each field keeps the type its constructor put
 * there.
 */
package app.catalog.adapter

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerCache
import app.account.AccountFragmentBinding
import app.binding.parts.CardViewBinding
import app.binding.parts.FragmentBinding
import app.binding.video.RvDecoratorVideoBinding
import app.bridge.AddImageInterface
import app.bridge.ClickDispatcher
import app.bridge.ItemClickHandler
import app.bridge.ItemClickListener
import app.catalog.fragments.ProductViewHolder
import app.chat.adapter.MemberViewHolder
import app.chat.ui2.BannerViewHolder
import app.crash.events.CatalogItemBinding
import app.facebook.share.GroupHeaderViewHolder
import app.facebook.share.GraphGroupListener
import app.group.ui.ScopeClickListener
import app.nav.args.ViewHolderWithViewModel
import app.navargs.GroupActionClickListener
import app.navargs.GroupAvatarViewHolder
import app.player.VideoPlayerRegistry
import util.StringFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.GroupMember
import com.google.android.exoplayer2.ui.PlayerView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.Avatar
import com.jallarel.app.view.group.catalog.ProductCodeView
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.view.order.CouponsAvailableFragment
import com.jallarel.app.view.profile.FollowedSellersClickListener
import com.jallarel.app.view.profile.FollowedSellersFragment
import java.util.ArrayList
import org.apache.commons.text.StringEscapeUtils

// One adapter for several lists; each constructor sets the kind that picks the list and its rows.
class MultiViewAdapter private constructor(
    val kind: Int,
    var source: Any?,
    var extra: Any?,
    var payload: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kind 6 with all three fields null; getItemCount, onBindViewHolder and the member methods
     * cast payload to a list of members, so payload must be assigned before the adapter is
     * attached or edited.
     */
    constructor() : this(kind = 6, source = null, extra = null, payload = null)

    /**
     * Catalog grid (kind 0): source holds the catalog whose products are the rows, extra the
     * TypeOfView that decides whether videos get their own row type, and payload the
     * AddImageInterface; the context argument is not kept.
     */
    constructor(source: Catalog, extra: TypeOfView, addImageInterface: AddImageInterface?, context: Context?) : this(kind = 0, source = source as Any?, extra = extra as Any?, payload = addImageInterface as Any?)

    /**
     * Coupon list (kind 4): the context goes into payload, where onBindViewHolder reads it to
     * resolve text colours.
     */
    constructor(source: CouponList, extra: CouponsAvailableFragment, context: Context?) : this(kind = 4, source = source as Any?, extra = extra as Any?, payload = context as Any?)

    /**
     * Banner list (kind 3): source is the Context that Glide loads with, extra the list of
     * BannerList rows and payload the owning fragment.
     */
    constructor(source: Context?, extra: ArrayList<*>, owner: androidx.fragment.app.Fragment?) : this(kind = 3, source = source as Any?, extra = extra as Any?, payload = owner as Any?)

    /**
     * Followed-groups list (kind 5): the group rows sit in source and the context in extra, unlike
     * the other kinds that keep the context in source.
     */
    constructor(source: ArrayList<*>, extra: Context?, followedSellersListener: FollowedSellersFragment) : this(kind = 5, source = source as Any?, extra = extra as Any?, payload = followedSellersListener as Any?)

    /**
     * This overload and the next take the same first two parameter types and differ only in the
     * third: a GraphGroupListener gives kind 2 (page names), while an AddImageInterface gives kind
     * 1 (product prices).
     */
    constructor(source: FragmentActivity?, extra: ArrayList<*>?, selectPageInterface: GraphGroupListener) : this(kind = 2, source = source as Any?, extra = extra as Any?, payload = selectPageInterface as Any?)

    constructor(source: FragmentActivity?, extra: ArrayList<*>, addImageInterface: AddImageInterface) : this(kind = 1, source = source as Any?, extra = extra as Any?, payload = addImageInterface as Any?)

    /**
     * Member list (kind 6): the member list is kept in payload and is the same list object that
     * removeMember and addAll later change.
     */
    constructor(source: Context?, groupMemberList: List<GroupMember>) : this(kind = 6, source = source as Any?, extra = null, payload = groupMemberList as Any?)

    /**
     * Each kind counts the list its constructor stored, in whichever field that list went; kinds 0
     * and 4 use !!, so a catalog with null products or a coupon list with null offerJson throws
     * here.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> {
            (source as Catalog).products!!.size
        }
        1 -> {
            (extra as ArrayList<ProductOfCatalogs>).size
        }
        2 -> {
            (extra as List<*>).size
        }
        3 -> {
            (extra as ArrayList<*>).size
        }
        4 -> {
            (source as CouponList).offerJson!!.size
        }
        5 -> {
            (source as List<*>).size
        }

        else -> {
            (payload as List<GroupMember>).size
        }
    }

    /**
     * Only kind 0 has more than one row type. In full-details mode a video product gets 3 and
     * every other product gets 1, so three products with a video in the middle give 1, 3, 1; any
     * other TypeOfView gives 1 for all rows. onCreateViewHolder checks for the value 3, and every
     * other kind returns the default 0.
     */
    override fun getItemViewType(position: Int): Int {
        when (kind) {
            0 -> {
                return if (extra as TypeOfView == TypeOfView.TYPE_FULL_DETAILS && (source as Catalog).products!![position].isVideo == true) {
                    3
                } else {
                    1
                }
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Fills a row from the element at position in the list that the kind's constructor stored;
     * each kind expects the holder class that its branch in onCreateViewHolder returned.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val vHolder: RecyclerView.ViewHolder? = holder
                val parent: MultiViewAdapter = this
                val pos = position
                // Both catalog holder types use this disk cache setting, so video and still images
                // are cached the same way.
                val diskCacheStrategy = DiskCacheStrategy.ALL
                (if (vHolder is FrameViewHolder) {
                    val frameHolder = vHolder
                    val product = (parent.source as Catalog).products!![pos]
                    val binding = frameHolder.binding
                    val imageView = binding.imageView
                    GlideApp.with(
                        (binding.root as FrameLayout).context).load(product.imageUrl).diskCacheStrategy(
                        diskCacheStrategy).placeholder(
                        R.color.imageBack).into(imageView)
                    val parentAdapter = frameHolder.adapter
                    // Selection is read through the holder's own adapter reference; isSelected
                    // must be non-null, or the !! throws.
                    val isSelected = (parentAdapter.source as Catalog).products!![pos].isSelected!!
                    val container = binding.frame
                    // A selected product gets a primary-colour frame and an unselected one the
                    // divider colour. Both cases are set on every bind, so a recycled holder never
                    // keeps the previous row's highlight.
                    if (isSelected) {
                        container.setBackgroundResource(R.color.colorPrimary)
                    } else {
                        container.setBackgroundResource(R.color.divider)
                    }
                    // The click listener receives the holder, its adapter, the position and the
                    // number 4; the still-image branch below passes a different listener class,
                    // the binding and the number 1.
                    imageView.setOnClickListener(ItemClickListener(frameHolder, parentAdapter, pos, 4))
                    Unit
                } else {
                    val h1 = vHolder as CatalogSizeViewHolder
                    val selected = (parent.source as Catalog).products!![pos].isSelected!!
                    val b = h1.binding
                    if (selected) {
                        (b.r as FrameLayout).setBackgroundResource(R.color.colorPrimary)
                    } else {
                        (b.r as FrameLayout).setBackgroundResource(R.color.divider)
                    }
                    GlideApp.with((b.p as ConstraintLayout).context).load(
                        (parent.source as Catalog).products!![pos].imageUrl).diskCacheStrategy(diskCacheStrategy).placeholder(
                        R.color.imageBack).into(b.q as ImageView)
                    b.q.setOnClickListener(ItemClickHandler(vHolder, parent, pos, b, 1))
                    Unit
                })
                return
            }
            1 -> {
                val itemHolder = holder as ProductViewHolder
                // Each element of extra is cast to ProductOfCatalogs, so the list passed to the
                // kind 1 constructor may hold nothing else.
                val product = (extra as ArrayList<*>)[position] as ProductOfCatalogs
                val l = itemHolder.customerWatcher
                // The holder's three watchers are given this row's position and a price label on
                // every bind, so after recycling they refer to the current row and not to the one
                // the holder showed before.
                l.position = position
                l.priceType = "customer"

                val l1 = itemHolder.resellerWatcher
                l1.position = position
                l1.priceType = "reseller"

                val l2 = itemHolder.whatsappWatcher
                l2.position = position
                l2.priceType = "whatsapp"

                // The subtitles are hidden and the titles rewritten on each bind, so nothing from
                // a recycled row stays visible.
                itemHolder.customerSubTitle.visibility = View.GONE
                itemHolder.resellerSubTitle.visibility = View.GONE
                itemHolder.whatsappSubTitle.visibility = View.GONE

                itemHolder.customerTitle.text = "Customer Price"
                itemHolder.resellerTitle.text = "Reseller Price"
                itemHolder.whatsappTitle.text = "WhatsApp Price"

                // The product image is centre-cropped with 4 dp rounded corners, converted to
                // pixels by ViewUtils, and fades in.
                GlideApp.with(itemHolder.itemView.context).load(product.imageUrl).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(ViewUtils.dpToPx(4)))).transition(DrawableTransitionOptions.withCrossFade()).into(itemHolder.imageView)
                // The three edit texts show the product's stored prices as text, in the same order
                // as the customer, reseller and WhatsApp watchers set above.
                itemHolder.customerEditText.setText(product.customerPrice.toString())
                itemHolder.resellerEditText.setText(product.productPrice.toString())
                itemHolder.whatsappEditText.setText(product.whatsAppPrice.toString())

                val cl = itemHolder.imageView
                // The image click passes the holder's listener, the position, the holder and the
                // number 5.
                cl.setOnClickListener(ItemClickListener(itemHolder.listener, position, itemHolder, 5))
                return
            }
            2 -> {
                val headerHolder = holder as GroupHeaderViewHolder
                val item = (extra as List<Data>)[position]
                (headerHolder.itemView.findViewById<View?>(R.id.group_name) as TextView).text = StringEscapeUtils.unescapeJava(item.name)

                val owner = headerHolder.owner
                // A click on the row passes the holder's owner and this page's Data to
                // ClickDispatcher together with the number 18.
                headerHolder.itemView.setOnClickListener(ClickDispatcher(18, owner, item))

                return
            }
            3 -> {
                val bannerHolder = holder as BannerViewHolder
                val data = (extra as ArrayList<*>)[position] as BannerList

                // Glide is started with the adapter's source, which in kind 3 is the Context from
                // the constructor; corners are rounded by 24 pixels.
                Glide.with(bannerHolder.adapter.source as Context).load(data.imageUrl).transform(CenterCrop(), RoundedCorners(24)).into(bannerHolder.binding.imageView as ImageView)

                // The video id is the text after the first "v=" up to any '&'. For example
                // "watch?v=abc&t=5" gives "abc", and a URL without "v=" gives an empty string,
                // which the card's click dispatcher receives just the same.
                val videoId = data.bannerUrl.split("v=").getOrNull(1)?.substringBefore('&') ?: ""

                (bannerHolder.binding.root as CardView).setOnClickListener(ClickDispatcher(20, videoId, bannerHolder.adapter))

                return
            }
            4 -> {
                val couponHolder = holder as ViewHolderWithViewModel
                // Coupons are always read from source, so after updateWithNotify swaps in a
                // filtered CouponList, the rows show that list.
                val couponItem = (source as CouponList).offerJson!![position]

                (couponHolder.binding.couponCode as TextView).text = couponItem.couponCode
                (couponHolder.binding.couponAmount as TextView).text = StringFormatter.formatWithAffixes(couponItem.couponAmount.toInt(), "Get Flat \u20b9", " Off.")

                val container = couponHolder.binding.root as ConstraintLayout
                val couponText = couponHolder.binding.applyText as TextView
                // Despite its name, viewModel is the adapter that the holder was created with; its
                // payload holds the context used for colours below.
                val adapter = couponHolder.viewModel

                // An applicable coupon gets the primary text colour and a dispatcher that receives
                // the adapter and the coupon. Any other coupon gets the lighter colour and a
                // ScopeClickListener built with 5 instead.
                if (couponItem.canApply) {
                    couponText.setTextColor((adapter.payload as Context).resources.getColor(R.color.color_primary))
                    container.setOnClickListener(ClickDispatcher(23, adapter, couponItem))
                } else {
                    couponText.setTextColor((adapter.payload as Context).resources.getColor(R.color.colorPrimaryLight))
                    container.setOnClickListener(ScopeClickListener(5))
                }

                return
            }
            5 -> {
                val viewHolder = holder as GroupAvatarViewHolder
                val group = (source as List<Group>)[position]

                val b = viewHolder.binding
                (b.groupNameText as TextView).text = ViewUtils.formatText(group.groupName)

                // The action type "none" hides the action area. Any other value shows it, with the
                // formatted actionString or an empty text when actionString is null.
                val b1 = group.actionType == "none"
                val container = b.actionContainer as ConstraintLayout
                if (b1) {
                    container.visibility = View.GONE
                } else {
                    container.visibility = View.VISIBLE
                    (b.actionText as TextView).text = if (group.actionString != null) ViewUtils.formatText(group.actionString) else ""
                }

                // The last-catalogue time is formatted by ViewUtils with three fixed flags and
                // shown as is.
                val lastCatalogTime = ViewUtils.formatDate(group.lastCatalogueTime, true, false, true)
                val lastCatalog = b.lastCatalogText as TextView
                lastCatalog.text = lastCatalogTime

                val logo = b.logoImage as ImageView
                // A dpUrl longer than two characters is loaded as the picture. A shorter one, such
                // as an empty string, loads the bundled avatar drawable with the same crop,
                // 16-pixel corners, placeholder and error request, so both cases look alike.
                if (group.dpUrl.length > 2) {

                    viewHolder.avatarRequest.load(group.dpUrl).transform(CenterCrop(), RoundedCorners(16)).placeholder(R.drawable.avatar_withoot_round).error(viewHolder.requests).dontAnimate().into(logo)
                } else {
                    viewHolder.avatarRequest.load(R.drawable.avatar_withoot_round).transform(CenterCrop(), RoundedCorners(16)).placeholder(R.drawable.avatar_withoot_round).error(viewHolder.requests).dontAnimate().into(logo)
                }

                // The content area, logo and last-catalogue text each get a
                // GroupActionClickListener with the host, the group and the codes 0, 1 and 2. The
                // option button gets a FollowedSellersClickListener that also gets the position,
                // and the action area gets the two-argument listener.
                val host = viewHolder.host
                (b.contentLayout as LinearLayout).setOnClickListener(GroupActionClickListener(host, group, 0))
                logo.setOnClickListener(GroupActionClickListener(host, group, 1))
                lastCatalog.setOnClickListener(GroupActionClickListener(host, group, 2))

                (b.optionButton as ImageView).setOnClickListener(FollowedSellersClickListener(host, group, position))
                (container).setOnClickListener(GroupActionClickListener(group, host))

                return
            }
            else -> {
                val memberHolder = holder as MemberViewHolder
                // In kind 6 the rows live in payload, the list shared with removeMember and
                // addAll.
                val member = payload as List<GroupMember>
                val item = member[position]
                val b = memberHolder.binding

                val avatar = b.avatar as Avatar
                val context = source as Context
                // Avatar background, text and divider colours are set on every bind from the
                // context stored in source.
                avatar.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))

                (b.root as RelativeLayout).setTag(R.string.user, item)
                val nameText = b.nameText as TextView
                // The signed-in user's own row shows the "you" string instead of a name, matched
                // by comparing uids.
                if (item.uid == BeldeTro.getLoggedInUser().uid) {
                    nameText.setText(R.string.you)
                } else {
                    nameText.text = item.name
                }

                val scopeText = b.scopeText as TextView
                // When extra holds a uid string, an admin with that uid is labelled owner. Other
                // admins get the admin label, moderators the moderator label and everyone else an
                // empty label. The kind 6 constructor leaves extra null, so the owner label only
                // appears after extra is assigned.
                val ownerUid = extra as String?
                if (ownerUid != null && item.uid == ownerUid && item.scope == "admin") {
                    scopeText.setText(R.string.owner)
                } else if (item.scope == "admin") {
                    scopeText.setText(R.string.admin)
                } else if (item.scope == "moderator") {
                    scopeText.setText(R.string.moderator)
                } else {
                    scopeText.text = ""
                }

                // A null or empty avatar URL falls back to initials drawn from the member's name.
                if (item.avatar == null || item.avatar.length == 0) {
                    avatar.setInitials(item.name)
                } else {
                    avatar.setAvatar(item.avatar)
                }

                nameText.setTextColor(context.resources.getColor(R.color.primaryTextColor))

                val divider = context.resources.getColor(R.color.light_grey)
                val dividerView = b.divider as TextView
                dividerView.setBackgroundColor(divider)

                scopeText.setTextColor(context.resources.getColor(R.color.secondaryTextColor))

                // Only the last row hides its divider; with five members, only position 4 hides
                // it. Because removeMember and addAll rebind every row, the hidden divider follows
                // whichever row is last.
                if (position == (payload as List<GroupMember>).size - 1) {
                    dividerView.visibility = View.GONE
                } else {
                    dividerView.visibility = View.VISIBLE
                }

                return
            }
        }
    }

    /**
     * Removes the member, found by equals, from the payload list itself, and redraws only when
     * something was actually removed. The list given to the constructor must be mutable for this
     * cast and removal to work.
     */
    fun removeMember(groupMember: GroupMember) {
        val members = payload as MutableList<GroupMember>
        if (members.contains(groupMember)) {
            members.remove(groupMember)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends only members not already present, compared with equals, so calling it twice with the
     * same list adds nothing new. It redraws even when nothing was added.
     */
    fun addAll(members: List<GroupMember>) {
        val memberList = payload as MutableList<GroupMember>

        for (member in members) {
            if (!memberList.contains(member)) {
                memberList.add(member)
            }
        }
        notifyDataSetChanged()
    }

    /** Shows another list of the same kind (the coupon search's filtered coupons). */
    fun updateWithNotify(list: Any?) {
        // Only source is replaced; extra and payload stay as they were, and the new value must
        // have the type getItemCount and onBindViewHolder cast source to for this kind, such as a
        // CouponList in kind 4.
        source = list
        notifyDataSetChanged()
    }

    /**
     * Builds one holder for each kind, and for kind 0 for each view type. Several branches inflate
     * a layout and check its child views by hand before wrapping them in a binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                // Layouts are bound by hand; the first missing child view is reported by its resource name.
                if (viewType == 3) {
                    // Of the four children checked in the video layout, only the image view goes
                    // into the binding; the hidden-view, play icon and player views are checked to
                    // exist but not kept.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_decorator_video, parent, false)
                    val layout = view as FrameLayout
                    var viewId = R.id.image
                    val imageView = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                    if (imageView != null) {
                        viewId = R.id.is_hidden_view
                        if ((ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?) != null) {
                            viewId = R.id.playIcon
                            if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                                viewId = R.id.video_view
                                if ((ViewBindings.findChildViewById<View>(view, viewId) as PlayerView?) != null) {
                                    val binding = RvDecoratorVideoBinding(layout, layout, imageView, 19, false)
                                    return FrameViewHolder(this, binding)
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                }
                // Any kind 0 view type other than 3, which means 1, uses the details layout with
                // the image, frame, hidden view, product code and zoom button.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_decorator_vp_details, parent, false)
                var viewId = R.id.image
                val imageView = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                if (imageView != null) {
                    viewId = R.id.image_frame
                    val frame = ViewBindings.findChildViewById<View>(view, viewId) as FrameLayout?
                    if (frame != null) {
                        viewId = R.id.is_hidden_view
                        if ((ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?) != null) {
                            viewId = R.id.p_code
                            if ((ViewBindings.findChildViewById<View>(view, viewId) as ProductCodeView?) != null) {
                                viewId = R.id.zoom_btn
                                if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                                    val root = view as ConstraintLayout
                                    // The binding keeps only the root, the image and the frame;
                                    // the other three children are checked to exist but not kept.
                                    val binding = androidx.appcompat.widget.I0(root, imageView, frame, 16)
                                    return CatalogSizeViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            1 -> {
                // Kinds 1 and 2 inflate with the activity stored in source, while the other kinds
                // inflate with the parent's context.
                val view = LayoutInflater.from(source as Context).inflate(R.layout.rv_collections_image_w_price, parent, false)
                return ProductViewHolder(this, view)
            }
            2 -> {
                val view = LayoutInflater.from(source as Context).inflate(R.layout.rv_single_page, parent, false)
                return GroupHeaderViewHolder(this, view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_banner, parent, false)

                val imageViewId = R.id.imageView
                val imageView = ViewBindings.findChildViewById<View>(view, imageViewId) as ImageView?
                if (imageView == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imageViewId))
                }
                val card = view as CardView
                // The card binding keeps just the card root and its image, and BannerViewHolder
                // gets this adapter so binding can reach source and the click target.
                val c = FragmentBinding(10, card, imageView)

                return BannerViewHolder(this, c)
            }
            4 -> {
                // The coupon row comes from the generated-style CardViewBinding.inflate with the
                // parent, and the holder is handed this adapter.
                val bind_2 = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent)
                return ViewHolderWithViewModel(this, bind_2)
            }
            5 -> {
                // Every child of the followed-seller row is checked in a fixed order, and viewId
                // always holds the one being checked, so the exception names the first one
                // missing. The arrow, coupon image, expiry text, image layout and plain view are
                // checked to exist but not kept.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.followed_seller_item, parent, false)

                var viewId = R.id.arrow
                if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                    viewId = R.id.couponDetails
                    val couponDetails = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?
                    if (couponDetails != null) {
                        viewId = R.id.couponImage
                        if ((ViewBindings.findChildViewById<View>(view, viewId) as ImageView?) != null) {
                            viewId = R.id.coupons
                            val coupons = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                            if (coupons != null) {
                                viewId = R.id.expireText
                                if ((ViewBindings.findChildViewById<View>(view, viewId) as TextView?) != null) {
                                    viewId = R.id.group_logo
                                    val groupLogo = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                                    if (groupLogo != null) {
                                        viewId = R.id.group_name
                                        val groupName = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                                        if (groupName != null) {
                                            viewId = R.id.imageLay
                                            if ((ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?) != null) {
                                                viewId = R.id.lay
                                                val lay = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?
                                                if (lay != null) {
                                                    viewId = R.id.option
                                                    val option = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                                                    if (option != null) {
                                                        viewId = R.id.rating
                                                        val rating = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                                                        if (rating != null) {
                                                            viewId = R.id.view
                                                            if (ViewBindings.findChildViewById<View>(view, viewId) != null) {
                                                                val root = view as ConstraintLayout
                                                                // The binding keeps the root and seven children:
                                                                // coupon details, coupons text, group logo, group
                                                                // name, inner layout, option button and rating.
                                                                val binding = AccountFragmentBinding(root, couponDetails, coupons,
                                                                    groupLogo, groupName, lay, option, rating)
                                                                return GroupAvatarViewHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            else -> {
                val b = CatalogItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                val itemView = b.root as RelativeLayout

                // The member holder is built from the root alone and its binding is assigned right
                // after, before the holder is returned and bound.
                val viewHolder = MemberViewHolder(itemView)
                viewHolder.binding = b

                return viewHolder
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (kind) {
            0 -> {
                val pos = holder.adapterPosition
                val players = PlayerCache.players
                // For kind 0 the player registered under the recycled row's adapter position is
                // released before the default handling runs; other kinds only run the default.
                VideoPlayerRegistry.releasePlayer(pos)
                super.onViewRecycled(holder)
            }
            else -> {
                super.onViewRecycled(holder)
            }
        }
    }
}
