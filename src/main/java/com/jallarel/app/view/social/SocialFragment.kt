/*
 * Shows a discover feed of group updates in a recycler list topped by a search header row, and
 * lets the user filter by category, search, open a group or join one through a popup. onCreateView
 * checks each required child view and stores the views on _binding. onViewCreated then builds the
 * view models, the adapter over socialList and every LiveData observer, and from then on those
 * observers drive the rows, the spinner, the overlay and the empty state. loadSocialUpdates
 * chooses between the default feed and a group search from searchQuery and categoryId, and
 * resetList, called from onQueryChanged and onTabSelected, clears the rows before calling it
 * again. Row callbacks store the tapped update and its position in fields that later observer
 * emissions read to update or remove that row.
 */
package com.jallarel.app.view.social

import androidx.viewbinding.ViewBindings

import com.facebook.appevents.AppEventsLogger
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupType
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.SocialUpdateParcelable
import com.jallarel.app.model.source.local.entity.SocialUpdateSearch
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.StatefulRecyclerView
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.ViewUtils.dpToPx
import com.jallarel.app.view.ViewUtils.navigateSafely
import com.jallarel.app.view.noActionPositiveButton
import com.jallarel.app.view.ViewUtils.setupToolbar
import com.jallarel.app.view.ViewUtils.showAlertDialog
import com.jallarel.app.view.ViewUtils.showBottomSheetDialog
import com.jallarel.app.view.ViewUtils.showDialogPopup
import com.jallarel.app.view.ViewUtils.verificationLabel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.SearchViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import app.feed.CategoryAdapter
import app.feed.GroupActionListener
import app.feed.SocialFragmentArgs
import app.feed.SocialToGroupAction
import app.feed.SocialUpdateAdapter
import app.feed.SocialUpdateClickListener
import format.asProductSold
import helpers.FragmentHelper
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.sql.Timestamp
import javax.inject.Inject
import app.binding.parts.ProgressViewBinding
import org.apache.commons.text.StringEscapeUtils
import app.catalog.CatalogViewModel

class SocialFragment : BaseFragment(), GroupActionListener {
    /**
     * A non-empty searchText puts that query into the header row on first view creation, which
     * also skips the initial feed load because searchQuery is then no longer empty.
     */
    val navArgs: SocialFragmentArgs by navArgs()

    lateinit var socialViewModel: CatalogViewModel
    lateinit var joinGroupViewModel: JoinGroupViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    lateinit var socialAdapter: SocialUpdateAdapter
    lateinit var _binding: w1_2
    lateinit var _progressViewBinding: ProgressViewBinding

    @Inject
    lateinit var loginRepository: LoginRepository
    /**
     * Counts rows added by the bannerData and groupResult observers since the last resetList, not
     * counting the search header. It is passed to loadSocialUpdates and decides where
     * showProgressBar places the spinner.
     */
    var itemCount = 0
    @Inject
    lateinit var appEventsLogger: AppEventsLogger
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Shared in place with filterAdapter: showCategoriesBottomSheet refills this same list, and
     * onRefresh2 sends a copy of it to the view model.
     */
    lateinit var filterList: ArrayList<ProductCategory>
    lateinit var filterAdapter: CategoryAdapter
    /**
     * Set by onUpdateLike together with selectedPosition and read by the isSuccessful observer, so
     * a success emission must come after a like tap or this lateinit read throws.
     */
    lateinit var socialUpdate: SocialUpdate
    var selectedPosition: Int = -1
    /**
     * A null value here means no join is pending. It is set with joinPosition by onUpdateShare and
     * cleared by the loginResult observer.
     */
    var pendingJoinUpdate: SocialUpdate? = null
    var joinPosition: Int = -1
    var searchQuery: String = ""
    /**
     * A value of -1 means no category is chosen. With an empty searchQuery, loadSocialUpdates then
     * loads the default feed instead of a group search.
     */
    var categoryId = -1

