/*
 * Shows a mixed list of group-engagement entries, followers, three kinds of notification and
 * plain-text rows in one RecyclerView. getItemViewType picks a number from each item's runtime
 * class, and for engagement entries also from its engagementType. onCreateViewHolder inflates the
 * matching binding into a holder for that number. onBindViewHolder casts the holder and the item
 * back by the same number and fills the views. Notification rows show a section header only where
 * their grouping key changes from the row above, build a styled sentence ending in a timestamp,
 * and attach a click listener that carries the list, the row position and a code.
 */
package app.group.ui

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import com.jallarel.app.databinding.ItemCatalogBinding
import app.databinding.ItemNotificationBinding
import com.jallarel.app.databinding.RvFollowersItemBinding
import com.jallarel.app.databinding.RvGroupEngageActionTextBinding
import com.jallarel.app.databinding.RvItemJoiningGroupEngagementBinding
import com.jallarel.app.model.source.local.entity.group.EngagementType
import com.jallarel.app.model.source.local.entity.group.GroupEngagemetDetailsList
import com.jallarel.app.model.source.local.entity.group.GroupFollowersList
import com.jallarel.app.model.source.local.entity.group.GroupNotificationList
import com.jallarel.app.model.source.local.entity.group.UserDataNotificationList
import com.jallarel.app.model.source.local.entity.group.UserNotificationList
import com.jallarel.app.view.ViewUtils

/**
 * The list is kept as the caller passes it, never copied or sorted here, so row order is the
 * caller's order. The section-header logic depends on that order, since it only compares each row
 * with the one directly above it.
 */
