/*
 * Routes a RecyclerView's endless-scroll callback to the load-more step of one of many screens,
 * chosen by an integer fragmentType fixed at construction. The constructors take a linear or grid
 * layout manager in either argument order and hand it to EndlessScrollListener. Two shortcut
 * constructors fix the type: 12 for shared catalogs, and 17 for a caller-supplied block.
 * onLoadMore casts the stored fragment to the class its type expects. It then calls that screen's
 * loader or, for types 4 and 10, runs the load steps inline from the screen's fields and view
 * models. Any type outside 0 to 17 falls to SuperCoinFragment.
 */
package app.group.ui

import app.group.viewmodel.GroupViewModel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallarel.app.view.account.BankTransferHistoryFragment
import com.jallarel.app.view.account.DealershipHistoryFragment
import com.jallarel.app.view.account.HistoryFragment
import com.jallarel.app.view.account.coins.CampaignHistoryFragment
import com.jallarel.app.view.account.supercoins.SuperCoinFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.GroupEngagementFragment
import com.jallarel.app.view.group.GroupMemberFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.MarketingCreditHistory
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.view.order.OrderFragment
import com.jallarel.app.view.profile.FollowedSellersFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.EndlessVideoFeedFragment
import com.jallarel.app.view.social.ReSellerNotification
import com.jallarel.app.view.user.SharedCatalogsFragment
import app.group.viewmodel.GroupResultCallback
import app.ui.helpers.EndlessScrollListener
import mainthread.MainThreadSchedulers
import schedulers.RxSchedulers

// The marketing credit history's view model under the names its load-more step reads.
private val GroupViewModel.loading get() = analyticsLoading
/**
 * Each alias reads the named view model property on every access and adds no state; only the type
 * 4 branch uses them.
 */
private val GroupViewModel.preferences get() = loginRepository
private val GroupViewModel.repository get() = groupRepository
private val GroupViewModel.apiResponse get() = moshi

class FragmentLoadMoreListener : EndlessScrollListener {

    /**
     * Cast in onLoadMore to the class that fragmentType names. A mismatched pair throws
     * ClassCastException the first time a scroll reaches that cast.
     */
    val fragment: Fragment
    val fragmentType: Int

    constructor(fragment: Fragment, layoutManager: LinearLayoutManager, fragmentType: Int) : super(
        layoutManager
    ) {
        this.fragmentType = fragmentType
        this.fragment = fragment
    }

    constructor(layoutManager: GridLayoutManager, fragment: Fragment, fragmentType: Int) : super(
        layoutManager
    ) {
        this.fragmentType = fragmentType
        this.fragment = fragment
    }

    /** The screen's own load-more block (type 17), which checks its progress bar before loading. */
    var loadMore: (() -> Unit)? = null

    /** The shared catalogs screen's pages (type 12). */
    constructor(fragment: SharedCatalogsFragment, layoutManager: LinearLayoutManager) : this(fragment, layoutManager, 12)

    /**
     * Delegation runs the field initializer, which leaves loadMore null, before this body stores
     * the block, so a listener built here always has loadMore set.
     */
    constructor(layoutManager: GridLayoutManager, fragment: Fragment, loadMore: () -> Unit) : this(layoutManager, fragment, 17) {
        this.loadMore = loadMore
    }

    /**
     * Same as the first constructor, with the layout manager passed first.
     */
    constructor(
        layoutManager: LinearLayoutManager,
        fragment: Fragment,
        fragmentType: Int
    ) : super(layoutManager) {
        this.fragmentType = fragmentType
        this.fragment = fragment
    }

