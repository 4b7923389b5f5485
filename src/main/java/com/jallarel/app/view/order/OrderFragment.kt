/*
 * Shows the owner's orders as a paged list with a search header row held at index 0 of the shared
 * `orders` list. The list is drawn by one of two adapters, and
 * `loginRepository.isShowNewOrderPage()` decides which one at every point where an adapter is
 * used. `onCreateView` binds the layout by hand. `onViewCreated` wires up the view models and
 * observers, then calls `resetOrderList`. Every reload goes through `resetOrderList` →
 * `fetchOrders` → `orderViewModel.loadOrders`, and each page that arrives on `orderList` is
 * appended to `orders`. Search, filter, cancel and order-update events all end in
 * `resetOrderList`, which reads the shared `currentPage`, `searchQuery` and `filterCriteria`.
 */
package com.jallarel.app.view.order

import app.bridge.OrderImageZoomListener
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.Z0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.order.Criteria
import com.jallarel.app.model.source.local.entity.order.FilterCriteria
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderIdSearch
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.model.source.local.entity.order.UplineOrder
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.StatefulRecyclerView
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.showCustomDialog
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.account.AccountViewModel
import app.group.viewmodel.BulkCouponViewModel
import helpline.HelplineMenuBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.account.AccountFragmentBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.catalog.fragments.FunctionObserver
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import app.ui.order.OrderActionViewModel
import app.nav.args.ActionOrderFragmentToOrderDetails
import app.nav.args.ActionOrderFragmentToProductSliderFragment
import app.nav.args.ActionOrderToVerifyPaymentScreenshot
import app.nav.args.MultiViewAdapter
import app.nav.args.OrderFragmentClickListener
import app.nav.args.OrderListAdapter
import app.nav.args.OrderListener
import orders.OrderCallback
import orders.OrderViewModel
import app.group.ui.FragmentLoadMoreListener
import com.squareup.moshi.Moshi
import app.binding.parts.CategoryItemBinding
import app.binding.parts.ProgressViewBinding
import schedulers.RxSchedulers
import app.sessions.IntArgRunnable
import app.viewmodel.support.CoinViewModel
import androidx.viewbinding.ViewBindings

/**
 * Both adapters are built with `this` passed three times, so the fragment receives their row
 * callbacks (click, chat, cancel, verify payment, search) through the interfaces it implements.
 */
@SuppressLint("SetTextI18n")
class OrderFragment : BaseFragment(), OrderListener, Z0_2, OrderImageZoomListener {
    @Inject
    lateinit var loginRepository: LoginRepository
    lateinit var orderViewModel: OrderViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var orderActionViewModel: OrderActionViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var orderAdapter: OrderAdapter
    lateinit var newOrderAdapter: OrderListAdapter
    lateinit var binding: AccountFragmentBinding
    lateinit var progressBinding: ProgressViewBinding
    lateinit var helplineMenuBinding: HelplineMenuBinding
    /**
     * Set only by `loadUplineOrder`, just before the upline order's data is requested, so it holds
     * the last upline that was asked for.
     */
    var uplineOrder: UplineOrder? = null
    /**
     * An empty string means no search. `fetchOrders` loads later pages only while this is empty.
     */
    var searchQuery: String = ""
    /**
     * Passed to `loadOrders` as the page to load, and checked by `showLoadingIndicator` to choose
     * where the progress bar sits. `resetOrderList` sets it back to 0.
     */
    var currentPage = 0
    /**
     * Starts as three empty lists. `clearFilters` replaces it with a fresh empty instance, the
     * filter dialog receives it, and every `loadOrders` call sends it.
     */
    var filterCriteria = FilterCriteria(ArrayList(), ArrayList(), ArrayList())
    /**
     * A new empty list on each view creation. It backs the `MultiViewAdapter` built in
     * `onViewCreated`.
     */
    lateinit var filterList: ArrayList<Criteria>
    lateinit var orderDisposables: Moshi
    lateinit var prefs: Prefs
    @Inject
    lateinit var accountRepository: AccountRepository
    /**
     * Row data shared by the fragment and whichever adapter is active. Index 0 is the
     * `OrderIdSearch` header and later entries are orders appended page by page. It is a field of
     * the fragment, so it outlives view recreation.
     */
    val orders = ArrayList<Any>()
    /**
     * The last page list that was appended, compared by identity. If `LiveData` re-delivers the
     * same list, for example to a recreated view, the observer skips it and does not append the
     * same orders twice.
     */
    private var lastOrderPage: List<*>? = null

