/*
 * Supplies the rows of an onboarding list, which shows either selectable product categories or
 * group cards to follow. In vertical mode a title card sits at position 0, and the following rows
 * come from `data` when it has entries, otherwise from `groups`. In horizontal mode every row is a
 * group card and there is no title. `onCreateViewHolder` inflates and checks a layout for each
 * view type. `onBindViewHolder` fills the rows from the list entries and sends taps to
 * `signUpActions`, whose handlers receive the entry and its index in the source list.
 */
package app.intro

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding.parts.BannerBinding
import app.binding.parts.CardViewBinding

import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.toDisplayText

import app.common.StateHolder

import images.CatalogImagesBinding

import java.util.ArrayList

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import org.apache.commons.text.StringEscapeUtils

import res.R


/**
 * The same adapter serves two list shapes, chosen once by `horizontal`. `data` and `groups` are
 * read directly on every count and bind, so when a caller changes their contents it must also call
 * one of the adapter's notify methods. `selectedIndex` is only stored here.
 */
class OnboardingAdapter(
    val ctx: Context,
    val data: ArrayList<ProductCategory>,
    groups: ArrayList<NewGroup>?,
    val signUpActions: OnboardingActions,
    val horizontal: Boolean,
    var selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a mutable property so that callers can swap in a new group list. The non-null
     * assertions in `getItemCount` and the group binding require it to be non-null whenever group
     * rows are counted or bound.
     */
    var groups: List<NewGroup>? = groups
    /**
     * Alias of `ctx`, so code that expects a `context` property reads the same constructor value.
     */
    val context get() = ctx
    /**
     * These view-type codes are returned by `getItemViewType` and compared against in both
     * `onCreateViewHolder` and `onBindViewHolder`. They must stay distinct from each other.
     */
    val typeTitle = 1
    val typeCategory = 2
    val typeGroup = 3

    /**
     * In horizontal mode the count is exactly the group count. In vertical mode one extra slot is
     * added for the title row. For example, 4 categories give 5 rows, while 0 categories and 3
     * groups give 4 rows. Groups are used only when `data` is empty.
     */
    override fun getItemCount(): Int = if (horizontal) {
        groups!!.size
    } else if (data.size > 0) {
        data.size + 1
    } else {
        groups!!.size + 1
    }

    /**
     * This has to agree with `getItemCount`. Horizontal mode always returns the group type.
     * Vertical mode returns the title type at position 0, and for later positions it returns the
     * category type when `data` has entries, otherwise the group type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (horizontal) typeGroup else if (position == 0) typeTitle else if (data.size > 0) typeCategory else typeGroup
    }

    /**
     * The change notification is posted to the list's message queue rather than issued at once, so
     * it runs after the current layout or scroll pass. `group` is not read, and no scrolling
     * happens here: the row at `position` is only rebound.
     */
    @Synchronized
    fun scrollToItem(catalogList: RecyclerView, position: Int, group: NewGroup) {
        catalogList.post {
            notifyItemChanged(position)
        }
    }

    /**
     * Inflates the layout that matches `viewType` and wraps it in the matching holder. Anything
     * that is neither the title type nor the group type falls through to the category holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeTitle) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.title_subtitle_card, parent, false)
            // Each required child is looked up in turn; the id of the first missing one is reported
            var id = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                id = R.id.extraSpace
                val extraSpace = ViewBindings.findChildViewById<View>(view, id)
                if (extraSpace != null) {
                    id = R.id.imageTittle
                    val imageTittle = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (imageTittle != null) {
                        id = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (subtitle != null) {
                            id = R.id.tittle
                            val tittle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (tittle != null) {
                                // The binding keeps the root and the four checked children.
                                // `onBindViewHolder` reaches them later as `second` through
                                // `fifth` of `StateHolder`.
                                val binding = StateHolder(view as ConstraintLayout, extraSpace, imageTittle, subtitle, tittle, 19)
                                return TitleHolder(this, binding)
                            }
                        }
                    }
                }
            }
            // `id` still holds the last lookup that was attempted, so the exception names the
            // first child that was missing. Later children are never searched.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        if (viewType == typeGroup) {
            // The horizontal and vertical group cards run the same chain of lookups. They differ
            // in the inflated layout and in the holder type, and that holder type decides which
            // branch of the group binding can cast it.
            if (horizontal) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_suggestion_card_hori, parent, false)
                var id = R.id.images
                // The `images` child is only checked for presence as a `LinearLayout`; nothing
                // else uses it. The same pattern applies to `manDetails` and `manInfo` further
                // down.
                if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                    id = R.id.imagesLay
                    val imagesLay = ViewBindings.findChildViewById<View>(view, id)
                    if (imagesLay != null) {
                        // Wraps the included image block so that the bind step can reach its three
                        // image views: `images`, `ivTop` and `ivBottom`.
                        val sheet = CatalogImagesBinding.bind(imagesLay)
                        id = R.id.manDetails
                        if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                            id = R.id.manDetailsLay
                            val manDetailsLay = ViewBindings.findChildViewById<View>(view, id)
                            if (manDetailsLay != null) {
                                val aboutManHolder = BannerBinding.bind(manDetailsLay)
                                id = R.id.manInfo
                                if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                                    id = R.id.manInfoLay
                                    val manInfoLay = ViewBindings.findChildViewById<View>(view, id)
                                    if (manInfoLay != null) {
                                        val imageHolder = w1_2.b(manInfoLay)
                                        // Bundles the root with the three sub-bindings. Binding
                                        // code unpacks them as `sheet`, `aboutManHolder` and
                                        // `imageHolder`.
                                        val binding = CardViewBinding(view as ConstraintLayout, sheet, aboutManHolder, imageHolder)
                                        return GroupFollowViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Vertical group rows use the suggested-card layout and a `GroupHolder`. The vertical
            // group binding casts to that holder type.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sighup_manufacturer_suggested_card, parent, false)
            var id = R.id.images
            if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                id = R.id.imagesLay
                val imagesLay = ViewBindings.findChildViewById<View>(view, id)
                if (imagesLay != null) {
                    val sheet = CatalogImagesBinding.bind(imagesLay)
                    id = R.id.manDetails
                    if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                        id = R.id.manDetailsLay
                        val manDetailsLay = ViewBindings.findChildViewById<View>(view, id)
                        if (manDetailsLay != null) {
                            val aboutManHolder = BannerBinding.bind(manDetailsLay)
                            id = R.id.manInfo
                            if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                                id = R.id.manInfoLay
                                val manInfoLay = ViewBindings.findChildViewById<View>(view, id)
                                if (manInfoLay != null) {
                                    val imageHolder = w1_2.b(manInfoLay)
                                    val binding = CardViewBinding(
                                        view as ConstraintLayout,
                                        sheet,
                                        aboutManHolder,
                                        imageHolder
                                    )
                                    return GroupHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Category rows need no checks here. The inflation helper builds the binding from the
        // layout inflater and the parent.
        return CategoryHolder(
            this,
            StateHolder.inflateFilterItem(LayoutInflater.from(parent.context), parent)
        )
    }

    /**
     * Dispatches on the holder's own view type, not on a fresh call to `getItemViewType`. Each
     * branch casts the holder to the class that `onCreateViewHolder` created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            typeTitle -> {
                (holder as TitleHolder).binding.run {
                    // Categories are offered while there are any, otherwise brands to follow
                    if (holder.adapter.data.isEmpty()) {
                        (second as View).visibility = View.GONE
                        (fifth as TextView).text = "Follow Brands"
                        (fourth as TextView).text = "Get catalog updates on your Home screen."
                        (third as ImageView).setImageResource(R.drawable.follow_onboard)
                    } else {
                        (second as View).visibility = View.VISIBLE
                        (fifth as TextView).text = "Your Favourite Categories"
                        (fourth as TextView).text = "Select up to 3 categories."
                        (third as ImageView).setImageResource(R.drawable.category_onboard)
                    }
                }
            }

            typeCategory -> {
                (holder as CategoryHolder).binding.run {
                    // Position 0 is the title row, so category entries start at adapter position
                    // 1. For example, position 3 binds `data[2]`.
                    with(data[position - 1]) {
                        (second as TextView).text = categoryName
                        // Both branches set every styled property: text colour, background,
                        // checkbox image and icon tint. A recycled row therefore never keeps the
                        // look of its previous entry.
                        if (isSelected) {
                            (second as TextView).setTextColor(holder.adapter.ctx.resources.getColor(R.color.color_primary))
                            (third as ConstraintLayout).background =
                                holder.adapter.ctx.resources.getDrawable(R.color.white)
                            (fifth as ImageView).visibility = View.VISIBLE
                            (fifth as ImageView).setImageResource(R.drawable.checkbox_selected)
                            (fourth as ImageView).imageTintList = ColorStateList.valueOf(
                                holder.adapter.ctx.resources.getColor(
                                    R.color.color_primary
                                )
                            )
                        } else {
                            (second as TextView).setTextColor(holder.adapter.ctx.resources.getColor(R.color.colorSecondary))
                            (third as ConstraintLayout).background =
                                holder.adapter.ctx.resources.getDrawable(R.color.white)
                            (fifth as ImageView).visibility = View.VISIBLE
                            (fifth as ImageView).setImageResource(R.drawable.checkbox_nonselected)
                            (fourth as ImageView).imageTintList = ColorStateList.valueOf(
                                holder.adapter.ctx.resources.getColor(
                                    R.color.iconColor
                                )
                            )
                        }
                        // Loads the category image into the same view whose tint was just set.
                        // This means the tint colour is applied over the loaded picture.
                        Glide
                            .with(holder.adapter.ctx)
                            .load(imageUrl)
                            .into(fourth as ImageView)
                        // A listener set on rebind replaces the old one, so a click always reports
                        // the entry currently shown. The handler receives the whole category, not
                        // its position.
                        holder.itemView.setOnClickListener {
                            signUpActions.selectCategory(this)
                        }
                    }
                }
            }

            typeGroup -> {
                if (horizontal) {
                    // Makes each horizontal card 80% of the screen width so that the next card
                    // peeks in. For example, 1080 pixels gives `(1080 * 0.8).toInt()` = 864.
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.width = (ctx.resources.displayMetrics.widthPixels * 0.8).toInt()
                    holder.itemView.layoutParams = layoutParams
                    (holder as GroupFollowViewHolder).binding.run {
                        // Horizontal mode has no title row, so the adapter position indexes
                        // `groups` directly.
                        with(groups!![position]) {
                            // Builds a fallback request for the bundled avatar with the same crop
                            // and corners. It is used as the error image if the remote load fails.
                            val requestBuilder = GlideApp.with(holder.adapter.ctx)
                                .load(R.drawable.avatar_withoot_round)
                                .transform(CenterCrop(), RoundedCorners(16))
                            // Only a `dpUrl` longer than two characters is loaded from the
                            // network. Shorter strings, including the empty string, fall back to
                            // the bundled avatar with the same transform.
                            if (dpUrl.length > 2) {
                                GlideApp.with(holder.adapter.ctx)
                                    .load(dpUrl)
                                    .transform(CenterCrop(), RoundedCorners(16))
                                    .placeholder(R.drawable.avatar_withoot_round)
                                    .error(requestBuilder)
                                    .dontAnimate()
                                    .into((imageHolder as w1_2).u as ImageView)

                            } else {
                                GlideApp.with(holder.adapter.ctx)
                                    .load(R.drawable.avatar_withoot_round)
                                    .transform(CenterCrop(), RoundedCorners(16))
                                    .placeholder(R.drawable.avatar_withoot_round)
                                    .error(requestBuilder)
                                    .dontAnimate()
                                    .into((imageHolder as w1_2).u as ImageView)
                            }

                            // `started` is null when there is no created date. `toDisplayText` is
                            // applied to both names because the spans below look for the formatted
                            // strings.
                            val owner = ownerName.toDisplayText()
                            val group = groupName.toDisplayText()
                            val location = city
                            val areas = categoryName
                            val started = createdDate?.let { ViewUtils.yearOf(it) }
                            val text =
                                "Hi, this is $owner from $group in $location. We deal in $areas${if (started != null) " since $started" else ""}."
                            // The sentence is wrapped in a span-capable string so that parts of it
                            // can be restyled before it is shown.
                            val spannable = SpannableString(text)
                            // Applies the semibold font to the formatted group name wherever
                            // `setFontSpan` finds it inside `text`. For that reason the search
                            // string is formatted with the same `toDisplayText` call as the
                            // sentence.
                            ViewUtils.setFontSpan(
                                spannable,
                                ctx,
                                groupName.toDisplayText(),
                                R.font.poppins_semibold,
                                true
                            )
                            // Applies the same treatment to the owner's formatted name, so both
                            // names stand out in the greeting.
                            ViewUtils.setFontSpan(
                                spannable,
                                ctx,
                                ownerName.toDisplayText(),
                                R.font.poppins_semibold,
                                true
                            )
                            ((aboutManHolder as BannerBinding).manInfoDetails as TextView).text = spannable
                            // The owner's picture is cropped to a circle. The placeholder is shown
                            // while it loads.
                            GlideApp.with(ctx)
                                .load(ownerDp)
                                .placeholder(R.drawable.user_circle_svgrepo_com)
                                .circleCrop()
                                .into(aboutManHolder.manIcon as ImageView)
                            val catalogImages = sheet as CatalogImagesBinding
                            // All three catalog image views are cleared first. A recycled card
                            // whose group has fewer suggestions then shows no images left over
                            // from an earlier group.
                            GlideApp.with(ctx).clear(catalogImages.images)
                            GlideApp.with(ctx).clear(catalogImages.ivTop)
                            GlideApp.with(ctx).clear(catalogImages.ivBottom)
                            // Fills the image slots in order, one per suggestion, up to three. For
                            // example, two suggestions fill `images` and `ivTop` and leave
                            // `ivBottom` empty. A null or empty list leaves all three cleared.
                            if (catalogSuggested != null) {
                                when {
                                    // With three or more suggestions only the first three are
                                    // used; any extra entries are ignored.
                                    catalogSuggested!!.size > 2 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![1].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivTop)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![2].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivBottom)
                                    }

                                    // Exactly two suggestions: the bottom slot stays cleared.
                                    catalogSuggested!!.size == 2 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![1].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivTop)
                                    }

                                    // A single suggestion fills only the main image slot.
                                    catalogSuggested!!.size == 1 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                    }
                                }
                            }
                            val info = imageHolder
                            // Shows the follow style when `isVisitor` is true and the
                            // visit-profile style otherwise. Both branches set the background,
                            // label, text colour and icon, so a recycled card never mixes the two
                            // styles.
                            if (isVisitor) {
                                (info.c as View).setBackgroundResource(R.drawable.new_button_background)
                                (info.p as TextView).text = "FOLLOW"
                                (info.p as TextView).setTextColor(ctx.resources.getColor(R.color.white))
                                (info.p as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.add_connection_icon_16dp,
                                    0,
                                    0,
                                    0
                                )
                                (info.t as ConstraintLayout).setOnClickListener {
                                    // In horizontal mode the handler gets the adapter position,
                                    // which equals the index in `groups`, plus the holder.
                                    signUpActions.followGroup(this, position, holder)
                                }
                            } else {
                                (info.c as View).setBackgroundResource(R.drawable.new_hollow_button_background)
                                (info.p as TextView).setTextColor(ctx.resources.getColor(R.color.colorPrimary))
                                (info.p as TextView).text = "VISIT PROFILE"
                                (info.p as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.info_icon_red,
                                    0,
                                    0,
                                    0
                                )
                                (info.t as ConstraintLayout).setOnClickListener {
                                    signUpActions.visitProfile(this, position)
                                }
                            }
                            (root as ConstraintLayout).setOnClickListener {
                                // Tapping anywhere on the card opens the profile, whichever button
                                // style is shown.
                                signUpActions.visitProfile(this, position)
                            }
                            (info.q as TextView).text =
                                StringEscapeUtils.unescapeJava(groupName)
                                    .capitalize()
                            (info.s as TextView).text = connections.toString()
                            // A rating whose `toInt()` is -1 is shown as N/A. Because the
                            // conversion truncates toward zero, -1.0 and -1.7 both give -1, while
                            // -0.5 gives 0 and is shown as a number. Other ratings are passed to
                            // `roundTo` with 1.
                            val rating = this.rating
                            if (rating != null && rating.toInt() == -1) {
                                (info.r as TextView).text = "N/A"
                            } else {
                                (info.r as TextView).text =
                                    rating?.let { ViewUtils.roundTo(1, it) }.toString()
                            }
                        }
                    }
                } else {
                    (holder as GroupHolder).binding.run {
                        // The title occupies position 0, so the vertical group entry sits one
                        // index earlier. For example, position 1 binds `groups[0]`.
                        with(groups!![position - 1]) {
                            val requestBuilder = GlideApp.with(holder.adapter.ctx)
                                .load(R.drawable.avatar_withoot_round)
                                .transform(CenterCrop(), RoundedCorners(16))
                            if (dpUrl.length > 2) {
                                GlideApp.with(holder.adapter.ctx)
                                    .load(dpUrl)
                                    .transform(CenterCrop(), RoundedCorners(16))
                                    .placeholder(R.drawable.avatar_withoot_round)
                                    .error(requestBuilder)
                                    .dontAnimate()
                                    .into((imageHolder as w1_2).u as ImageView)

                            } else {
                                GlideApp.with(holder.adapter.ctx)
                                    .load(R.drawable.avatar_withoot_round)
                                    .transform(CenterCrop(), RoundedCorners(16))
                                    .placeholder(R.drawable.avatar_withoot_round)
                                    .error(requestBuilder)
                                    .dontAnimate()
                                    .into((imageHolder as w1_2).u as ImageView)
                            }

                            // Builds the same greeting as the horizontal card. The names again go
                            // through `toDisplayText`, so that the font spans below can find them.
                            val owner = ownerName.toDisplayText()
                            val group = groupName.toDisplayText()
                            val location = city
                            val areas = categoryName
                            val started =
                                createdDate?.let { ViewUtils.yearOf(it) }
                            val text =
                                "Hi, this is $owner from $group in $location. We deal in $areas${if (started != null) " since $started" else ""}."
                            val spannable = SpannableString(text)
                            ViewUtils.setFontSpan(spannable, ctx, groupName.toDisplayText(), R.font.poppins_semibold, true)
                            ViewUtils.setFontSpan(spannable, ctx, ownerName.toDisplayText(), R.font.poppins_semibold, true)
                            ((aboutManHolder as BannerBinding).manInfoDetails as TextView).text = spannable
                            GlideApp.with(ctx)
                                .load(ownerDp)
                                .placeholder(R.drawable.user_circle_svgrepo_com)
                                .circleCrop()
                                .into(aboutManHolder.manIcon as ImageView)
                            // The same clear-then-fill rule as the horizontal card applies, so
                            // slot contents follow the suggestion count of the current group only.
                            val catalogImages = sheet as CatalogImagesBinding
                            GlideApp.with(ctx).clear(catalogImages.images)
                            GlideApp.with(ctx).clear(catalogImages.ivTop)
                            GlideApp.with(ctx).clear(catalogImages.ivBottom)
                            if (catalogSuggested != null) {
                                when {
                                    catalogSuggested!!.size > 2 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![1].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivTop)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![2].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivBottom)
                                    }

                                    catalogSuggested!!.size == 2 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![1].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.ivTop)
                                    }

                                    catalogSuggested!!.size == 1 -> {
                                        GlideApp.with(ctx)
                                            .load(catalogSuggested!![0].imageUrl)
                                            .centerCrop()
                                            .into(catalogImages.images)
                                    }
                                }
                            }
                            val info = imageHolder
                            // This branch toggles between follow and following instead of offering
                            // a profile visit.
                            if (isVisitor) {
                                (info.c as View).setBackgroundResource(R.drawable.new_button_background)
                                (info.p as TextView).text = "FOLLOW"
                                (info.p as TextView).setTextColor(ctx.resources.getColor(R.color.white))
                                (info.p as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.add_connection_icon_16dp,
                                    0,
                                    0,
                                    0
                                )
                                (info.t as ConstraintLayout).setOnClickListener {
                                    // Sends the group, its index in `groups`, and the count it
                                    // would have after this follow. For example, 12 connections
                                    // report 13. The row text itself is not changed here.
                                    val changedConnections = connections!! + 1
                                    signUpActions.addToMe(this, position - 1, changedConnections)
                                }
                            } else {
                                (info.c as View).setBackgroundResource(R.drawable.new_hollow_button_background)
                                (info.p as TextView).text = "FOLLOWING"
                                (info.p as TextView).setTextColor(ctx.resources.getColor(R.color.colorPrimary))
                                (info.p as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.added_connection_icon_16dp,
                                    0,
                                    0,
                                    0
                                )
                                (info.t as ConstraintLayout).setOnClickListener {
                                    // Reports the count after unfollowing, for example 12 becomes
                                    // 11, together with the group's index in `groups`.
                                    val changedConnections = connections!! - 1
                                    signUpActions.removeFromMe(this, position - 1, changedConnections)
                                }
                            }

                            (info.q as TextView).text =
                                StringEscapeUtils.unescapeJava(groupName)
                                    .capitalize()
                            (info.s as TextView).text = connections.toString()
                            // Uses the same rule as the horizontal card: a rating that truncates
                            // to -1 shows N/A, and any other rating is rounded by `roundTo(1,
                            // ...)`.
                            val rating = this.rating
                            if (rating != null && rating.toInt() == -1) {
                                (info.r as TextView).text = "N/A"
                            } else {
                                (info.r as TextView).text =
                                    rating?.let { ViewUtils.roundTo(1, it) }.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
