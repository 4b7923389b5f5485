/*
 * Binds the entries of one search section into a RecyclerView. The section is the element of
 * searchListData at the constructor's position, and every row in the adapter shares its Type.
 * getItemCount, onCreateViewHolder and onBindViewHolder each cast that element to NewSearchType,
 * branch on its type, and cast it again to the matching list class. onCreateViewHolder inflates a
 * layout per type and checks its child views before building a binding and holder;
 * onBindViewHolder loads images with Glide, fills texts and routes taps to SearchActions. A banner
 * section shows one row whose pager keeps one callback in bannerPageCallbacks and whose
 * auto-scroll is posted to the owner's handler.
 */
package app.catalog.adapter

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.parts.CardViewBinding
import app.common.StateHolder
import app.crash.events.CatalogItemBinding
import app.databinding.ImageTextBinding
import app.group.ui.MultiTaskRunnable
import app.group.ui.PagePaddingCallback
import app.res.AppResources
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.LowestPriceGroupsList
import com.jallarel.app.model.source.local.entity.NewGroupsList
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.SearchBannerList
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListCategory
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.Type
import com.jallarel.app.view.toDisplayText
import kotlin.math.roundToInt

/**
 * position is a section index into searchListData, not an item index. It is fixed for the
 * adapter's life, so one instance only ever shows one section. Item indexes arrive separately as
 * itemPosition in onBindViewHolder.
 */