    /**
     * Handed to SocialUpdateAdapter when the adapter is first built, with the SocialUpdateSearch
     * header at index 0. It lives on the fragment, so it keeps its rows when the view is
     * recreated.
     */
    val socialList = ArrayList<Any?>()
    /**
     * Holds the visitedGroup lookups. onPause clears it, which disposes them while leaving the
     * container usable for later additions.
     */
    val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Fills the @Inject fields, loginRepository and appEventsLogger, before super.onAttach
        // runs, so they are ready before any view callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment machinery attaches the returned root to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_social, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by name
        var id = R.id.appbar
        if ((ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?) != null) {
            id = R.id.booking_list
            val bookingList = ViewBindings.findChildViewById<View>(view, id) as StatefulRecyclerView?
            if (bookingList != null) {
                id = R.id.empty
                val empty = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (empty != null) {
                    id = R.id.empty_text
                    val emptyText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (emptyText != null) {
                        id = R.id.progress_bar
                        val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.progress_view_bind
                            val progressViewBind = ViewBindings.findChildViewById<View>(view, id)
                            if (progressViewBind != null) {
                                val progressBinding = ProgressViewBinding.bind(progressViewBind)
                                id = R.id.swipe_refresh
                                val swipeRefresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                                if (swipeRefresh != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                                    if (toolbar != null) {
                                        // The layout root must be a
                                        // CircularRevealCoordinatorLayout, or this cast throws
                                        // ClassCastException.
                                        val root = view as CircularRevealCoordinatorLayout
                                        // Later code reads these views back from the binding and
                                        // casts each one to its widget type.
                                        val binding = w1_2(0)
                                        binding.q = root
                                        binding.c = bookingList
                                        binding.r = empty
                                        binding.p = emptyText
                                        binding.s = progressBar
                                        binding.t = swipeRefresh
                                        binding.u = toolbar
                                        _binding = binding
                                        _progressViewBinding = progressBinding
                                        (activity as MainActivity).setCurrentFragment(this)
                                        (activity as MainActivity).trackEvent(Events.DISCOVER_PAGE_VISIT.value, "", "", "", "")
                                        return _binding.q as CircularRevealCoordinatorLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, so the message
        // names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onPause() {
        // Disposes pending visitedGroup lookups so none runs while the fragment is paused.
        disposables.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the navigation graph drive the toolbar's title and up button before setupToolbar
        // and the menu are applied to the same toolbar.
        NavigationUI.setupWithNavController(_binding.u as Toolbar, findNavController())
        FragmentHelper(this)
        setupToolbar(this, _binding.u as Toolbar)
        (_binding.u as Toolbar).inflateMenu(R.menu.menu_payment_helpline)
        val actionView = (_binding.u as Toolbar).menu.findItem(R.id.menu_helpline).actionView
        // The action view can be null when the menu item has none. A click clears the query
        // through onQueryChanged, which resets the list and reloads with the current categoryId.
        actionView?.setOnClickListener {
            onQueryChanged("")
        }
        // Right padding of 20 dp, converted to pixels, applied to the toolbar.
        val logoPadding: Int = dpToPx(20)
        (_binding.u as Toolbar).setPadding(0, 0, logoPadding, 0)

        // Every view model is scoped to this fragment and built by the shared
        // baseViewModelFactory, so a recreated view gets the same instances back.
        socialViewModel = ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class.java]
        joinGroupViewModel =
            ViewModelProvider(this, baseViewModelFactory)[JoinGroupViewModel::class.java]
        groupActionViewModel =
            ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(
            this,
            baseViewModelFactory
        )[MainActivityViewModel::class.java]
        val searchViewModel = ViewModelProvider(
            this,
            baseViewModelFactory
        )[SearchViewModel::class.java]

        mainActivityViewModel.updateNotificationClick(arguments, NotificationLastAction.CLICKED)

        (_binding.c as StatefulRecyclerView).layoutManager = LinearLayoutManager(activity)
        (_binding.c as StatefulRecyclerView).setHasFixedSize(false)
        (_binding.c as StatefulRecyclerView).itemAnimator = DefaultItemAnimator()
        // Rebuilt on each view creation; filterAdapter reports category taps to this fragment
        // through onTabSelected.
        filterList = ArrayList()
        filterAdapter = CategoryAdapter(
            requireActivity(),
            filterList,
            this
        )
        val storeList = socialList
        // The adapter and its header row are created only on the first view creation. On later
        // ones the existing adapter, still holding its rows, is reattached, so the header is not
        // added twice.
        if (!this::socialAdapter.isInitialized) {
            storeList.add(0, SocialUpdateSearch(true))
            socialAdapter = SocialUpdateAdapter(
                requireActivity(),
                storeList,
                this,
                false,
                this
            )
            // Marks the header row as changed so it redraws with the preset query.
            if (navArgs.searchText.isNotEmpty()) {
                searchQuery = navArgs.searchText
                socialAdapter.searchQuery = navArgs.searchText
                socialAdapter.isSearchTextSet = true
                socialAdapter.notifyItemChanged(0)
            }
        }

        (_binding.c as StatefulRecyclerView).adapter = socialAdapter
        (_binding.t as SwipeRefreshLayout).setOnRefreshListener { onRefresh2() }

        // With only the header present (size 1) and no query, the feed loads. Returning to the
        // screen with 20 rows already present does not reload.
        if (storeList.size < 15 && searchQuery.isEmpty()
        ) {
            loadSocialUpdates()
        }

        socialViewModel.loadingState.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading as Boolean) showProgressBar() else hideProgress()
        })

        // New items go after the existing rows, and itemCount grows by their number so the next
        // page request starts from the updated count.
        socialViewModel.bannerData.observe(viewLifecycleOwner, { items ->
            if (items != null) {
                socialAdapter.addItems(_binding.c as StatefulRecyclerView, false, items as List<Any?>)
                itemCount += items.size
            }
            hideProgress()
        })

        // Shows the full-screen progress overlay while a group action is running.
        groupActionViewModel.isLoading
            .observe(viewLifecycleOwner, { progress ->
                (_progressViewBinding.root as FrameLayout).visibility = if (progress) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })

        // Marks the update saved by onUpdateLike as a member row and writes it back at
        // selectedPosition. The notify call is posted to the list view's queue, so it runs after
        // the current frame's work.
        groupActionViewModel.isSuccessful.observe(
            viewLifecycleOwner, { join ->
                if (join) {
                    socialUpdate.groupType = GroupType.GROUP_USER_TYPE_MEMBER.value
                    val adapter = socialAdapter
                    val bookingList: View = _binding.c as StatefulRecyclerView
                    val update = socialUpdate
                    val position = selectedPosition
                    synchronized(adapter) {
                        adapter.items[position] = update
                        bookingList.post { adapter.notifyItemChanged(position, update) }
                    }
                }
            })

        // Shows each group action error as a short toast.
        groupActionViewModel.error
            .observe(viewLifecycleOwner, { error ->
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            })

        socialViewModel.productCategoryData.observe(viewLifecycleOwner, { error ->
            Toast.makeText(context, error as String?, Toast.LENGTH_SHORT).show()
        })

        // Shows the same overlay while a join request runs.
        joinGroupViewModel.loadingState.observe(viewLifecycleOwner, { isLoading ->
            (_progressViewBinding.root as FrameLayout).visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner, { error ->
            error?.let {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        })
        // On a successful join, the row saved by onUpdateShare is removed, the connection count is
        // incremented and the joined popup is shown.
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner, { join ->
            if (join != null && join) {
                // Both fields are set together by onUpdateShare and cleared below, so a repeated
                // loginResult emission does not remove a second row at a stale position.
                if (joinPosition >= 0 && pendingJoinUpdate != null) {
                    // For example, with joinPosition 3 and 10 rows, row 3 is removed and the 6
                    // rows now at positions 3 to 8 are marked as changed so their positions
                    // rebind.
                    socialList.removeAt(joinPosition)
                    socialAdapter.notifyItemRemoved(joinPosition)
                    socialAdapter.notifyItemRangeChanged(
                        joinPosition,
                        socialList.size - joinPosition
                    )
                    loginRepository.setConnectionCount(loginRepository.getConnectionCount() + 1)
                    pendingJoinUpdate?.let {
                        showDialogPopup(
                            it, R.layout.popup_group_joined, "", "", "", "",
                            requireContext(), ::noActionPositiveButton, ::inflateJoinedPopup
                        )
                    }
                    joinPosition = -1
                    pendingJoinUpdate = null
                }
            }
        })

        // Shows the empty state on a true emission and hides the spinner on any emission.
        joinGroupViewModel.isEmpty.observe(viewLifecycleOwner, { isEmpty ->
            if (isEmpty != null && isEmpty) {
                showEmptyState()
            }
            hideProgress()
        })

        // Appends a page of search results. The empty state shows only when nothing at all has
        // loaded: an empty page after 12 earlier rows keeps the list visible, but an empty first
        // page shows the empty state.
        joinGroupViewModel.groupResult.observe(viewLifecycleOwner, { list ->
            if (list != null) {
                socialAdapter.addItems(_binding.c as StatefulRecyclerView, false, list)
                itemCount += list.size
                if (list.isEmpty() && itemCount == 0) {
                    showEmptyState()
                } else {
                    hideEmptyState()
                }
                hideProgress()
            } else {
                hideProgress()
            }
        })

        // Each non-null category list opens a bottom sheet that showCategoriesBottomSheet fills.
        socialViewModel.socialUpdatesData.observe(viewLifecycleOwner, { categories ->
            if (categories != null) {
                showBottomSheetDialog(
                    categories,
                    R.layout.category_filter_recycler, requireActivity(),
                    ::showCategoriesBottomSheet
                )
            }
        })

        // A cancel or not-interested answer shows a thank-you alert that names the pending group,
        // with the escape sequences in its name decoded. If no join is pending, the name is empty.
        groupActionViewModel.groupJoinResponse
            .observe(viewLifecycleOwner, { response: GroupJoinResponse? ->
                if (response != null) {
                    val actionType = response.joinActionType
                    if (actionType == GroupJoinActionType.CANCEL.value
                        || actionType == GroupJoinActionType.NOT_INTERESTED.value
                    ) {
                        showAlertDialog(
                            requireContext(),
                            "",
                            "Thank you, for your response!\n\nNote that ${
                                StringEscapeUtils.unescapeJava(
                                    pendingJoinUpdate?.groupName ?: ""
                                )
                            } may contact you, to take feedback.\n", "OK", -1
                        )
                    }
                }
            })

        (_binding.u as Toolbar).setTitle("Discover")
        // Null when there is no current back stack entry, in which case no visitedGroup observer
        // is set.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Reads the "visitedGroup" value from this back stack entry's saved state. The lookup runs
        // on the main thread and is held in disposables, so onPause cancels it.
        savedStateHandle?.getLiveData<Group>("visitedGroup")?.observe(
            viewLifecycleOwner,
            { group: Group ->
                disposables.add(
                    Single.just(1)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map {
                            // Last list position holding the visited group, or -1
                            var position = -1
                            // For example, with rows [header, groupId 5, groupId 7, groupId 5] and
                            // a visited non-visitor group 5, position ends as 3. A visitor group
                            // always leaves it at -1.
                            socialList.mapIndexed { index, item ->
                                if (item is SocialUpdate &&
                                    item.groupId == group.groupId &&
                                    group.isVisitor.not()
                                ) {
                                    position = index
                                }
                            }
                            position
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { position ->
                            if (position >= 0) {
                                // Marks the row as owner or member, depending on the visited
                                // group, and redraws only that row.
                                val update = socialList[position] as SocialUpdate
                                update.groupType = if (group.isOwner) GroupType.GROUP_USER_TYPE_OWNER.value else GroupType.GROUP_USER_TYPE_MEMBER.value
                                socialAdapter.notifyItemChanged(position, update)
                            }
                        }
                )
            })
    }

    /**
     * Fills the follow popup from the SocialUpdate passed as data; a data value that is not a
     * SocialUpdate makes the cast throw.
     */
    fun inflateRegisterForReseller1(dialog: AlertDialog, data: Any?) {
        val update = data as SocialUpdate
        dialog.findViewById<TextView>(R.id.group_name)?.text =
            StringEscapeUtils.unescapeJava(update.groupName)
        // Loads the group picture cropped to a circle, with a placeholder while it loads. The !!
        // means the layout must contain group_logo.
        GlideApp.with(requireContext())
            .load(update.dpUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_group_24dp_light)
            .into(dialog.findViewById<ImageView>(R.id.group_logo)!!)

        // ColorDrawable(0) is fully transparent, so the dialog window shows no frame around a 20
        // px inset.
        val newBack = ColorDrawable(0)
        val insetDrawable = InsetDrawable(newBack, 20)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        dialog.findViewById<TextView>(R.id.become_a_reseller_text)?.text =
            "Follow '" + StringEscapeUtils.unescapeJava(update.groupName) + "'"

        dialog.findViewById<TextView>(R.id.product_sold)?.let {
            // The figure shown comes only from the last digit of groupId: groupId 23 gives 3,
            // shown as 30000, and groupId 40 gives 0, which becomes 1 and is shown as 10000.
            var id = update.groupId % 10
            if (id == 0) id = 1
            (id * 10000).asProductSold("+ Happy Resellers", it)
        }

        // The register button and the not-interested button both build a SocialUpdateClickListener
        // with this fragment, the update and the dialog, passing 0 and 1 respectively.
        dialog.findViewById<TextView>(R.id.register_now_btn)?.setOnClickListener {
            SocialUpdateClickListener(this, data, dialog, 0).onClick(it)
        }
        dialog.findViewById<TextView>(R.id.not_interested_btn)?.setOnClickListener {
            SocialUpdateClickListener(this, data, dialog, 1).onClick(it)
        }
        dialog.findViewById<View>(R.id.close)?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Turns the join popup into a confirmation. It does nothing unless data is a SocialUpdate.
     */
    fun inflateJoinedPopup(dialog: AlertDialog, data: Any?) {
        if (data is SocialUpdate) {
            dialog.findViewById<TextView>(R.id.verified_group)?.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.verified_group)?.text = "Congratulations"
            dialog.findViewById<TextView>(R.id.join_group_info)?.text =
                StringEscapeUtils.unescapeJava("You are now a reseller with " + data.groupName + ".")
            dialog.findViewById<TextView>(R.id.coin_to_join)?.text =
                "Check \"Home\" section for all updates from this " +
                    verificationLabel(data.verificationType, false) + "!"
            dialog.findViewById<TextView>(R.id.join_now)?.text = "OK"
            // Clears the join button's previous listener and then makes it only dismiss the
            // dialog.
            dialog.findViewById<TextView>(R.id.join_now)?.setOnClickListener(null)
            dialog.findViewById<TextView>(R.id.join_now)?.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Fills the category sheet from data, which must be a List of ProductCategory for the
     * unchecked cast to hold.
     */
    @Suppress("UNCHECKED_CAST")
    fun showCategoriesBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        val categoryList =
            dialog.findViewById<RecyclerView>(R.id.category_list)
        val cancelDialog = dialog.findViewById<ImageView>(R.id.dismiss)
        filterAdapter.showRating = false
        if (categoryList != null) {
            categoryList.layoutManager = LinearLayoutManager(activity)
            categoryList.setHasFixedSize(false)
            categoryList.itemAnimator = DefaultItemAnimator()
            // The list is refilled in place because filterAdapter keeps a reference to filterList
            // and not to a copy.
            filterList.clear()
            filterList.addAll(data as List<ProductCategory>)
            categoryList.adapter = filterAdapter
            filterAdapter.notifyDataSetChanged()
        }
        // Kept so onTabSelected can dismiss this sheet after a category is picked.
        bottomSheetDialog = dialog
        cancelDialog?.setOnClickListener { dialog.dismiss() }
        // Replaces any earlier dismiss listener with one that does nothing.
        dialog.setOnDismissListener { }
        dialog.show()
    }

    fun hideEmptyState() {
        (_binding.r as ImageView).visibility = View.GONE
        (_binding.p as TextView).visibility = View.GONE
    }

    fun showEmptyState() {
        (_binding.r as ImageView).visibility = View.VISIBLE
        (_binding.p as TextView).visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the spinner's layout space, unlike the GONE used for the empty-state views.
     */
    fun hideProgress() {
        (_binding.s as ProgressBar).visibility = View.INVISIBLE
    }

    /**
     * No query and no category loads the default feed with the spinner shown. Any other case runs
     * a group search with both filters, but only when the list has no loaded rows yet.
     */
    fun loadSocialUpdates() {
        if (searchQuery.isEmpty() && categoryId == -1) {
            showProgressBar()
            socialViewModel.loadSocialUpdates(itemCount, false)
        } else if (categoryId > 0) {
            if (itemCount == 0) {
                joinGroupViewModel.searchGroups(categoryId, searchQuery)
            }
        } else {
            if (itemCount == 0) {
                joinGroupViewModel.searchGroups(categoryId, searchQuery)
            }
        }
    }

    /**
     * With rows already loaded, the top constraint is cleared (-1 is the unset value); with none,
     * the spinner is pinned to the parent's top. It is then shown.
     */
    fun showProgressBar() {
        if (itemCount > 0) {
            val params = (_binding.s as ProgressBar).layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = -1
            (_binding.s as ProgressBar).layoutParams = params
        } else {
            val params = (_binding.s as ProgressBar).layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            (_binding.s as ProgressBar).layoutParams = params
        }
        (_binding.s as ProgressBar).visibility = View.VISIBLE
    }

    /**
     * Sends a copy of the current category list, so later changes to filterList do not affect the
     * request.
     */
    override fun onRefresh2() {
        socialViewModel.loadProductCategories(filterList.toMutableList())
    }

    /**
     * Resets the row count, drops every row except the header, reloads and stops the swipe
     * spinner. This order matters because loadSocialUpdates reads itemCount.
     */
    fun resetList() {
        hideEmptyState()
        itemCount = 0
        // Keeps only the search header at position 0
        synchronized(socialAdapter) {
            // For example, with 5 items the header is kept and positions 1 to 4 are reported as
            // removed. A list holding only the header is left as it is.
            if (socialAdapter.items.size > 1) {
                val tempSearch = socialAdapter.items[0]
                val oldSize = socialAdapter.items.size
                socialAdapter.items.clear()
                socialAdapter.items.add(tempSearch)
                socialAdapter.notifyItemRangeRemoved(1, oldSize - 1)
            }
        }

        loadSocialUpdates()
        (_binding.t as SwipeRefreshLayout).isRefreshing = false
    }

    fun onGroupClick(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    fun onGroupDetailsClick(group: NewGroup) {
        TODO("Not yet implemented")
    }

    /**
     * categoryId is set before onQueryChanged so that its resetList reload searches with the new
     * category. bottomSheetDialog must already have been set by showCategoriesBottomSheet.
     */
    override fun onTabSelected(id: Int, categoryName: String) {
        categoryId = id
        searchQuery = ""
        onQueryChanged(searchQuery)
        bottomSheetDialog.dismiss()
        socialAdapter.selectedCategoryId = categoryId
        socialAdapter.notifyItemChanged(0)
    }

    /**
     * Both branches reset and reload the list. Only a non-empty query is logged, as the standard
     * Facebook search event carrying the text.
     */
    override fun onQueryChanged(query: String) {
        if (query.isEmpty()) {
            searchQuery = ""
        } else {
            searchQuery = query
        }

        if (query.isNotEmpty()) {
            resetList()
            val params = Bundle()
            params.putString("fb_search_string", query)
            appEventsLogger.logEvent(
                "fb_mobile_search",
                params
            )
        } else {
            resetList()
        }
    }

    override fun onTextClick(type: String?, text: SpannableString?, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Saves the tapped update and its position for the isSuccessful observer, then opens the group
     * screen with a Group copied from the update.
     */
    override fun onUpdateLike(socialUpdate: SocialUpdate, position: Int) {
        this.socialUpdate = socialUpdate
        selectedPosition = position
        // The owner and visitor flags come from groupType. ownerStatus is VERIFIED when
        // verificationType is at least SUPPLIER and OK otherwise, and the date fields use the
        // current time.
        val group = Group(
            isOwner = socialUpdate.groupType == GroupType.GROUP_USER_TYPE_OWNER.value,
            createdDate = Timestamp(System.currentTimeMillis()).toString(),
            dpUrl = socialUpdate.dpUrl,
            groupId = socialUpdate.groupId,
            groupName = socialUpdate.groupName,
            chatNumber = socialUpdate.chatNumber,
            ownerId = socialUpdate.ownerId,
            ownerName = socialUpdate.ownerName,
            ownerDp = socialUpdate.ownerDp,
            categoryName = socialUpdate.categoryName,
            verificationType = socialUpdate.verificationType,
            city = socialUpdate.city,
            categories = socialUpdate.categories,
            groupInviteLink = socialUpdate.ownerInviteLink,
            participantInviteLink = socialUpdate.participantInviteLink,
            shortInfo = socialUpdate.shortInfo,
            lastCatalogueTime = socialUpdate.createdDate,
            isPublic = socialUpdate.isPublic,
            ownerStatus = if (socialUpdate.verificationType >= VerificationType.SUPPLIER.value) UserStatus.VERIFIED.value else UserStatus.OK.value,
            numOfCoins = socialUpdate.numOfCoins,
            isVisitor = socialUpdate.groupType == GroupType.GROUP_USER_TYPE_VISITOR.value,
            promotionScore = socialUpdate.promotionScore,
            salePer = socialUpdate.salePer,
            isCodAvailable = socialUpdate.isCodAvailable,
            isShippingFree = socialUpdate.isShippingFree,
            groupPlan = socialUpdate.groupPlan,
            returnPolicyNum = socialUpdate.returnPolicyNum,
            groupCatalogCreativeUrl = socialUpdate.groupCatalogCreativeUrl,
            groupReviewCreativeUrl = socialUpdate.groupReviewCreativeUrl,
            groupVideoId = socialUpdate.groupVideoId,
            lastCatalogueName = "",
            counter = 0,
            maxMargin = 0f,
            maxCashbackPerOrder = 0,
        )
        (activity as MainActivity).trackEvent(Events.CLICK_TO_GROUP_FROM_DISCOVER.value, "", "", "", "")
        // Records the discover-to-group click, then navigates.
        navigateSafely(
            findNavController(),
            SocialToGroupAction(group, null, false, null, -1, false, true, null, "", "", "")
        )
    }

    override fun onUpdateShare(socialUpdate: SocialUpdate, position: Int) {
        // Stored for the loginResult observer, which removes the row, and for the join-response
        // alert, which shows the group name.
        pendingJoinUpdate = socialUpdate
        joinPosition = position
        val nameMatch = searchQuery.equals(socialUpdate.groupName, true) ||
            searchQuery.equals(socialUpdate.chatNumber, true)

        // Opens the follow popup; inflateRevealsForReseller1 is not used here, and the popup is
        // filled by inflateRegisterForReseller1, whose buttons continue the join flow.
        showDialogPopup(
            socialUpdate, R.layout.fragment_register_for_reseller_1, "", "", "", "",
            requireContext(), ::noActionPositiveButton, ::inflateRegisterForReseller1
        )
    }

    override fun onGroupShare(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupFollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupUnfollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupOpen(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupSelectionChanged(group: NewGroup, count: Int, selected: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onGroupAction(actionType: ActionType, group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    fun onCategoryClick(categoryName: String) {
        TODO("Not yet implemented")
    }
}
