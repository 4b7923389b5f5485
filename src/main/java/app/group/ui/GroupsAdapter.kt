/*
 * Turns a mixed list of Parcelable items into RecyclerView rows with many layouts: joined and
 * owned groups, suggested groups and their cards, promo banners, group-and-catalog pairs, a search
 * bar, live sessions, social updates, an onboarding step card and a horizontal catalog feed.
 * getItemViewType picks an integer type from each item's runtime class and a few flags.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the item back
 * and fills the views. The isSearching and isDiscover flags, and whether four nullable
 * collaborators are null, choose between different holders for the same item class, so creation
 * and binding must test the same conditions. Shared mutable state (searchText, the highlight pair,
 * the banner callback map and a main-thread handler) links rows to calls made from outside between
 * binds.
 */
package app.group.ui

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.rows.AppBarBinding
import app.binding.CatalogItemBinding
import app.binding.parts.BannerBinding
import app.catalog.adapter.CatalogListAdapter
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SearchAdapter
import app.common.StateHolder
import app.databinding.HomeOtherGroupItemBinding
import app.databinding.ItemHomeOtherGroupBinding
import app.databinding.ListScreenBinding
import app.databinding.VideoItemBinding
import app.databinding.WalletHistoryBinding
import app.dispatch.CallbackRunner
import app.feed.GroupActionListener
import app.intro.OnboardingActions
import app.res.R
import app.tasks.GroupBindRunnable
import util.NumberUtils
import app.binding.SwipeRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.entity.BannerListData
import com.jallarel.app.model.source.local.entity.CompletedStepStatus
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewGroupsList
import com.jallarel.app.model.source.local.entity.NewGroupsList2
import com.jallarel.app.model.source.local.entity.NewSearchGroups
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SocialList
import com.jallarel.app.model.source.local.entity.SuggestedGroups
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.group.LiveSessionList
import com.jallarel.app.model.source.local.entity.groupAndCatalogToNewGroup
import com.jallarel.app.view.LinearSwipeLayout
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupViewModel
import org.apache.commons.text.StringEscapeUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * The caller passes the backing list as an ArrayList and keeps control of it; the adapter stores
 * that same object rather than a copy. fragment scopes most Glide loads in group and catalog rows.
 * parentFragment and sharedCallback go to the nested SearchAdapter of horizontal feed rows, and
 * listener and catalogHelper go to each nested CatalogListAdapter. sharedCallback is dereferenced
 * with !! there, so a list that can hold a NewGroupsList2 needs a non-null sharedCallback. In this
 * class groupFlags, groupStates, searchOptions and loginRepository are only tested for null, in
 * getItemViewType.
 */
