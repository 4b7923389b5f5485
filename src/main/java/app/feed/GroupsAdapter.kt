/*
 * Binds a feed in which position 0 shows a promotional banner image and every later position shows
 * a group's catalog card. The card holds prices, offers, comment avatars, a promoted time, a like
 * state and a nested horizontal product list. onCreateViewHolder inflates one of two layouts by
 * view type and builds the binding by hand, throwing a NullPointerException that names the first
 * missing child id. onBindViewHolder then fills the matching holder from groups, bannerList,
 * loginRepository and the liked and saved maps, and may clear a group's isVisitor flag using
 * GroupViewModel.sessionCache. Each click target gets its own GroupItemClickListener, which
 * captures this adapter, the list, the bound position and a numeric code.
 */
package app.feed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.databinding.GroupDetailsBinding
import app.databinding.ImageOverlayBinding
import app.catalog.adapter.CatalogListAdapter
import app.group.ui.GroupCallbacks
import util.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.Products
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupViewModel

import org.apache.commons.text.StringEscapeUtils

/**
 * RecyclerView adapter for the group feed.
 * Manages two view types:
 *  - viewTypeBanner (1): the promotional banner shown at position 0
 *  - viewTypeGroup  (2): group / catalog rows for the rest of the feed
 */
class GroupsAdapter(
    val context: Context,
    val groups: ArrayList<NewGroup>,
    val bannerList: BannerList,
    val socialActions: GroupActionListener,
    val homePageActions: GroupCallbacks,
    val savedCatalogs: HashMap<Int?, Boolean?>?,
    val likedCatalogs: HashMap<Int?, Boolean?>?,
    val loginRepository: LoginRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned by getItemViewType only for position 0. onCreateViewHolder compares against this
     * value alone, so any other type gets the group-row layout.
     */
    val viewTypeBanner = 1
    /**
     * Used by getItemViewType for every position except 0. It is never compared directly;
     * onCreateViewHolder treats anything that is not viewTypeBanner as a group row.
     */
    val viewTypeGroup = 2

    /**
     * The count is the full size of groups, but position 0 is bound as the banner. The element at
     * index 0 therefore never appears as a group row, and a list of n groups shows one banner and
     * n - 1 cards.
     */
    override fun getItemCount() = groups.size

    /**
     * Only position 0 is the banner, so a list with one element shows just the banner and an empty
     * list shows nothing.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) viewTypeBanner else viewTypeGroup

    /**
     * Each call rewrites every view the row touches, including visibilities and paint flags.
     * Holders are recycled, so any view left unset here would keep the state of the previously
     * bound row.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The view type recorded on the holder picks the path. The casts below rely on
        // onCreateViewHolder having created a GroupViewHolder for the banner type and an
        // UpdateViewHolder for the other type.
        if (viewHolder.itemViewType == viewTypeBanner) {
            // Bind the promotional banner image at the top of the feed
            (viewHolder as GroupViewHolder).let { vh ->
                Glide.with(vh.adapter.context)
                    .load(bannerList.imageUrl)
                    .transform(CenterCrop(), RoundedCorners(24))
                    .into(vh.binding.imageView)
            }
            // Returning here keeps the group-row code below from running on a banner holder, whose
            // binding has only the one image.
            return
        }

        // ── Group row (viewTypeGroup) ────────────────────────────────────────────
        val holder = viewHolder as UpdateViewHolder

        // A visitor keeps the visitor flag only while the cache holds no true entry for the group
        if (groups[position].isVisitor) {
            // A missing cache entry counts as not visited. For example, a cached true makes
            // visited true, so isVisitor becomes false. The flag is written back into the shared
            // list, so on later binds this check is skipped for that group.
            val visited = GroupViewModel.sessionCache[groups[position].groupId] ?: false
            // Mutating the element also changes which click code the leftImage listener gets
            // further down: 6 while still a visitor, 7 afterwards.
            groups[position].isVisitor = !visited
        }

        // Number of offers for the group
        val offerCount = groups[position].offerJson.size
        // Every view reference below comes through this binding, which onCreateViewHolder built
        // from looked-up children.
        val binding = holder.binding

        // Catalog tag (HTML)
        binding.labelText.text = Html.fromHtml(groups[position].catalogTag)

        // First-order discount if positive, otherwise the applied coupon discount
        val orderDiscount = if (groups[position].catalog!!.firstOrder > 0) {
            // Example: firstOrder 50 gives 50; firstOrder 0 with couponDiscountApplied 30 gives
            // 30. The value is then used in the % OFF badge. With mrp 1000, starting price 500,
            // prepaid discount 20 and this 30, the selling price is 500 - 50 = 450, and (1000 -
            // 450) * 100 / 1000 gives 55% OFF.
            groups[position].catalog!!.firstOrder
        } else {
            // Reached for a firstOrder of zero or below. A negative firstOrder therefore also
            // falls back to the coupon discount.
            groups[position].catalog!!.couponDiscountApplied
        }

        // Catalog name (unescaped, capitalized)
        binding.titleText.text = StringEscapeUtils.unescapeJava(groups[position].catalog?.catalogName)
            .replaceFirstChar { it.uppercase() }
        // unescapeJava turns escape sequences in the stored text, such as a backslash followed by
        // n, into the real characters. replaceFirstChar then uppercases only the first character,
        // so "weekly deals" shows as "Weekly deals" and the rest is left as stored.
        binding.detailText.text = StringEscapeUtils.unescapeJava(groups[position].groupName)
            .replaceFirstChar { it.uppercase() }

        // Headline price is the starting price less the prepaid discount;
        // with offers it is struck through and the first offer's price is shown
        binding.footerText.text = "₹" + (NumberUtils.toInt(groups[position].catalog?.startingPrice!!) - groups[position].catalog!!.prepaidDiscount)

        // With, for example, a starting price of 500 and a prepaid discount of 20, footerText
        // reads ₹480. This branch then strikes it through and shows the offer price next to it.
        if (offerCount > 0) {
            // Setting the flag with "or" keeps every other paint flag already on the TextView.
            binding.footerText.paintFlags = binding.footerText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // infoText is made visible here and hidden in the else branch, so a recycled holder
            // always matches the current row's offer count.
            binding.infoText.visibility = View.VISIBLE
            // The prepaid discount is read again so it can be added to the coupon amount below.
            val prepaidDiscount = groups[position].catalog!!.prepaidDiscount
            // Only the first offer in offerJson is used, whatever the order of the other offers.
            // Example: starting price 500, first couponAmount 50 and prepaid 20 give 500 - (50 +
            // 20) = 430.
            val bestOfferPrice = NumberUtils.toInt(groups[position].catalog?.startingPrice!!) - (groups[position].offerJson[0].couponAmount + prepaidDiscount)
            // With the example above and two offers, this shows "₹430 with 2 offers".
            binding.infoText.text = "₹$bestOfferPrice with $offerCount offers"
        } else {
            // Clearing only the strike-through keeps the view's other paint flags, so a holder
            // reused from a row with offers loses the line.
            binding.footerText.paintFlags = binding.footerText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // GONE rather than INVISIBLE, so the layout collapses the space the offer line would
            // take.
            binding.infoText.visibility = View.GONE
            // The plain, unstruck price is shown in the primary colour when there are no offers.
            binding.footerText.setTextColor(holder.adapter.context.resources.getColor(R.color.colorPrimary))
        }

        // Discount % badge: (MRP - sellingPrice) / MRP * 100
        binding.ratingText.text = "${
            NumberUtils.toInt(((groups[position].catalog!!.mrp - (groups[position].catalog!!.startingPrice - (groups[position].catalog!!.prepaidDiscount + orderDiscount))) * 100) / groups[position].catalog!!.mrp)
        }% OFF"

        // Social proof badge: "N Likes · M Shares"
        binding.badgeText.text = "${groups[position].catalog?.likes} Likes · ${groups[position].catalog?.shares} Shares"

        // Comments & reviews section
        val commentTotal = groups[position].catalog!!.commentCount + groups[position].catalog!!.reviewCount
        // Every branch below sets the visibility of all three avatar slots and the subtitle, so a
        // recycled holder never keeps another row's combination.
        binding.run {
            // The total adds comments and reviews together. The avatar branch is chosen from that
            // sum, not from how many picture URLs commentUserDpList holds.
            if (commentTotal > 0) {
                // Show up to 3 commenter avatars
                headerText.text = "Comments & Reviews"
                // The same sum is recomputed here. Totals of 1, 2 and 3 get their own cases, and
                // any total of 4 or more lands in the else case.
                when (groups[position].catalog!!.commentCount + groups[position].catalog!!.reviewCount) {
                    // A total of exactly one shows only iconImage, filled from the first URL in
                    // the list.
                    1 -> {
                        // Single avatar shown
                        iconImage.visibility = View.VISIBLE
                        // The other two slots and the "+N" label are hidden for one commenter.
                        leftImage.visibility = View.GONE
                        rightImage.visibility = View.GONE
                        subtitleText.visibility = View.GONE
                        // The !! on commentUserDpList throws if the list is null. An empty list
                        // skips loading, so iconImage keeps whatever drawable it already had.
                        if (groups[position].catalog!!.commentUserDpList!!.isNotEmpty()) {
                            // The variable names run in reverse: "third" holds index 0 and goes to
                            // iconImage, "second" holds index 1 and goes to leftImage, and "first"
                            // holds index 2 and goes to rightImage.
                            val third = groups[position].catalog!!.commentUserDpList!![0]
                            // An empty URL string skips this slot's load rather than asking Glide
                            // for it.
                            if (third.isNotEmpty()) {
                                // circleCrop draws the avatar as a circle, using the adapter's
                                // context as the Glide lifecycle owner.
                                Glide.with(holder.adapter.context).load(third).circleCrop().into(iconImage)
                                // Clearing the tint lets the photo show in its own colours instead
                                // of the tint set on the view.
                                iconImage.imageTintList = null
                                // A one-pixel inset on every side, applied to each loaded avatar
                                // slot in this section.
                                iconImage.setPadding(1, 1, 1, 1)
                            }
                        }
                    }

                    // A total of two shows iconImage and leftImage.
                    2 -> {
                        // Two avatar slots visible, subtitle hidden
                        iconImage.visibility = View.VISIBLE
                        leftImage.visibility = View.VISIBLE
                        rightImage.visibility = View.GONE
                        subtitleText.visibility = View.GONE
                        // Loading needs at least two URLs. With fewer, both slots stay visible but
                        // nothing new is loaded into them.
                        if (groups[position].catalog!!.commentUserDpList!!.size > 1) {
                            // Index 0 goes to iconImage, as in every other case.
                            val third = groups[position].catalog!!.commentUserDpList!![0]
                            if (third.isNotEmpty()) {
                                iconImage.imageTintList = null
                                iconImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(third).circleCrop().into(iconImage)
                            }
                            // Index 1 goes to leftImage.
                            val second = groups[position].catalog!!.commentUserDpList!![1]
                            if (second.isNotEmpty()) {
                                leftImage.imageTintList = null
                                leftImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(second).circleCrop().into(leftImage)
                            }
                        }
                    }

                    // A total of three shows all three avatar slots without the count label.
                    3 -> {
                        // All three avatar slots visible, subtitle hidden
                        iconImage.visibility = View.VISIBLE
                        leftImage.visibility = View.VISIBLE
                        rightImage.visibility = View.VISIBLE
                        subtitleText.visibility = View.GONE
                        // Loading needs at least three URLs. A shorter list leaves all three slots
                        // unloaded even when only the third URL is missing.
                        if (groups[position].catalog!!.commentUserDpList!!.size > 2) {
                            // The first URL fills iconImage.
                            val third = groups[position].catalog!!.commentUserDpList!![0]
                            if (third.isNotEmpty()) {
                                iconImage.imageTintList = null
                                iconImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(third).circleCrop().into(iconImage)
                            }
                            // The second URL fills leftImage.
                            val second = groups[position].catalog!!.commentUserDpList!![1]
                            if (second.isNotEmpty()) {
                                leftImage.imageTintList = null
                                leftImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(second).circleCrop().into(leftImage)
                            }
                            // The third URL fills rightImage.
                            val first = groups[position].catalog!!.commentUserDpList!![2]
                            if (first.isNotEmpty()) {
                                // For this slot the tint and padding are changed after the load
                                // request is issued, the reverse of the other two slots. The
                                // result is the same either way.
                                Glide.with(holder.adapter.context).load(first).circleCrop().into(rightImage)
                                rightImage.imageTintList = null
                                rightImage.setPadding(1, 1, 1, 1)
                            }
                        }
                    }

                    else -> {
                        // Three avatar slots plus a "+N" label with the total count
                        iconImage.visibility = View.VISIBLE
                        // A total of four or more keeps all three avatars and also shows the count
                        // label.
                        leftImage.visibility = View.VISIBLE
                        rightImage.visibility = View.VISIBLE
                        subtitleText.visibility = View.VISIBLE
                        // Only the first three URLs are ever used, even when the list is longer.
                        if (groups[position].catalog!!.commentUserDpList!!.size > 2) {
                            // As in the three-person case, index 0 goes to iconImage.
                            val third = groups[position].catalog!!.commentUserDpList!![0]
                            if (third.isNotEmpty()) {
                                iconImage.imageTintList = null
                                iconImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(third).circleCrop().into(iconImage)
                            }
                            // Index 1 goes to leftImage.
                            val second = groups[position].catalog!!.commentUserDpList!![1]
                            if (second.isNotEmpty()) {
                                leftImage.imageTintList = null
                                leftImage.setPadding(1, 1, 1, 1)
                                Glide.with(holder.adapter.context).load(second).circleCrop().into(leftImage)
                            }
                            // Index 2 goes to rightImage.
                            val first = groups[position].catalog!!.commentUserDpList!![2]
                            if (first.isNotEmpty()) {
                                Glide.with(holder.adapter.context).load(first).circleCrop().into(rightImage)
                                rightImage.imageTintList = null
                                rightImage.setPadding(1, 1, 1, 1)
                            }
                        }
                        // The label shows the full total, not the number left over beyond the
                        // three avatars. A total of 7 reads "+7", not "+4".
                        subtitleText.text = "+${groups[position].catalog!!.commentCount + groups[position].catalog!!.reviewCount}"
                    }
                }
            } else {
                // No comments yet — show "Add Comment" prompt with logged-in user's dp
                headerText.text = "Add Comment"
                // Only the first slot stays visible, and it shows the signed-in user's picture,
                // not a commenter's.
                iconImage.visibility = View.VISIBLE
                leftImage.visibility = View.GONE
                rightImage.visibility = View.GONE
                subtitleText.visibility = View.GONE
                // The picture comes from loginRepository.dpUrl. What Glide does with a null or
                // empty value there depends on its own rules.
                Glide.with(holder.adapter.context).load(holder.adapter.loginRepository.dpUrl).circleCrop().into(iconImage)
            }
        }

        val list = groups[position].catalog!!.products
        list.toMutableList().add(Products("", -1, ""))
        groups[position].catalog!!.products = list

        // Wire up the horizontal catalog image list with its own adapter
        holder.playerController = CatalogListAdapter(context, groups[position], socialActions, false, homePageActions, null, null)
        // A new horizontal, non-reversed LinearLayoutManager is attached on every bind, replacing
        // the one left by the previous row.
        binding.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Assigning the adapter stored on the holder makes the nested list show this group's
        // products. The previous row's adapter is dropped from the view.
        binding.itemList.adapter = holder.playerController

        // Load the group's avatar / DP image
        val placeholder: GlideRequest<Drawable> = GlideApp.with(context)
            .load(R.drawable.avatar_withoot_round)
            .transform(CenterCrop(), RoundedCorners(16))
        // A URL of two characters or fewer is treated as absent and gets the bundled avatar. A
        // longer URL is loaded, with the same avatar as placeholder and the rounded request above
        // as the error fallback.
        if (groups[position].dpUrl.length > 2) {
            // dontAnimate stops the crossfade, so a recycled thumbnail swaps straight to the new
            // image.
            GlideApp.with(context).load(groups[position].dpUrl)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(R.drawable.avatar_withoot_round).error(placeholder).dontAnimate().into(binding.thumbImage)
        } else {
            // The same transform, placeholder and error fallback are kept here, so both branches
            // give the same rounded look.
            GlideApp.with(context).load(R.drawable.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(R.drawable.avatar_withoot_round).error(placeholder).dontAnimate().into(binding.thumbImage)
        }

        // "N Offers Available" label (singular / plural)
        if (offerCount == 1) binding.priceText.text = "$offerCount Offer Available" else binding.priceText.text = "$offerCount Offers Available"

        // countText shows only when there are offers and a positive first-order discount. With no
        // offers the whole contentLayout is hidden, and so is the price label inside it.
        if (offerCount > 0) {
            // The visibility is set in both directions, so a recycled holder never keeps the
            // previous row's state.
            if (groups[position].catalog!!.firstOrder > 0) binding.countText.visibility = View.VISIBLE else binding.countText.visibility = View.GONE
            // Visible here and GONE in the else, which also makes the click listener attached
            // below unreachable for rows without offers.
            binding.contentLayout.visibility = View.VISIBLE
        } else binding.contentLayout.visibility = View.GONE

        // --- Item click listeners ---
        binding.contentLayout.setOnClickListener(GroupItemClickListener(this, groups, position, offerCount, 0))

        // Codes 0 and 5 are the only ones passed with offerCount. Every other listener gets the
        // four-argument form with codes 1 to 4 and 6 to 11, and the code selects the action inside
        // GroupItemClickListener.
        binding.infoText.setOnClickListener(GroupItemClickListener(this, groups, position, offerCount, 5))

        // Promoted-time label
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_icon_new, 0, 0, 0)
        // The clock icon is placed on the left, and the formatted promoted time is written first.
        // The lines below may overwrite it with the leading zero removed.
        binding.actionText.text = ViewUtils.formatDate(groups[position].catalog?.promotedTime, true, false, true)
        // substring(0, 1) needs a non-empty result from formatDate, and !! needs a
        // catalog. If either is missing, the bind throws.
        val firstChar = ViewUtils.formatDate(groups[position].catalog!!.promotedTime, true, false, true).substring(0, 1)
        // Strip a leading zero from the time string
        if (firstChar.contentEquals("0"))
            // substring(1, length) drops only the first character. A formatted value of "09:15"
            // would become "9:15". formatDate is called again for each use, so its result must not
            // change between calls.
            binding.actionText.text = ViewUtils.formatDate(groups[position].catalog!!.promotedTime, true, false, true).substring(1, ViewUtils.formatDate(groups[position].catalog!!.promotedTime, true, false, true).length)
        else binding.actionText.text = ViewUtils.formatDate(groups[position].catalog!!.promotedTime, true, false, true)

        // Different footer image click action for visitors
        if (groups[position].isVisitor) binding.leftImage.setOnClickListener(GroupItemClickListener(this, groups, position, 6))
        else binding.leftImage.setOnClickListener(GroupItemClickListener(this, groups, position, 7))

        // Comment section click
        binding.headerLayout.setOnClickListener(GroupItemClickListener(this, groups, position, 8))

        // Like icon: filled if the catalog is in either map, outline otherwise
        if (likedCatalogs!!.containsKey(groups[position].catalog?.catalogId) ||
            savedCatalogs!!.containsKey(groups[position].catalog?.catalogId)) {
            // The filled drawable is tinted with the primary colour.
            binding.badgeImage.setImageResource(R.drawable.like_icon_filled_new)
            // A tint is set in both branches, so a recycled holder never keeps the other state's
            // colour.
            binding.badgeImage.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.color_primary))
        } else {
            // A catalog found in neither map, including a null catalogId with no null key, shows
            // the black outline drawable.
            binding.badgeImage.setImageResource(R.drawable.like_icon_outline_black)
            // The secondary-colour tint is applied over the outline icon.
            binding.badgeImage.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.colorSecondary))
        }

        // Like a tap on any other target, this uses the position captured at bind time. It refers
        // to the old index if the list changes without this row being rebound.
        binding.badgeImage.setOnClickListener(GroupItemClickListener(this, groups, position, 9))

        // Code 10 goes to the footer layout.
        binding.footerLayout.setOnClickListener(GroupItemClickListener(this, groups, position, 10))

        // Code 11 goes to the action layout, which holds the promoted-time label.
        binding.actionLayout.setOnClickListener(GroupItemClickListener(this, groups, position, 11))

        // Codes 1 to 4 go to the centre image, the close image, the detail layout and the
        // thumbnail, in that order.
        binding.centerImage.setOnClickListener(GroupItemClickListener(this, groups, position, 1))

        // Code 2 goes to the close image.
        binding.closeImage.setOnClickListener(GroupItemClickListener(this, groups, position, 2))

        // Code 3 goes to the detail layout.
        binding.detailLayout.setOnClickListener(GroupItemClickListener(this, groups, position, 3))

        // Code 4 goes to the group thumbnail loaded above.
        binding.thumbImage.setOnClickListener(GroupItemClickListener(this, groups, position, 4))
    }

    /**
     * Creates the holder that the cast at the top of onBindViewHolder expects for each type. Any
     * view type other than viewTypeBanner gets the group-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The group row is the default branch. Only an exact match with viewTypeBanner builds the
        // banner holder.
        return if (viewType != viewTypeBanner) {
            // Group row — inflate GroupDetailsBinding via ViewBindings
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_banner_offer_catalog, parent, false)
            // Id of the view being looked up, reported if it is missing
            var id = R.id.arrow
            // Thirty-nine children are looked up in a fixed order. The id variable always holds
            // the last id requested, so when a lookup fails, the exception below names the first
            // child that was missing.
            val view2 = ViewBindings.findChildViewById<ImageView>(view, id)
            // Each null check nests the next lookup, so the holder is returned only when every one
            // of the thirty-nine children exists.
            if (view2 != null) {
                id = R.id.catalogName
                val view3 = ViewBindings.findChildViewById<TextView>(view, id)
                if (view3 != null) {
                    id = R.id.commentCount
                    val view4 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (view4 != null) {
                        id = R.id.commentLay
                        val view5 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (view5 != null) {
                            id = R.id.commentText
                            val view6 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (view6 != null) {
                                // This view and some others are checked for existence but not
                                // passed to the binding. Removing any of them from the layout
                                // still makes creation throw.
                                id = R.id.connectText
                                val view7 = ViewBindings.findChildViewById<TextView>(view, id)
                                if (view7 != null) {
                                    id = R.id.couponDetails
                                    val view8 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (view8 != null) {
                                        id = R.id.couponImage
                                        val view9 = ViewBindings.findChildViewById<ImageView>(view, id)
                                        if (view9 != null) {
                                            id = R.id.coupons
                                            val view10 = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (view10 != null) {
                                                id = R.id.dicount
                                                val view11 = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (view11 != null) {
                                                    id = R.id.expireText
                                                    val view12 = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (view12 != null) {
                                                        id = R.id.finalPrice
                                                        val view13 = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (view13 != null) {
                                                            id = R.id.firstImage
                                                            val view14 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                            if (view14 != null) {
                                                                id = R.id.freeDeliveryView
                                                                val view15 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (view15 != null) {
                                                                    id = R.id.group_logo
                                                                    val view16 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                    if (view16 != null) {
                                                                        id = R.id.group_name
                                                                        val view17 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                        if (view17 != null) {
                                                                            id = R.id.imageLay
                                                                            val view18 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                                            if (view18 != null) {
                                                                                id = R.id.images
                                                                                val view19 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                                                if (view19 != null) {
                                                                                    id = R.id.lay
                                                                                    val view20 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                                                    if (view20 != null) {
                                                                                        id = R.id.like
                                                                                        val view21 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                        if (view21 != null) {
                                                                                            id = R.id.likeAndShare
                                                                                            val view22 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                            if (view22 != null) {
                                                                                                id = R.id.likesCount
                                                                                                val view23 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                if (view23 != null) {
                                                                                                    id = R.id.messege
                                                                                                    val view24 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                                                                    if (view24 != null) {
                                                                                                        id = R.id.option
                                                                                                        val view25 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                        if (view25 != null) {
                                                                                                            id = R.id.price
                                                                                                            val view26 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                            if (view26 != null) {
                                                                                                                id = R.id.priceCut
                                                                                                                val view27 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                if (view27 != null) {
                                                                                                                    id = R.id.priceGroup
                                                                                                                    val view28 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                                                                                    if (view28 != null) {
                                                                                                                        id = R.id.priceInfo
                                                                                                                        val view29 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                        if (view29 != null) {
                                                                                                                            id = R.id.rating
                                                                                                                            val view30 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                            if (view30 != null) {
                                                                                                                                id = R.id.rv_social_catalog
                                                                                                                                val view31 = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                                                                                                if (view31 != null) {
                                                                                                                                    id = R.id.secondImage
                                                                                                                                    val view32 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                    if (view32 != null) {
                                                                                                                                        id = R.id.share
                                                                                                                                        val view33 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                        if (view33 != null) {
                                                                                                                                            id = R.id.shareCount
                                                                                                                                            val view34 = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                            if (view34 != null) {
                                                                                                                                                id = R.id.thirdImage
                                                                                                                                                val view35 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                                if (view35 != null) {
                                                                                                                                                    id = R.id.view
                                                                                                                                                    val view36 = ViewBindings.findChildViewById<View>(view, id)
                                                                                                                                                    if (view36 != null) {
                                                                                                                                                        id = R.id.view2
                                                                                                                                                        val view37 = ViewBindings.findChildViewById<View>(view, id)
                                                                                                                                                        if (view37 != null) {
                                                                                                                                                            id = R.id.view7
                                                                                                                                                            val view38 = ViewBindings.findChildViewById<View>(view, id)
                                                                                                                                                            if (view38 != null) {
                                                                                                                                                                id = R.id.view8
                                                                                                                                                                val view39 = ViewBindings.findChildViewById<View>(view, id)
                                                                                                                                                                if (view39 != null) {
                                                                                                                                                                    id = R.id.whatsapp
                                                                                                                                                                    val view40 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                                                    if (view40 != null) {
                                                                                                                                                                        // The binding gets the root plus 26 of the looked-up
                                                                                                                                                                        // children, passed by position. The argument order
                                                                                                                                                                        // must match GroupDetailsBinding's parameter order,
                                                                                                                                                                        // and the root must be a ConstraintLayout or the
                                                                                                                                                                        // cast throws.
                                                                                                                                                                        return UpdateViewHolder(this, GroupDetailsBinding(view as ConstraintLayout, view3, view4, view5, view6, view8, view10, view11, view12, view13, view14, view15, view16, view17, view20, view21, view22, view24, view25, view26, view28, view30, view31, view32, view33, view35, view40))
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
            // This is reached only when a lookup returned null. getResourceName turns the recorded
            // id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        } else {
            // Promotional banner — inflate ImageOverlayBinding
            val view41 = LayoutInflater.from(parent.context).inflate(R.layout.rv_single_banner, parent, false)
            // The banner layout needs only this single image child.
            val view42 = ViewBindings.findChildViewById<ImageView>(view41, R.id.image)
            // Both branches end the function, so the banner holder either holds a found image or
            // creation fails.
            return if (view42 != null) {
                // The root must be a ConstraintLayout for the cast. The holder is the
                // GroupViewHolder that the banner bind path casts to.
                GroupViewHolder(this, ImageOverlayBinding(view41 as ConstraintLayout, view42))
            } else {
                // The message names the image id that was looked up.
                throw NullPointerException("Missing required view with ID: ${view41.resources.getResourceName(R.id.image)}")
            }
        }
    }
}
