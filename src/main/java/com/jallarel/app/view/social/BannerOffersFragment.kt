/*
 * Shows a vertical, paged list of groups and catalogs for one banner offer, fetched from
 * socialViewModel with the banner id and pageIndex, and appends each delivered page to both
 * bannerOffers and the adapter's own groups list. Taps on list items come back through the
 * listener callbacks below, which record actions and tracking events, open bottom sheets or
 * navigate to other screens. Those callbacks share selection state (selectedGroup,
 * selectedPosition, pendingAction, basePrice, priceMargin, shareDescriptionPending), which later
 * steps such as shareCatalog, onResume and onRequestPermissionsResult read. View models are
 * created in onCreateView and must exist before onViewCreated registers its observers and builds
 * the adapter.
 */
package com.jallarel.app.view.social

import androidx.appcompat.app.AlertDialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.account.AccountFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.collections.productsToProduct
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import androidx.lifecycle.Observer
import app.catalog.adapter.ActionToCatalogDetails
import app.feed.ActionToGroup
import app.feed.BannerOffersFragmentArgs
import app.feed.CommentsActionListener
import app.feed.GroupActionListener
import app.feed.GroupsAdapter
import app.feed.HomeToShareAllBottomSheetAction
import app.feed.VideoAction
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import app.callbacks.ViewModelMapFactory
import com.facebook.appevents.AppEventsLogger
import com.tbruyelle.rxpermissions2.RxPermissions
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupCallbacks
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils
import app.nav.args.ProductPagerAdapter
import products.ProductUtils
import dagger.android.support.AndroidSupportInjection
import app.catalog.CatalogViewModel as SocialViewModel
import util.NumberUtils

/**
 * The fragment passes itself to GroupsAdapter as two listeners and to FragmentLoadMoreListener, so
 * list clicks, load-more scrolling and comment replies all arrive as calls on this class.
 */