class GroupsAdapter(
    context: FragmentActivity,
    data: ArrayList<Parcelable>,
    val fragment: Fragment,
    val showMargins: Boolean,
    val listener: GroupCallbacks,
    val actions: Marker?,
    val catalogHelper: GroupActionListener,
    val groupStates: HashMap<Any, Any>?,
    val groupFlags: HashMap<Any, Any>?,
    val isSearching: Boolean,
    val loginRepository: LoginRepository?,
    val isDiscover: Boolean,
    val searchOptions: OnboardingActions?,
    @JvmField
    val parentFragment: Fragment,
    val sharedCallback: SearchActions?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the activity passed to the constructor, typed as a plain Context and exposed to Java
     * as a public field. The onboarding bind casts it back to FragmentActivity, and that cast
     * holds because the constructor accepts only a FragmentActivity.
     */
    @JvmField
    val context: Context = context
    /**
     * A read-only view of the same ArrayList the caller passed in. Changes the caller makes to
     * that list show up here directly. The casts back to ArrayList in the suggested and
     * group-catalog binds work only because this object is an ArrayList.
     */
    val data: List<Parcelable> = data
    /** The home screen refills and diffs against data under this name. */
    val items: ArrayList<Parcelable> get() = data as ArrayList<Parcelable>
    /**
     * Posts work to the main thread. Every banner bind with at least one page calls
     * removeCallbacksAndMessages(null) on the owner's handler, which drops every pending message
     * on it, not only banner ones. Work that must survive a banner rebind should not be posted
     * here.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /** The page callback currently registered on each banner pager. */
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()
    /** Set by the shared catalogs screen once it asks for its first page. */
    var showLoadMore = false
    /**
     * One pool handed to every live-session nested list, so item views scrolled out of one such
     * list can be reused by another instead of being inflated again.
     */
    val recycledPool = RecyclerView.RecycledViewPool()
    /**
     * These values are returned by getItemViewType and compared against again in
     * onCreateViewHolder and onBindViewHolder. Changing a number therefore has to agree across all
     * three methods. RecyclerView keeps separate recycling buckets per value, so holders are
     * reused only between rows of the same number.
     */
    val viewTypeMember = 1
    val viewTypeOwner = 2
    val viewTypeSearch = 3
    val viewTypePopup = 4
    val viewTypeLive = 5
    val viewTypeSearchBar = 6
    val viewTypeSocial = 7
    val viewTypeOnBoarding = 8
    val viewTypeNewGroup = 10
    val viewTypeSuggested = 11
    val viewTypeSuggestedCard = 12
    val viewTypeBanner = 13
    val viewTypeGroupCatalog = 3
    val viewTypeHorizontalFeed = 14
    /**
     * Read when the search bar row binds. A non-empty value is written back into the search
     * EditText with the cursor at its end. Outside search and discover modes it is also echoed in
     * a "Showing results of" label. An empty value hides that label and its card.
     */
    var searchText: String = ""
    /**
     * -1 means no row is marked. The value is meaningful only while pendingHighlight is true, and
     * it is compared with the adapter position during the group-catalog bind.
     */
    var highlightedPosition: Int = -1
    /**
     * Replaced by each bind that produces a GroupViewHolder, so it refers to the holder bound most
     * recently, not to any particular row. Reading it before the first such bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holder: GroupViewHolder
    var selectionActive: Boolean = false

    /**
     * Locks on the adapter instance while it sets both highlight fields together, then posts
     * CallbackRunner(this, 9) through the given list so it runs on the main thread after the
     * current message. The flag is consumed in the group-catalog bind. For example,
     * highlightPosition(list, 4) makes the next non-visitor bind of row 4 show the
     * added-connection icon, clear the flag and schedule a reset. Binds of other rows before that
     * leave the flag set.
     */
    @Synchronized
    fun highlightPosition(catalogList: RecyclerView, newPosition: Int) {
        highlightedPosition = newPosition
        pendingHighlight = true
        catalogList.post(CallbackRunner(this, 9))
    }
    /**
     * Cleared only by the bind at highlightedPosition in the non-visitor branch. If that row never
     * binds, or its group is a visitor, the flag stays true and is consumed by a later bind of
     * that position.
     */
    var pendingHighlight = false

    /**
     * One row per element in the backing list; the search bar, banners and feeds are elements of
     * the list too, not extra rows added here.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The checks run in a fixed order of runtime classes. For example, a Group with isOwner true
     * gives viewTypeOwner, a NewGroup whose catalog is null gives viewTypeSuggested, and a
     * NewGroup with a catalog gives viewTypeNewGroup. Any class not listed falls through to
     * viewTypeMember, and the member bind then casts the element to Group or treats the list as
     * NewGroups.
     */
    override fun getItemViewType(position: Int): Int {
        val eType = data[position]
        return if (eType is Group) {
            if (eType.isOwner) {
                viewTypeOwner
            } else {
                viewTypeMember
            }
        } else if (eType is NewGroup) {
            if (eType.catalog != null) {
                viewTypeNewGroup
            } else {
                viewTypeSuggested
            }
        } else if (eType is SuggestedGroups) {
            viewTypeSuggestedCard
        } else if (eType is BannerListData) {
            viewTypeBanner
        } else if (eType is GroupAndCatalog) {
            // A GroupAndCatalog gets the group-catalog type only when all four of groupFlags,
            // groupStates, searchOptions and loginRepository are null. If any one of them is
            // non-null it gets the search type, whose layout in turn depends on isSearching and
            // isDiscover.
            if (groupFlags == null && groupStates == null && searchOptions == null && loginRepository == null) viewTypeGroupCatalog else viewTypeSearch
        } else if (eType is SingleBooleanValue) {
            viewTypeSearchBar
        } else if (eType is LiveSessionList) {
            viewTypeLive
        } else if (eType is SocialList) {
            viewTypeSocial
        } else if (eType is CompletedStepStatus) {
            viewTypeOnBoarding
        } else if(eType is NewGroupsList2){
            viewTypeHorizontalFeed

        }else{
            viewTypeMember
        }
    }

    /**
     * Dispatches on viewHolder.itemViewType, the type the holder was created for, rather than
     * calling getItemViewType again. Each branch casts data[position] to the class that
     * getItemViewType matched for that type. If the list changes between creation and bind without
     * a matching notify call, those casts throw ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == viewTypeSuggestedCard) {
            // The nested adapter gets the card's suggested groups and this row's adapter position
            // as selectedIndex. notifyDataSetChanged then redraws the whole nested list, because
            // the list reference was swapped rather than diffed.
            val cardHolder = viewHolder as NestedListViewHolder
            val suggestedGroups = (data[position] as SuggestedGroups).suggestedGroup
            val groupAdapter = cardHolder.adapter
            groupAdapter.groups = suggestedGroups
            groupAdapter.selectedIndex = position
            groupAdapter.notifyDataSetChanged()
        } else if (viewHolder.itemViewType == viewTypeBanner) {
            val bannerHolder = viewHolder as BannerPagerHolder
            val group = data[position] as BannerListData
            // The holder's page list is cleared and refilled in place, so the pager adapter keeps
            // reading the same list object. The notify call that follows is needed for the pager
            // to show the new pages.
            bannerHolder.pages.clear()
            bannerHolder.pages.addAll(group.bannerListData)
            bannerHolder.adapter.notifyDataSetChanged()
            val cashbackUrl = group.home_cashback_url
            val parent = bannerHolder.owner
            val bannerBinding = bannerHolder.binding
            // The cashback image shows only for a non-null, non-empty URL. Glide loads it with the
            // owner's context, a center crop and 24-pixel rounded corners. The else branch sets
            // GONE so that a recycled banner row does not keep an image from an earlier item
            // visible.
            if (cashbackUrl != null && cashbackUrl.length != 0) {
                (bannerBinding.third as ImageView).visibility = View.VISIBLE
                val cashbackImage = bannerBinding.third as ImageView
                Glide.with(parent.context)
                    .load(group.home_cashback_url)
                    .transform(CenterCrop(), RoundedCorners(24))
                    .into(cashbackImage)

                // The click opens the owner's InfoSheetClickListener with code 0. The same class
                // is used with other codes in the search bar, social and group-catalog rows.
                cashbackImage.setOnClickListener(InfoSheetClickListener(parent, 0))
            } else {
                (bannerBinding.third as ImageView).visibility = View.GONE
            }

            val bannerPager = bannerBinding.fifth as ViewPager2
            // The callback from this pager's earlier bind, if any, is unregistered before a new
            // one is added. Each bind creates a fresh PagePaddingCallback bound to the current
            // group, so skipping this step would leave older callbacks reacting to stale data.
            pageCallbacks[bannerPager]?.let { bannerPager.unregisterOnPageChangeCallback(it) }
            val pageCallback = PagePaddingCallback(bannerHolder, parent, group, 0)
            bannerPager.registerOnPageChangeCallback(pageCallback)
            pageCallbacks[bannerPager] = pageCallback

            // Only a banner with pages schedules the timed task. Removing all pending messages
            // first means at most one MultiTaskRunnable from this handler is queued, from the
            // banner bound last, and it fires 5000 ms after that bind. An empty banner leaves any
            // earlier timer in place.
            if (!group.bannerListData.isEmpty()) {
                parent.mainHandler.removeCallbacksAndMessages(null)
                parent.mainHandler.postDelayed(MultiTaskRunnable(bannerHolder, group, parent, 0), 5000)
            }
        } else if (viewHolder.itemViewType == viewTypeMember) {
            // In search or discover mode the member type is created as a GroupViewHolder, matching
            // the check in onCreateViewHolder. bind receives the position and the whole list cast
            // to List<NewGroup>. That generic cast is unchecked at runtime, so a wrong element
            // type surfaces only when bind reads it.
            if (isSearching || isDiscover) {
                holder = viewHolder as GroupViewHolder
                holder.bind(position, data as List<NewGroup>)
            } else {
                val memberHolder = viewHolder as OtherGroupEntryHolder
                val group = data[position] as Group
                val binding = memberHolder.binding
                val groupName = StringEscapeUtils.unescapeJava(group.groupName)
                binding.groupName.text = groupName
                // A null or empty lastCatalogueName gives "New Group - <name>". A name under 12
                // characters is shown in a sentence: with "Shoes" (5 characters) the line reads
                // "<name> posted Shoes". A name of 12 or more characters is shown alone.
                val str = if (group.lastCatalogueName == null) StringEscapeUtils.unescapeJava(
                    "New Group - ${group.groupName}"
                ) else if (group.lastCatalogueName.length == 0) StringEscapeUtils.unescapeJava("New Group - " + group.groupName) else if (group.lastCatalogueName.length < 12) StringEscapeUtils.unescapeJava( "${group.groupName} posted ${group.lastCatalogueName}") else StringEscapeUtils.unescapeJava(group.lastCatalogueName)
                binding.lastFeedName.text = str

                val marginView = binding.margin
                val marginIcon = binding.marginIcon
                // The margin line needs both the adapter-wide showMargins flag and a positive
                // maxMargin. toInt truncates, so 49.9 shows as "Earn margins up to ₹49 per
                // order!!". A false flag or a zero margin hides both the icon and the text.
                if (!(showMargins && group.maxMargin > 0.0f)) {
                    marginIcon.visibility = View.GONE
                    marginView.visibility = View.GONE
                } else {
                    marginView.text =
                        "Earn margins up to ₹" + group.maxMargin.toInt() + " per order!!"
                    marginIcon.visibility = View.VISIBLE
                    marginView.visibility = View.VISIBLE
                }

                // Visibility is set in both branches because the holder may be recycled from a
                // pinned row. The same pattern holds for every badge below.
                if (group.isPinned) {
                    binding.pin.visibility = View.VISIBLE
                } else {
                    binding.pin.visibility = View.GONE
                }
                var str7 = binding.verifiedText
                var imageView5 = binding.isVerified
                // The verified text and icon are hidden for every member row, whatever the group
                // holds.
                str7.visibility = View.GONE
                imageView5.visibility = View.GONE

                if (group.maxCashbackPerOrder > 0) {
                    // Half of maxCashbackPerOrder is shown. Multiplying by 1.0f keeps the division
                    // in floating point when the field is an integer, so 75 passes 37.5 to
                    // NumberUtils.toWholeNumber rather than 37.
                    binding.superCoinText.text =
                        "Earn ₹" + NumberUtils.toWholeNumber((group.maxCashbackPerOrder * 1.0f) / 2) + " extra cashback!"
                    binding.superCoinLayout.visibility = View.VISIBLE
                } else {
                    binding.superCoinLayout.visibility = View.GONE
                }

                // The time label comes from ViewUtils.relativeTime applied to lastCatalogueTime
                // with the fixed arguments 7 and false, the same call the owner branch uses.
                val relativeTime: String = ViewUtils.relativeTime(7, group.lastCatalogueTime, false)
                binding.lastFeedTime.text = relativeTime
                var num = group.counter
                var extraCounter = binding.counter
                // The unread badge shows only for a counter above zero; zero and negative values
                // hide it.
                if (num > 0) {
                    extraCounter.visibility = View.VISIBLE
                    extraCounter.text = group.counter.toString()
                } else {
                    extraCounter.visibility = View.GONE
                }
                // The initials text is set in a separate view from the image, so it is present
                // whether or not the image loads. Glide.with(fragment) ties the request to the
                // fragment's lifecycle. The circle crop, the light group placeholder and
                // dontAnimate give the same avatar look the owner row uses.
                binding.groupImageText.text = ViewUtils.initials(group.groupName)
                GlideApp.with(fragment)
                    .load(group.dpUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_group_24dp_light)
                    .dontAnimate()
                    .into(binding.groupImage)

                val salePer = group.salePer
                var imageView7 = binding.salesDetails
                // Only a positive salePer shows the badge, truncated to a whole percent: 12.7
                // becomes "12% Off".
                if (salePer > 0.0f) {
                    imageView7.visibility = View.VISIBLE
                    imageView7.text = "${group.salePer.toInt()}% Off"
                } else {
                    imageView7.visibility = View.GONE
                }

                // The free-shipping and COD badges each follow their own boolean, so a row can
                // show either, both or neither.
                var isShippingFree = binding.freeShipping
                var countField = binding.isCod
                if (group.isShippingFree) {
                    isShippingFree.visibility = View.VISIBLE
                } else {
                    isShippingFree.visibility = View.GONE
                }

                if (group.isCodFree) {
                    countField.visibility = View.VISIBLE
                } else {
                    countField.visibility = View.GONE
                }

                // Member rows pass code 1 to GroupClickListener, and owner rows pass 0 with the
                // same adapter and group, so one listener class serves both.
                binding.root.setOnClickListener(GroupClickListener(this, group, 1))
            }
        } else if (viewHolder.itemViewType == viewTypeOwner) {
            // Same mode split as the member branch. In search or discover mode the owner type is
            // also created as a GroupViewHolder.
            if (isSearching || isDiscover) {
                holder = viewHolder as GroupViewHolder
                holder.bind(position, data as List<NewGroup>)
            } else {
                val viewHolder3 = viewHolder as OtherGroupHolder
                val group2 = data[position] as Group
                val binding = viewHolder3.binding
                val str4 = StringEscapeUtils.unescapeJava(group2.groupName)
                binding.groupName.text = str4
                // Same title rules as the member branch: null or empty gives "New Group - <name>",
                // a catalogue name under 12 characters gives "<name> posted <catalogue>", and a
                // longer one is shown alone.
                val str5 = if (group2.lastCatalogueName == null) StringEscapeUtils.unescapeJava(
                    "New Group - " + group2.groupName
                )else if (group2.lastCatalogueName.length == 0) StringEscapeUtils.unescapeJava("New Group - " + group2.groupName) else if (group2.lastCatalogueName.length < 12) StringEscapeUtils.unescapeJava(group2.groupName + " posted " + group2.lastCatalogueName) else StringEscapeUtils.unescapeJava(
                    group2.lastCatalogueName
                )
                binding.lastFeedName.text = str5
                val marginView2 = binding.margin
                if (!(showMargins && group2.maxMargin > 0.0f)) {
                    binding.marginIcon.visibility = View.GONE
                    marginView2.visibility = View.GONE
                }else{
                    // Unlike the member branch, the Float is concatenated as is, so a maxMargin of
                    // 50 reads "Earn margins up to ₹50.0 per order!!".
                    marginView2.text = "Earn margins up to ₹" + group2.maxMargin + " per order!!"
                    binding.marginIcon.visibility = View.VISIBLE
                    marginView2.visibility = View.VISIBLE
                }

                if (group2.isPinned) {
                    binding.pin.visibility = View.VISIBLE
                } else {
                    binding.pin.visibility = View.GONE
                }

                // Same halving as the member branch: a maxCashbackPerOrder of 75 passes 37.5 to
                // NumberUtils.toWholeNumber.
                if (group2.maxCashbackPerOrder > 0) {
                    binding.superCoinText.text =
                        "Earn ₹" + NumberUtils.toWholeNumber((group2.maxCashbackPerOrder * 1.0f) / 2) + " extra cashback!"
                    binding.superCoinLayout.visibility = View.VISIBLE
                } else {
                    binding.superCoinLayout.visibility = View.GONE
                }

                binding.verifiedText.visibility = View.GONE
                binding.isVerified.visibility = View.GONE

                val relativeTime2: String = ViewUtils.relativeTime(7, group2.lastCatalogueTime, false)
                val textView2 = binding.lastFeedTime
                textView2.text = relativeTime2

                // The counter text is written before its visibility is chosen, so a hidden badge
                // still holds "0". The time label is tinted color_accent in both branches.
                val valueOf = group2.counter.toString()
                val extraCounter2 = binding.counter
                extraCounter2.text = valueOf
                if (group2.counter == 0) {
                    extraCounter2.visibility = View.GONE
                    textView2.setTextColor(viewHolder3.itemView.context.resources.getColor(R.color.color_accent))
                } else {
                    extraCounter2.visibility = View.VISIBLE
                    textView2.setTextColor(viewHolder3.itemView.context.resources.getColor(R.color.color_accent))
                }

                // Takes the first character of the raw, unescaped groupName. It needs a non-empty
                // name; an empty one throws StringIndexOutOfBoundsException. The member branch
                // uses ViewUtils.initials instead.
                binding.groupImageText.text =
                    StringBuilder().append(group2.groupName.substring(0, 1)).toString()
                GlideApp.with(fragment)
                    .load(group2.dpUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_group_24dp_light)
                    .dontAnimate()
                    .into(binding.groupImage)
                binding.root.setOnClickListener(GroupClickListener(this, group2, 0))

                val num2 = group2.salePer
                var imageView11 = binding.salesDetails
                // Same sale badge rule as the member branch: only a positive salePer shows, as a
                // whole percent.
                if (num2 > 0.0f) {
                    imageView11.visibility = View.VISIBLE
                    imageView11.text = "${group2.salePer.toInt()}% Off"
                } else {
                    imageView11.visibility = View.GONE
                }

                var isShippingFree2 = binding.freeShipping
                var countField2 = binding.isCod
                if (group2.isShippingFree) {
                    isShippingFree2.visibility = View.VISIBLE
                } else {
                    isShippingFree2.visibility = View.GONE
                }

                if (group2.isCodFree) {
                    countField2.visibility = View.VISIBLE
                } else {
                    countField2.visibility = View.GONE
                }
            }
        } else if (viewHolder.itemViewType == viewTypeNewGroup) {
            // New-group rows are always GroupViewHolder, whatever the mode flags. The holder
            // receives the whole list and picks its element by position.
            holder = viewHolder as GroupViewHolder
            holder.bind(position, data as List<NewGroup>)
        }


        else if(viewHolder.itemViewType == viewTypeHorizontalFeed) {
            Log.d("dghfjhdfjfd", data.toString())
            // Horizontal feed rows build a new horizontal LinearLayoutManager and a new
            // SearchAdapter on every bind. The NewGroupsList2 is turned into a one-element list
            // holding a NewGroupsList built from imageUrl, sectionId, tag, title and catalogs, in
            // that order. sharedCallback!! throws NullPointerException when the adapter was built
            // without one.
            val viewHolder10 = viewHolder as AppBarHolder
            val binding = viewHolder10.binding
            (binding.headerTitle as View).visibility = View.GONE
            (binding.subtitle as View).visibility = View.VISIBLE

            val catalogFeeds = data[position] as NewGroupsList2
            val adapter = viewHolder10.owner
            val feedLayout = LinearLayoutManager(adapter.context, RecyclerView.HORIZONTAL, false)

            (binding.recyclerView as RecyclerView).layoutManager = feedLayout
            val emptyList = ArrayList<Any>()
            val url: String = catalogFeeds.imageUrl
            val type: String = catalogFeeds.sectionId
            val title: String = catalogFeeds.tag
            val caption: String = catalogFeeds.title
            val posts: List<NewSearchGroups>? = catalogFeeds.catalogs
            emptyList.add(0, NewGroupsList(url, type, title, caption, posts))
            val searchAdapter = SearchAdapter(adapter.context, emptyList, 0, adapter.sharedCallback!!, adapter.parentFragment)
            // Set adapter

            binding.recyclerView.setAdapter(searchAdapter)

            (binding.groupHeader as androidx.constraintlayout.widget.Group).visibility = View.VISIBLE
            (binding.moreText as TextView).visibility = View.VISIBLE

            // Tag initials
            val groupTag = (data[position] as NewGroupsList2).tag

            // The count text shows ViewUtils.initials of the tag. A null or empty tag hides it,
            // which also keeps initials from ever being computed from an empty tag.
            val countText = binding.countText as TextView

            if (groupTag == null || groupTag.length == 0) {
                countText.visibility = View.GONE
            } else {
                countText.visibility = View.VISIBLE
                countText.text = ViewUtils.initials((data[position] as NewGroupsList2).tag)
            }

            // Empty check
            val list = (data[position] as NewGroupsList2)
            val catalogs = list.catalogs

            // A feed with null or empty catalogs sets its root GONE, so the row keeps its adapter
            // position but takes no visible space.
            if (!catalogs.isNullOrEmpty()) {
                (binding.root as ConstraintLayout).visibility = View.VISIBLE
            } else {
                (binding.root as ConstraintLayout).visibility = View.GONE
            }

            // Title
            val feedTitle = (data[position] as NewGroupsList2).title
            (binding.titleText as TextView).text = feedTitle

            // The header image loads with the owner's context, not the fragment. moreText is made
            // visible earlier in this bind and hidden here, so it ends up hidden.
            val listNow = (data[position] as NewGroupsList2)

            Glide.with(adapter.context)
                .load(listNow.imageUrl)
                .into(binding.imageView as ImageView)
            binding.moreText.visibility = View.GONE


        }
        else if (viewHolder.itemViewType == viewTypeSuggested) {
            // Suggested rows use the hand-built layout wrapped in HorizontalFeedViewHolder. A
            // visitor flag is cleared when GroupViewModel.sessionCache maps this groupId to true.
            // A missing entry counts as false and leaves it set. The write goes into the model in
            // data, so later binds and listeners see the cleared value.
            val viewHolder11 = viewHolder as HorizontalFeedViewHolder

            if((data[position] as NewGroup).isVisitor){
                (data[position] as NewGroup).isVisitor = (data[position] as NewGroup).isVisitor && !(GroupViewModel.sessionCache[(data[position] as NewGroup).groupId] ?: false)
            }

            val binding = viewHolder11.binding
            // The length test runs on the unescaped text before trimming, so "  a " (4 characters)
            // passes and shows "a". Text of 2 characters or fewer hides the view.
            if (StringEscapeUtils.unescapeJava((data[position] as NewGroup).shortInfo).length > 2) {
                (binding.image as TextView).visibility = View.VISIBLE
                (binding.image as TextView).text = StringEscapeUtils.unescapeJava((data[position] as NewGroup).shortInfo).trim()
            }
            else{
                (binding.image as TextView).visibility = View.GONE
            }
            (binding.nameText as TextView).text =  StringEscapeUtils.unescapeJava((data[position] as NewGroup).groupName).trim()

            // rating!! throws NullPointerException for a null rating. A positive rating is
            // formatted through ViewUtils.formatRating with 1 as its first argument, and zero or
            // below shows "N/A". The connections count below is also asserted non-null.
            if ((data[position] as NewGroup).rating!! > 0.0f) {
                (binding.priceText as TextView).text = ViewUtils.formatRating(1, (data[position] as NewGroup).rating!!).toString()
            }else{
                (binding.priceText as TextView).text = "N/A"
            }

            (binding.offersText as TextView).text = (data[position] as NewGroup).connections!!.toString()

            // A dpUrl longer than 2 characters is loaded. Anything shorter loads the bundled
            // avatar drawable instead. Both use the holder's own glideRequests with a center crop
            // and 16-pixel rounded corners.
            val groupLogo = binding.groupName as ImageView
            if ((data[position] as NewGroup).dpUrl.length > 2){
                viewHolder11.glideRequests
                    .load((data[position] as NewGroup).dpUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .dontAnimate()
                    .into(groupLogo)
            }
            else{
                viewHolder11.glideRequests
                    .load(R.drawable.avatar_withoot_round)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .dontAnimate()
                    .into(groupLogo)
            }

            // The nested adapter gets the whole NewGroup, not just its catalogs, and is fully
            // refreshed.
            val socialFeedItem = data[position] as NewGroup
            val adapter2 = viewHolder11.adapter
            adapter2.group = socialFeedItem
            adapter2.notifyDataSetChanged()

            // The cast checks only that the backing object is an ArrayList. The listeners below
            // receive that list and this position and read the element when clicked, so a click
            // sees the list as it is at click time.
            val list = data as ArrayList<NewGroup>
            val owner = viewHolder11.parent
            (binding.optionIcon as ImageView).setOnClickListener(GroupClickListener2(owner, list, position, 13))

            // Three button states are checked in order: a visitor sees a filled FOLLOW button with
            // a click listener. A non-visitor who is not connected sees a hollow FOLLOWING button
            // with no click action, plus GroupBindRunnable posted 1000 ms later. A connected group
            // sees MESSAGE with code 15.
            var isVisitor = data[position].isVisitor
            var textActionHeader = binding.titleView as ConstraintLayout
            var layoutAction = binding.actionView as View
            var ticketActionText = binding.actionText as TextView

            if (isVisitor) {
                layoutAction.background =
                    owner.context.resources.getDrawable(R.drawable.new_button_background)
                ticketActionText.text = "FOLLOW"
                ticketActionText.setTextColor(owner.context.resources.getColor(R.color.white))
                ticketActionText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.add_connection_icon_16dp,
                    0,
                    0,
                    0
                );
                textActionHeader.setOnClickListener(
                    GroupClickListener2(
                        list,
                        position,
                        owner
                    )
                )

            }else if(!data[position].isConnected){
                layoutAction.background =
                    owner.context.resources.getDrawable(R.drawable.new_hollow_button_background)
                ticketActionText.text = "FOLLOWING"
                ticketActionText.setTextColor(owner.context.resources.getColor(R.color.color_primary))
                ticketActionText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.added_connection_icon_16dp,
                    0,
                    0,
                    0
                );
                // Clears any listener the recycled row kept from an earlier FOLLOW or MESSAGE
                // bind.
                textActionHeader.setOnClickListener((null))

                val resetRunnable = GroupBindRunnable(
                    list,
                    position,
                    viewHolder11,
                    owner
                )
                // Posted on a new main-looper Handler rather than mainHandler, so the banner's
                // removeCallbacksAndMessages does not cancel it, and nothing here removes it when
                // the row is recycled.
                Handler(Looper.getMainLooper()).postDelayed(resetRunnable, 1000)
            } else {
                ticketActionText.text = "MESSAGE"
                layoutAction.setBackgroundResource(R.drawable.new_hollow_button_background)
                ticketActionText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_chat_red_16dp,
                    0,
                    0,
                    0
                )
                ticketActionText.setTextColor(owner.context.resources.getColor(R.color.color_primary))
                textActionHeader.setOnClickListener(
                    GroupClickListener2(
                        owner,
                        list,
                        position,
                        15
                    )
                )
            }

            (binding.detailsLayout as LinearLayout).setOnClickListener(GroupClickListener2(owner, list, position, 16))
            // The details area uses code 16 and the logo code 17, alongside 13 for the option icon
            // and 15 for MESSAGE, all through the same GroupClickListener2 constructor.
            groupLogo.setOnClickListener(GroupClickListener2(owner, list, position, 17))

        }else if (viewHolder.itemViewType == viewTypeGroupCatalog) {
            // Group-catalog rows show the catalogue title and the group name, each unescaped and
            // trimmed, then a price, a nested catalogue strip, an avatar, an offer count and a
            // promotion date.
            val viewHolder12 = viewHolder as SocialCatalogViewHolder
            val catalog = viewHolder12.binding
            val item = data[position] as GroupAndCatalog
            val title2 = StringEscapeUtils.unescapeJava(item.catalog.collectionTitle)
            val title = title2.trim()
            (catalog.titleView as TextView).text = title

            val groupName = StringEscapeUtils.unescapeJava((data[position] as GroupAndCatalog).group.groupName).trim()
            (catalog.groupName as TextView).text = groupName

            // The shown price is the whole-number starting price minus prepaidDiscount plus
            // firstOrder. For example, if toWholeNumber yields 499, with a prepaidDiscount of 20
            // and a firstOrder of 30 the text is "₹449". No lower bound is applied to the result.
            val startingPrice = NumberUtils.toWholeNumber((data[position] as GroupAndCatalog).catalog.startingPrice)
            val offerDiscount = (data[position] as GroupAndCatalog).catalog.prepaidDiscount + (data[position] as GroupAndCatalog).catalog.firstOrder
            val formatPriceItem = startingPrice - offerDiscount
            val formattedPrice = "₹$formatPriceItem"
            (catalog.priceText as TextView).text = formattedPrice

            val owner = viewHolder12.parentAdapter
            // A new CatalogListAdapter is made on every bind from groupAndCatalogToNewGroup of
            // this item, with the owner's catalogHelper and listener. It is stored on the holder,
            // then attached to the holder's list with a new horizontal layout manager.
            viewHolder12.socialAdapter = CatalogListAdapter(
                owner.context,
                groupAndCatalogToNewGroup(data[position] as GroupAndCatalog),
                owner.catalogHelper,
                false,
                owner.listener,
                null,
                null
            )
            val layoutManager = LinearLayoutManager(owner.context, RecyclerView.HORIZONTAL, false)
            val adapter = viewHolder12.socialRecyclerView
            adapter.setLayoutManager(layoutManager)
            val socialAdapterItem = viewHolder12.socialAdapter
            adapter.setAdapter(socialAdapterItem);
            // A fallback request for the bundled avatar with the same 16-pixel transform. Passed
            // to error(), it makes a failed URL load still show a rounded avatar instead of
            // nothing.
            val fade: GlideRequest<Drawable> = GlideApp.with(fragment).load(R.drawable.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
            val groupImage = catalog.image as ImageView
            // Same 2-character rule as the suggested row. A short dpUrl skips the network load and
            // requests the avatar drawable directly.
            if ((data[position] as GroupAndCatalog).group.dpUrl.length > 2) {
                GlideApp.with(fragment).load((data[position] as GroupAndCatalog).group.dpUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .error(fade)
                    .dontAnimate()
                    .into(groupImage)
            } else {
                GlideApp.with(fragment).load(R.drawable.avatar_withoot_round)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .placeholder(R.drawable.avatar_withoot_round)
                    .error(fade)
                    .dontAnimate()
                    .into(groupImage)
            }

            // Counts dealerDiscount, firstOrder and couponDiscount when each is above zero.
            // prepaidDiscount lowers the price but is not counted. For example, dealer 10, first 0
            // and coupon 5 give "2 Offers Available". With a count of 1 the singular "Offer" is
            // used.
            var offers = 0
            if ((data[position] as GroupAndCatalog).catalog.dealerDiscount > 0) {
                offers++
            }
            if ((data[position] as GroupAndCatalog).catalog.firstOrder > 0) {
                offers++
            }
            if ((data[position] as GroupAndCatalog).catalog.couponDiscount > 0) {
                offers++
            }

            if(offers ==1){
                (catalog.offersText as TextView).text = "$offers Offer Available"
            }else {
                (catalog.offersText as TextView).text = "$offers Offers Available"
            }

            var row = catalog.actionText as ConstraintLayout
            // With zero offers the text "0 Offers Available" is still written, but its row is
            // hidden.
            if(offers > 0) {
                row.visibility = View.VISIBLE
            }else {
                row.visibility = View.GONE
            }

            // The offers row gets ScopeClickListener(0), which receives no adapter, list or
            // position.
            row.setOnClickListener(ScopeClickListener(0))

            // The option icon and clock drawable are reset at the top so a recycled row starts
            // from the default look; both branches below may replace them.
            val optionIcon = catalog.optionIcon as ImageView
            val dateView = catalog.actionView as TextView
            optionIcon.setImageResource(R.drawable.option_horizontal_icon)
            dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_icon_new, 0, 0, 0)
            // The date view is written several times in this bind; the last write wins. That last
            // write comes from the visitor or non-visitor branch below.
            dateView.text =  ViewUtils.formatDate((data[position] as GroupAndCatalog).catalog.promotionDate, true, false, true)

            // A formatted date that starts with "0" loses that first character, so "07…" shows as
            // "7…". substring(0, 1) requires formatDate to return a non-empty string.
            if((ViewUtils.formatDate((data[position] as GroupAndCatalog).catalog.promotionDate, true, false, true)).substring(
                    0,
                    1
                ).contentEquals("0")
            ){
                dateView.text = ViewUtils.formatDate((data[position] as GroupAndCatalog).catalog.promotionDate, true, false, true)
                    .substring(
                        1,
                        (ViewUtils.formatDate((data[position] as GroupAndCatalog).catalog.promotionDate, true, false, true)).length
                    )
            }else {
                dateView.text = ViewUtils.formatDate((data[position] as GroupAndCatalog).catalog.promotionDate, true, false, true)
            }

            // Cast as in the suggested row: only the ArrayList class is checked. Details and
            // footer clicks pass codes 19 and 20 with the current list and position.
            val list = data as ArrayList<GroupAndCatalog>
            (catalog.detailsLayout as ConstraintLayout).setOnClickListener(
                GroupClickListener2(this, list, position, 19)
            )

            (catalog.footerText as ConstraintLayout).setOnClickListener(
                GroupClickListener2(this, list, position, 20)
            )

            // Visitor rows overwrite the text with the unstripped date, so a leading "0" stays.
            // Their option icon opens code 21, and this branch never touches the highlight state.
            if (data[position].group.isVisitor) {
                dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_icon_new, 0, 0, 0)
                dateView.text = ViewUtils.formatDate(data[position].catalog.promotionDate, true, false, true)

                optionIcon.setOnClickListener(GroupClickListener2(this, list, position, 21))
                optionIcon.setImageResource(R.drawable.option_horizontal_icon)

            } else {
                // Only a bind at the marked position consumes the highlight. Any other non-visitor
                // row, including rows bound before that one, gets the default option icon.
                if(pendingHighlight && position == highlightedPosition) {
                    pendingHighlight = false
                    // This writes to this row's own option icon in viewHolder12.
                    optionIcon.setImageResource(R.drawable.added_connection_icon_new)

                    // After 800 ms CallbackRunner runs with this row's holder and code 11, on a
                    // new main-looper handler that mainHandler's clearing does not reach.
                    Handler(Looper.getMainLooper()).postDelayed(
                        CallbackRunner(viewHolder12, 11),
                        800
                    )
                }
                else{
                    optionIcon.setImageResource(R.drawable.option_horizontal_icon)

                }
                dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock_icon_new, 0, 0, 0)
                // The nullable read with ?. feeds the first text, but the lines below assert
                // catalog with !!, so a null catalog still throws NullPointerException in this
                // branch.
                val promotedCatalog: Catalog? = data[position].catalog
                dateView.text =  ViewUtils.formatDate(promotedCatalog?.promotionDate, true, false, true)

                // Same leading-zero strip as above: a date starting with "0" is shown from its
                // second character on. The option icon then opens code 22.
                if((ViewUtils.formatDate(data[position].catalog!!.promotionDate, true, false, true)).substring(
                        0,
                        1
                    ).contentEquals("0")){
                    dateView.text = ViewUtils.formatDate(data[position].catalog!!.promotionDate, true, false, true)
                            .substring(
                                1,
                                (ViewUtils.formatDate(data[position].catalog!!.promotionDate, true, false, true)).length
                            )
                }else {
                    dateView.text = ViewUtils.formatDate(data[position].catalog!!.promotionDate, true, false, true)
                }

                optionIcon.setOnClickListener(GroupClickListener2(this, list, position, 22))

            }
            (catalog.nameText as LinearLayout).setOnClickListener(InfoSheetClickListener(this, 11))
            // The name block uses InfoSheetClickListener code 11 and the avatar code 12.
            groupImage.setOnClickListener(InfoSheetClickListener(this, 12))

        } else {
            if (viewHolder.itemViewType == viewTypeSearch) {
                // Outside search and discover modes the search type was created as
                // GroupCatalogViewHolder, which fills itself from the GroupAndCatalog.
                if (!isSearching && !isDiscover) {
                    val viewHolder13 = viewHolder as GroupCatalogViewHolder
                    viewHolder13.bindCatalog(data[position] as GroupAndCatalog
                    )
                } else {
                    holder = viewHolder as GroupViewHolder
                    holder.bind(position, data[position] as List<NewGroup>)
                }
            } else if (viewHolder.itemViewType == viewTypePopup) {
                val viewHolder8 = viewHolder as SimpleViewHolder
                val value = (data[position] as SingleBooleanValue)
            } else if (viewHolder.itemViewType == viewTypeSearchBar) {
                val viewHolder9 = viewHolder as SearchHolder
                val adapt = viewHolder9.owner
                val pagerBinding = viewHolder9.binding

                // The mode chooses which of the search bar binding's views are shown and which get
                // InfoSheetClickListener codes 9 and 10. Outside search and discover modes no
                // click listeners are set here.
                if (adapt.isSearching || adapt.isDiscover) {
                    (pagerBinding.c as ImageView).visibility = View.GONE
                    (pagerBinding.s as EditText).visibility = View.GONE
                    (pagerBinding.p as TextView).visibility = View.VISIBLE

                    (pagerBinding.p as TextView).setOnClickListener(InfoSheetClickListener(adapt, 9));
                    (pagerBinding.r as ImageView).setOnClickListener(InfoSheetClickListener(adapt, 10));

                } else {
                    (pagerBinding.c as ImageView).visibility = View.GONE
                    (pagerBinding.p as TextView).visibility = View.GONE
                    (pagerBinding.s as EditText).visibility = View.VISIBLE
                }

                // Restoring the stored text and moving the cursor to its end keeps the query after
                // a rebind. In search or discover mode with non-empty text, the results card and
                // label keep whatever visibility the recycled row had.
                if (adapt.searchText.length > 0) {
                    (pagerBinding.s as EditText).setText(adapt.searchText)
                    (pagerBinding.s as EditText).setSelection(adapt.searchText.length)
                    if (!adapt.isSearching && !adapt.isDiscover) {
                        (pagerBinding.u as TextView).text = "Showing results of \"" + adapt.searchText + "\""
                        (pagerBinding.t as MaterialCardView).visibility = View.VISIBLE
                        (pagerBinding.u as TextView).visibility = View.VISIBLE
                    }
                } else {
                    (pagerBinding.t as MaterialCardView).visibility = View.GONE
                    (pagerBinding.u as TextView).visibility = View.GONE
                }
            } else if (viewHolder.itemViewType == viewTypeLive) {
                val viewHolder10 = viewHolder as GroupSwipeViewHolder
                val sessions = data[position] as LiveSessionList
                val liveBinding = viewHolder10.binding
                // An empty session list hides the whole swipe layout. The nested list is still
                // wired and refilled below, so it is ready if later data is not empty.
                if (sessions.liveSessions.isEmpty()) {
                   (liveBinding.swipeLayout as LinearSwipeLayout).visibility = View.GONE
                } else {
                   (liveBinding.swipeLayout as LinearSwipeLayout).visibility = View.VISIBLE
                   (liveBinding.liveSessions as RecyclerView).visibility = View.VISIBLE
                }

                val liveSessions = liveBinding.liveSessions as RecyclerView
                // The nested adapter comes from the holder and shares the owner's recycledPool.
                // The holder's item list is cleared and then refilled from this LiveSessionList,
                // with a notify after each step.
                liveSessions.setHasFixedSize(true)
                val liveAdapter = viewHolder10.sessionPagedAdapter
                liveSessions.setAdapter(liveAdapter)
                liveSessions.setRecycledViewPool(viewHolder10.owner.recycledPool)
                viewHolder10.items.clear()
                liveAdapter.notifyDataSetChanged()
                viewHolder10.items.addAll(sessions.liveSessions)
                liveAdapter.notifyDataSetChanged()
            } else if (viewHolder.itemViewType == viewTypeSocial) {
                val viewHolder11 = viewHolder as CatalogViewHolder
                val data2 = data[position] as SocialList
                val socialBinding = viewHolder11.binding
                val view = socialBinding.recyclerList
                val adapt3 = viewHolder11.owner
                // A new horizontal layout manager is set on every bind. Turning nested scrolling
                // off keeps the horizontal list out of the outer list's nested scroll handling.
                // The fixed-size flag lets RecyclerView skip re-measuring itself when items
                // change.
                val linearLayoutManager =
                    LinearLayoutManager(adapt3.context, RecyclerView.HORIZONTAL, false)
                view.layoutManager = linearLayoutManager
                val view2 = socialBinding.recyclerList
                view2.setNestedScrollingEnabled(false)
                val adapt4 = viewHolder11.catalogPagedAdapter
                view2.apply {
                    adapter = adapt4
                    setNestedScrollingEnabled(false)
                    setHasFixedSize(true)
                    itemAnimator = DefaultItemAnimator()
                    adapter = adapt4
                }
                // The holder's list is refilled in place from socialUpdates, so the paged adapter
                // keeps reading the same object. The empty-state text gets InfoSheetClickListener
                // code 1.
                val list = viewHolder11.items
                list.clear()
                list.addAll(data2.socialUpdates)
                adapt4.notifyDataSetChanged()
                socialBinding.emptyText.setOnClickListener(InfoSheetClickListener(adapt3, 1))
            } else if (viewHolder.itemViewType == viewTypeOnBoarding) {
                val viewHolder7 = viewHolder as WelcomeStepViewHolder
                val status2 = data[position] as CompletedStepStatus
                // The cast holds because the constructor accepts only a FragmentActivity for
                // context.
                viewHolder7.bindStatus(status2, context as FragmentActivity)
            }
        }
    }

    /**
     * Each branch must produce the holder class its bind branch casts to. Hand-built layouts are
     * inflated with the parent but not attached, as RecyclerView requires. Each required child is
     * then fetched with ViewBindings.findChildViewById, and the first missing id throws
     * NullPointerException naming that id's resource, so a layout edit that drops an id fails here
     * rather than in a later bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeOwner) {
            // The owner row chooses its layout on isSearching || isDiscover, matching the owner
            // bind branch.
            return if (isSearching || isDiscover) {
                val itemBinding = HomeOtherGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                GroupViewHolder(this, itemBinding)
            } else {
                // The lookups run in a fixed order and stop at the first missing id. The barriers,
                // cod_shipping_sale_parent, group_img_layout and the return-policy views must
                // exist even though they are not passed into the binding built at the end.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_home_my_group, parent, false)
                val barrierCodShipping = ViewBindings.findChildViewById<View>(view, R.id.barrier_cod_shipping) as Barrier?
                if (barrierCodShipping == null) {
                    val missingId =
                        view.resources.getResourceName(R.id.barrier_cod_shipping)
                    throw NullPointerException("Missing required view with ID: " + missingId)
                } else {

                    val barrierCounter = ViewBindings.findChildViewById<View>(view, R.id.barrier_counter) as Barrier?
                    if (barrierCounter == null) {
                        val missingId =
                            view.resources.getResourceName(R.id.barrier_counter)
                        throw NullPointerException("Missing required view with ID: " + missingId)
                    } else {

                        val barrierMargin = ViewBindings.findChildViewById<View>(view, R.id.barrier_margin) as Barrier?
                        if (barrierMargin == null) {
                            val missingId =
                                view.resources.getResourceName(R.id.barrier_margin)
                            throw NullPointerException("Missing required view with ID: " + missingId)
                        } else {

                            val barrierReturnPolicy = ViewBindings.findChildViewById<View>(view, R.id.barrier_return_policy) as Barrier?
                            if (barrierReturnPolicy == null) {
                                val missingId =
                                    view.resources.getResourceName(R.id.barrier_return_policy)
                                throw NullPointerException("Missing required view with ID: " + missingId)
                            } else {

                                val codShippingSaleParent = ViewBindings.findChildViewById<View>(view, R.id.cod_shipping_sale_parent) as FlexboxLayout?
                                if (codShippingSaleParent == null) {
                                    val missingId =
                                        view.resources.getResourceName(R.id.cod_shipping_sale_parent)
                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                } else {

                                    val counter = ViewBindings.findChildViewById<View>(view, R.id.counter) as TextView?
                                    if (counter == null) {
                                        val missingId =
                                            view.resources.getResourceName(R.id.counter)
                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                    } else {

                                        val freeShipping = ViewBindings.findChildViewById<View>(view, R.id.free_shipping) as TextView?
                                        if (freeShipping == null) {
                                            val missingId =
                                                view.resources.getResourceName(R.id.free_shipping)
                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                        } else {

                                            val groupImg = ViewBindings.findChildViewById<View>(view, R.id.group_img) as ImageView?
                                            if (groupImg == null) {
                                                val missingId =
                                                    view.resources.getResourceName(R.id.group_img)
                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                            } else {

                                                val groupImgLayout = ViewBindings.findChildViewById<View>(view, R.id.group_img_layout) as FrameLayout?
                                                if (groupImgLayout == null) {
                                                    val missingId =
                                                        view.resources.getResourceName(R.id.group_img_layout)
                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                } else {

                                                    val groupImgTxt = ViewBindings.findChildViewById<View>(view, R.id.group_img_txt) as TextView?
                                                    if (groupImgTxt == null) {
                                                        val missingId =
                                                            view.resources.getResourceName(R.id.group_img_txt)
                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                    } else {

                                                        val groupName = ViewBindings.findChildViewById<View>(view, R.id.group_name) as TextView?
                                                        if (groupName == null) {
                                                            val missingId =
                                                                view.resources.getResourceName(R.id.group_name)
                                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                                        } else {

                                                            val isCod = ViewBindings.findChildViewById<View>(view, R.id.is_cod) as TextView?
                                                            if (isCod == null) {
                                                                val missingId =
                                                                    view.resources.getResourceName(R.id.is_cod)
                                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                                            } else {

                                                                val isVerified = ViewBindings.findChildViewById<View>(view, R.id.is_verified) as ImageView?
                                                                if (isVerified == null) {
                                                                    val missingId =
                                                                        view.resources.getResourceName(R.id.is_verified)
                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                } else {

                                                                    val lastFeedName = ViewBindings.findChildViewById<View>(view, R.id.last_feed_name) as TextView?
                                                                    if (lastFeedName == null) {
                                                                        val missingId =
                                                                            view.resources.getResourceName(R.id.last_feed_name)
                                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                                    } else {

                                                                        val lastFeedTime = ViewBindings.findChildViewById<View>(view, R.id.last_feed_time) as TextView?
                                                                        if (lastFeedTime == null) {
                                                                            val missingId =
                                                                                view.resources.getResourceName(R.id.last_feed_time)
                                                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                                                        } else {

                                                                            val margin = ViewBindings.findChildViewById<View>(view, R.id.margin) as TextView?
                                                                            if (margin == null) {
                                                                                val missingId =
                                                                                    view.resources.getResourceName(R.id.margin)
                                                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                                                            } else {

                                                                                val marginIcon = ViewBindings.findChildViewById<View>(view, R.id.margin_icon) as ImageView?
                                                                                if (marginIcon == null) {
                                                                                    val missingId =
                                                                                        view.resources.getResourceName(R.id.margin_icon)
                                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                } else {

                                                                                    val pin = ViewBindings.findChildViewById<View>(view, R.id.pin) as ImageView?
                                                                                    if (pin == null) {
                                                                                        val missingId =
                                                                                            view.resources.getResourceName(R.id.pin)
                                                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                    } else {

                                                                                        val returnPolicy = ViewBindings.findChildViewById<View>(view, R.id.return_policy) as LinearLayout?
                                                                                        if (returnPolicy == null) {
                                                                                            val missingId =
                                                                                                view.resources.getResourceName(R.id.return_policy)
                                                                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                        } else {

                                                                                            val returnPolicyIcon = ViewBindings.findChildViewById<View>(view, R.id.return_policy_icon) as ImageView?
                                                                                            if (returnPolicyIcon == null) {
                                                                                                val missingId =
                                                                                                    view.resources.getResourceName(R.id.return_policy_icon)
                                                                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                            } else {

                                                                                                val returnPolicyText = ViewBindings.findChildViewById<View>(view, R.id.return_policy_text) as TextView?
                                                                                                if (returnPolicyText == null) {
                                                                                                    val missingId =
                                                                                                        view.resources.getResourceName(R.id.return_policy_text)
                                                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                }else {

                                                                                                    val salesDetails = ViewBindings.findChildViewById<View>(view, R.id.sales_details) as TextView?
                                                                                                    if (salesDetails == null) {
                                                                                                        val missingId =
                                                                                                            view.resources.getResourceName(R.id.sales_details)
                                                                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                    }else {

                                                                                                        val superCoinIcon = ViewBindings.findChildViewById<View>(view, R.id.super_coin_icon) as ImageView?
                                                                                                        if (superCoinIcon == null) {
                                                                                                            val missingId =
                                                                                                                view.resources.getResourceName(R.id.super_coin_icon)
                                                                                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                        }else {

                                                                                                            val superCoinLayout = ViewBindings.findChildViewById<View>(view, R.id.super_coin_layout) as LinearLayout?
                                                                                                            if (superCoinLayout == null) {
                                                                                                                val missingId =
                                                                                                                    view.resources.getResourceName(R.id.super_coin_layout)
                                                                                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                            }
                                                                                                            else {

                                                                                                                val superCoinText = ViewBindings.findChildViewById<View>(view, R.id.super_coin_text) as TextView?
                                                                                                                if (superCoinText == null) {
                                                                                                                    val missingId =
                                                                                                                        view.resources.getResourceName(R.id.super_coin_text)
                                                                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                                }else {

                                                                                                                    val verifiedText = ViewBindings.findChildViewById<View>(view, R.id.verified_text) as TextView?
                                                                                                                    if (verifiedText == null) {
                                                                                                                        val missingId =
                                                                                                                            view.resources.getResourceName(R.id.verified_text)
                                                                                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                                                                                    }else {
                                                                                                                        // The root must be a ConstraintLayout or this cast
                                                                                                                        // throws ClassCastException. The binding takes 17
                                                                                                                        // arguments in a fixed order, so any edit to the
                                                                                                                        // layout's child list must keep this call in step.
                                                                                                                        val binding = ItemHomeOtherGroupBinding(view as ConstraintLayout, counter, freeShipping, groupImg, groupImgTxt, groupName, isCod, isVerified, lastFeedName, lastFeedTime, margin, marginIcon, pin, salesDetails, superCoinLayout, superCoinText, verifiedText)
                                                                                                                        OtherGroupHolder(this, binding)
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

        else if (viewType == viewTypeHorizontalFeed) {
            // Horizontal feed rows use the generated-style AppBarBinding, and the bind reaches the
            // adapter through the holder's owner.
            val view = AppBarBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AppBarHolder(this, view)
        }

        else if (viewType == viewTypeGroupCatalog) {
            // Created for viewTypeGroupCatalog; the bind casts this holder to
            // SocialCatalogViewHolder.
            val view = CatalogItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return SocialCatalogViewHolder(this, view)
        }

        else if (viewType == viewTypeNewGroup) {
            // New-group rows always get GroupViewHolder here, matching their bind.
            val rcItemHomeNewGroup = HomeOtherGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return GroupViewHolder(this, rcItemHomeNewGroup)
        }

        else if (viewType == viewTypeSuggested) {
            // The suggested layout is checked by hand and then wrapped in CatalogItemBinding.
            // imageLay, title, view and view2 are required but are not passed into the binding;
            // the root must be a ConstraintLayout.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_home_suggested, parent, false)
            val connectButton = ViewBindings.findChildViewById<View>(view, R.id.connectButton) as ConstraintLayout?
            if (connectButton == null) {
                val missingId =
                    view.resources.getResourceName(R.id.connectButton)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }else {

                val connectText = ViewBindings.findChildViewById<View>(view, R.id.connectText) as TextView?
                if (connectText == null) {
                    val missingId =
                        view.resources.getResourceName(R.id.connectText)
                    throw NullPointerException("Missing required view with ID: " + missingId)
                }else {

                    val connectionsCount = ViewBindings.findChildViewById<View>(view, R.id.connectionsCount) as TextView?
                    if (connectionsCount == null) {
                        val missingId =
                            view.resources.getResourceName(R.id.connectionsCount)
                        throw NullPointerException("Missing required view with ID: " + missingId)
                    }else {

                        val groupDesc = ViewBindings.findChildViewById<View>(view, R.id.groupDesc) as TextView?
                        if (groupDesc == null) {
                            val missingId =
                                view.resources.getResourceName(R.id.groupDesc)
                            throw NullPointerException("Missing required view with ID: " + missingId)
                        }else {

                            val groupLogo = ViewBindings.findChildViewById<View>(view, R.id.group_logo) as ImageView?
                            if (groupLogo == null) {
                                val missingId =
                                    view.resources.getResourceName(R.id.group_logo)
                                throw NullPointerException("Missing required view with ID: " + missingId)
                            }else {

                                val groupName = ViewBindings.findChildViewById<View>(view, R.id.group_name) as TextView?
                                if (groupName == null) {
                                    val missingId =
                                        view.resources.getResourceName(R.id.group_name)
                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                }else {

                                    val imageLay = ViewBindings.findChildViewById<View>(view, R.id.imageLay) as LinearLayout?
                                    if (imageLay == null) {
                                        val missingId =
                                            view.resources.getResourceName(R.id.imageLay)
                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                    }else {

                                        val lay = ViewBindings.findChildViewById<View>(view, R.id.lay) as LinearLayout?
                                        if (lay == null) {
                                            val missingId =
                                                view.resources.getResourceName(R.id.lay)
                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                        }else {

                                            val option = ViewBindings.findChildViewById<View>(view, R.id.option) as ImageView?
                                            if (option == null) {
                                                val missingId =
                                                    view.resources.getResourceName(R.id.option)
                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                            }else {

                                                val ratingCount = ViewBindings.findChildViewById<View>(view, R.id.ratingCount) as TextView?
                                                if (ratingCount == null) {
                                                    val missingId =
                                                        view.resources.getResourceName(R.id.ratingCount)
                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                }else {

                                                    val rvSocialCatalog = ViewBindings.findChildViewById<View>(view, R.id.rv_social_catalog) as RecyclerView?
                                                    if (rvSocialCatalog == null) {
                                                        val missingId = view.resources.getResourceName(R.id.rv_social_catalog)
                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                    }
                                                    else {

                                                        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                                        if (title == null) {
                                                            val missingId =
                                                                view.resources.getResourceName(R.id.title)
                                                            throw NullPointerException("Missing required view with ID: " + missingId)
                                                        }
                                                        else {

                                                            val view2 = ViewBindings.findChildViewById<View>(view, R.id.view)
                                                            if (view2 == null) {
                                                                val missingId =
                                                                    view.resources.getResourceName(R.id.view)
                                                                throw NullPointerException("Missing required view with ID: " + missingId)
                                                            }
                                                            else {

                                                                val view3 = ViewBindings.findChildViewById<View>(view, R.id.view2)
                                                                if (view3 == null) {
                                                                    val missingId = view.resources.getResourceName(R.id.view2)
                                                                    throw NullPointerException("Missing required view with ID: " + missingId)
                                                                }
                                                                else {

                                                                    val view7 = ViewBindings.findChildViewById<View>(view, R.id.view7)
                                                                    if (view7 == null) {
                                                                        val missingId =
                                                                            view.resources.getResourceName(R.id.view7)
                                                                        throw NullPointerException("Missing required view with ID: " + missingId)
                                                                    } else {

                                                                        val binding = CatalogItemBinding(
                                                                            view as ConstraintLayout,
                                                                            connectButton,
                                                                            connectText,
                                                                            connectionsCount,
                                                                            groupDesc,
                                                                            groupLogo,
                                                                            groupName,
                                                                            lay,
                                                                            option,
                                                                            ratingCount,
                                                                            rvSocialCatalog,
                                                                            view7
                                                                        )
                                                                        return HorizontalFeedViewHolder(
                                                                            this,
                                                                            binding
                                                                        );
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

        else if (viewType == viewTypeMember) {
            // Must use the same flag test as the member bind, which casts to GroupViewHolder in
            // search or discover mode and to OtherGroupEntryHolder otherwise.
            return if (isSearching || isDiscover) {
                val colorBinding = HomeOtherGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                GroupViewHolder(this, colorBinding)
            } else {
                val binding = ItemHomeOtherGroupBinding.inflate(LayoutInflater.from(parent.context), parent)
                OtherGroupEntryHolder(this, binding)
            }
        }

        else if (viewType == viewTypeSearch) {
            // Outside search and discover modes the search-results layout is checked by hand.
            // barrier_title, images and is_visible are required but are not passed into
            // WalletHistoryBinding. Every path in this block returns or throws.
            if (!isSearching && !isDiscover) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.rv_item_home_search_results, parent, false)
                val barrierTitle = ViewBindings.findChildViewById<View>(view, R.id.barrier_title) as Barrier?
                if (barrierTitle == null) {
                    val id =
                        view.resources.getResourceName(R.id.barrier_title)
                    throw NullPointerException("Missing required view with ID: " + id)
                }else {

                    val catalogOffer = ViewBindings.findChildViewById<View>(view, R.id.catalog_offer) as TextView?
                    if (catalogOffer == null) {
                        val id =
                            view.resources.getResourceName(R.id.catalog_offer)
                        throw NullPointerException("Missing required view with ID: " + id)
                    }else {

                        val catalogPrice = ViewBindings.findChildViewById<View>(view, R.id.catalog_price) as TextView?
                        if (catalogPrice == null) {
                            val id =
                                view.resources.getResourceName(R.id.catalog_price)
                            throw NullPointerException("Missing required view with ID: " + id)
                        }else {

                            val catalogTitle = ViewBindings.findChildViewById<View>(view, R.id.catalog_title) as TextView?
                            if (catalogTitle == null) {
                                val id =
                                    view.resources.getResourceName(R.id.catalog_title)
                                throw NullPointerException("Missing required view with ID: " + id)
                            } else {

                                val groupLogo = ViewBindings.findChildViewById<View>(view, R.id.group_logo) as ImageView?
                                if (groupLogo == null) {
                                    val id =
                                        view.resources.getResourceName(R.id.group_logo)
                                    throw NullPointerException("Missing required view with ID: " + id)
                                } else {

                                    val image1 = ViewBindings.findChildViewById<View>(view, R.id.image_1) as ImageView?
                                    if (image1 == null) {
                                        val id = view.resources.getResourceName(R.id.image_1)
                                        throw NullPointerException("Missing required view with ID: $id")
                                    } else {

                                        val image2 = ViewBindings.findChildViewById<View>(view, R.id.image_2) as ImageView?
                                        if (image2 == null) {
                                            val id = view.resources.getResourceName(R.id.image_2)
                                            throw NullPointerException("Missing required view with ID: $id")
                                        }else {

                                            val image3 = ViewBindings.findChildViewById<View>(view, R.id.image_3) as ImageView?
                                            if (image3 == null) {
                                                val id = view.resources.getResourceName(R.id.image_3)
                                                throw NullPointerException("Missing required view with ID: $id")
                                            }
                                            else {

                                                val images = ViewBindings.findChildViewById<View>(view, R.id.images) as LinearLayout?
                                                if (images == null) {
                                                    val id =
                                                        view.resources.getResourceName(R.id.images)
                                                    throw NullPointerException("Missing required view with ID: $id")
                                                }
                                                else {

                                                    val isVerified = ViewBindings.findChildViewById<View>(view, R.id.is_verified) as ImageView?
                                                    if (isVerified == null) {
                                                        val id =
                                                            view.resources.getResourceName(R.id.is_verified)
                                                        throw NullPointerException("Missing required view with ID: $id")
                                                    }
                                                    else {

                                                        val isVisible = ViewBindings.findChildViewById<View>(view, R.id.is_visible) as TextView?
                                                        if (isVisible == null) {
                                                            val id =
                                                                view.resources.getResourceName(R.id.is_visible)
                                                            throw NullPointerException("Missing required view with ID: $id")
                                                        }
                                                        else {

                                                            val postedTime = ViewBindings.findChildViewById<View>(view, R.id.posted_time) as TextView?
                                                            if (postedTime == null) {
                                                                val id =
                                                                    view.resources.getResourceName(R.id.posted_time)
                                                                throw NullPointerException("Missing required view with ID: $id")
                                                            } else {
                                                                val binding = WalletHistoryBinding(
                                                                    view as ConstraintLayout,
                                                                    catalogOffer,
                                                                    catalogPrice,
                                                                    catalogTitle,
                                                                    groupLogo,
                                                                    image1,
                                                                    image2,
                                                                    image3,
                                                                    isVerified,
                                                                    postedTime
                                                                )
                                                                return GroupCatalogViewHolder(
                                                                    this,
                                                                    binding
                                                                )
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
            // Reached only in search or discover mode, because the other path above always returns
            // or throws.
            val searchColorBinding = HomeOtherGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return GroupViewHolder(this, searchColorBinding)
        }else if (viewType == viewTypePopup) {
            // The card child must exist, but the holder receives only the root, which must be a
            // FrameLayout.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_home_popup, parent, false)
            val colorBinding = ViewBindings.findChildViewById<View>(view, R.id.card) as MaterialCardView?
            if (colorBinding == null) {
                val missingId = view.resources.getResourceName(R.id.card)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val detailsBinding = view as FrameLayout
                return SimpleViewHolder(detailsBinding)
            }
        }else if (viewType == viewTypeLive) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_live_session, parent, false)
            // The root must itself be a LinearSwipeLayout and is passed as both of the first two
            // arguments. upcoming_sessions is required but is not passed into SwipeRowBinding.
            val view2 = view as LinearSwipeLayout

            val liveSessions = ViewBindings.findChildViewById<View>(view, R.id.live_sessions) as RecyclerView?
            if (liveSessions == null) {
                val missingId = view.resources.getResourceName(R.id.live_sessions)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val upcomingSessions = ViewBindings.findChildViewById<View>(view, R.id.upcoming_sessions) as TextView?
                if (upcomingSessions == null) {
                    val missingId = view.resources.getResourceName(R.id.upcoming_sessions)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }else {
                    val playerBinding = SwipeRowBinding(view2, view2, liveSessions, 20, false)
                    return GroupSwipeViewHolder(this, playerBinding)
                }
            }
        }else if (viewType == viewTypeSearchBar) {
            // The root must be a RelativeLayout. dismiss and search_bar_lay are required but are
            // not passed into the binding built at the end.
            val searchBarView = LayoutInflater.from(parent.context).inflate(R.layout.rv_search_bar, parent, false)
            val categories = ViewBindings.findChildViewById<View>(searchBarView, R.id.categories) as ImageView?
            if (categories == null) {
                val missingId = searchBarView.resources.getResourceName(R.id.categories)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val dismiss = ViewBindings.findChildViewById<View>(searchBarView, R.id.dismiss) as ImageView?
                if (dismiss == null) {
                    val missingId = searchBarView.resources.getResourceName(R.id.dismiss)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }else {

                    val imgSearch = ViewBindings.findChildViewById<View>(searchBarView, R.id.imgSearch) as ImageView?
                    if (imgSearch == null) {
                        val missingId = searchBarView.resources.getResourceName(R.id.imgSearch)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }else {

                        val searchLay = searchBarView as RelativeLayout

                        val searchLabel = ViewBindings.findChildViewById<View>(searchBarView, R.id.search) as TextView?
                        if (searchLabel == null) {
                            val missingId = searchBarView.resources.getResourceName(R.id.search)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }else {

                            val searchInput = ViewBindings.findChildViewById<View>(searchBarView, R.id.search_bar) as EditText?
                            if (searchInput == null) {
                                val missingId = searchBarView.resources.getResourceName(R.id.search_bar)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }else {

                                val searchLayBar = ViewBindings.findChildViewById<View>(searchBarView, R.id.search_bar_lay) as ConstraintLayout?
                                if (searchLayBar == null) {
                                    val missingId = searchBarView.resources.getResourceName(R.id.search_bar_lay)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }else {

                                    val searchCard = ViewBindings.findChildViewById<View>(searchBarView, R.id.search_in_discover) as MaterialCardView?
                                    if (searchCard == null) {
                                        val missingId = searchBarView.resources.getResourceName(R.id.search_in_discover)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }else {

                                        val searchQuery = ViewBindings.findChildViewById<View>(searchBarView, R.id.search_query_text) as TextView?
                                        if (searchQuery == null) {
                                            val missingId = searchBarView.resources.getResourceName(R.id.search_query_text)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }else {

                                            val showingResultText = ViewBindings.findChildViewById<View>(searchBarView, R.id.showing_result_text) as TextView?
                                            if (showingResultText == null) {
                                                val missingId = searchBarView.resources.getResourceName(R.id.showing_result_text)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            }else {

                                                val searchBinding = androidx.appcompat.widget.w1_2(searchLay, categories, imgSearch, searchLabel, searchInput, searchCard, showingResultText)
                                                return SearchHolder(this, searchBinding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else if (viewType == viewTypeSocial) {
            // more_groups and view are required, but ListScreenBinding receives only the root,
            // seeAll and trending_groups. The root must be a ConstraintLayout.
            val discoverList = LayoutInflater.from(parent.context).inflate(R.layout.rv_discover_list, parent, false)
            val moreGroups = ViewBindings.findChildViewById<View>(discoverList, R.id.more_groups) as TextView?
            if (moreGroups == null) {
                val missingId = discoverList.resources.getResourceName(R.id.more_groups)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val seeAll = ViewBindings.findChildViewById<View>(discoverList, R.id.seeAll) as TextView?
                if (seeAll == null) {
                    val missingId = discoverList.resources.getResourceName(R.id.seeAll)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }else {

                    val trendingGroups = ViewBindings.findChildViewById<View>(discoverList, R.id.trending_groups) as RecyclerView?
                    if (trendingGroups == null) {
                        val missingId = discoverList.resources.getResourceName(R.id.trending_groups)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }else {

                        val view = ViewBindings.findChildViewById<View>(discoverList, R.id.view)
                        if (view == null) {
                            val missingId = discoverList.resources.getResourceName(R.id.view)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }else {
                            val discoverBinding = ListScreenBinding(discoverList as ConstraintLayout, seeAll, trendingGroups)
                            return CatalogViewHolder(this, discoverBinding)
                        }
                    }
                }
            }
        }else if (viewType == viewTypeOnBoarding) {
            // Every view id in this layout must be present, including collapsed, the three
            // firstOffer images, the offer layouts, view, view3 and viewee. Those are not passed
            // into the binding, which takes the root and fifteen named children in a fixed order.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_session, parent, false)
            val buttonFinish = ViewBindings.findChildViewById<View>(view, R.id.buttonFinish) as TextView?
            if (buttonFinish == null) {
                val missingId = view.resources.getResourceName(R.id.buttonFinish)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val cod = ViewBindings.findChildViewById<View>(view, R.id.cod) as TextView?
                if (cod == null) {
                    val missingId = view.resources.getResourceName(R.id.cod)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }else {

                    val collapsed = ViewBindings.findChildViewById<View>(view, R.id.collapsed) as ImageView?
                    if (collapsed == null) {
                        val missingId = view.resources.getResourceName(R.id.collapsed)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }else {

                        val factoryPrice = ViewBindings.findChildViewById<View>(view, R.id.factoryPrice) as TextView?
                        if (factoryPrice == null) {
                            val missingId = view.resources.getResourceName(R.id.factoryPrice)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }else {

                            val firstOffer = ViewBindings.findChildViewById<View>(view, R.id.firstOffer) as ImageView?
                            if (firstOffer == null) {
                                val missingId = view.resources.getResourceName(R.id.firstOffer)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }else {

                                val firstOffer1 = ViewBindings.findChildViewById<View>(view, R.id.firstOffer1) as ImageView?
                                if (firstOffer1 == null) {
                                    val missingId = view.resources.getResourceName(R.id.firstOffer1)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }else {

                                    val firstOffer2 = ViewBindings.findChildViewById<View>(view, R.id.firstOffer2) as ImageView?
                                    if (firstOffer2 == null) {
                                        val missingId = view.resources.getResourceName(R.id.firstOffer2)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }else {

                                        val firstOfferLayout = ViewBindings.findChildViewById<View>(view, R.id.firstOfferLayout) as LinearLayout?
                                        if (firstOfferLayout == null) {
                                            val missingId =
                                                view.resources.getResourceName(R.id.firstOfferLayout)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }else {

                                            val freeShipping = ViewBindings.findChildViewById<View>(view, R.id.freeShipping) as TextView?
                                            if (freeShipping == null) {
                                                val missingId =
                                                    view.resources.getResourceName(R.id.freeShipping)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            }else {

                                                val gethelp = ViewBindings.findChildViewById<View>(view, R.id.gethelp) as TextView?
                                                if (gethelp == null) {
                                                    val missingId =
                                                        view.resources.getResourceName(R.id.gethelp)
                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                }else {

                                                    val onBoarding = view as ConstraintLayout

                                                    val otherSteps = ViewBindings.findChildViewById<View>(view, R.id.otherSteps) as androidx.constraintlayout.widget.Group?
                                                    if (otherSteps == null) {
                                                        val missingId =
                                                            view.resources.getResourceName(R.id.otherSteps)
                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                    }else {

                                                        val returns = ViewBindings.findChildViewById<View>(view, R.id.returns) as TextView?
                                                        if (returns == null) {
                                                            val missingId =
                                                                view.resources.getResourceName(R.id.returns)
                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                        }else {

                                                            val secondOfferLayout =
                                                                ViewBindings.findChildViewById<View>(view, R.id.secondOfferLayout) as LinearLayout?
                                                            if (secondOfferLayout == null) {
                                                                val missingId =
                                                                    view.resources.getResourceName(R.id.secondOfferLayout)
                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                            } else {

                                                                val sharingTips =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.sharingTips) as ConstraintLayout?
                                                                if (sharingTips == null) {
                                                                    val missingId =
                                                                        view.resources.getResourceName(R.id.sharingTips)
                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                } else {

                                                                    val stats =
                                                                        ViewBindings.findChildViewById<View>(view, R.id.stats) as ConstraintLayout?
                                                                    if (stats == null) {
                                                                        val missingId =
                                                                            view.resources.getResourceName(R.id.stats)
                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                    } else {

                                                                        val subFirstOffer =
                                                                            ViewBindings.findChildViewById<View>(view, R.id.subFirstOffer) as TextView?
                                                                        if (subFirstOffer == null) {
                                                                            val missingId =
                                                                                view.resources.getResourceName(R.id.subFirstOffer)
                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                        } else {

                                                                            val subFirstOffer1 =
                                                                                ViewBindings.findChildViewById<View>(view, R.id.subFirstOffer1) as TextView?
                                                                            if (subFirstOffer1 == null) {
                                                                                val missingId =
                                                                                    view.resources.getResourceName(R.id.subFirstOffer1)
                                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                                            } else {

                                                                                val subFirstOffer2 =
                                                                                    ViewBindings.findChildViewById<View>(view, R.id.subFirstOffer2) as TextView?
                                                                                if (subFirstOffer2 == null) {
                                                                                    val missingId =
                                                                                        view.resources.getResourceName(R.id.subFirstOffer2)
                                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                                } else {

                                                                                    val submitBtn =
                                                                                        ViewBindings.findChildViewById<View>(view, R.id.submit_btn) as TextView?
                                                                                    if (submitBtn == null) {
                                                                                        val missingId =
                                                                                            view.resources.getResourceName(R.id.submit_btn)
                                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                                    } else {

                                                                                        val subtitle =
                                                                                            ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
                                                                                        if (subtitle == null) {
                                                                                            val missingId =
                                                                                                view.resources.getResourceName(R.id.subtitle)
                                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                                        } else {

                                                                                            val thirdOfferLayout =
                                                                                                ViewBindings.findChildViewById<View>(view, R.id.thirdOfferLayout) as LinearLayout?
                                                                                            if (thirdOfferLayout == null) {
                                                                                                val missingId =
                                                                                                    view.resources.getResourceName(R.id.thirdOfferLayout)
                                                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                                                            } else {

                                                                                                val titleText =
                                                                                                    ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                                                                                if (titleText == null) {
                                                                                                    val missingId =
                                                                                                        view.resources.getResourceName(R.id.title)
                                                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                } else {

                                                                                                    val roundWhiteTop =
                                                                                                        ViewBindings.findChildViewById<View>(view, R.id.view)
                                                                                                    if (roundWhiteTop == null) {
                                                                                                        val missingId =
                                                                                                            view.resources.getResourceName(R.id.view)
                                                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                    } else {

                                                                                                        val viewGIF = ViewBindings.findChildViewById<View>(view, R.id.view3)
                                                                                                        if (viewGIF == null) {
                                                                                                            val missingId =
                                                                                                                view.resources.getResourceName(R.id.view3)
                                                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                        } else {

                                                                                                            val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewee)
                                                                                                            if (viewPager == null) {
                                                                                                                val missingId =
                                                                                                                    view.resources.getResourceName(R.id.viewee)
                                                                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                            } else {

                                                                                                                val welcomeBinding =
                                                                                                                    VideoItemBinding(
                                                                                                                        onBoarding,
                                                                                                                        buttonFinish,
                                                                                                                        cod,
                                                                                                                        factoryPrice,
                                                                                                                        freeShipping,
                                                                                                                        gethelp,
                                                                                                                        otherSteps,
                                                                                                                        returns,
                                                                                                                        sharingTips,
                                                                                                                        stats,
                                                                                                                        subFirstOffer,
                                                                                                                        subFirstOffer1,
                                                                                                                        subFirstOffer2,
                                                                                                                        submitBtn,
                                                                                                                        subtitle,
                                                                                                                        titleText
                                                                                                                    )
                                                                                                                return WelcomeStepViewHolder(
                                                                                                                    this,
                                                                                                                    welcomeBinding
                                                                                                                )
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
        }else if (viewType == viewTypeSuggestedCard) {
            // rv_social_catalog, title and view must all exist, but BannerBinding receives only
            // the root and the nested list. The root must be a ConstraintLayout.
            val viewer = LayoutInflater.from(parent.context).inflate(R.layout.rv_new_suggested_card, parent, false)
            val viewData = ViewBindings.findChildViewById<View>(viewer, R.id.rv_social_catalog) as RecyclerView?
            if (viewData == null) {
                val missingId = viewer.resources.getResourceName(R.id.rv_social_catalog)
                throw NullPointerException("Missing required view with ID: $missingId")
            }else {

                val title = ViewBindings.findChildViewById<View>(viewer, R.id.title) as TextView?
                if (title == null) {
                    val missingId = viewer.resources.getResourceName(R.id.title)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }else {

                    val view = ViewBindings.findChildViewById<View>(viewer, R.id.view)
                    if (view == null) {
                        val missingId =
                            viewer.resources.getResourceName(R.id.view)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }else {
                        val bannerBinding = BannerBinding(viewer as ConstraintLayout, viewData)
                        return NestedListViewHolder(this, bannerBinding)
                    }
                }
            }
        }else if (viewType == viewTypeBanner) {
            // Banner rows are inflated by StateHolder.inflateBannerView, and the bind reads the
            // pager and cashback image from the holder's binding.
            val bannerView = StateHolder.inflateBannerView(LayoutInflater.from(parent.context), parent)
            return BannerPagerHolder(this, bannerView)
        } else {
            // Unmatched view types, including viewTypeMember's fallback use in getItemViewType,
            // end up with the plain group layout and OtherGroupEntryHolder.
            val homeBinding = ItemHomeOtherGroupBinding.inflate(LayoutInflater.from(parent.context), parent)
            return OtherGroupEntryHolder(this, homeBinding)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is GroupCatalogViewHolder) {
            val v = holder
        } else if (holder is OtherGroupHolder) {
            val v2 = holder
        } else if (holder is OtherGroupEntryHolder) {
            val v3 = holder
        }
    }
}