class NotificationAdapter(
    context: FragmentActivity,
    data: ArrayList<Any>,
    @JvmField
    val contactClickListener: GroupActionCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val context: Context = context
    /**
     * This is the same list object the constructor received, only typed as a read-only List. The
     * items accessor below and every `data as ArrayList<Any>` cast in bind therefore all refer to
     * that one object.
     */
    val data: List<Any> = data
    /** The shown list itself, for the screen that removes a row from it. */
    val items: ArrayList<Any> get() = data as ArrayList<Any>
    /**
     * The seven numbers link getItemViewType, onCreateViewHolder and onBindViewHolder.
     * RecyclerView pools recycled holders by this number, and bind casts the holder on it, so each
     * constant must stay distinct and all three methods must use the same ones.
     */
    val viewTypeText = 1
    val viewTypeEngagement = 2
    val viewTypeJoining = 3
    val viewTypeFollowers = 4
    val viewTypeGroupNotification = 5
    val viewTypeUserNotification = 6
    val viewTypeUserData = 7

    /**
     * Counts every entry, text rows included. No rows are added for headers, because headers live
     * inside the notification rows' own layout.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The item's runtime class decides the row kind, and the first matching branch wins. Strings
     * become text rows. Any class not listed falls through to the engagement number.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is GroupEngagemetDetailsList -> {
                // engagementType is converted with EngagementType.valueOf. Only
                // ENGAGEMENT_ON_JOINING gets the joining layout; every other engagement type
                // shares the card layout. For example, two entries that differ only in
                // engagementType can land in different holder pools.
                when (EngagementType.Companion.valueOf((data[position] as GroupEngagemetDetailsList).engagementType)) {
                    EngagementType.ENGAGEMENT_ON_JOINING -> viewTypeJoining
                    else -> viewTypeEngagement
                }
            }
            is GroupFollowersList -> viewTypeFollowers
            is GroupNotificationList -> viewTypeGroupNotification
            is UserNotificationList -> viewTypeUserNotification
            is UserDataNotificationList -> viewTypeUserData
            is String -> viewTypeText
            else -> {
                // Unlisted item classes reuse the engagement number, which matches the else branch
                // of onCreateViewHolder, so a card holder is created for them too.
                viewTypeEngagement
            }
        }
    }

    /**
     * Dispatches on the holder's itemViewType, which RecyclerView set from getItemViewType when
     * the holder was created. Each branch casts the holder and data[position] to the types paired
     * with that number. A holder may be recycled from an earlier row of the same type, so each
     * branch sets the views it uses again instead of relying on their previous state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == viewTypeText) {
            // Text rows carry a bare String; it is put straight into the title view.
            val _holder = viewHolder as TextHolder
            _holder.binding.titleText.text = data[position] as String
        } else if (viewHolder.itemViewType == viewTypeEngagement) {
            // Card rows update fields on the holder's existing listener objects instead of
            // attaching new listeners. A click on a recycled view then acts on the values from the
            // latest bind.
            val _holder = viewHolder as CardHolder
            val groupEngagemetDetailsList = data[position] as GroupEngagemetDetailsList
            _holder.clickListener.phoneNumber = groupEngagemetDetailsList.phoneNumber
            // The listener's position field receives the entry's userId, not the adapter index.
            // The secondary listener's sectionId gets the same userId.
            _holder.clickListener.position = groupEngagemetDetailsList.userId
            _holder.secondaryListener.sectionId = groupEngagemetDetailsList.userId
            _holder.binding.userName.text = groupEngagemetDetailsList.userName
            _holder.binding.desc.text = groupEngagemetDetailsList.desc

            // Memory and disk caching are both turned off for this request, so every bind fetches
            // the picture again. The circle crop, the placeholder and the error image all show
            // inside the round user image.
            Glide.with(viewHolder.owner.context)
                .load(groupEngagemetDetailsList.dpUrl)
                .error(R.drawable.ic_user)
                .apply(RequestOptions.circleCropTransform())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_user)
                .into(_holder.binding.userImage)
        } else if (viewHolder.itemViewType == viewTypeJoining) {
            val _holder = viewHolder as JoiningHolder
            val groupEngagemetDetailsList = data[position] as GroupEngagemetDetailsList
            // Joining rows give the listener both the userId and the holder's adapter position as
            // it stands at bind time.
            _holder.clickListener.sectionId = groupEngagemetDetailsList.userId
            _holder.clickListener.position = viewHolder.bindingAdapterPosition
            // The name and desc are joined with no separator, so any space between them has to
            // come from the desc text itself.
            _holder.binding.userName.text =
                "${groupEngagemetDetailsList.userName}${groupEngagemetDetailsList.desc}"

            // CenterCrop runs before RoundedCorners(16), so the rounded corners are cut into the
            // already-cropped bitmap. The radius is in pixels. As with cards, caching is disabled.
            Glide.with(viewHolder.owner.context)
                .load(groupEngagemetDetailsList.dpUrl)
                .error(R.drawable.ic_user)
                .transform(CenterCrop(), RoundedCorners(16))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_user)
                .into(_holder.binding.userImage)
        } else if (viewHolder.itemViewType == viewTypeFollowers) {
            val _holder = viewHolder as ActionRowHolder
            val groupFollowersList = data[position] as GroupFollowersList
            // The follower's phone number, userId, userName and picture URL are copied into the
            // holder's listener fields named order, position, count and target. Whatever handles
            // the click reads these names, so the pairing must stay as it is.
            _holder.clickListener.order = groupFollowersList.phoneNumber
            _holder.clickListener.position = groupFollowersList.userId
            _holder.clickListener.count = groupFollowersList.userName
            _holder.clickListener.target = groupFollowersList.dpUrl
            _holder.binding.userName.text = groupFollowersList.userName
            // The join date is turned into display text by ViewUtils.formatDate with three fixed
            // flags.
            _holder.binding.desc.text = ViewUtils.formatDate(
                groupFollowersList.joinDate,
                true,
                false,
                true
            )

            // Loads the follower picture with the same uncached, center-cropped, rounded settings
            // used for joining rows.
            Glide.with(viewHolder.owner.context)
                .load(groupFollowersList.dpUrl)
                .error(R.drawable.ic_user)
                .transform(CenterCrop(), RoundedCorners(16))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_user)
                .into(_holder.binding.userImage)
        } else if (viewHolder.itemViewType == viewTypeGroupNotification) {
            // Group notification rows are grouped by tag. For example, with tags Today, Today,
            // Earlier, row 0 shows a Today header, row 1 hides its header with GONE so it takes no
            // space, and row 2 shows Earlier. Header visibility is set in every branch, so a
            // recycled view never keeps a stale header.
            val _holder = viewHolder as NotificationHolder
            // The header is shown only where the tag differs from the previous row
            if (position == 0) {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as GroupNotificationList).tag
            } else if ((data[position - 1] as GroupNotificationList).tag == (data[position] as GroupNotificationList).tag) {
                _holder.binding.header.visibility = View.GONE
            } else {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as GroupNotificationList).tag
            }

            // The reseller name and notification time feed the sentence built in each branch
            // below.
            val personName = (data[position] as GroupNotificationList).resellerName
            val time = (data[position] as GroupNotificationList).notificationTime
            // The notificationType string picks the thumbnail in acceptCross, the sentence and the
            // click handler. Matching is exact and case-sensitive.
            when ((data[position] as GroupNotificationList).notificationType) {
                "Likes" -> {
                    // Likes rows show the liked catalog's image in acceptCross, with ic_user both
                    // while loading and on failure.
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as GroupNotificationList).catalogImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)
                    // NotificationClickListener gets the shared list, this bind-time position and
                    // a code. Across this adapter the ten NotificationClickListener calls use the
                    // codes 0 to 9, each exactly once, so every notification variant can be told
                    // apart by its code.
                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner,
                            data as ArrayList<Any>,
                            position,
                            3
                        )
                    )
                    // Spaces in the time are swapped for no-break spaces so the timestamp does not
                    // wrap across lines. For example, "2 hours ago" becomes one unbreakable run at
                    // the end of the sentence.
                    val fullString =
                        personName + " liked your catalog. " + time.replace(" ", "\u00a0")
                    val spannableString = SpannableString(fullString)
                    // The span helpers are given the same replaced time string that was appended.
                    // With the plain-space version it would not match the text inside fullString.
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    // The person's name is styled with the semibold font. The next call passes the
                    // neutral colour resource for the time.
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
                "Shares" -> {
                    // Shares rows work like Likes: the catalog image goes into the thumbnail, and
                    // the sentence and click code are their own.
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as GroupNotificationList).catalogImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)
                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner,
                            data as ArrayList<Any>,
                            position,
                            4
                        )
                    )
                    val fullString =
                        personName + " shared your catalog. " + time.replace(" ", "\u00a0")
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
                "Ratings" -> {
                    // A Ratings row is about the profile when it has no catalog image and about a
                    // catalog otherwise. The choice sets both the wording and the click target.
                    val fullString: String
                    if ((data[position] as GroupNotificationList).catalogImageUrl.isEmpty()) {
                        fullString =
                            personName + " rated your profile. " + time.replace(" ", "\u00a0")
                        // Clearing first cancels any Glide load still pending for this recycled
                        // view. Without it, a late catalog image could replace the static
                        // rate-profile button set next.
                        Glide.with(viewHolder.owner.context).clear(_holder.binding.acceptCross)
                        _holder.binding.acceptCross.setImageResource(R.drawable.button_rate_profile)
                        // Profile ratings use OwnerClickListener, which takes only the owner and a
                        // code, not the list or position.
                        _holder.binding.root.setOnClickListener(
                            OwnerClickListener(
                                viewHolder.owner,
                                1
                            )
                        )
                    } else {
                        fullString =
                            personName + " rated your catalog. " + time.replace(" ", "\u00a0")
                        // Catalog ratings load the catalog image into the thumbnail and open
                        // through NotificationClickListener with this row's position.
                        Glide.with(viewHolder.owner.context)
                            .load((data[position] as GroupNotificationList).catalogImageUrl)
                            .error(R.drawable.ic_user)
                            .centerCrop()
                            .placeholder(R.drawable.ic_user)
                            .into(_holder.binding.acceptCross)
                        _holder.binding.root.setOnClickListener(
                            NotificationClickListener(
                                viewHolder.owner,
                                data as ArrayList<Any>,
                                position,
                                1
                            )
                        )
                    }
                    // After either branch fullString is set, so the styling that follows is shared
                    // by both Ratings variants.
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
                "Comments_Seller" -> {
                    // Comments_Seller rows show the commented catalog's image in the thumbnail.
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as GroupNotificationList).catalogImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)
                    val fullString =
                        personName + " commented on your catalog. " + time.replace(" ", "\u00a0")
                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner,
                            data as ArrayList<Any>,
                            position,
                            2
                        )
                    )

                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
                "Followers" -> {
                    // Followers rows show a fixed chat button, not a loaded image. Clearing
                    // cancels any pending load into this view first.
                    Glide.with(viewHolder.owner.context).clear(_holder.binding.acceptCross)
                    _holder.binding.acceptCross.setImageResource(R.drawable.button_chat)
                    val fullString =
                        personName + " started following you. " + time.replace(" ", "\u00a0")
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                    // Followers rows attach their click listener after the text is set. The order
                    // does not matter, because both are simple assignments on the same bind.
                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner,
                            data as ArrayList<Any>,
                            position,
                            0
                        )
                    )
                }
                "Orders" -> {
                    // Orders rows load orderImageUrl, not catalogImageUrl, into the thumbnail.
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as GroupNotificationList).orderImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)
                    val fullString =
                        personName + " placed an order. " + time.replace(" ", "\u00a0")
                    // Order rows open through OwnerClickListener rather than a list-and-position
                    // listener.
                    _holder.binding.root.setOnClickListener(
                        OwnerClickListener(
                            viewHolder.owner,
                            0
                        )
                    )
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, personName,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
            }

            // A dpUrl of three or more characters is loaded as the avatar. Anything shorter,
            // including an empty string, shows the bundled avatar drawable with the same crop and
            // corner radius, so both cases look the same size and shape.
            if ((data[position] as GroupNotificationList).dpUrl.length > 2) {
                Glide.with(viewHolder.owner.context)
                    .load((data[position] as GroupNotificationList).dpUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.round_shape_placeholder)
                    .into(_holder.binding.userImage)
            } else {
                Glide.with(viewHolder.owner.context)
                    .load(R.drawable.avatar_withoot_round)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .into(_holder.binding.userImage)
            }

        } else if (viewHolder.itemViewType == viewTypeUserNotification) {
            // User notification rows use the same tag-based header rule as group notifications.
            // The row above is cast to UserNotificationList.
            val _holder = viewHolder as NotificationEntryHolder
            if (position == 0) {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as UserNotificationList).tag
            } else if ((data[position - 1] as UserNotificationList).tag == (data[position] as UserNotificationList).tag) {
                _holder.binding.header.visibility = View.GONE
            } else {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as UserNotificationList).tag
            }


            // A null sellerName becomes an empty string, so the sentence then starts directly with
            // its verb phrase, and the bold span is asked to style an empty name.
            val manufacturer = (data[position] as UserNotificationList).sellerName ?: ""
            val time = (data[position] as UserNotificationList).notificationTime

            when ((data[position] as UserNotificationList).notificationType) {

                "Orders" -> {
                    // Delivered-order rows show a fixed rate button, so any pending image load
                    // into the view is cancelled first.
                    Glide.with(viewHolder.owner.context).clear(_holder.binding.acceptCross)
                    _holder.binding.acceptCross.setImageResource(R.drawable.button_rate)
                    val fullString =
                        manufacturer + " has delivered your order. " + time.replace(" ", "\u00a0")
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, manufacturer,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                    // This branch sets the click listener after the text.
                    _holder.binding.root.setOnClickListener(
                        OwnerClickListener(
                            viewHolder.owner,
                            2
                        )
                    )
                }

                "GiftVoucher", "CouponDiscount", "FirstOrderDiscount" -> {
                    // The amount is converted with toInt before it is put into the text, so it
                    // shows as a whole number. The same "₹$amount" form is rebuilt later for the
                    // bold span, so both must stay identical.
                    val amount = (data[position] as UserNotificationList).amount?.toInt()
                    Glide.with(viewHolder.owner.context).clear(_holder.binding.acceptCross)
                    _holder.binding.acceptCross.setImageResource(R.drawable.button_offer)
                    var fullString: String
                    // The three offer types share one branch. The exact type string chooses the
                    // sentence and the listener: first-order discounts go through
                    // OwnerClickListener, coupons and gift vouchers through
                    // NotificationClickListener.
                    if ((data[position] as UserNotificationList).notificationType == "FirstOrderDiscount") {
                        _holder.binding.root.setOnClickListener(
                            OwnerClickListener(viewHolder.owner, 3)
                        )
                        // The first-order sentence does not name the seller, which is why the
                        // seller span is skipped for this type below.
                        fullString =
                            "Save extra ₹$amount on your first order. This discount is applied on all items. ${
                                time.replace(" ", "\u00a0")
                            }"
                    } else if ((data[position] as UserNotificationList).notificationType == "CouponDiscount") {
                        _holder.binding.root.setOnClickListener(
                            NotificationClickListener(
                                viewHolder.owner, data as ArrayList<Any>, position,
                                6
                            )
                        )
                        fullString =
                            "₹$amount coupon discount from $manufacturer expires in 24 hours. ${
                                time.replace(" ", "\u00a0")
                            }"
                    } else {
                        _holder.binding.root.setOnClickListener(
                            NotificationClickListener(
                                viewHolder.owner, data as ArrayList<Any>, position,
                                7
                            )
                        )
                        fullString =
                            "₹$amount gift voucher discount from $manufacturer expires in 24 hours. ${
                                time.replace(" ", "\u00a0")
                            }"
                    }


                    // All three offer sentences get the default span on the time, the semibold
                    // font on the amount and the neutral colour on the time.
                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, "₹$amount",
                        R.font.inter_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    // Only coupon and gift-voucher sentences contain the seller name, so only they
                    // get the name styled.
                    if ((data[position] as UserNotificationList).notificationType != "FirstOrderDiscount") {

                        ViewUtils.applyFontSpan(
                            spannableString, viewHolder.owner.context, manufacturer,
                            R.font.poppins_semibold, true
                        )
                    }
                    _holder.binding.userName.text = spannableString
                }
                "Reviews" -> {
                    // Replies to reviews show the catalog image and open through
                    // NotificationClickListener with this row's position.
                    val fullString =
                        manufacturer + " has replied to your review. " + time.replace(" ", "\u00a0")
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as UserNotificationList).catalogImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)

                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner, data as ArrayList<Any>, position,
                            8
                        )
                    )


                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, manufacturer,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
                "Comments" -> {
                    // Replies to comments are built the same way as review replies. Only the
                    // wording and the click code differ.
                    Glide.with(viewHolder.owner.context)
                        .load((data[position] as UserNotificationList).catalogImageUrl)
                        .error(R.drawable.ic_user)
                        .centerCrop()
                        .placeholder(R.drawable.ic_user)
                        .into(_holder.binding.acceptCross)
                    val fullString =
                        manufacturer + " has replied to your comment. " + time.replace(" ", "\u00a0")
                    _holder.binding.root.setOnClickListener(
                        NotificationClickListener(
                            viewHolder.owner, data as ArrayList<Any>, position,
                            9
                        )
                    )

                    val spannableString = SpannableString(fullString)
                    ViewUtils.applyDefaultSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
                    )

                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, manufacturer,
                        R.font.poppins_semibold, true
                    )
                    ViewUtils.applyFontSpan(
                        spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                        R.color.neutral, false
                    )
                    _holder.binding.userName.text = spannableString
                }
            }

            // Same avatar rule as group notifications: three or more characters load the URL,
            // otherwise the bundled drawable is shown.
            if ((data[position] as UserNotificationList).dpUrl.length > 2) {
                Glide.with(viewHolder.owner.context)
                    .load((data[position] as UserNotificationList).dpUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.round_shape_placeholder)
                    .into(_holder.binding.userImage)
            } else {
                Glide.with(viewHolder.owner.context)
                    .load(R.drawable.avatar_withoot_round)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .into(_holder.binding.userImage)
            }
        } else if (viewHolder.itemViewType == viewTypeUserData) {
            // For user-data rows, time is both the grouping key and the header text. A row hides
            // its header when its time equals the row above.
            val _holder = viewHolder as NotificationRowHolder
            if (position == 0) {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as UserDataNotificationList).time
            } else if ((data[position - 1] as UserDataNotificationList).time == (data[position] as UserDataNotificationList).time) {
                _holder.binding.header.visibility = View.GONE
            } else {
                _holder.binding.header.visibility = View.VISIBLE
                _holder.binding.header.text =
                    (data[position] as UserDataNotificationList).time
            }

            // manufacturerName is used as given, with no fallback for a missing value.
            val manufacturer =
                (data[position] as UserDataNotificationList).manufacturerName
            // time must be non-null here; the !! operator throws a NullPointerException otherwise.
            val time = (data[position] as UserDataNotificationList).time!!
            // This row type always uses the comment-reply wording, ending with the same time that
            // appears in the header.
            val fullString =
                manufacturer + " has replied to your comment. " + time.replace(" ", "\u00a0")
            _holder.binding.root.setOnClickListener(
                NotificationClickListener(
                    viewHolder.owner, data as ArrayList<Any>, position,
                    5
                )

            )

            val spannableString = SpannableString(fullString)
            ViewUtils.applyDefaultSpan(
                spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0")
            )

            ViewUtils.applyFontSpan(
                spannableString, viewHolder.owner.context, manufacturer,
                R.font.poppins_semibold, true
            )
            ViewUtils.applyFontSpan(
                spannableString, viewHolder.owner.context, time.replace(" ", "\u00a0"),
                R.color.neutral, false
            )
            _holder.binding.userName.text = spannableString
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder. Every holder
     * except TextHolder also receives this adapter. attachToParent is false because RecyclerView
     * attaches the row itself. The three notification holders share ItemNotificationBinding, but
     * they stay in separate pools because their type numbers differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeText -> {
                TextHolder(RvGroupEngageActionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeEngagement -> {
                CardHolder(this, ItemCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeJoining -> {
                JoiningHolder(this, RvItemJoiningGroupEngagementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeFollowers -> {
                ActionRowHolder(this, RvFollowersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeGroupNotification -> {
                NotificationHolder(this, ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeUserNotification -> {
                NotificationEntryHolder(this, ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            viewTypeUserData -> {
                NotificationRowHolder(this, ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // This branch matches the engagement fallback in getItemViewType, so every number
                // that method can return gets a holder.
                CardHolder(this, ItemCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