class BannerOffersFragment : BaseFragment(), GroupActionListener, GroupCallbacks, CommentsActionListener {
    /**
     * Every lateinit view model here is assigned in onCreateView from viewModelFactory with this
     * fragment as owner, so each one is scoped to this fragment. Reading one before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var appViewModel: LoginViewModel
    lateinit var groupInfoViewModel: GroupViewModel
    @Inject
    lateinit var appEventsLogger: AppEventsLogger
    lateinit var joinGroupViewModel: JoinGroupViewModel
    lateinit var catalogViewModel: CatalogViewModel
    /**
     * Kept private; other classes reach it only through the getter below.
     */
    private lateinit var catalogDetailViewModel: FacebookShareViewModel
    /** The share progress sheet's name for it (BannerOffersInflateAddMarginSheet22). */
    val facebookShareViewModel get() = catalogDetailViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    private lateinit var chatViewModel: ChatViewModel
    /**
     * Bound to the fragment_banner_offers layout in onCreateView; all toolbar, list, progress bar
     * and empty-state access goes through it.
     */
    lateinit var binding: AccountFragmentBinding
    lateinit var socialViewModel: SocialViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var loginRepository: LoginRepository
    /**
     * Built in onViewCreated. loadBannerOffers and the data observers use it, so loading must not
     * start before onViewCreated has created it.
     */
    lateinit var bannerOffersAdapter: GroupsAdapter
    /**
     * Page number sent with each load. When it is 0, loadBannerOffers treats the request as a
     * first page and empties the list before asking for data.
     */
    var pageIndex = 0
    /**
     * -1 means no row is selected. onRequestPermissionsResult resets it to -1, and onGroupRemove
     * reports this stored value instead of a position argument.
     */
    var selectedPosition: Int = -1
    /**
     * Set by onGroupOpen, onGroupAction, onGroupRemove, onGroupMore and onNewGroupUpdated, and
     * read by shareCatalog, onResume, the chat observer and the permission result.
     * showBecomeResellerBottomSheet dereferences it with !!, so a group must be selected before
     * that sheet opens.
     */
    var selectedGroup: NewGroup? = null
    /**
     * Passed as the target to ViewUtils.shareTextTo in the default branch of shareCatalog. It
     * starts empty.
     */
    var shareTarget = ""
    /**
     * Turned on when shared image URIs arrive, so the next onResume copies the catalog description
     * once. onResume and the default branch of shareCatalog turn it off.
     */
    var shareDescriptionPending = false
    /**
     * Holds the action to resume after a detour: MOVE_FROM_HOME before navigating away,
     * CHAT_GROUP_PAGE when a visitor is sent to the reseller sheet. It is cleared once a
     * permission result is handled.
     */
    var pendingAction: ActionType? = null
    /**
     * Compared with requestCode in onRequestPermissionsResult; any other code leaves the call flow
     * alone but still clears the selection.
     */
    val callPermissionRequestCode = 5
    /**
     * The list handed to GroupsAdapter at construction. Observers append to it, and
     * loadBannerOffers clears it for page 0.
     */
    private val bannerOffers = ArrayList<NewGroup>()
    /**
     * Taken from group.catalog in onGroupAction and used as the id for the share actions recorded
     * there.
     */
    var selectedCatalogId = -1
    /**
     * Catalog ids the user has liked. The adapter receives this same map instance, so the observer
     * refills it with clear and putAll instead of replacing it, and onGroupAction checks
     * containsKey to show "Already liked".
     */
    val likedCatalogs = hashMapOf<Int?, Boolean?>()
    /**
     * Created in onCreateView and handed to the image download calls, which ask for storage access
     * through it.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Sheet that onResume either dismisses at once or retitles and dismisses one second later,
     * depending on shareDescriptionPending.
     */
    var activeSheet: AlertDialog? = null
    var sheetShown = false
    /**
     * basePrice and priceMargin feed the price and discount text in shareCatalog; the shown price
     * is basePrice + priceMargin.
     */
    var basePrice = 0
    var priceMargin = 0
    /**
     * When non-null, it is dismissed once a comment is posted, and onReplyClick looks up its
     * ViewPager2 to find the visible page.
     */
    var viewPagerHost: BottomSheetDialog? = null
    /**
     * Updated from groupInfoViewModel.dealershipData each time it emits.
     */
    private var dealershipDetails: GroupDealershipDetails? = null
    /**
     * Pager adapter for the comment and review sheet. onReplyClick indexes its items with the
     * pager's current item, so items must be in page order.
     */
    lateinit var adapter: ProductPagerAdapter
    /**
     * args.bannerList supplies the banner id for loading and the banner data for the adapter;
     * args.query or args.topCategories supplies the toolbar title.
     */
    private val args: BannerOffersFragmentArgs by navArgs()
    val useAllProducts = true // Share every product of the catalog instead of only the first one
    /**
     * Likes not yet synced. It is shared by reference with the adapter like likedCatalogs and is
     * refilled by likedNonSyncedHashMap.
     */
    val pendingCatalogMap = hashMapOf<Int?, Boolean?>()
    var isActive = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Inflates and binds the layout, creates the fragment-scoped view models, starts loading liked
     * and shared catalogs, logs the screen, marks the opening notification as clicked and records
     * a search-visit action.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_banner_offers, container, false)
        binding = AccountFragmentBinding.bind(root)
        socialViewModel = ViewModelProvider(this, viewModelFactory).get(SocialViewModel::class.java)
        groupMemberViewModel = ViewModelProvider(this, viewModelFactory).get(BulkCouponViewModel::class.java)
        appViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        groupInfoViewModel = ViewModelProvider(this, viewModelFactory).get(GroupViewModel::class.java)
        joinGroupViewModel = ViewModelProvider(this, viewModelFactory).get(JoinGroupViewModel::class.java)
        chatViewModel = ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java)
        groupActionViewModel = ViewModelProvider(this, viewModelFactory).get(GroupActionViewModel::class.java)
        catalogViewModel = ViewModelProvider(this, viewModelFactory).get(CatalogViewModel::class.java)
        // Results come back through likedAllHashMap and likedNonSyncedHashMap, which are observed
        // only in onViewCreated. LiveData hands its latest value to observers registered later, so
        // an early result is still applied.
        catalogViewModel.loadAllLikedAndShares()
        catalogDetailViewModel = ViewModelProvider(this, viewModelFactory).get(FacebookShareViewModel::class.java)
        mainActivityViewModel = ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel::class.java)
        groupCommunicationViewModel =
            ViewModelProvider(this, viewModelFactory).get(GroupCommunicationViewModel::class.java)
        rxPermissions = RxPermissions(this)
        (activity as MainActivity).logScreen(this)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        mainActivityViewModel.updateNotificationClick(
            requireArguments(),
            NotificationLastAction.CLICKED
        )
        // -1 is passed because this visit is not tied to any one group or catalog.
        groupMemberViewModel.insertAction(ActionType.ACTIVITY_TYPE_SEARCH_VISIT, -1)
        return binding.root
    }


    /**
     * Sets up the toolbar and back handling, builds the list with its adapter and load-more
     * listener, starts the first load when a title source exists, and registers every observer on
     * viewLifecycleOwner so they detach when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        // Back presses pop the navigation back stack. The callback is tied to the view lifecycle,
        // so it is removed with the view and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
        val linearLayoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvCommonSearch.layoutManager = linearLayoutManager
        bannerOffersAdapter =
            GroupsAdapter(
                requireContext(),
                bannerOffers,
                args.bannerList,
                this,
                this,
                likedCatalogs,
                pendingCatalogMap,
                loginRepository
            )
        binding.rvCommonSearch.adapter = bannerOffersAdapter
        // The scroll listener gets the same layout manager as the list so it can read the visible
        // positions, and it calls back into this fragment.
        val endlessRecyclerOnScrollListener =
            FragmentLoadMoreListener(linearLayoutManager, this, 9)
        binding.rvCommonSearch.addOnScrollListener(endlessRecyclerOnScrollListener)
        // The title comes from query first, else from the top category's name, and both paths
        // start the first load. With neither argument set, no load starts and the title stays
        // unset.
        if (args.query != null) {
            val query: String = args.query.toString()
            binding.toolbar.title = query
            loadBannerOffers()
        } else if (args.topCategories != null) {
            val query: String = args.topCategories!!.categoryName
            binding.toolbar.title = query
            loadBannerOffers()
        }

        // Any group state change redraws the whole list; the emitted value is not read.
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, Observer {
            bannerOffersAdapter.notifyDataSetChanged()
        })
        catalogViewModel.commentPosted.observe(viewLifecycleOwner, Observer {
            viewPagerHost?.dismiss()
        })
        // Every emission hides the progress bar, whatever its value.
        catalogViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
        })
        // Each emitted list is appended to both lists, so pages accumulate. Only loadBannerOffers,
        // when pageIndex is 0, empties them first.
        socialViewModel.productCategoryData.observe(
            viewLifecycleOwner,
            Observer { groups ->
                bannerOffers.addAll(groups as List<NewGroup>)
                bannerOffersAdapter.groups.addAll(groups)
                bannerOffersAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
            }
        )
        joinGroupViewModel.loginResult.observe(
            viewLifecycleOwner,
            Observer {
                bannerOffersAdapter.notifyDataSetChanged()
            }
        )
        socialViewModel.groupsData.observe(viewLifecycleOwner, Observer { groups ->
            if (groups == null) return@Observer // the clear that follows each page
            bannerOffers.addAll(groups as List<NewGroup>)
            bannerOffersAdapter.groups.addAll(groups)
            bannerOffersAdapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.GONE
        })
        groupInfoViewModel.dealershipData.observe(
            viewLifecycleOwner,
            Observer { dealership ->
                dealershipDetails = dealership
            }
        )
        // Each actionDone emission is handled by a new BannerOffersObserver8 built with this
        // fragment.
        catalogViewModel.actionDone.observe(viewLifecycleOwner, Observer {
            BannerOffersObserver8(this).invoke(it)
        })
        // Replaces the liked ids in place, keeping the map instance the adapter holds, then
        // redraws so the like icons match.
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, Observer { liked ->
            likedCatalogs.clear()
            likedCatalogs.putAll(liked)
            bannerOffersAdapter.notifyDataSetChanged()
        })
        // Only the data changes here; the list shows the new non-synced state at the next
        // notifyDataSetChanged.
        catalogViewModel.likedNonSyncedHashMap.observe(viewLifecycleOwner, Observer { nonSynced ->
            pendingCatalogMap.clear()
            pendingCatalogMap.putAll(nonSynced)
        })

        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
        })
        // The flag is set before the share chooser opens, so the onResume that follows returning
        // from the share target copies the description. A null list still sets the flag but shares
        // nothing.
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner, Observer {
            shareDescriptionPending = true
            it?.let { uris -> ViewUtils.shareImages(requireContext(), uris) }
        })

        chatViewModel.unreadCount.observe(viewLifecycleOwner, Observer {
        })
        // When a temporary chat is stored, the chat-page visit is recorded against the selected
        // group. Nothing is recorded if no group is selected.
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, Observer {
            selectedGroup?.let { group ->
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE,
                    group.groupId
                )
            }
        })
    }

    /**
     * Stores the tapped row and group, then opens the suggested manufacturer sheet, whose content
     * function is bound to this fragment.
     */
    override fun onGroupOpen(group: NewGroup, position: Int) {
        selectedPosition = position
        selectedGroup = group
        ViewUtils.showBottomSheet(
            group,
            R.layout.suggested_manufacture_bottomsheet,
            requireActivity(),
            SuggestedManufactureBottomSheetFunction(2, this, BannerOffersFragment::class.java, "suggestedManufacturerOptionsBottomSheet", "suggestedManufacturerOptionsBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
        )
    }

    private fun suggestedManufacturerOptionsBottomSheet(
        dialog: BottomSheetDialog,
        data: Any
    ) {
    }

    override fun onTagClick(categoryName: String) {
        TODO("Not yet implemented")
    }

    private fun discountBottomsheet(
        dialog: BottomSheetDialog,
        data: Any
    ) {
    }

    /**
     * For page 0 it empties both lists, redraws the empty list and shows the progress bar; later
     * pages keep the existing rows. The observers append the returned groups and hide the progress
     * bar again.
     */
    fun loadBannerOffers() {
        if (pageIndex == 0) {
            bannerOffers.clear()
            bannerOffersAdapter.groups.clear()
            bannerOffersAdapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.VISIBLE
        }
        socialViewModel.loadBannerOffers(args.bannerList.bannerId, pageIndex)

    }

    /**
     * Returns at once if no group is selected. The branch is picked by the ShareSource ordinal: 3
     * downloads and shares images, 4 downloads and saves images, records a download action and
     * copies a description, and every other value shares price text. Reordering ShareSource
     * changes which branch runs.
     */
    fun shareCatalog(source: ShareSource) {
        val group = selectedGroup ?: return
        when (source.ordinal) {
            3 -> {
                val list = ArrayList<Product>()
                if (useAllProducts) {
                    // Ordinal 3 takes its products from catalogsToCatalog(group), while ordinal 4
                    // converts group.catalog directly with productsToProduct, which throws if the
                    // group has no catalog.
                    list.addAll(catalogsToCatalog(group).products)
                } else {
                    list.addAll(ProductUtils.toProductList(catalogsToCatalog(group).products[0]))
                }
                catalogViewModel.downloadAndShareImages(source, list, rxPermissions)
            }
            4 -> {
                val list = ArrayList<Product>()
                if (useAllProducts) {
                    list.addAll(productsToProduct(group.catalog!!.products))
                } else {
                    list.addAll(ProductUtils.toProductList(catalogsToCatalog(group).products[0]))
                }
                catalogViewModel.downloadAndSaveImages(list, rxPermissions)
                catalogViewModel.recordAction(
                    ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD,
                    catalogsToCatalog(group)
                )
                // The copied text contains the catalog title and description and the brand name
                // from myGroupToGroup, and it states the COD charge as catalog.prepaidDiscount.
                val description =
                    "Catalog Name: *${catalogsToCatalog(group).collectionTitle}*\n\n${catalogsToCatalog(group).collectionDesc}\n\nBrand Name: *${
                        myGroupToGroup(
                            group
                        ).groupName
                    }*\n\n" + "_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${group.catalog!!.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality"
                context?.let {
                    ViewUtils.copyText(it, description)
                }
            }
            else -> {
                // Clearing the flag stops the following onResume from also copying a description
                // for this text share.
                shareDescriptionPending = false
                val catalog = catalogsToCatalog(group)
                if (selectedGroup == null) {
                    return
                }
                // The margin cancels in the numerator, giving (maxMrp - basePrice) / (maxMrp +
                // priceMargin) * 100. Example: maxMrp 1000, basePrice 600, priceMargin 100 gives
                // 400 / 1100 * 100, about 36.4, before NumberUtils.round and the "% OFF" suffix.
                val discount = "${
                    NumberUtils.round(
                        (catalog.maxMrp + priceMargin - (basePrice + priceMargin)) / (catalog.maxMrp + priceMargin) * 100
                    )
                }% OFF"
                // The shown price is basePrice + priceMargin and the struck MRP is maxMrp +
                // priceMargin cut to an Int. The text goes through ViewUtils.formatShareText
                // before sharing.
                val description =
                    "Catalog Name: *${catalog.collectionTitle.trim()}*\n\n${catalog.collectionDesc}\n\n" +
                            "*Price: ₹${basePrice + priceMargin} ~₹${(catalog.maxMrp + priceMargin).toInt()}~ ($discount)*\n_Free Shipping! COD & Returns Available!_\n_Extra *₹40* charge for COD orders*_\n\n(Assured quality at factory price)"
                // Once the fragment is detached, context is null and nothing is shared.
                context?.let {
                    ViewUtils.shareTextTo(it, ViewUtils.formatShareText(description), shareTarget)
                }
            }
        }
    }

    override fun onTextClick(message: String?, highlight: SpannableString?, viewId: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Sends a CATIMG tracking event and marks MOVE_FROM_HOME. A selected item opens the video
     * screen tagged "home_banner_offer"; otherwise catalog details open. With no catalog, position
     * indexes catalogSuggested, which must be non-null and longer than position; with a catalog,
     * position is passed on as the starting index.
     */
    override fun onGroupSelectionChanged(group: NewGroup, position: Int, isSelected: Boolean) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CATIMG",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            position = position.toString()
        )
        selectedPosition = position
        pendingAction =
            ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME

        val cat = myGroupToGroup(group)
        if (isSelected) {
            ViewUtils.navigate(
                findNavController(),
                VideoAction(
                    group,
                    "home_banner_offer",
                    "",
                    ""
                )
            )
        } else {
            if (group.catalog == null) {
                ViewUtils.navigate(
                    findNavController(),
                    ActionToCatalogDetails(
                        cat,
                        group.catalogSuggested!![position].catalogId,
                        0
                    )
                )
            } else {
                ViewUtils.navigate(
                    findNavController(),
                    ActionToCatalogDetails(
                        cat,
                        group.catalog.catalogId,
                        position
                    )
                )
            }
        }
    }

    /**
     * Requires group.catalog to be non-null, because the !! at the top throws otherwise. Only the
     * first matching branch runs. Every path except "Already liked" then logs a content-view event
     * with the catalog id, because that branch returns early.
     */
    override fun onGroupAction(actionType: ActionType, group: NewGroup, position: Int) {
        selectedCatalogId = group.catalog!!.catalogId
        selectedGroup = group
        when {
            // A catalog id already present in likedCatalogs only produces a toast and a tracking
            // event; no new like is recorded.
            actionType == ActionType.USER_GROUP_ACTIVITY_LIKE && likedCatalogs.containsKey(
                group.catalog.catalogId
            ) -> {
                (activity as MainActivity).sendTrackingEvent(
                    "CATSEC",
                    "LIKE",
                    group.catalog?.catalogId.toString(),
                    group.groupId.toString(),
                    position = position.toString()
                )
                ViewUtils.showToast(
                    requireContext(),
                    R.drawable.ic_heart_outline,
                    "Already liked"
                )
                return
            }
            actionType == ActionType.USER_GROUP_ACTIVITY_LIKE -> {
                (activity as MainActivity).sendTrackingEvent(
                    "CATSEC",
                    "LIKE",
                    group.catalog?.catalogId.toString(),
                    group.groupId.toString(),
                    position = position.toString()
                )
                ViewUtils.showToast(
                    requireContext(),
                    R.drawable.ic_heart_outline,
                    "Added to liked catalogs"
                )
                // Records the like for this catalog and group. The toast shows before the record
                // is made.
                catalogViewModel.recordActionById(
                    actionType,
                    group.catalog.catalogId,
                    group.groupId
                )
            }
            actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_RM -> {
                groupActionViewModel.loadMyGroups()
            }
            // Records the share against selectedCatalogId, set a few lines above from the same
            // catalog, then opens the share-all sheet with the group and catalog converted for it.
            actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_ALL -> {
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_SHARE_OT_HOME,
                    selectedCatalogId
                )
                (activity as MainActivity).sendTrackingEvent(
                    "CATSEC",
                    "SHREAL",
                    group.catalog?.catalogId.toString(),
                    group.groupId.toString(),
                    position = position.toString()
                )
                ViewUtils.navigate(
                    findNavController(),
                    HomeToShareAllBottomSheetAction(0, myGroupToGroup(group), catalogsToCatalog(group))
                )
            }
            // Records the share and opens the add-margin sheet, whose handler is built with this
            // fragment.
            actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_WA -> {
                (activity as MainActivity).sendTrackingEvent(
                    "CATSEC",
                    "SHREWA",
                    group.catalog?.catalogId.toString(),
                    group.groupId.toString(),
                    position = position.toString()
                )
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_SHARE_WA_HOME,
                    selectedCatalogId
                )
                ViewUtils.showBottomSheet(
                    group,
                    R.layout.bottomsheet_add_margin,
                    requireActivity(),
                    BannerOffersActionsClick1(this)
                )
            }
            // The sheet text depends only on the account's owner status: VERIFIED gets the brand
            // wording, anything else the reseller wording.
            actionType == ActionType.USER_GROUP_ACTIVITY_VERIFIED -> {
                val title: String
                val msg: String
                if (accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                    title = "Verified Brand"
                    msg = "You are a Verified Brand on TradeNest."
                } else {
                    title = "Verified Reseller"
                    msg = "You are a Verified Reseller on TradeNest."
                }
                ViewUtils.showBottomSheet(
                    -1,
                    null,
                    R.layout.fragment_register_for_reseller_3,
                    title,
                    SpannableString(msg),
                    "",
                    "",
                    false,
                    true,
                    requireActivity(),
                    BannerOffersActionsClick2(this)
                )
            }
            // Visitors are not sent to chat. pendingAction remembers the chat request, and the
            // reseller sheet opens, which is safe because selectedGroup was set above. Members go
            // straight to openGroupChat.
            actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE -> {
                if (group.isVisitor) {
                    pendingAction = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
                    showBecomeResellerBottomSheet()
                } else openGroupChat(group)
            }
        }
        // The Facebook content-view event carries the content type and the catalog id.
        val params = Bundle().apply {
            putString("fb_content_type", "Catalog")
            putString("fb_content_id", "${group.catalog.catalogId}")
        }
        appEventsLogger.logEvent(
            "fb_mobile_content_view",
            params
        )

    }

    /**
     * Sends a CMPPRI tracking event, records an action with the catalog id (so the group needs a
     * catalog), and opens the price info sheet.
     */
    override fun onGroupShare(group: NewGroup, position: Int) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CMPPRI",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            position = position.toString()
        )
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_I_HOME,
            group.catalog!!.catalogId
        )
        ViewUtils.showBottomSheet(
            group,
            R.layout.price_info_bottomsheet,
            requireActivity(),
            PriceInfoSheetFunction(2, this, BannerOffersFragment::class.java, "priceInfoBottomSheet", "priceInfoBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
        )
    }

    private fun priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any) {
    }

    /**
     * Sends a CMNTLY tracking event. If isShowCommentingTips is false, the tips sheet opens first;
     * otherwise the comment and review tabs sheet opens directly.
     */
    override fun onGroupFollow(group: NewGroup, position: Int) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CMNTLY",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            position = position.toString()
        )
        if (!loginRepository.isShowCommentingTips) {
            ViewUtils.showBottomSheet(
                group,
                R.layout.share_tips_bottomsheet,
                requireActivity(),
                BannerOffersCommentLayoutClick1(this)
            )
        } else {
            ViewUtils.showBottomSheet(
                group,
                R.layout.bottomsheet_comment_review_tabs,
                requireActivity(),
                ::showCommentAndReviewSheet
            )
        }
    }

    /**
     * Records the chat-page action, then, while the fragment is attached, logs the click and
     * stores a temporary chat built from the group's owner id, owner name, a greeting and
     * chatNumber.
     */
    fun openGroupChat(group: NewGroup) {
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE,
            group.groupId
        )
        group.apply {
            if (context != null) {
                (activity as MainActivity).logEvent(
                    Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value,
                    "",
                    "",
                    "",
                    ""
                )
                // The group name is placed into the greeting before unescapeJava runs, so Java
                // escape sequences in the name are turned into characters as well.
                chatViewModel.setTempChat(
                    ownerId.toString(),
                    ownerName,
                    StringEscapeUtils.unescapeJava("Hi, I am a reseller of your group $groupName on TradeNest"),
                    chatNumber
                )
            }
        }
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    /**
     * Needs selectedGroup to be set, or the !! throws. The group is passed to the sheet converted
     * by myGroupToGroup.
     */
    fun showBecomeResellerBottomSheet() {
        ViewUtils.showBottomSheet(
            myGroupToGroup(selectedGroup!!),
            R.layout.non_connected_connect_bottomsheet,
            requireActivity(),
            BecomeResellerSheetFunction(2, this, BannerOffersFragment::class.java, "inflateRegisterForResellerBottomSheet", "inflateRegisterForResellerBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
        )
    }

    override fun onRefresh2() {

    }

    /**
     * Public entry point for the warning sheet, which delegates to the private builder.
     */
    fun showWhatsAppWarningSheet(group: NewGroup) = showWarningSheet(group)

    /**
     * A verified owner of this group gets the warning aimed at brands; everyone else gets the
     * warning aimed at buyers. The phrases passed to applyFontSpan are copied word for word from
     * the message, so any wording change must be made in both places.
     */
    private fun showWarningSheet(group: NewGroup) {
        val warning: SpannableString
        if (accountRepository.ownerStatus == UserStatus.VERIFIED.value && group.isOwner) {
            warning =
                SpannableString("Please do not ask resellers to join your WhatsApp group and place orders there. TradeNest doesn’t appreciate such actions and may stop your promotion.")
            ViewUtils.applyFontSpan(
                warning,
                requireContext(),
                "ask resellers to join your WhatsApp group",
                R.font.poppins_semibold,
                true
            )
            ViewUtils.applyFontSpan(
                warning,
                requireContext(),
                "stop your promotion",
                R.font.poppins_semibold,
                true
            )
        } else {
            warning =
                SpannableString("Please do not deal with any brands over WhatsApp and place orders there. TradeNest doesn’t provide any money safety in such cases.")
            ViewUtils.applyFontSpan(
                warning,
                requireContext(),
                "deal with any brands over WhatsApp",
                R.font.poppins_semibold,
                true
            )
        }
        ViewUtils.showBottomSheet(
            R.drawable.alert_icon_onboard,
            null,
            R.layout.fragment_register_for_reseller_3,
            "Warning",
            warning,
            "OKAY, GOT IT",
            "",
            false,
            true,
            requireActivity(),
            WarningSheetFunction(2, this, BannerOffersFragment::class.java, "inflateWarningSheet", "inflateWarningSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
        )
    }

    private fun inflateRegisterForResellerBottomSheet(
        dialog: BottomSheetDialog,
        data: Any
    ) {
    }

    private fun showVerifiedBottomSheet(dialog: BottomSheetDialog, data: Any) {
    }

    private fun inflateWarningSheet(dialog: BottomSheetDialog, data: Any) {
    }

    private fun inflateAddMarginSheet(dialog: BottomSheetDialog, data: Any) {
    }

    private fun unconnectOptionsBottomSheet(dialog: BottomSheetDialog, data: Any) {
    }

    override fun onPositionChanged(newPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun onToggled(isEnabled: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Hides the empty state whenever the toolbar has a title. After an image share it copies the
     * description, shows a toast and turns the active sheet into a short "Sharing Description"
     * notice; otherwise it dismisses any active sheet at once.
     */
    override fun onResume() {
        super.onResume()
        if (binding.toolbar.title.toString().isNotEmpty()) {
            binding.emptyState.visibility = View.GONE
        }
        // Copies the catalog description once the user comes back from sharing
        if (shareDescriptionPending) {

            selectedGroup?.apply {
                // The same fields as the description in shareCatalog, but the key highlights are
                // written as italic lines here, not as starred bullets.
                val description =
                    "Catalog Name: *${catalogsToCatalog(this).collectionTitle}*\n\n${catalogsToCatalog(this).collectionDesc}\n\nBrand Name: *${
                        myGroupToGroup(
                            this
                        ).groupName
                    }*\n\n_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${catalog!!.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n_Made in India, by a small manufacturer_\n_Factory prices & assured quality_"
                context?.let {
                    ViewUtils.copyText(it, description)
                }
                ViewUtils.showToast(
                    requireContext(),
                    R.drawable.copy_icon_new,
                    "Description copied"
                )
            }
            shareDescriptionPending = false
            // Handler() uses the looper of the current thread, the main thread in onResume. The
            // retitle below runs at once, and the dismiss follows one second later, so the notice
            // stays visible for that second.
            Handler().postDelayed({
                activeSheet?.dismiss()
            }, 1000)
            activeSheet?.findViewById<TextView>(R.id.tittle).apply {
                this?.text = "Sharing Description"
            }
            activeSheet?.findViewById<View>(R.id.view2)?.visibility = View.GONE
            activeSheet?.findViewById<View>(R.id.view1)?.visibility = View.GONE

        } else {
            activeSheet?.dismiss()
        }
    }

    /**
     * Acts only while a group is selected. For the call request code, a granted CALL_PHONE starts
     * a direct call and any other result opens the dialer with the number, which needs no
     * permission. For any request code, the selection and pending action are cleared afterwards.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        selectedGroup?.let { group ->
            if (requestCode == callPermissionRequestCode) {
                if (permissions.isNotEmpty() && permissions[0] == android.Manifest.permission.CALL_PHONE &&
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    val callIntent = Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:${group.chatNumber}")
                    }
                    startActivity(callIntent)
                } else {
                    val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${group.chatNumber}")
                    }
                    startActivity(dialIntent)
                }
            }
            pendingAction = null
            selectedPosition = -1
            selectedGroup = null
        }
    }

    /**
     * The dialog argument is not used; the comment and review sheet opens as a new sheet for the
     * given group.
     */
    private fun showBottomSheetOnly(dialog: BottomSheetDialog, group: Any?) {
        ViewUtils.showBottomSheet(
            group,
            R.layout.bottomsheet_comment_review_tabs,
            requireActivity(),
            ::showCommentAndReviewSheet
        )
    }

    // The comment and review sheet: its pager, tabs and buttons are set up by the sheet's own
    // function class.
    private fun showCommentAndReviewSheet(dialog: BottomSheetDialog, group: Any?) =
        BannerOffersCommentLayoutClick2(this)(dialog, group)

    /**
     * The tracking event uses the stored selectedPosition because this callback receives no
     * position. The group is then selected and the discount sheet opens.
     */
    override fun onGroupRemove(group: NewGroup) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "DISCLY",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            position = selectedPosition.toString()
        )
        selectedGroup = group
        ViewUtils.showBottomSheet(
            group,
            R.layout.bottomsheet_discount,
            requireActivity(),
            BannerOffersOpenOfferSheet(this)
        )
    }

    /**
     * Selects the group so the options sheet's handlers can reach it through this fragment.
     */
    override fun onGroupMore(group: NewGroup, position: Int) {
        selectedGroup = group
        ViewUtils.showBottomSheet(
            group,
            R.layout.home_options_bottomsheet,
            requireActivity(),
            BannerOffersOpenOptions(this)
        )
    }

    override fun onGroupUnfollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Opens the group screen with no catalog; onCatalogSelected below passes the catalog so that
     * screen can start on it.
     */
    override fun onGroupSelected(group: Group) {
        ViewUtils.navigate(findNavController(), ActionToGroup(group, null, false, null, -1, false, true))
    }

    override fun onCatalogSelected(group: Group, catalog: Catalog) {
        ViewUtils.navigate(findNavController(), ActionToGroup(group, null, false, catalog, -1, false, true))
    }

    override fun onUpdateShare(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onUpdateLike(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the selection, marks MOVE_FROM_HOME, sends a GRPDTL tracking event and opens the
     * group detail screen for the converted group.
     */
    override fun onNewGroupUpdated(group: NewGroup, position: Int) {
        selectedPosition = position
        selectedGroup = group
        pendingAction =
            ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME

        val cat = myGroupToGroup(group)
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "GRPDTL",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            position = position.toString()
        )
        ViewUtils.navigate(
            findNavController(),
            ActionToGroup(cat, null, false, null, -1, false, true)
        )
    }

    override fun onNewGroupCreated(group: NewGroup) {
        TODO("Not yet implemented")
    }

    override fun onDismiss() {
        TODO("Not yet implemented")
    }

    /**
     * Runs only while the comment sheet is open. It takes the page at the pager's current index
     * from adapter.items, and only a CommentsAndReviewsFragment page opens the reply sheet. The !!
     * throws if the sheet has no viewPager view.
     */
    override fun onReplyClick(comment: CommentsAndReviews) {
        viewPagerHost?.let { dialog ->
            val items = adapter.items as ArrayList<*>
            val viewPager = dialog.findViewById<ViewPager2>(R.id.viewPager)!!
            val fragment = items[viewPager.currentItem]
            if (fragment is CommentsAndReviewsFragment) {
                fragment.showAddCommentBottomSheet(comment)
            }
        }
    }

    override fun onTabSelected(position: Int, categoryName: String) {
        TODO("Not yet implemented")
    }

    override fun onDataChanged() {
        TODO("Not yet implemented")
    }

    override fun onClear() {
        TODO("Not yet implemented")
    }

    override fun onQueryChanged(query: String) {
        TODO("Not yet implemented")
    }
}