    /**
     * Types guarded by page > 1 skip the first call and load only from page 2 on. Types 2, 5, 6,
     * 13, 14, 16 and the fallback load on every call. Types 7 and 12 check the fragment's own page
     * counter instead of page, and type 3 checks it besides page.
     */
    override fun onLoadMore(page: Int) {
        when (fragmentType){
            0->{
                if (page > 1)
                    (fragment as CommonSearchFragment).loadMoreSearchResults()
            }
            1->{
                if (page > 1)
                    (fragment as GroupEngagementFragment).fetchEngagementData()
            }
            2->{

                    (fragment as GroupMemberFragment).loadGroupMembers()

            }
            3->{
                // The next page only once the first one came: the header rows alone already pass
                // page > 1 while onViewCreated's first load is on its way.
                if (page > 1 && (fragment as HomeFragment).currentPage > 0)
                {
                    fragment.loadMoreData()
                }
            }
            4->{
                (fragment as MarketingCreditHistory).binding.progressBar.visibility = View.VISIBLE
                val viewModel = fragment.groupInfoViewModel
                val navArgs = fragment.navArgs.value
                val loadedCount = fragment.loadedCount
                viewModel.loading.postValue(true)
                val userId = viewModel.preferences.getUserId()
                val request = viewModel.repository.getMarketingHistory(userId, navArgs.groupId, loadedCount)
                    .subscribeOn(RxSchedulers.background)
                    .observeOn(MainThreadSchedulers.mainThread())
                val callback = GroupResultCallback(viewModel, viewModel.apiResponse, 10)
                // The same callback both receives the result and is registered in the view model's
                // disposables.
                request.subscribe(callback)
                viewModel.disposables.add(callback)
            }
            5->{

                    (fragment as GroupFragment).fetchCatalogs()


            }
            6->{

                    (fragment as GroupFragmentNonLoggedIn).fetchCatalogs()

            }
            7->{
                // Checks the fragment's currentPage rather than the listener's page, so orders
                // load only after the screen's own first load has raised it above 0.
                if ((fragment as OrderFragment).currentPage > 0)
                fragment.fetchOrders()

            }
            8->{
                if (page > 1)
                    (fragment as FollowedSellersFragment).fetchFollowedSellers()
            }
            9->{
                if (page > 1)
                {
                    (fragment as BannerOffersFragment).loadBannerOffers()
                }
            }
            10->{
                // When loadedItemCount is 0, the list is rebuilt from the nav args. A single
                // catalog wins over catalogList, and catalogList wins over endlessVideoList. A
                // single catalog also requests suggested videos, using -1 and an empty category
                // when its catalogId or categoryName is missing.
                if (page > 1) {
                    (fragment as EndlessVideoFeedFragment).apply {

                        // Local copies read the fragment's properties once for the rest of the
                        // block.
                        val groups = groups
                        val endlessVideoFeedAdapter = endlessVideoFeedAdapter
                        // Initialize groups
                        if (loadedItemCount == 0) {
                            groups.clear()
                            endlessVideoFeedAdapter.data.clear()

                            if (navArgs.catalog != null) {
                                groups.add(navArgs.catalog!!)
                                val cat = navArgs.catalog?.categoryName ?:""
                                socialViewModel.loadSuggestedVideos(navArgs.catalog!!.catalog?.catalogId ?: -1,cat)
                            } else if (navArgs.catalogList != null) {
                                // catalogs is asserted with !!, so a list argument without
                                // catalogs throws here.
                                groups.addAll(navArgs.catalogList!!.catalogs!!)
                            } else if (navArgs.endlessVideoList != null) {
                                groups.addAll(navArgs.endlessVideoList!!.catalogs!!)
                            }
                            endlessVideoFeedAdapter.notifyDataSetChanged()
                        }

                        // Banner offers are requested with loadedItemCount on every call past page
                        // 1, whether or not the list was just rebuilt.
                        if (navArgs.banner != null) {
                            socialViewModel.loadBannerOffers(navArgs.banner!!.bannerId, loadedItemCount)
                        }
                    }
                }
            }
            11->{
                if (page > 1)
                {
                    (fragment as ReSellerNotification).loadNotifications()
                }
            }
            12->{
                // Like type 7, gated on the fragment's own page counter rather than the scroll
                // page.
                if ((fragment as SharedCatalogsFragment).page > 0)
                {
                    (fragment).loadLikedSharedCatalogs()
                }
            }
            13->{
                 (fragment as BankTransferHistoryFragment).loadHistory()
            }
            14->{
                 (fragment as DealershipHistoryFragment).loadNextPage()
            }
            15->{
                (fragment as HistoryFragment).prepareLoadMore()
                 // The first page is the screen's own load; the next ones start after the rows received.
                 if (fragment.page > 0) fragment.accountViewModel.loadHistory(fragment.page, fragment.navArgs.historyOptions)
            }
            16->{
                (fragment as CampaignHistoryFragment).loadJoinees()
            }
            // Needs loadMore to be set, and only the lambda constructor sets it; passing type 17
            // to any other constructor makes the !! throw NullPointerException here.
            17 -> loadMore!!()
            else->{
                 (fragment as SuperCoinFragment).loadCashbackHistory()
            }
        }
    }
}
