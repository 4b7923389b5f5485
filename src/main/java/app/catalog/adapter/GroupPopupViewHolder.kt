/*
 * Binds one popup row of the group catalog list from the group, analytics, ratings and discount
 * data held by the GroupCatalogAdapter passed as item. It fills the brand and location labels, a
 * greeting built from owner name, group name and creation year, a discount banner, the
 * description, stats and ratings, the follow or message button and the profile picture. Listeners
 * go on the description, rating, name and button, and on the four feature chips only when
 * analytics are loaded. Showing the FOLLOWING state also clears the adapter's promotionEnabled
 * flag, so it appears for a single bind.
 */
package app.catalog.adapter

import android.os.Handler
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ClickDispatcher
import app.databinding.CatalogGroupPopupBinding
import app.dispatch.DelayedTask
import app.group.ui.GroupActionListener
import app.res.AppResources
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Ref

class GroupPopupViewHolder(val item: GroupCatalogAdapter, val binding: CatalogGroupPopupBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(catalog: Catalog, position: Int): Unit = binding.run {

        brandInfo.text = "${item.group.categoryName} (Brand)"
        // A city like "Pune, Maharashtra" becomes "Pune\n(Maharashtra)". Only the first two comma
        // parts are used, and the second part is trimmed of surrounding spaces.
        if (item.group.city.contains(",")) {
            // The city contains a comma, so split returns at least two parts and location[1] is
            // always present.
            val location = item.group.city.split(",")
            brandLocation.text = "${location.first()}\n(${location[1].trim()})"
        } else {
            brandLocation.text = ViewUtils.safeText(item.group.city)
        }

        val ownerName = ViewUtils.safeText(item.group.ownerName)
        val groupName = ViewUtils.safeText(item.group.groupName)
        // Null when the group has no created date; the " since <year>" part is then left out of
        // the greeting.
        val createdTime = item.group.createdDate?.let { ViewUtils.yearOf(it) }

        val introText = buildString {
            append("Hi, this is ")
            append(ownerName)
            append(" running ")
            append(groupName)
            if (createdTime != null) {
                append(" since ")
                append(createdTime)
            }
            append(".")
        }
        val spannable = SpannableString(introText)
        // Both names are styled by matching their text in the greeting, using the same safeText
        // values that were appended above.
        ViewUtils.applyFontSpan(spannable, item.context, ViewUtils.safeText(item.group.groupName), AppResources.FontRes.poppins_semibold, true)
        ViewUtils.applyFontSpan(spannable, item.context, ViewUtils.safeText(item.group.ownerName), AppResources.FontRes.poppins_semibold, true)
        manuDetailsLay.apply {
            (textBanner as TextView).text = spannable
            GlideApp.with(item.context)
                .load(item.group.ownerDp)
                .placeholder(AppResources.DrawableResources.user_circle_svgrepo_com)
                .circleCrop()
                .into(ownerImage as ImageView)
        }

        var infoText = ""
        // Only the second entry of item.data is read: a positive firstOrder wins, else
        // couponDiscountApplied is used, each with its own banner suffix. With one or no entries
        // the discount is 0 and infoText stays empty.
        val firstOrderDiscount = when {
            item.data.size > 1 -> {
                when {
                    item.data[1].firstOrder > 0 -> {
                        infoText = "discount coupon available on all items."
                        item.data[1].firstOrder
                    }
                    else -> {
                        infoText = "coupon discount applied on all items."
                        item.data[1].couponDiscountApplied
                    }
                }
            }
            else -> 0
        }

        if (firstOrderDiscount <= 0 && catalog.prepaidDiscount <= 0) {
            offerLay.isGone = true
        } else {
            // The banner shows the sum of both discounts: firstOrder 50 and prepaidDiscount 20
            // give the currency sign, then "70 discount coupon available on all items.", with the
            // amount in semibold.
            val discountBannerText = "\u20B9${ (firstOrderDiscount + catalog.prepaidDiscount) } $infoText"
            val prepaidSpan = SpannableString(discountBannerText)
            ViewUtils.applyFontSpan(prepaidSpan, item.context, "\u20B9${(firstOrderDiscount + catalog.prepaidDiscount)}", AppResources.FontRes.inter_semibold, true)
            offerLay.isVisible = true
            bottomText.text = prepaidSpan
        }

        binding.groupName.run {
            text = buildString { append(ViewUtils.safeText(item.group.groupName).trim()) }.trim()
            // Groups whose verificationType is below INTERESTED lose every compound drawable on
            // the name; otherwise the layout's drawables stay.
            if (item.group.verificationType < VerificationType.INTERESTED.value) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Short info of two characters or fewer hides the description entirely.
        val showText = ViewUtils.safeText(item.group.shortInfo).length > 2
        groupDesc.run {
            if (showText) {
                // The text and the 2-line limit are set on the view before it is passed to
                // `ellipsizeText`.
                text = ViewUtils.safeText(item.group.shortInfo).trim().trim().toString()
                maxLines = 2
                text = ViewUtils.ellipsizeText(this, ViewUtils.safeText(item.group.shortInfo).trim().trim().toString()).toString().trim().trim().toString()
            } else {
                isGone = true
            }
        }
        // A new BooleanRef is created on each bind and handed to GroupActionListener with mode 3.
        groupDesc.setOnClickListener(GroupActionListener(Ref.BooleanRef(), this@GroupPopupViewHolder, item, 3))

        groupRating.setOnClickListener(BrandInfoClickListener(item, 3))

        // Stats are touched only when analytics are loaded; with zero catalogs the whole stats
        // block is hidden.
        if (item.groupAnalytics != null) {
            if (item.groupAnalytics?.catalogsAvailable == 0) {
                stats.visibility = View.GONE
            } else {
                stats.visibility = View.VISIBLE
                catalogCount.text = ViewUtils.formatCount(item.groupAnalytics?.catalogsAvailable!!)
                // Response times under 1 show as "<1 h"; others are rounded up, so 2.3 gives "<3
                // h".
                if (item.groupAnalytics?.responseTime!! < 1) {
                    responseTime.text = "<${1} h"
                } else {
                    responseTime.text = "<${item.groupAnalytics?.let { Math.ceil(it.responseTime.toDouble()).toInt() }} h"
                }
                // Under 2 the text is "1-2 d"; otherwise the range ends at the rounded-up value
                // and starts one below, so 3.4 gives "3-4 d".
                if (item.groupAnalytics?.dispatchTime!! < 2) {
                    dispatchTime.text = "1-2 d"
                } else {
                    dispatchTime.text = "${item.groupAnalytics?.let { Math.ceil(it.dispatchTime.toDouble()).toInt() }!! - 1}-${Math.ceil(item.groupAnalytics?.dispatchTime!!.toDouble()).toInt()} d"
                }
                // Fewer than 50 delivered orders show only as "<50".
                if (item.groupAnalytics?.ordersDelivered!! < 50) {
                    ordersCount.text = "<${50}"
                } else {
                    ordersCount.text =  ViewUtils.formatCount(item.groupAnalytics?.ordersDelivered!!)
                }
            }
        }

        // A rating of -1, or ratings not loaded yet, is shown as "N/A". Any other rating is
        // rounded to one decimal.
        if (item.groupRatings != null && item.groupRatings?.rating?.toInt() == -1) {
            groupRating.text = "N/A"
        } else {
            groupRating.text = item.groupRatings?.rating?.let { ViewUtils.roundTo(1, it).toString() } ?: "N/A"
            // Rating count and connections are written only when present, so a reused holder keeps
            // its earlier text when they are null.
            if (item.groupRatings?.numRatings != null) {
                groupRatingNumbers.text = "${ViewUtils.formatCount(item.groupRatings?.numRatings!!)} ratings"
            }
        }
        if (item.groupRatings?.connections != null) {
            groupResellers.text =  ViewUtils.formatCount(item.groupRatings?.connections!!)
        }

        // Visitors get a FOLLOW button wired to CatalogClickListener2; members see FOLLOWING once
        // when promotionEnabled is set, otherwise MESSAGE wired to BrandInfoClickListener mode 4.
        val joinButton = item.group.isVisitor

        if (joinButton) {
            updateCart.text = "FOLLOW"
            buttons.setBackgroundResource(AppResources.DrawableResources.new_button_background)
            updateCart.setTextColor(item.context.resources.getColor(AppResources.ColorRes.white))

            buttons.setOnClickListener(CatalogClickListener2(item, catalog, position))
            updateCart.setCompoundDrawablesWithIntrinsicBounds(item.context.resources.getDrawable(AppResources.DrawableResources.add_connection_icon_button_20), null, null, null)
        } else {
            if (item.promotionEnabled) {
                // Cleared at once so the next bind shows MESSAGE instead of FOLLOWING.
                item.promotionEnabled = false
                updateCart.text = "FOLLOWING"
                buttons.setBackgroundResource(AppResources.DrawableResources.new_hollow_button_background)
                updateCart.setTextColor(item.context.resources.getColor(AppResources.ColorRes.color_primary))
                updateCart.setCompoundDrawablesWithIntrinsicBounds(item.context.resources.getDrawable(AppResources.DrawableResources.added_connection_icon_3), null, null, null)
                // Handler() takes the current thread's looper, so bind must run on a looper
                // thread; DelayedTask 14 runs a second later with this holder and the adapter.
                Handler().postDelayed(DelayedTask(14, this@GroupPopupViewHolder, item), 1000)

            } else {
                updateCart.text = "MESSAGE"
                buttons.setBackgroundResource(AppResources.DrawableResources.new_hollow_button_background)
                updateCart.setTextColor(item.context.resources.getColor(AppResources.ColorRes.color_primary))
                updateCart.setCompoundDrawablesWithIntrinsicBounds(
                    item.context.resources.getDrawable(
                        AppResources.DrawableResources.chat_icon_button_20), null, null, null)

                buttons.setOnClickListener(BrandInfoClickListener(item, 4))
            }
        }

        // ClickDispatcher mode 9 receives the greeting spannable built above, not the group name
        // text.
        binding.groupName.setOnClickListener(ClickDispatcher(9, spannable, item))

        if (item.groupAnalytics != null) {
            freeShipping.setOnClickListener(BrandInfoClickListener(item, 5))
            factoryPrice.setOnClickListener(BrandInfoClickListener(item, 6))
            cod.setOnClickListener(BrandInfoClickListener(item, 7))
            returns.setOnClickListener(BrandInfoClickListener(item, 8))
        }

        // Used as the error image: the default avatar with center crop and 48 px rounded corners.
        val dpPlaceHolder = GlideApp.with(item.fragment)
            .load(AppResources.DrawableResources.avatar_withoot_round)
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(48))
        // A dpUrl of two characters or fewer counts as missing, and the default avatar is loaded
        // instead.
        if (item.group.dpUrl.length > 2) {
            GlideApp.with(item.fragment)
                .load(item.group.dpUrl)
                .circleCrop()
                .placeholder(AppResources.DrawableResources.avatar_withoot_round)
                .error(dpPlaceHolder)
                .dontAnimate()
                .into(profilePic)
        } else {
            GlideApp.with(item.fragment)
                .load(AppResources.DrawableResources.avatar_withoot_round)
                .circleCrop()
                .placeholder(AppResources.DrawableResources.avatar_withoot_round)
                .error(dpPlaceHolder)
                .dontAnimate()
                .into(profilePic)
        }
    }

}
