/*
 * Fills one group row of a RecyclerView with a catalog's name, its group's name, prices with offer
 * and prepaid deductions, a discount percentage, commenter avatars, a horizontal preview list, the
 * group logo, the like state and click targets. The constructor builds the preview adapter and
 * Glide request manager once, and bind runs on every reuse of the holder. bind takes the whole
 * group list plus a position and reads group[position] and its catalog throughout, writing the
 * visitor flag back into that element before later checks read it. Each click target gets a
 * GroupClickListener2 built from the adapter, list, position and an integer action code.
 */
package app.group.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import app.catalog.adapter.CatalogListAdapter
import app.databinding.HomeOtherGroupItemBinding
import app.dispatch.CallbackRunner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.res.ColorRes
import app.res.DrawableResources
import util.StringFormatter
import util.NumberUtils
import app.util.text.CommonHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.cache.GlideRequests
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.Products
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupViewModel
import org.apache.commons.text.StringEscapeUtils

/**
 * Holds the row binding plus one preview adapter and one Glide request manager; all are created in
 * init and reused by every later bind on this holder.
 */
class GroupViewHolder(
    adapter: GroupsAdapter,
    binding: HomeOtherGroupItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val adapter: GroupsAdapter
    val binding: HomeOtherGroupItemBinding
    /**
     * Created once per holder, not per bind; each bind only swaps its group and calls
     * notifyDataSetChanged.
     */
    val previewAdapter: CatalogListAdapter
    /**
     * Bound to adapter.context; the group-logo error fallback is built from adapter.fragment
     * instead.
     */
    val glide: GlideRequests

    init {
        this.adapter = adapter
        this.binding = binding
        previewAdapter = CatalogListAdapter(
            adapter.context,
            null,
            adapter.catalogHelper,
            false,
            adapter.listener,
            null,
            null
        )
        glide = GlideApp.with(adapter.context)

        // Horizontal and not reversed, so preview items scroll sideways inside the row; nested
        // scrolling is off so the inner list does not hand scroll events to a scrolling parent,
        // and fixed size tells RecyclerView that content changes do not change its own size.
        val productLayoutManager =
            LinearLayoutManager(adapter.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSocialCatalog.setLayoutManager(productLayoutManager)
        binding.rvSocialCatalog.setAdapter(previewAdapter)
        binding.rvSocialCatalog.setNestedScrollingEnabled(false)
        binding.rvSocialCatalog.setHasFixedSize(true)
    }

    /**
     * position must be a valid index into group, since every field comes from group[position]; the
     * element's catalog must be non-null or the !! below throws a NullPointerException.
     */
    fun bind(position: Int, group: List<NewGroup>) {
        // A visitor flag is cleared when GroupViewModel.sessionCache holds true for this groupId;
        // a missing entry counts as false. The change is written into the list element, so the
        // later visitor checks in this method and any later bind see the cleared value.
        if (group.get(position).isVisitor) {
            val visitor = group.get(position)
            visitor.isVisitor =
                group.get(position).isVisitor && !(GroupViewModel.sessionCache
                    .get(group.get(position).groupId) ?: false)
        }

        // The offer count drives the strike-through, the final-price line, the coupon text and
        // visibility, and is passed to two click listeners.
        val offers = group.get(position).offerJson.size
        val catalog = group.get(position).catalog!!
        // Falls back to couponDiscountApplied when firstOrder is zero or negative; this value is
        // used only for the discount percentage.
        val firstOrder = if ((catalog.firstOrder > 0)) catalog.firstOrder else catalog.couponDiscountApplied
        // unescapeJava turns escape sequences stored in the text into real characters before the
        // surrounding whitespace is trimmed.
        binding.catalogName.setText(
            StringEscapeUtils.unescapeJava(
                catalog.catalogName
            ).trim()
        )
        binding.groupName.setText(
            StringEscapeUtils.unescapeJava(
                group.get(position).groupName
            ).trim()
        )
        // The shown price subtracts the prepaid discount from the rounded starting price: a price
        // of 800 with prepaidDiscount 50 shows "₹750".
        var price = NumberUtils.toRoundedInt(catalog.startingPrice)
        val catalogPrice: String =
            "₹${price - catalog.prepaidDiscount}"
        binding.price.setText(catalogPrice)
        // With offers, the base price is struck through and the final price subtracts only the
        // first offer's couponAmount plus the prepaid discount: 800, coupon 100, prepaid 50 and
        // two offers give "₹650 with 2 offers". Without offers the flag is removed and the final
        // price hidden.
        if (offers > 0) {
            binding.price.setPaintFlags(binding.price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.finalPrice.setVisibility(View.VISIBLE)
            binding.finalPrice.setText(
                "₹" + (price - (group.get(position).offerJson.get(0).couponAmount + catalog.prepaidDiscount)) +
                    " with " + offers + " offers"
            )
        } else {
            // Clearing the strike-through flag removes any strike-through left on a recycled row
            // that had offers, and keeps the other paint flags.
            binding.price.setPaintFlags(binding.price.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            binding.finalPrice.setVisibility(View.GONE)
            binding.price.setTextColor(
                adapter.context.getResources().getColor(ColorRes.colorPrimary)
            )
        }
        // Percent of mrp saved after prepaid and first-order deductions: mrp 1000, startingPrice
        // 800, prepaidDiscount 50, firstOrder 100 give 800 - 150 = 650, then 100 * 350 / 1000 =
        // 35, shown as "35% OFF".
        val discountRate: Float =
            ((100 * (catalog.mrp - (catalog.startingPrice - (catalog.prepaidDiscount + firstOrder)))) / catalog.mrp)
        binding.discount.setText(
            "${NumberUtils.toRoundedInt(discountRate)}% OFF"
        )

        // Joins the like and share counts with a middle dot, for example "12 Likes · 3 Shares".
        binding.likeAndShare.setText("${catalog.likes} Likes \u00B7 ${catalog.shares} Shares")

        // comments
        if (catalog.commentCount + catalog.reviewCount > 0) {
            binding.commentText.setText("Comments & Reviews")

            // The combined comment and review total picks how many avatar slots show: 1, 2 or 3
            // show that many, and any larger total shows three avatars plus a count. Because the
            // outer check requires a positive total, the else branch only runs for totals of four
            // or more.
            when (catalog.commentCount + catalog.reviewCount) {
                3 -> {
                    binding.firstImage.setVisibility(View.VISIBLE)
                    binding.secondImage.setVisibility(View.VISIBLE)
                    binding.thirdImage.setVisibility(View.VISIBLE)
                    binding.commentCount.setVisibility(View.GONE)

                    // Avatars are loaded only when commentUserDpList has at least three entries,
                    // covering indexes 0 to 2; an empty URL from memberDpUrl skips that slot,
                    // leaving whatever image it already held.
                    if (catalog.commentUserDpList!!.size > 2) {
                        if (StringFormatter.memberDpUrl(group.get(position), 0).length > 0) {
                            binding.firstImage.setImageTintList(null)
                            binding.firstImage.setPadding(1, 1, 1, 1)
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 0))
                                .circleCrop()
                                .into(binding.firstImage)
                        }
                        if (StringFormatter.memberDpUrl(group.get(position), 1).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 1))
                                .circleCrop()
                                .into(binding.secondImage)
                            binding.secondImage.setImageTintList(null)
                            binding.secondImage.setPadding(1, 1, 1, 1)
                        }
                        if (StringFormatter.memberDpUrl(group.get(position), 2).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 2))
                                .circleCrop()
                                .into(binding.thirdImage)
                            binding.thirdImage.setImageTintList(null)
                            binding.thirdImage.setPadding(1, 1, 1, 1)
                        }
                    }
                }

                2 -> {
                    binding.firstImage.setVisibility(View.VISIBLE)
                    binding.secondImage.setVisibility(View.VISIBLE)
                    binding.thirdImage.setVisibility(View.GONE)
                    binding.commentCount.setVisibility(View.GONE)

                    // Needs at least two entries so that indexes 0 and 1 exist.
                    if (catalog.commentUserDpList!!.size > 1) {
                        if (StringFormatter.memberDpUrl(group.get(position), 0).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 0))
                                .circleCrop()
                                .into(binding.firstImage)
                            binding.firstImage.setImageTintList(null)
                            binding.firstImage.setPadding(1, 1, 1, 1)
                        }
                        if (StringFormatter.memberDpUrl(group.get(position), 1).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 1))
                                .circleCrop()
                                .into(binding.secondImage)
                            binding.secondImage.setImageTintList(null)
                            binding.secondImage.setPadding(1, 1, 1, 1)
                        }
                    }
                }

                1 -> {
                    binding.firstImage.setVisibility(View.VISIBLE)
                    binding.secondImage.setVisibility(View.GONE)
                    binding.thirdImage.setVisibility(View.GONE)
                    binding.commentCount.setVisibility(View.GONE)

                    // The isEmpty check comes first, so with no entries && stops before
                    // memberDpUrl is asked for index 0.
                    if (!(catalog.commentUserDpList!!.isEmpty()) && StringFormatter.memberDpUrl(
                            group.get(position), 0
                        ).length > 0
                    ) {
                        glide.load(StringFormatter.memberDpUrl(group.get(position), 0))
                            .circleCrop()
                            .into(binding.firstImage)
                        binding.firstImage.setImageTintList(null)
                        binding.firstImage.setPadding(1, 1, 1, 1)
                    }
                }

                else -> {
                    // Totals of four or more also reveal the commentCount view, which gets a "+"
                    // label built with the total.
                    binding.firstImage.setVisibility(View.VISIBLE)
                    binding.secondImage.setVisibility(View.VISIBLE)
                    binding.thirdImage.setVisibility(View.VISIBLE)
                    binding.commentCount.setVisibility(View.VISIBLE)

                    if (catalog.commentUserDpList!!.size > 2) {
                        if (StringFormatter.memberDpUrl(group.get(position), 0).length > 0) {
                            binding.firstImage.setImageTintList(null)
                            binding.firstImage.setPadding(1, 1, 1, 1)
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 0))
                                .circleCrop()
                                .into(binding.firstImage)
                        }
                        if (StringFormatter.memberDpUrl(group.get(position), 1).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 1))
                                .circleCrop()
                                .into(binding.secondImage)
                            binding.secondImage.setImageTintList(null)
                            binding.secondImage.setPadding(1, 1, 1, 1)
                        }
                        if (StringFormatter.memberDpUrl(group.get(position), 2).length > 0) {
                            glide.load(StringFormatter.memberDpUrl(group.get(position), 2))
                                .circleCrop()
                                .into(binding.thirdImage)
                            binding.thirdImage.setImageTintList(null)
                            binding.thirdImage.setPadding(1, 1, 1, 1)
                        }
                    }

                    CommonHelpers.setStringIntText(
                        "+",
                        (catalog.commentCount + catalog.reviewCount),
                        binding.commentCount
                    )
                }
            }
        } else {
            // With no comments or reviews the row invites a comment and shows the logged-in user's
            // picture in the single visible slot; loginRepository may be null, which the safe call
            // turns into a null load.
            binding.commentText.setText("Add Comment")
            binding.firstImage.setVisibility(View.VISIBLE)
            binding.secondImage.setVisibility(View.GONE)
            binding.thirdImage.setVisibility(View.GONE)
            binding.commentCount.setVisibility(View.GONE)
            glide
                .load(
                    adapter.loginRepository?.dpUrl
                )
                .circleCrop()
                .into(binding.firstImage)
        }

        val products = Products("", -1, "")
        val productList = catalog.products
        productList.toMutableList().add(products)
        catalog.products = productList
        // The preview adapter receives the whole group element, then redraws all its items.
        previewAdapter.group = group.get(position)
        previewAdapter.notifyDataSetChanged()

        // Error fallback for the group logo: the default avatar with the same center crop and
        // 16-pixel rounded corners, so a failed load looks the same as a missing logo.
        val errorBuilder: GlideRequest<Drawable> =
            GlideApp.with(adapter.fragment)
                .load(DrawableResources.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))

        // A dpUrl of two characters or fewer is treated as absent and the default avatar is loaded
        // directly with the same transform.
        if (group.get(position).dpUrl.length > 2) {
            glide
                .load(group.get(position).dpUrl)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(DrawableResources.avatar_withoot_round)
                .error(errorBuilder)
                .dontAnimate()
                .into(binding.groupLogo)
        } else {
            glide
                .load(DrawableResources.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(DrawableResources.avatar_withoot_round)
                .error(errorBuilder)
                .dontAnimate()
                .into(binding.groupLogo)
        }

        // Exactly one offer gets the singular label; zero gets the plural label, but the coupon
        // block is hidden in that case.
        if (offers == 1) {
            CommonHelpers.setIntText(
                offers,
                " Offer Available",
                binding.coupons
            )
        } else {
            CommonHelpers.setIntText(
                offers,
                " Offers Available",
                binding.coupons
            )
        }

        // The expiry text follows catalog.firstOrder alone, not the couponDiscountApplied fallback
        // used for the discount.
        if (offers > 0) {
            if (catalog.firstOrder > 0) {
                binding.expireText.setVisibility(View.VISIBLE);
            } else {
                binding.expireText.setVisibility(View.GONE);
            }
            binding.couponDetails.setVisibility(View.VISIBLE);
        } else {
            binding.couponDetails.setVisibility(View.GONE);
        }

        // Coupon details and the final price pass the offer count along with their action codes 0
        // and 9.
        binding.couponDetails.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                offers,
                0
            )
        )
        binding.finalPrice.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                offers,
                9
            )
        )

        // Visitor rows use action code 10 on the option icon and show only the promoted time;
        // their comment area gets its listener further down.
        if (group.get(position).isVisitor) {
            binding.option.setOnClickListener(
                GroupClickListener2(
                    adapter,
                    group,
                    position,
                    10
                )
            )
            binding.option.setImageResource(DrawableResources.option_horizontal_icon)

            binding.rating.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.clock_icon_new,
                0,
                0,
                0
            );
            binding.rating.setText(
                ViewUtils.formatDate(
                    catalog.promotedTime,
                    true,
                    false,
                    true
                )
            )

        } else {
            // A pending highlight fires once: the flag is cleared before anything else, so the
            // next bind of this position takes the plain branch. The icon is changed on
            // adapter.holder, not on this holder's binding.
            if (adapter.pendingHighlight && position == adapter.highlightedPosition) {
                adapter.pendingHighlight = false
                val holder = adapter.holder
                holder.binding.option.setImageResource(DrawableResources.added_connection_icon_new)
                // CallbackRunner with this holder and code 10 runs on the main thread 800
                // milliseconds later.
                Handler(Looper.getMainLooper()).postDelayed(
                    CallbackRunner(
                        this,
                        10
                    ), 800
                )
            } else {
                binding.option.setImageResource(DrawableResources.option_horizontal_icon)
            }

            binding.rating.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.clock_icon_new,
                0,
                0,
                0
            );
            binding.rating.setText(
                ViewUtils.formatDate(
                    catalog.promotedTime,
                    true,
                    false,
                    true
                )
            )

            // A formatted time starting with "0" loses that one character, so "07…" is shown as
            // "7…"; otherwise the full text is shown.
            val formattedTime = ViewUtils.formatDate(
                catalog.promotedTime,
                true,
                false,
                true
            )
            val time: String?

            // drop a leading "0" from the formatted time
            if (formattedTime.substring(0, 1).contentEquals("0")) {
                time = ViewUtils.formatDate(
                    catalog.promotedTime,
                    true,
                    false,
                    true
                ).substring(
                    1,
                    ViewUtils.formatDate(
                        catalog.promotedTime,
                        true,
                        false,
                        true
                    ).length
                )
                binding.rating.setText(time)
            } else {
                binding.rating.setText(
                    ViewUtils.formatDate(
                        catalog.promotedTime,
                        true,
                        false,
                        true
                    )
                )
            }

            // Non-visitor rows send taps on the comment area with code 11 and on the option icon
            // with code 12.
            binding.commentLayout.setOnClickListener(
                GroupClickListener2(
                    adapter,
                    group,
                    position,
                    11
                )
            )
            binding.option.setOnClickListener(
                GroupClickListener2(
                    adapter,
                    group,
                    position,
                    12
                )
            )
        }

        // Visitor rows get code 1 on the comment area; a row whose visitor flag was cleared from
        // the session cache took the code 11 path above instead.
        if (group.get(position).isVisitor) {
            binding.commentLayout.setOnClickListener(
                GroupClickListener2(
                    adapter,
                    group,
                    position,
                    1
                )
            )
        }


        // The like icon is filled with the primary color when either groupFlags or groupStates
        // contains the catalogId, and outlined with the secondary color only when neither does.
        // Both maps must be non-null for the !! to pass.
        if (adapter.groupFlags!!.containsKey(catalog.catalogId)) {
            binding.like.setImageResource(DrawableResources.like_icon_filled_new)
            binding.like.setImageTintList(
                ColorStateList.valueOf(
                    adapter.context.getResources().getColor(ColorRes.color_primary)
                )
            )

        } else if (!adapter.groupStates!!.containsKey(catalog.catalogId)) {
            binding.like.setImageResource(DrawableResources.like_icon_outline_black)
            binding.like.setImageTintList(
                ColorStateList.valueOf(
                    adapter.context.getResources().getColor(ColorRes.colorSecondary)
                )
            )
        } else {
            binding.like.setImageResource(DrawableResources.like_icon_filled_new)
            binding.like.setImageTintList(
                ColorStateList.valueOf(
                    adapter.context.getResources().getColor(ColorRes.color_primary)
                )
            )
        }

        // Codes 2 to 8 are set on every bind regardless of visitor state, replacing the listeners
        // a previous binding of this holder left behind.
        binding.like.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                2
            )
        )
        binding.messege.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                3
            )
        )
        binding.priceGroup.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                4
            )
        )
        binding.share.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                5
            )
        )
        binding.whatsapp.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                6
            )
        )

        binding.lay.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                7
            )
        )
        binding.groupLogo.setOnClickListener(
            GroupClickListener2(
                adapter,
                group,
                position,
                8
            )
        )

    }
}