class SearchAdapter(val ctx: Context,val searchListData: List<Any>, val position: Int, val searchActions: SearchActions,
                    val parentFragment:Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Handler on the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /** The page callback currently registered on each banner pager. */
    private val bannerPageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /** The context under the name the page padding callback reads. */
    @JvmField
    val context: Context = ctx


    /**
     * Counts the rows of the section: the size of its catalogs list for the list types, or exactly
     * 1 for a banner. A null catalogs list throws through !!, and a section with 0 catalogs shows
     * nothing.
     */
    override fun getItemCount(): Int {
        return when ((searchListData[position] as NewSearchType).type) {
            Type.category->{
                (searchListData[position] as SearchListCategory).catalogs!!.size
            }
            Type.catalogs->{
                (searchListData[position] as SearchList).catalogs!!.size
            }
            Type.reels->{
                (searchListData[position] as SearchListReels).catalogs!!.size
            }
            Type.stories->{
                (searchListData[position] as SearchListStories).catalogs!!.size
            }
            Type.newGroups ->{
                (searchListData[position] as NewGroupsList).catalogs!!.size
            }
            Type.lowestPrices ->{
                (searchListData[position] as LowestPriceGroupsList).catalogs!!.size
            }
            // A banner section counts as one row however many banners it carries; the banners go
            // into the holder's own item list on bind.
            Type.banner ->{
                1
            }
        }
    }
    /**
     * The parameter shadows the class property position. Returning the item index makes every row
     * its own view type, so a holder is only reused for the same index; onCreateViewHolder ignores
     * viewType and picks the layout from the section type alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * itemPosition indexes into the section's catalogs list, while the property position still
     * picks the section. The holder cast in each branch has to match what onCreateViewHolder built
     * for the same type, or a ClassCastException follows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemPosition: Int) {
        when ((searchListData[position] as NewSearchType).type) {
            Type.category->{
                val categories=(searchListData[position] as SearchListCategory).catalogs!![itemPosition]
                val   categoryViewHolder=(holder as CategoryViewHolder)
                with(categoryViewHolder){
                    // Category images are circle-cropped, and a tap anywhere on the row passes the
                    // whole category entry to openCategoryInfo.
                    Glide.with(adapter.ctx)
                        .load(categories.imageUrl)
                        .circleCrop()
                        .into(binding.imageView)
                    binding.titleView.text=categories.categoryName

                    binding.rootView.setOnClickListener{
                        adapter.searchActions.openCategoryInfo(categories)
                    }
                }
            }
            Type.catalogs->{
                val searchList=(searchListData[position] as SearchList)
                val groups = searchList.catalogs!![itemPosition]
                // The section title is read before the null check so both click paths below can
                // pass it; a null title throws even for the see-all row.
                val title = searchList.title!!
                val catalogItemViewHolder=(holder as CatalogViewHolder)


                with(catalogItemViewHolder){
                    // A null entry marks the see-all row: it shows the fifth view and opens every
                    // catalog of the section instead of a single one.
                    if (groups != null) {
                        binding.fifth.visibility=View.GONE
                        // This reads the section again through the holder's adapter; for a holder
                        // created by this adapter it is the same list as searchList above.
                        val searchList=(adapter.searchListData[adapter.position] as SearchList)
                        // When every entry shares one group, label items by catalog instead of by group
                        val firstGroupID = searchList.catalogs?.firstOrNull()?.groupId
                        // With a null catalogs list, allMatch is false. When every groupId is
                        // null, firstGroupID is null too and all entries still match, so catalog
                        // names are used.
                        val allMatch = searchList.catalogs?.all { it.groupId == firstGroupID } ?: false
                        // catalog must be non-null here, and the image load below also needs at
                        // least one product because it reads products[0].
                        val catalog = groups.catalog!!
                        if (allMatch){
                            (binding.first as TextView).text=groups.catalog?.catalogName?.toDisplayText()
                        }else{
                            (binding.first as TextView).text =groups.groupName.toDisplayText()
                        }

                        Glide.with(adapter.ctx)
                            .load(catalog.products!![0].imageUrl)
                            .centerCrop()
                            .into(binding.second as ImageView)
                        (binding.third as TextView).text = "₹" + (catalog.startingPrice.roundToInt() - (catalog.prepaidDiscount + catalog.firstOrder))
                        (binding.fourth as TextView).apply {
                            // The third view shows startingPrice rounded, minus prepaidDiscount
                            // and firstOrder; the struck-out fourth view shows it minus
                            // prepaidDiscount only. For startingPrice 499.6, prepaidDiscount 20
                            // and firstOrder 30: 500 - 50 gives ₹450, struck ₹480. With firstOrder
                            // 0 both prices would match, so the struck one is hidden.
                            if (catalog.firstOrder > 0) {
                                visibility = View.VISIBLE
                                text =
                                    Html.fromHtml("<strike>₹${catalog.startingPrice.roundToInt() - catalog.prepaidDiscount} </strike> ")
                            } else {
                                visibility = View.GONE
                            }
                        }
                        // The tap hands over the section title and item index so the receiver can
                        // find this catalog within the section.
                        binding.root.setOnClickListener {
                            adapter.searchActions.forwardToCatalogs(title = title, index = itemPosition)
                        }
                    }else{
                        binding.fifth.visibility=View.VISIBLE
                        binding.root.setOnClickListener {
                            adapter.searchActions.openAllCatalogs(title)
                        }
                    }
                }
            }
            // A reel shows the first product image center-cropped, the group's dpUrl as a circular
            // logo and the catalog name. A tap opens the story screen with 0 as the last argument,
            // while stories pass 1 and new groups pass 2.
            Type.reels->{
                val reelItem=(searchListData[position] as SearchListReels)
                val groups = reelItem.catalogs!![itemPosition]
                val title = reelItem.title!!
                val searchReelsViewHolder=(holder as SearchReelViewHolder)
                with(searchReelsViewHolder){
                    groups?.catalog.let {catalog->
                        Glide.with(adapter.ctx)
                            .load(catalog!!.products!![0].imageUrl)
                            .centerCrop()
                            .into(binding.imageView as ImageView)
                        Glide.with(adapter.ctx)
                            .load(groups.dpUrl)
                            .circleCrop()
                            .into(binding.groupLogo as ImageView)
                        (binding.details as TextView).text=groups.catalog?.catalogName?.toDisplayText()
                        binding.rootView.setOnClickListener {
                            adapter.searchActions.forwardToStoryScreen(title = title, index = itemPosition, 0)
                        }
                    }
                }


            }
            // Stories use a circle crop and the plain catalog name, without toDisplayText.
            Type.stories->{
                // Binds through BindingViewHolder, the holder onCreateViewHolder builds for
                // Type.stories, and reads products[0], so the catalog needs at least one product.
                val storiesListData=(searchListData[position] as SearchListStories)
                val groups = storiesListData.catalogs!![itemPosition]
                val title = storiesListData.title!!
                val storiesViewHolder=(holder as BindingViewHolder)
                with(storiesViewHolder){
                    groups?.catalog.let {catalog->
                        Glide.with(adapter.ctx)
                            .load(catalog!!.products!![0].imageUrl)
                            .circleCrop()
                            .into(binding.imageView)
                        binding.titleView.text=groups.catalog?.catalogName
                        binding.rootView.setOnClickListener {
                            adapter.searchActions.forwardToStoryScreen(title = title, index = itemPosition, 1)
                        }
                    }
                }
            }
            // A new-group card shows the group logo circle-cropped, the catalog image
            // center-cropped, and the group name and subtitle. Every field is read null-safely, so
            // a null entry is bound without being dereferenced.
            Type.newGroups->{
                val newGroupsListData=(searchListData[position] as NewGroupsList)
                val items = newGroupsListData.catalogs!![itemPosition]
                val title = newGroupsListData.title!!
                val brandsViewHolder=(holder as NewGroupViewHolder)
                with(brandsViewHolder){
                    Glide.with(adapter.ctx)
                        .load(items?.groupLogo)
                        .circleCrop()
                        .into(binding.third as ImageView)
                    Glide.with(adapter.ctx)
                        .load(items?.catalogImage)
                        .centerCrop()
                        .into(binding.fourth as ImageView)
                    (binding.second as TextView).text =items?.groupName?.toDisplayText()
                    (binding.fifth as TextView).text=items?.subTitle?.toDisplayText()
                    // The first view is hidden on every new-group card.
                    binding.first.visibility=View.GONE
                    binding.root.setOnClickListener {
                        adapter.searchActions.forwardToStoryScreen(title = title, index = itemPosition, 2)
                    }
                }
            }
            Type.lowestPrices->{
                val lowestPriceGroup=(searchListData[position] as LowestPriceGroupsList)
                val items = lowestPriceGroup.catalogs!![itemPosition]
                val title = lowestPriceGroup.title!!
                // The bottom text fills the second view as it is. Its first two space-separated
                // words are split over two lines in the fourth view, so bottomText needs at least
                // two words there, and words past the second are not shown in it. Only the first
                // view responds to taps, passing the entry and section title to
                // openLowestPriceGroup.
                val lowestPriceViewHolder=(holder as LowestPriceViewHolder)
                with(lowestPriceViewHolder){
                    Glide.with(adapter.ctx)
                        .load(items?.imageUrl)
                        .centerCrop()
                        .into(binding.third as ImageView)

                    (binding.fifth as TextView).text=items?.title?.toDisplayText()
                    (binding.second as TextView).text=items?.bottomText?.toDisplayText()
                    // First word on the first line, the rest of the bottom text below it
                    val bottomParts = items?.bottomText?.toDisplayText()?.split(" ")
                    (binding.fourth as TextView).text=bottomParts!![0]+"\n"+bottomParts[1].toDisplayText()
                    (binding.first as View).setOnClickListener {
                        adapter.searchActions.openLowestPriceGroup(items, title)
                    }
                }
            }
            // Each bind replaces the holder's banner list, swaps the pager's page callback and
            // restarts the auto-scroll, in that order.
            Type.banner -> {
                val bannerData = (searchListData[position] as SearchBannerList)
                val banners = bannerData.banners!!
                val title1 = bannerData.title!!
                val bannerViewHolder =(holder as BannerViewHolder)

                with(bannerViewHolder){
                    // Clearing before adding keeps a rebind from appending the same banners twice.
                    items.clear()
                    items.addAll(banners)
                    adapter.notifyDataSetChanged()
                    val fragmentItem = owner
                    val bannerPager = bannerViewHolder.binding.fifth as ViewPager2
                    // Only one page callback per pager is kept. The one from an earlier bind is
                    // unregistered first, so repeated binds do not stack callbacks that would all
                    // react to each page change.
                    this@SearchAdapter.bannerPageCallbacks.remove(bannerPager)?.let {
                        bannerPager.unregisterOnPageChangeCallback(it)
                    }
                    val bannerPageCallback = PagePaddingCallback(bannerViewHolder, fragmentItem, banners, 1)
                    bannerPager.registerOnPageChangeCallback(
                        bannerPageCallback,
                    )
                    // Stored by pager so the next bind of this pager can find and unregister it.
                    this@SearchAdapter.bannerPageCallbacks[bannerPager] = bannerPageCallback

                    // Restart the banner auto-scroll
                    if (items.isNotEmpty()) {
                        // Scheduling is skipped for an empty banner list.
                        val multiTaskRunnable =
                            MultiTaskRunnable(bannerViewHolder, banners, fragmentItem, 1)
                        // A null token removes every pending callback and message on the owner's
                        // handler, not only an earlier auto-scroll, so after each bind only the
                        // runnable posted next is left from this code.
                        fragmentItem.mainHandler.removeCallbacksAndMessages(null)
                        // The first run comes 5000 ms after the bind.
                        fragmentItem.mainHandler.postDelayed(multiTaskRunnable, 5000)
                    }
                }
            }
        }

    }

    /**
     * viewType is not read; the layout comes from the section type, which is the same for every
     * row of this adapter. Each list branch inflates without attaching to parent, then looks up
     * its required children in a fixed order and returns only when all of them exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when ((searchListData[position] as NewSearchType).type) {
            Type.category->{
                val view = LayoutInflater.from(parent.context).inflate(
                    AppResources.LayoutResources.rv_image_below_text_item,
                    parent,
                    false
                )
                // Each required child is looked up in turn; the first missing one is reported
                var id = AppResources.IdResources.image
                // A null lookup result stops the chain, while a view of another class throws
                // ClassCastException at the nullable cast.
                val image = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (image != null) {
                    id = AppResources.IdResources.name
                    val name = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (name != null) {
                        return CategoryViewHolder(
                            this,
                            ImageTextBinding(view as ConstraintLayout, image, name)
                        )
                    }
                }
                // id still holds the lookup that failed, and getResourceName turns it into its
                // full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            Type.catalogs->{
                // The catalog row needs five views, all of which are handed to CatalogItemBinding
                // together with the root cast to ConstraintLayout.
                val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutResources.rv_search_catalog_list_item, parent, false)
                var id = AppResources.IdResources.catalogName
                val catalogName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (catalogName != null) {
                    id = AppResources.IdResources.imageView
                    val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (imageView != null) {
                        id = AppResources.IdResources.mrp
                        val mrp = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (mrp != null) {
                            id = AppResources.IdResources.mrpCut
                            val mrpCut = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (mrpCut != null) {
                                id = AppResources.IdResources.seeAll
                                val seeAll = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (seeAll != null) {
                                    return CatalogViewHolder(
                                        this,
                                        CatalogItemBinding(view as ConstraintLayout, catalogName, imageView, mrp, mrpCut, seeAll)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            Type.reels->{
                val view = LayoutInflater.from(parent.context).inflate(
                    AppResources.LayoutResources.rv_search_reel_item,
                    parent,
                    false
                )
                // bg and play_btn must exist, but only details, groupLogo and imageView go into
                // CardViewBinding, with the root cast to CardView.
                var id = AppResources.IdResources.bg
                if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
                    id = AppResources.IdResources.details
                    val details = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (details != null) {
                        id = AppResources.IdResources.groupLogo
                        val groupLogo = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (groupLogo != null) {
                            id = AppResources.IdResources.imageView
                            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (imageView != null) {
                                id = AppResources.IdResources.play_btn
                                if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
                                    return SearchReelViewHolder(
                                        this,
                                        CardViewBinding(view as CardView, details, groupLogo, imageView)
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            Type.stories->{
                val view = LayoutInflater.from(parent.context).inflate(
                    AppResources.LayoutResources.rv_reels_image_below_text_item,
                    parent,
                    false
                )
                var id = AppResources.IdResources.image
                val image = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (image != null) {
                    // image_bg is required but not kept, so stories and categories both end up
                    // with an ImageTextBinding holding only image and name.
                    id = AppResources.IdResources.image_bg
                    if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
                        id = AppResources.IdResources.name
                        val name = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (name != null) {
                            return BindingViewHolder(
                                this,
                                ImageTextBinding(view as ConstraintLayout, image, name),
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            Type.newGroups->{
                val view = LayoutInflater.from(parent.context).inflate(
                    AppResources.LayoutResources.brand_for_you,
                    parent,
                    false
                )
                // Seven views are checked; play_btn and view only have to exist and are not passed
                // to CatalogItemBinding.
                var id = AppResources.IdResources.bg
                val bg = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (bg != null) {
                    id = AppResources.IdResources.details
                    val details = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (details != null) {
                        id = AppResources.IdResources.groupLogo
                        val groupLogo = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (groupLogo != null) {
                            id = AppResources.IdResources.imageView
                            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (imageView != null) {
                                id = AppResources.IdResources.offers
                                val offers = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (offers != null) {
                                    id = AppResources.IdResources.play_btn
                                    if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
                                        id = AppResources.IdResources.view
                                        // view is looked up as a plain View, so a child of any
                                        // class passes.
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            return NewGroupViewHolder(
                                                this,
                                                CatalogItemBinding(view as CardView, bg, details, groupLogo, imageView, offers)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            Type.lowestPrices->{
                // The lowest-price row requires bottomText, image, offer and title, and its root
                // is cast to LinearLayout for the StateHolder.
                val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutResources.low_pricr_item, parent, false)
                var id = AppResources.IdResources.bottomText
                val bottomText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (bottomText != null) {
                    id = AppResources.IdResources.image
                    val image = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (image != null) {
                        id = AppResources.IdResources.offer
                        val offer = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (offer != null) {
                            id = AppResources.IdResources.title
                            val title = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (title != null) {
                                return LowestPriceViewHolder(
                                    this,
                                    StateHolder(view as LinearLayout, bottomText, image, offer, title, 12)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // The banner layout is inflated by StateHolder.inflateBannerView, so this branch does
            // no child lookups of its own and throws no missing-view error here.
            Type.banner ->{
                BannerViewHolder(
                    this,
                    StateHolder.inflateBannerView(LayoutInflater.from(parent.context),parent)
                )
            }
        }
    }
}