    companion object {
        /**
         * The empty-state frame (bound from `intro_pager_frame`) is shown only when nothing but
         * the header remains. With 1 entry it is visible; with 5 entries it is hidden. The click
         * listener on the sub-text is set again on every call.
         */
        @JvmStatic
        fun setupEmptyView(fragment: OrderFragment) {
            // The first entry is the order id search header
            if (fragment.orders.size > 1) {
                (fragment.binding.yearSelectedStyle as ConstraintLayout).setVisibility(View.GONE)
            } else {
                (fragment.binding.yearSelectedStyle as ConstraintLayout).setVisibility(View.VISIBLE)
            }
            (fragment.binding.infoSubText as TextView).setOnClickListener(
                OrderFragmentClickListener(fragment, 1)
            )
        }

        /**
         * Toggles one criterion in the list. If a matching entry exists, the first match is
         * removed and the method returns at once, so removing inside the loop never shifts an
         * index that is still to be read. Otherwise a new `Criteria` is appended. Example: [A]
         * with "A" gives []; [A] with "B" gives [A, B]. With duplicates, one call removes only the
         * first.
         */
        @JvmStatic
        fun toggleCriteria(criterion: String, list: MutableList<Criteria>) {
            val size = list.size
            for (index in 0 until size) {
                if (list[index].criterion == criterion) {
                    list.removeAt(index)
                    return
                }
            }
            list.add(Criteria(criterion))
        }
    }

    /**
     * Injection runs before `super.onAttach`, so `loginRepository` and `accountRepository` are set
     * before any later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The order-search menu is inflated after the parent's items, so its items are added to
     * whatever the parent put in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_order_search, menu)
    }


    /**
     * Checks the layout's required children in a fixed order. `missingId` always holds the id
     * currently being looked up, so the exception at the end names the first child that is absent.
     * `appbar`, `info_text`, `not` and `txtHeader` are only checked for presence and never stored.
     * The helpline, progress and search children are bound through their own binding classes.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_order, container, false)
        var missingId = R.id.appbar
        if ((ViewBindings.findChildViewById<View>(v, missingId) as AppBarLayout?) != null) {
            missingId = R.id.booking_list
            val bookingList = ViewBindings.findChildViewById<View>(v, missingId) as StatefulRecyclerView?
            if (bookingList != null) {
                missingId = R.id.download_labels
                val downloadLabels = ViewBindings.findChildViewById<View>(v, missingId) as ImageView?
                if (downloadLabels != null) {
                    missingId = R.id.helpline_menu_l
                    val helplineMenuL = ViewBindings.findChildViewById<View>(v, missingId)
                    if (helplineMenuL != null) {
                        val bindHelpline = HelplineMenuBinding.bind(helplineMenuL)
                        missingId = R.id.info_sub_text
                        val infoSubText = ViewBindings.findChildViewById<View>(v, missingId) as TextView?
                        if (infoSubText != null) {
                            missingId = R.id.info_text
                            if ((ViewBindings.findChildViewById<View>(v, missingId) as TextView?) != null) {
                                missingId = R.id.intro_pager_frame
                                val introPagerFrame = ViewBindings.findChildViewById<View>(v, missingId) as ConstraintLayout?
                                if (introPagerFrame != null) {
                                    missingId = R.id.not
                                    if ((ViewBindings.findChildViewById<View>(v, missingId) as RelativeLayout?) != null) {
                                        missingId = R.id.progress_bar
                                        val progressBar = ViewBindings.findChildViewById<View>(v, missingId) as ProgressBar?
                                        if (progressBar != null) {
                                            missingId = R.id.progress_view_bind
                                            val progressViewBind = ViewBindings.findChildViewById<View>(v, missingId)
                                            if (progressViewBind != null) {
                                                val progressViewBinding = ProgressViewBinding.bind(progressViewBind)
                                                missingId = R.id.search
                                                val search = ViewBindings.findChildViewById<View>(v, missingId)
                                                if (search != null) {
                                                    CategoryItemBinding.bind(search)
                                                    missingId = R.id.swipe_refresh
                                                    val swipeRefresh = ViewBindings.findChildViewById<View>(v, missingId) as SwipeRefreshLayout?
                                                    if (swipeRefresh != null) {
                                                        missingId = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<View>(v, missingId) as Toolbar?
                                                        if (toolbar != null) {
                                                            missingId = R.id.txtHeader
                                                            if ((ViewBindings.findChildViewById<View>(v, missingId) as TextView?) != null) {
                                                                // The cast assumes the layout's root is a
                                                                // `CircularRevealCoordinatorLayout`; any other root
                                                                // throws `ClassCastException` here.
                                                                val root = v as CircularRevealCoordinatorLayout
                                                                // The rest of the fragment reaches views only
                                                                // through these binding fields. `webView` is the
                                                                // order list, `todayStyle` the download icon,
                                                                // `yearSelectedStyle` the empty-state frame,
                                                                // `yearTodayStyle` the progress bar,
                                                                // `invalidDayStyle` the swipe-refresh layout and
                                                                // `rangePaint` the toolbar.
                                                                val fragmentBinding = AccountFragmentBinding()
                                                                fragmentBinding.rootView = root
                                                                fragmentBinding.webView = bookingList
                                                                fragmentBinding.todayStyle = downloadLabels
                                                                fragmentBinding.infoSubText = infoSubText
                                                                fragmentBinding.yearSelectedStyle = introPagerFrame
                                                                fragmentBinding.yearTodayStyle = progressBar
                                                                fragmentBinding.invalidDayStyle = swipeRefresh
                                                                fragmentBinding.rangePaint = toolbar
                                                                binding = fragmentBinding
                                                                progressBinding = progressViewBinding
                                                                helplineMenuBinding = bindHelpline
                                                                (activity as MainActivity).logScreen(this)
                                                                return binding.rootView as CircularRevealCoordinatorLayout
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
        // Reached only when one of the lookups above returned null. `getResourceName` turns
        // `missingId` into its readable resource name for the message.
        throw NullPointerException(("Missing required view with ID: ").plus(v.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // `orders` survives view recreation, so this picks up its current size. `resetOrderList`
        // at the end of this method sets it back to 0 before anything is fetched.
        currentPage = orders.size

        // The view models are scoped to this fragment. `mainActivityViewModel` is scoped to the
        // host activity, so other screens of that activity share it.
        orderViewModel = ViewModelProvider(this, baseViewModelFactory)[OrderViewModel::class.java]
        val coinViewModel = ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]
        loginViewModel = ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class.java]
        orderActionViewModel = ViewModelProvider(this, baseViewModelFactory)[OrderActionViewModel::class.java]
        accountViewModel = ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        val appRef = requireActivity()
        mainActivityViewModel = ViewModelProvider(appRef, baseViewModelFactory)[MainActivityViewModel::class.java]
        chatViewModel = ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        groupMemberViewModel = ViewModelProvider(this, baseViewModelFactory)[BulkCouponViewModel::class.java]

        // Passes this fragment's arguments to the activity-scoped view model together with the
        // `CLICKED` action.
        mainActivityViewModel.updateNotificationClick(arguments, NotificationLastAction.CLICKED)
        accountRepository.saveAppliedCoupon("")
        filterList = ArrayList<Criteria>()
        val filterAdapter = MultiViewAdapter(requireActivity(), filterList)
        // The same layout manager is passed to both the list and the load-more scroll listener, so
        // the listener reads the positions of the list it is attached to.
        val layoutManager = WrapContentLinearLayoutManager(requireContext())
        (binding.webView as StatefulRecyclerView).setLayoutManager(layoutManager)
        (binding.webView as StatefulRecyclerView).setNestedScrollingEnabled(false)
        val cfg = DefaultItemAnimator()
        (binding.webView as StatefulRecyclerView).setItemAnimator(cfg)
        val fragmentLoadMoreListener = FragmentLoadMoreListener(layoutManager, this, 7)
        (binding.webView as StatefulRecyclerView).addOnScrollListener(fragmentLoadMoreListener)

        // Chooses between the legacy `OrderAdapter` and the newer `OrderListAdapter`. The
        // `isInitialized` guard builds the adapter and inserts the header only once per fragment
        // instance. On view recreation the existing adapter and `orders` are reused, so the header
        // is not added twice.
        if (!loginRepository.isShowNewOrderPage()) {
            if (!::orderAdapter.isInitialized) {
                // The header goes in before the adapter is built, so row 0 is always the search
                // row.
                orders.add(0, OrderIdSearch(true))
                val hostActivity = requireActivity()
                val userId = loginViewModel.getUserId()
                // The adapter receives true only when the stored owner status equals `VERIFIED`'s
                // value.
                val isVerified = accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value
                this.orderAdapter = OrderAdapter(hostActivity, orders, userId, this, this, this, isVerified)
            }
            (binding.todayStyle as ImageView).setVisibility(View.VISIBLE)
            // The legacy page shows the search row and the download icon. `notifyItemChanged(0)`
            // rebinds only the header row.
            orderAdapter.isSearchVisible = true
            orderAdapter.notifyItemChanged(0)
            (binding.todayStyle as ImageView).setOnClickListener(
                OrderFragmentClickListener(this, 2)
            )
            (binding.webView as StatefulRecyclerView).setAdapter(orderAdapter)
        } else {
            if (!::newOrderAdapter.isInitialized) {
                orders.add(0, OrderIdSearch(true))
                val hostActivity = requireActivity()
                val userId = loginViewModel.getUserId()
                this.newOrderAdapter = OrderListAdapter(hostActivity, orders, userId, this, this, this)
            }
            (binding.todayStyle as ImageView).setVisibility(View.GONE)
            // The newer page hides both the search row and the download icon.
            newOrderAdapter.searchVisible = false
            newOrderAdapter.notifyItemChanged(0)
            (binding.todayStyle as ImageView).setOnClickListener(OrderFragmentClickListener(this, 3))
            (binding.webView as StatefulRecyclerView).setAdapter(newOrderAdapter)
        }
        (binding.yearSelectedStyle as ConstraintLayout).setVisibility(View.GONE)
        (binding.invalidDayStyle as SwipeRefreshLayout).setOnRefreshListener(
            IntArgRunnable(this, 27)
        )

        // `isLoading` is posted as true before the dispatch-popup request starts. The request runs
        // on the background scheduler and its result is delivered on the main thread to
        // `OrderCallback`. The observer is added to the view model's disposables so it is cleared
        // with the view model.
        val loadingViewModel = orderViewModel
        loadingViewModel.isLoading.postValue(true)
        val dispatchPopup = loadingViewModel.orderRepository.getDispatchPopup()
            .subscribeOn(RxSchedulers.background)
            .observeOn(AndroidSchedulers.mainThread())
        val responseMapper = loadingViewModel.moshi
        val dispatchObserver = OrderCallback(loadingViewModel, responseMapper, 2)
        dispatchPopup.subscribe(dispatchObserver)
        loadingViewModel.disposables.add(dispatchObserver)

        orderViewModel.orderData.observe(viewLifecycleOwner, FunctionObserver(
            { _: Any? -> }, 28, false)
        )

        chatViewModel.unreadCount.observe(viewLifecycleOwner, FunctionObserver(
            { _: Any? -> }, 28, false)
        )

        chatViewModel.tempChatStore.observe(viewLifecycleOwner, FunctionObserver(
            { _: Any? -> }, 28, false)
        )

        // Any value other than true, including null, hides the progress bar and stops the refresh
        // spinner. True changes nothing here, because `showLoadingIndicator` is what makes the bar
        // visible.
        orderViewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(
            { isLoading: Any? ->
                if (isLoading != true) {
                    (binding.yearTodayStyle as ProgressBar).visibility = View.GONE
                    (binding.invalidDayStyle as SwipeRefreshLayout).isRefreshing = false
                }
            }, 28, false)
        )
        // Appends a page only if it is a non-empty list that is not the same instance as the last
        // one appended. Nulls are dropped, then whichever adapter the flag selects is notified.
        // `setupEmptyView` runs on every emission, so an empty first page leaves only the header
        // (size 1) and shows the empty state.
        orderViewModel.orderList.observe(viewLifecycleOwner, FunctionObserver(
            { newOrders: Any? ->
                if (newOrders is List<*> && newOrders.isNotEmpty() && newOrders !== lastOrderPage) {
                    lastOrderPage = newOrders
                    orders.addAll(newOrders.filterNotNull())
                    if (!loginRepository.isShowNewOrderPage()) {
                        orderAdapter.notifyDataSetChanged()
                    } else {
                        newOrderAdapter.notifyDataSetChanged()
                    }
                }
                setupEmptyView(this)
            }, 28, false)
        )
        // Shows a toast for a non-empty string message; null and empty values are ignored.
        orderViewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(
            { message: Any? ->
                if (message is String && message.isNotEmpty()) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }, 28, false)
        )

        // The order-action view model drives the same progress bar directly, so both view models
        // can show or hide it.
        orderActionViewModel.loading.observe(viewLifecycleOwner, FunctionObserver(
            { loading: Any? ->
                (binding.yearTodayStyle as ProgressBar).visibility =
                    if (loading == true) View.VISIBLE else View.GONE
            }, 28, false)
        )
        orderActionViewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(
            { message: Any? ->
                if (message is String && message.isNotEmpty()) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }, 28, false)
        )
        orderActionViewModel.orderList.observe(viewLifecycleOwner, FunctionObserver(
            { _: Any? -> }, 28, false)
        )
        // Any non-null update reloads the list from page 0.
        orderActionViewModel.orderUpdate.observe(viewLifecycleOwner, FunctionObserver(
            { update: Any? -> if (update != null) resetOrderList() }, 28, false)
        )

        mainActivityViewModel.unreadCount.observe(viewLifecycleOwner, FunctionObserver(
            { _: Any? -> }, 28, false)
        )
        mainActivityViewModel.unreadCount.observe(viewLifecycleOwner, OrderFragmentObserveViewModelChanges11(this)::invoke) // an order another screen updated
        // The emitted value is cast to `OrderCreatedData?`; a value of any other type throws here.
        orderActionViewModel.orderCreated.observe(viewLifecycleOwner, FunctionObserver(
            { created: Any? -> OrderFragmentObserveViewModelChanges12(this)(created as OrderCreatedData?) }, 28, false)
        )
        // The first load happens here: page 0 with the current search query and filter criteria.
        this.resetOrderList()
        val r1 = (binding.rangePaint as Toolbar)
        ViewUtils.setupToolbar(this, r1)
        val helplineMenuView = helplineMenuBinding.rootLayout as LinearLayout
        helplineMenuView.setOnClickListener(OrderFragmentClickListener(this, 0))
    }

    /**
     * Loads when there is no search query, whatever the page, or when there is a query and the
     * page is 0. A non-empty query with `currentPage` above 0 matches neither branch, so nothing
     * is loaded. Example: query "123" on page 2 makes no call.
     */
    fun fetchOrders() {
        when {
            searchQuery.isNotEmpty() && currentPage == 0 -> {
                showLoadingIndicator()
                orderViewModel.loadOrders(currentPage, filterCriteria, searchQuery)
            }
            searchQuery.isEmpty() -> {
                showLoadingIndicator()
                orderViewModel.loadOrders(currentPage, filterCriteria, searchQuery)
            }
        }
    }

    /**
     * In `ConstraintLayout`, -1 is `UNSET` and 0 is `PARENT_ID`. For later pages the bar's top
     * constraint is removed; for the first page it is pinned to the parent's top.
     */
    fun showLoadingIndicator() {
        if (currentPage > 0) {
            val params = (binding.yearTodayStyle as ProgressBar).layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = -1
            (binding.yearTodayStyle as ProgressBar).layoutParams = params
        } else {
            val params = (binding.yearTodayStyle as ProgressBar).layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = 0
            (binding.yearTodayStyle as ProgressBar).layoutParams = params
        }

        // Set visibility to VISIBLE
        (binding.yearTodayStyle as ProgressBar).setVisibility(View.VISIBLE)
    }

    /**
     * Starts again from page 0. The adapter for the active mode must already be initialized,
     * otherwise the `lateinit` access throws; `onViewCreated` builds it before the first call.
     * After clearing, the method fetches again and stops the swipe-refresh spinner.
     */
    fun resetOrderList() {
        currentPage = 0
        if (!loginRepository.isShowNewOrderPage()) {
            synchronized(orderAdapter) {
                // Keeps the first entry and removes the rest. Example: 6 entries → positions 1 to
                // 5 removed, reported as `notifyItemRangeRemoved(1, 5)`. The cast requires that
                // first entry to be `Parcelable`.
                if (orderAdapter.orders.size > 1) {
                    // Keep only the first item (search header)
                    val banner = orderAdapter.orders[0] as Parcelable

                    val previousSize = orderAdapter.orders.size
                    orderAdapter.orders.clear()
                    orderAdapter.orders.add(banner)

                    orderAdapter.notifyItemRangeRemoved(1, previousSize - 1)
                }
            }
            orderAdapter.notifyDataSetChanged()
        } else {
            newOrderAdapter.clear()
            newOrderAdapter.notifyDataSetChanged()
        }

        // Fetch orders
        fetchOrders()

        // Reset the swipe refresh
        (binding.invalidDayStyle as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Replaces the criteria with fresh empty lists, dismisses the dialog if there is one, and
     * reloads from page 0.
     */
    private fun clearFilters(r1: Any?, dialog: AlertDialog?) {
        filterCriteria = FilterCriteria(ArrayList(), ArrayList(), ArrayList())
        dialog?.dismiss()
        resetOrderList()
    }

    /**
     * `FilterDialogSetup` fills the filter dialog's content.
     */
    private fun inflateOrderFilter(dialog: AlertDialog, r1: Any?) {
        FilterDialogSetup(this)(dialog, r1)
    }

    /**
     * `position` indexes the fragment's `orders`, and that entry must be an `Order`; the header at
     * index 0 would throw `ClassCastException`. The tracking metadata becomes the text "null" when
     * there is no downline order. The whole order is passed on as the navigation argument.
     */
    fun orderClicked(position: Int, products: List<*>) {
        val order = orders[position] as Order
        val orderData = order.downlineOrder
        (activity as MainActivity).sendTrackingEvent(
            "ORDSEC",
            "DETAIL",
            metadata = orderData?.orderId.toString()
        )
        ViewUtils.navigate(
            findNavController(),
            ActionOrderFragmentToOrderDetails(order)
        )
    }

    /**
     * The tracking `entityId` becomes "null" when `id` is null. The action is recorded and the
     * chat opened only when both `id` and `name` are non-null, and the group id is passed to the
     * chat as a string.
     */
    fun chatClicked(phoneNumber: String, message: String, id: Int?, name: String?, url: String) {
        (activity as MainActivity).sendTrackingEvent(
            "ORDSEC",
            "CALL",
            entityId = id.toString()
        )

        id?.let { groupId ->
            name?.let { groupName ->
                groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_ORDER_PAGE, groupId)
                chatViewModel.setTempChatWithMessage(groupId.toString(), groupName, message, url, phoneNumber)
            }
        }
    }

    /**
     * If the downline order, its payment info or its mode is null, the mode falls back to
     * `UNDEFINED`. Only the offline mode asks for confirmation first, carrying the order and
     * position in a `TempOrder` to `cancelOrderForOffline`. Every other mode sends the cancel
     * update at once.
     */
    fun cancelOrder(order: Order, position: Int) {
        val paymentMode = order.downlineOrder?.paymentInfo?.paymentMode
            ?: PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value

        if (paymentMode == PaymentMode.ORDER_PAYMENT_MODE_OFFLINE.value) {
            val data = TempOrder(order, position)
            ViewUtils.showAlertDialog(
                data,
                R.layout.dialog_edit_upi_payment_info,
                "Yes, Cancel",
                "Close",
                "Cancel Order",
                "This action will refund money from your Kartly wallet to your reseller's wallet",
                requireContext(),
                this::cancelOrderForOffline,
                this::inflateCancelOrder
            )
        } else {
            orderActionViewModel.updateDownline(
                order,
                position,
                OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER,
                "",
                "markCancel",
                true
            )
        }
    }

    /**
     * `data` must be the `TempOrder` built in `cancelOrder`. It sends the same update as the
     * direct-cancel branch, then dismisses the dialog.
     */
    private fun cancelOrderForOffline(data: Any?, dialog: AlertDialog?) {
        val tempOrder = data as TempOrder
        orderActionViewModel.updateDownline(
            tempOrder.order,
            tempOrder.position,
            OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER,
            "",
            "markCancel",
            true
        )
        dialog?.dismiss()
    }

    private fun inflateCancelOrder(dialog: AlertDialog, data: Any?) {
    }

    private fun inflateCancelOrderBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        OrderFragmentCancelOrderBottomSheets1(2, this, OrderFragment::class.java, "inflateCancelOrderBottomSheet",
            "inflateCancelOrderBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0).invoke(dialog, data)
    }

    /**
     * A null message becomes an empty string. The `TempOrder` carries order, position, return flag
     * and message to `inflateCancelOrderBottomSheet`, which fills the bottom sheet.
     */
    fun cancelOrderBottomSheets(order: Order, position: Int, isRequestReturn: Boolean, message: String?) {
        val tempOrder = TempOrder(order, position, isRequestReturn, message.orEmpty())

        ViewUtils.showBottomSheet(tempOrder, R.layout.non_connected_connect_bottomsheet,
            requireActivity(), this::inflateCancelOrderBottomSheet)
    }

    /**
     * Sends a tracking event, then asks for labels for the active adapter's selection:
     * `selectedOrderIds` in the legacy adapter, `positionMap` in the newer one.
     */
    fun reloadOrders() {
        (activity as MainActivity).sendTrackingEvent("TO0LBR", "DWLLBL")

        if (!loginRepository.isShowNewOrderPage()) {
            orderViewModel.downloadLabels(orderAdapter.selectedOrderIds)
        } else {
            orderViewModel.downloadLabels(newOrderAdapter.positionMap)
        }
    }

    /**
     * Does nothing when the order has no upline, and `uplineOrder` keeps its previous value.
     * Otherwise it remembers the upline and fetches its data by order id.
     */
    fun loadUplineOrder(order: Order) {
        val upline = order.uplineOrder
        if (upline != null) {
            uplineOrder = upline
            orderActionViewModel.fetchOrderData(upline.orderId, null)
        }
    }

    /**
     * The tracking event is sent only while the fragment is attached. The query is then stored and
     * the list reloaded from page 0, and at page 0 `fetchOrders` sends the query.
     */
    override fun applySearchQuery(query: String) {
        if (activity != null) {
            (activity as MainActivity).sendTrackingEvent(
                "TOOLBR",
                "SEARCH",
                metadata = query
            )
        }
        if (query.isEmpty()) {
            searchQuery = ""
        } else {
            searchQuery = query
        }

        resetOrderList()
    }

    /**
     * The total adds product amount and shipping amount, counting a missing value as 0. Example:
     * 450 + 50 gives 500, and with no downline data it gives 0. Missing ids are tracked as the
     * text "null".
     */
    fun openVerifyPayment(a: Order, position: Int) {
        val hostActivity = activity as MainActivity
        val data = a.downlineOrder

        hostActivity.sendTrackingEvent(
            "ORDSEC",
            "VRYPAY",
            data?.catalogId.toString(),
            data?.groupId.toString(),
            data?.orderId.toString()
        )

        val navController = findNavController()
        val totalAmount = (data?.productAmount ?: 0f) + (data?.shippingAmount ?: 0f)
        val actionVerify = ActionOrderToVerifyPaymentScreenshot(a, position, totalAmount)

        ViewUtils.navigate(navController, actionVerify)
    }

    /**
     * The items are copied to an array for the navigation argument, and `position` is the item the
     * slider opens on.
     */
    fun openOrderedItems(position: Int, products: List<OrderedItemsItem>) {
        val navController = findNavController()
        val data = products.toTypedArray()
        ViewUtils.navigate(
            navController,
            ActionOrderFragmentToProductSliderFragment(data, position)
        )
    }

    /**
     * The second button reads "Clear Filter" when any criteria are set and "Cancel" otherwise.
     * Either way it runs `clearFilters`, which with no criteria only reloads.
     */
    fun showOrderFilter() {
        (activity as MainActivity).sendTrackingEvent("TOOLBR", "FILTER")

        val actionName = when {
            filterCriteria.isNotEmpty() -> "Clear Filter"
            else -> "Cancel"
        }

        showCustomDialog(
            filterCriteria,
            R.layout.filter_recycler_view,
            "Filter",
            actionName,
            "Filter Options",
            "",
            requireContext(),
            this::filterResults,
            this::clearFilters,
            this::inflateOrderFilter,
            true,
            true
        )
    }

    /**
     * Reads no criteria itself. After the dialog closes, the reload sends whatever
     * `filterCriteria` holds at that moment.
     */
    private fun filterResults(r1: Any?, dialog: AlertDialog?) {
        dialog?.dismiss()
        resetOrderList()
    }

}
