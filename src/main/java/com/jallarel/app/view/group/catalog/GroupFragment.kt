/*
 * Drives a group's page from one fragment whose view comes from one of two layouts, picked by
 * whether the user owns the group. onViewCreated gets the view models, wires the toolbar and click
 * handlers, and builds the grid adapter over the fragment's own catalogs list and maps. It then
 * registers the observers and only after that starts the loads, so results come back through the
 * observers. Adapter and dialog callbacks first store the catalog and its row in selectedCatalog
 * and catalogPosition, then call a view model whose answer an observer can match to that
 * selection. The coroutine Job spans the fragment's whole life and is cancelled in onDestroy.
 */
package com.jallarel.app.view.group.catalog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.BannerBinding
import app.binding.parts.ProgressViewBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.catalog.adapter.ActionGroupFragmentToCatalogDetailsFragment
import app.catalog.adapter.CatalogActionListener
import app.catalog.adapter.GroupCatalogAdapter
import app.catalog.adapter.CatalogClickListener3
import app.catalog.adapter.GroupFragmentArgs
import app.catalog.adapter.GroupFragmentClickHandler
import app.catalog.adapter.GroupSpanSizeLookup
import app.catalog.adapter.GroupToGroupInfoAction
import app.catalog.adapter.GroupToShareAllAction
import app.catalog.adapter.GroupToUpdatePriceAction
import app.catalog.adapter.GroupToUpdateSizeAction
import app.databinding.GroupFragmentBinding
import app.databinding.WalletHistoryBinding
import app.group.ui.FragmentLoadMoreListener
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel as GroupInfoViewModel
import app.navigation.GroupAnalyticsToolsAction
import app.viewmodel.support.CoinViewModel
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAnalytics
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import com.jallarel.app.model.source.local.entity.collections.generateDummyCatalogForGroupPopup
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import dagger.android.support.AndroidSupportInjection
import com.facebook.appevents.AppEventsLogger
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.SingleIntValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.apache.commons.text.StringEscapeUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * A group's page (destination groupFragment): its catalogs in a paged grid, the owner's tools or a
 * visitor's join, chat and call buttons, and the rating, sharing and leaving actions. The layout,
 * the observers (GroupFragmentObserveViewModelChangesN, in observe order) and the click handlers
 * are the ones the group page's helpers in this package name.
 */
class GroupFragment : Fragment(), Toolbar.OnMenuItemClickListener, CatalogActionListener, CoroutineScope {

    /**
     * All view models are assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupInfoViewModel: GroupInfoViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    /**
     * Scoped to the activity in onViewCreated, so other fragments of the same activity share this
     * instance and its LiveData values.
     */
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var joinGroupViewModel: GroupViewModel
    lateinit var coinsViewModel: CoinViewModel
    /**
     * Also activity-scoped, unlike most of the view models here, which belong to this fragment.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel

    /**
     * Built in onViewCreated over catalogs and the maps below; observers call notifyDataSetChanged
     * on it, so it must exist before they are registered.
     */
    lateinit var catalogAdapter: GroupCatalogAdapter
    /**
     * Points at the catalogList of whichever binding onCreateView inflated.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Only one of the two bindings is set per view, chosen by args.group.isOwner; touching the
     * other one throws.
     */
    lateinit var _ownBinding: GroupFragmentBinding
    lateinit var _otherBinding: GroupFragmentBinding
    /**
     * Null on an owner's page, where _otherBinding was never assigned, so callers can branch
     * without catching the lateinit error.
     */
    val otherBinding: GroupFragmentBinding? get() = if (this::_otherBinding.isInitialized) _otherBinding else null
    /**
     * Taken from whichever binding was inflated, so later code uses it without checking ownership.
     */
    lateinit var _toolbarBinding: WalletHistoryBinding
    lateinit var _progressViewBinding: ProgressViewBinding
    /**
     * Set only on an owner's page; _groupBannerNoCollectionOther is set only on the other pages.
     */
    lateinit var _groupBannerNoCollectionOwn: ProgressViewBinding
    lateinit var _groupBannerNoCollectionOther: ProgressViewBinding

    // Injected
    lateinit var prefs: Prefs
    /**
     * Filled by AndroidSupportInjection in onAttach, before any lifecycle method that reads them.
     */
    lateinit var loginRepository: LoginRepository
    lateinit var accountRepository: AccountRepository
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var appEventsLogger: AppEventsLogger

    /**
     * Read from the fragment's arguments on first access; the two accessors below return this same
     * object.
     */
    val args: GroupFragmentArgs by navArgs()
    val groupArgs: GroupFragmentArgs @JvmName("requireGroupArgs") get() = args
    fun getGroupArgs() = args

    /**
     * One Job for the fragment's whole life, not per view; after onDestroy cancels it, nothing
     * launched in this scope runs.
     */
    val job = Job()
    /**
     * Every coroutine started in this scope runs on the main thread and stops when job is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    /** The adapter reads these maps, keyed by collection id; the observers merge into them, save the likes not yet sent, which are replaced. */
    val likedCatalogIds = HashMap<Any?, Any?>()
    /**
     * The unchecked casts in onViewCreated hand these exact map objects to the adapter, so what
     * observers put here is what the adapter reads.
     */
    val likedAllCatalogIds = HashMap<Any?, Any?>()
    val promotedCollectionIds = HashMap<Any?, Any?>()
    val activeOffers = HashMap<Any?, Any?>()
    val productOfCatalogs = HashMap<Any?, Any?>()
    /**
     * catalogs is handed to the adapter's constructor and also read here to find a catalog's row
     * by sourceCatalogId.
     */
    val groupOffers = ArrayList<Any?>()
    val catalogs = ArrayList<Catalog>()

    /** The catalog an action is pending on, and its row; -1 when none. */
    var selectedCatalog: Catalog? = null
    var catalogPosition = -1
    /**
     * Set in onShareSourceChosen, for the share's later steps.
     */
    var shareCatalog: Catalog? = null
    /**
     * Set by the chat, call and group-action paths before their request goes out.
     */
    var pendingActionType: ActionType? = null
    var groupRatings: GroupRatings? = null
    var groupAnalytics: GroupAnalytics? = null
    /**
     * Lateinit with no assignment in this class; reading it before it is set throws.
     */
    lateinit var groupDealershipDetails: GroupDealershipDetails
    /**
     * Starts at 0f, so the credit history opens with a balance of 0 if tapped before any value
     * arrives.
     */
    var offerAmount = 0f
    /** Offset of the next page of catalogs. */
    var page = 0
    /**
     * Cleared whenever showBecomeResellerPopup starts a join.
     */
    var visitorUpdatePending = false
    var joinRequested = false
    /**
     * Only a permission result carrying this code places the call in onRequestPermissionsResult.
     */
    val CALL_PERMISSION_REQUEST_CODE = 5

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the rest of
        // the lifecycle touches them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Both branches set _progressViewBinding and _toolbarBinding, so the rest of the class can use
     * them without knowing which layout is showing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View? {
        (activity as MainActivity).logScreen(this)
        // An owner's page returns the inflated iconGroupLay view; every other page returns the
        // binding's root.
        return if (args.group.isOwner) {
            _ownBinding = GroupFragmentBinding.inflateOwn(inflater, container)
            _progressViewBinding = _ownBinding.progressViewBind
            _toolbarBinding = _ownBinding.toolbarView
            _groupBannerNoCollectionOwn = _ownBinding.groupBannerNoCollBind
            _ownBinding.iconGroupLay
        } else {
            _otherBinding = GroupFragmentBinding.inflateOther(inflater, container)
            _progressViewBinding = _otherBinding.progressViewBind
            _toolbarBinding = _otherBinding.toolbarView
            _groupBannerNoCollectionOther = _otherBinding.groupBannerNoCollBind
            _otherBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped provider: these view models are cleared with this fragment, not with the
        // activity.
        val provider = ViewModelProvider(this, baseViewModelFactory)
        groupActionViewModel = provider[GroupActionViewModel::class.java]
        loginViewModel = provider[LoginViewModel::class.java]
        // Activity scope means a catalogData value posted while an earlier page was showing can
        // still be held, which is why observeViewModelChanges clears it first.
        catalogViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[CatalogViewModel::class.java]
        groupCommunicationViewModel = provider[GroupCommunicationViewModel::class.java]
        accountViewModel = provider[AccountViewModel::class.java]
        chatViewModel = provider[ChatViewModel::class.java]
        joinGroupViewModel = provider[GroupViewModel::class.java]
        coinsViewModel = provider[CoinViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[MainActivityViewModel::class.java]
        groupInfoViewModel = provider[GroupInfoViewModel::class.java]
        groupMemberViewModel = provider[BulkCouponViewModel::class.java]
        facebookShareViewModel = provider[FacebookShareViewModel::class.java]
        // The group from the navigation arguments is the only source of group id, ownership and
        // visitor state for the whole page.
        val group = args.group

        // unescapeJava turns Java-style escapes in the name, such as \n, into the characters they
        // stand for before display.
        _toolbarBinding.counterText.text = StringEscapeUtils.unescapeJava(group.groupName)
        (_toolbarBinding.toolbar as Toolbar).setOnMenuItemClickListener(this)
        (_toolbarBinding.toolbar as Toolbar).inflateMenu(
            if (group.isOwner) R.menu.menu_own_group else if (group.isVisitor) R.menu.menu_visitor_group else R.menu.menu_other_group
        )

        // Owner pages get the management tools; the other branch gives visitors and members chat,
        // offers, call and join buttons.
        if (group.isOwner) {
            recyclerView = _ownBinding.catalogList as RecyclerView
            // As GroupFragmentNonLoggedIn.addDummyCatalogIfNeeded: a verified owner's list opens with the brand header (her marketing credits).
            if (catalogs.isEmpty() && group.verificationType > VerificationType.INTERESTED.value) catalogs.add(generateDummyCatalogForGroupPopup(group.verificationType, false, group.groupPlan))
            // As the owner's page of GroupFragmentNonLoggedIn wires it: engagement and user abuses.
            _ownBinding.iconGroup.setOnClickListener { ViewUtils.navigateTo(findNavController(), app.navigation.GroupEngagementAction(group)) }
            _ownBinding.couponsAndOffers.setOnClickListener { ViewUtils.navigateTo(findNavController(), app.navigation.ActionGroupFragmentToUserAbuses(group)) }
            // The number picks which action the shared GroupFragmentClickHandler runs; code 7 is
            // also reused by onContactClicked.
            _ownBinding.marketingCreditsBanner.setOnClickListener(GroupFragmentClickHandler(this, 3))
            _ownBinding.groupMembers.setOnClickListener(GroupFragmentClickHandler(this, 9))
            _ownBinding.termsBanner.setOnClickListener(GroupFragmentClickHandler(this, 10))
        } else {
            recyclerView = _otherBinding.catalogList as RecyclerView
            _otherBinding.chatWithOwner.setOnClickListener(GroupFragmentClickHandler(this, 2))
            _otherBinding.couponsAndOffers.setOnClickListener(GroupFragmentClickHandler(this, 4))
            _otherBinding.callButton.setOnClickListener(GroupFragmentClickHandler(this, 7))
            _otherBinding.btnJoinGroup.setOnClickListener(GroupFragmentClickHandler(this, 8))
            // Only visitors see the join button; members and owners get it hidden with GONE,
            // taking no space.
            _otherBinding.btnJoinGroup.visibility = if (group.isVisitor) View.VISIBLE else View.GONE
        }
        // Wired on both kinds of page, with action code 6.
        _toolbarBinding.rootLayout.setOnClickListener(GroupFragmentClickHandler(this, 6))

        // A two-column grid; GroupSpanSizeLookup below sets how many of the 2 columns each item
        // takes.
        val layoutManager = GridLayoutManager(context, 2)
        // Generics are erased, so these casts check nothing at runtime and pass the same map
        // objects on to the adapter.
        @Suppress("UNCHECKED_CAST")
        catalogAdapter = GroupCatalogAdapter(
            prefs.getAsBoolean("com.jallarel.app.TO_SHOW_RESELLME_FORWARD"),
            requireContext(), catalogs, this, group.isOwner,
            likedCatalogIds as HashMap<Int?, Any?>, likedAllCatalogIds as HashMap<Int?, Any?>,
            promotedCollectionIds as HashMap<Int?, Any?>,
            group, this, groupRatings, groupAnalytics, viewLifecycleOwner,
            prefs.getAsInteger("com.jallarel.app.PREPAID_DISCOUNT_ORDER"),
            loginRepository.isNewUser,
            accountRepository.ownerStatus == UserStatus.VERIFIED.value
        )
        // The layout manager is fully set up before it and the adapter are attached to the list.
        layoutManager.spanSizeLookup = GroupSpanSizeLookup(this, 0)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = catalogAdapter

        // Registered after catalogAdapter is assigned, because several observers call
        // notifyDataSetChanged on it.
        observeViewModelChanges()
        // Tied to viewLifecycleOwner, so the back callback is removed with the view and not
        // stacked again when the view is rebuilt.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 10))

        // These requests go out for every kind of page; their results come back through the
        // observers just registered.
        groupActionViewModel.logVisit(group.groupId)
        groupInfoViewModel.loadGroupRatings(group.groupId)
        groupInfoViewModel.loadGroupAnalytics(group.groupId)
        groupCommunicationViewModel.loadGroupMessage(group.groupId)
        catalogViewModel.loadLikedAndShares(group.groupId)
        // Dealership, coupon popup and marketing credit are loaded only for the owner; engagement
        // is loaded for every non-owner.
        if (group.isOwner) {
            groupInfoViewModel.loadDealership(group.groupId)
            groupInfoViewModel.loadCouponPopup(group.groupId)
            groupInfoViewModel.loadMarketingCredit(group.groupId)
        } else {
            groupInfoViewModel.loadGroupEngagement(group.groupId)
            // Promotion is loaded only for members: neither the owner nor a visitor gets it.
            if (!group.isVisitor) groupInfoViewModel.loadGroupPromotion(group.groupId)
        }
        val catalog = args.catalog
        // Opened for a single catalog, the page shows only that catalog, adds no load-more
        // listener and fetches no pages.
        if (catalog != null) {
            // catalogs outlives the view: a view rebuilt on Back already holds the catalog.
            if (catalogs.none { it.collectionId == catalog.collectionId }) catalogAdapter.addCatalogs(recyclerView, false, listOf(catalog))
        } else {
            // previousTotal starts at the number of catalogs already held, for example 20 after a
            // view rebuild, rather than 0.
            recyclerView.addOnScrollListener(FragmentLoadMoreListener(layoutManager, this, 5).apply { previousTotal = catalogs.size })
            // Fetches from the current page value, which is not reset on a view rebuild; only
            // onRefresh sets it back to 0.
            fetchCatalogs()
        }
    }

    /** One observer per LiveData, numbered in this order. */
    fun observeViewModelChanges() {
        // Every observer is bound to the view's lifecycle, so a rebuilt view registers a fresh set
        // instead of doubling the old one.
        val owner = viewLifecycleOwner
        groupCommunicationViewModel.groupState.observe(owner, GroupFragmentObserveViewModelChanges1(this)::invoke)
        // The value is cast before being passed on; a value of another type throws
        // ClassCastException here.
        groupMemberViewModel.couponUsage.observe(owner) { GroupFragmentObserveViewModelChanges2(this)(it as SingleIntValue?) }
        groupInfoViewModel.ratingsData.observe(owner) { GroupFragmentObserveViewModelChanges3(this)(it as GroupRatings?) }
        groupInfoViewModel.analyticsData.observe(owner, GroupFragmentObserveViewModelChanges4(this)::invoke)
        facebookShareViewModel.isLoading.observe(owner, GroupFragmentObserveViewModelChanges5(this)::invoke)
        facebookShareViewModel.telegramUriList.observe(owner, GroupFragmentObserveViewModelChanges6(this)::invoke)
        facebookShareViewModel.messangerUriList.observe(owner, GroupFragmentObserveViewModelChanges7(this)::invoke)
        facebookShareViewModel.instagramUriList.observe(owner, GroupFragmentObserveViewModelChanges8(this)::invoke)
        facebookShareViewModel.otherUriList.observe(owner, GroupFragmentObserveViewModelChanges9(this)::invoke)
        groupInfoViewModel.dealershipData.observe(owner, GroupFragmentObserveViewModelChanges10(this)::invoke)
        groupInfoViewModel.couponPopupData.observe(owner, GroupFragmentObserveViewModelChanges11(this)::invoke)
        groupMemberViewModel.avlCouponList.observe(owner, GroupFragmentObserveViewModelChanges12(this)::invoke)
        chatViewModel.errorMessage.observe(owner, GroupFragmentObserveViewModelChanges13(this)::invoke)
        chatViewModel.tempChatStore.observe(owner, GroupFragmentObserveViewModelChanges14(this)::invoke)
        joinGroupViewModel.loadingState.observe(owner, GroupFragmentObserveViewModelChanges15(this)::invoke)
        joinGroupViewModel.errorMessage.observe(owner, GroupFragmentObserveViewModelChanges16(this)::invoke)
        // A visitor's or member's page loads the group's engagement roster; as GroupFragmentNonLoggedIn does, the list redraws.
        groupInfoViewModel.groupEngagementData.observe(owner) { catalogAdapter.notifyDataSetChanged() }
        joinGroupViewModel.loginResult.observe(owner, GroupFragmentObserveViewModelChanges18(this)::invoke)
        groupActionViewModel.isLoading.observe(owner, GroupFragmentObserveViewModelChanges19(this)::invoke)
        groupActionViewModel.isSuccessful.observe(owner, GroupFragmentObserveViewModelChanges20(this)::invoke)
        groupActionViewModel.error.observe(owner, GroupFragmentObserveViewModelChanges21(this)::invoke)
        // The observer takes an array, so the list is converted; a null list passes null.
        groupActionViewModel.groups.observe(owner) { GroupFragmentObserveViewModelChanges22(this)(it?.toTypedArray()) }
        groupCommunicationViewModel.couponState.observe(owner, GroupFragmentObserveViewModelChanges23(this)::invoke)
        // GroupRepository.getGroupMessageIfNotSeen gives GroupMessage(-1, "", "") for no message: the page opens without a toast.
        groupCommunicationViewModel.groupMessage.observe(owner) { if (it?.messageId != -1) GroupFragmentObserveViewModelChanges24(this)(it) }
        groupCommunicationViewModel.actionState.observe(owner, GroupFragmentObserveViewModelChanges25(this)::invoke)
        catalogViewModel.errorDialog.observe(owner, GroupFragmentObserveViewModelChanges26(this)::invoke)
        catalogViewModel.catalogData.value = null // a list that an earlier page (the preview) got after it stopped observing is not this page's
        catalogViewModel.catalogData.observe(owner, GroupFragmentObserveViewModelChanges27(this)::invoke)
        // The offers value itself is not read here; any new value only redraws the list.
        catalogViewModel.activeOffers.observe(owner) { catalogAdapter.notifyDataSetChanged() }
        // Products are keyed by productId: a null list gives an empty map, and for duplicate ids
        // the later product wins, so [id 3 first, id 3 second] gives one entry holding the second.
        catalogViewModel.productOfCatalogs.observe(owner) { GroupFragmentObserveViewModelChanges29(this)(it.orEmpty().associateBy<ProductOfCatalogs, Any?> { p -> p.productId }) }
        // Unchecked cast to a map with any keys and values before it is handed to observer 30.
        catalogViewModel.likedAllHashMap.observe(owner) { GroupFragmentObserveViewModelChanges30(this)(it as Map<Any?, Any?>) }
        // The likes not yet sent, which the stored counts lack; replaced, not merged, since an earlier page's list may hold likes sent since.
        catalogViewModel.likedNonSyncedHashMap.observe(owner) { likedCatalogIds.clear(); likedCatalogIds.putAll(it); catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.downloadImageSuccess.observe(owner, GroupFragmentObserveViewModelChanges31(this)::invoke)
        catalogViewModel.shareImageUriList.observe(owner, GroupFragmentObserveViewModelChanges32(this)::invoke)
        catalogViewModel.loadingDialog.observe(owner, GroupFragmentObserveViewModelChanges33(this)::invoke)
        catalogViewModel.isLoading.observe(owner, GroupFragmentObserveViewModelChanges34(this)::invoke)
        catalogViewModel.repromotion.observe(owner, GroupFragmentObserveViewModelChanges35(this)::invoke)
        catalogViewModel.hideShow.observe(owner, GroupFragmentObserveViewModelChanges36(this)::invoke)
        catalogViewModel.tempCatalog.observe(owner, GroupFragmentObserveViewModelChanges37(this)::invoke)
        catalogViewModel.actionDone.observe(owner, GroupFragmentObserveViewModelChanges38(this)::invoke)
        catalogViewModel.actionShareRMDone.observe(owner, GroupFragmentObserveViewModelChanges39(this)::invoke)
        catalogViewModel.actionShareWADone.observe(owner, GroupFragmentObserveViewModelChanges40(this)::invoke)
        groupActionViewModel.errorRating.observe(owner, GroupFragmentObserveViewModelChanges41(this)::invoke)
        groupActionViewModel.isLoadingRating.observe(owner, GroupFragmentObserveViewModelChanges42(this)::invoke)
        groupActionViewModel.isSuccessfulRating.observe(owner, GroupFragmentObserveViewModelChanges43(this)::invoke)
        groupInfoViewModel.couponList.observe(owner, GroupFragmentObserveViewModelChanges44(this)::invoke)
        groupInfoViewModel.marketingCredit.observe(owner, GroupFragmentObserveViewModelChanges45(this)::invoke)
        groupInfoViewModel.marketingPopUpData.observe(owner, GroupFragmentObserveViewModelChanges46(this)::invoke)
        groupInfoViewModel.promotionDetails.observe(owner, GroupFragmentObserveViewModelChanges47(this)::invoke)
        coinsViewModel.coinStatus.observe(owner, GroupFragmentObserveViewModelChanges48(this)::invoke)
        groupActionViewModel.groupJoinResponse.observe(owner, GroupFragmentObserveViewModelChanges49(this)::invoke)
    }

    /** Loads the next page of the group's catalogs, from offset page. */
    fun fetchCatalogs() {
        // Uses page as it stands; onRefresh resets it to 0 before calling this.
        catalogViewModel.loadAllCollections(args.group.groupId, page)
    }

    fun showLoadingIndicator() {
        _progressViewBinding.progressFrame.visibility = View.VISIBLE
    }

    /**
     * Hides the container as well; showLoadingIndicator shows only progressFrame again, so the
     * container stays hidden.
     */
    fun hideProgressBar() {
        _progressViewBinding.progressFrame.visibility = View.GONE
        _progressViewBinding.container.visibility = View.GONE
    }

    /** Leaves the page; with showSheet the follow prompt for a visited group comes up first. */
    fun navigateBack(showSheet: Boolean) {
        // Only a visitor's page with showSheet set gets the sheet; every other case leaves at
        // once.
        if (showSheet && args.group.isVisitor) {
            // The sheet's contents and buttons are set up by GroupFragmentNavigateBack1.
            ViewUtils.showBottomSheetDialog(args.group, R.layout.non_connected_connect_bottomsheet, requireActivity(), GroupFragmentNavigateBack1(this))
        } else {
            findNavController().navigateUp()
        }
    }

    fun openChatWithOwner() {
        // The pending action is stored and recorded against the group before the chat is prepared.
        pendingActionType = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
        groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, args.group.groupId)
        // The owner id is passed as a string; the greeting is unescaped as a whole, so escapes in
        // both the group name and the text are turned into characters.
        chatViewModel.setTempChat(
            args.group.ownerId.toString(), args.group.ownerName,
            StringEscapeUtils.unescapeJava("Hi, I am a reseller of your group ${args.group.groupName}"),
            args.group.chatNumber
        )
    }

    fun openRateGroupPopup() {
        // No data is attached; the submit action gets the dialog and null, and
        // RateGroupRatingSetup prepares the rating view before it shows.
        ViewUtils.showDialogPopup(
            null, R.layout.fragment_rate_group_dialog, "SUBMIT", "Cancel",
            StringEscapeUtils.unescapeJava("Rate ${args.group.groupName}"), "",
            requireContext(),
            positive = { _, dialog -> RateGroupSubmitAction(this)(dialog, null) },
            inflatePopUpView = RateGroupRatingSetup(this)
        )
    }

    // The dialogs and sheets that the screen's observers and listeners open, bound by their own classes.
    fun showGrowOrdersSheet(dialog: AlertDialog, data: Any?) = GroupFragmentObserveViewModelChanges46Binder(this)(dialog, data)
    fun showBottomSheetGrow(sheet: BottomSheetDialog, data: Any?) = GrowOrdersSheetFunction(this)(sheet, data)
    fun showCallingWarning(dialog: AlertDialog, data: Any?) = GroupFragmentCallingWarning2(this)(dialog, data)
    /**
     * shareNow takes data first, but the handler is called dialog first; the dialog may be null
     * here.
     */
    fun shareNow(data: Any?, dialog: AlertDialog?) = CoinPlanShareHandler(this)(dialog, data)
    fun updateCoinPlanPopup(dialog: AlertDialog, data: Any?) = CoinPlanListHandler(this)(dialog, data)

    // The "following" sheet only tells; its button closes it.
    fun showBottomSheetOldUser(sheet: BottomSheetDialog, data: Any?) {
        // With no submit_btn in the layout, the safe call skips the listener and the sheet still
        // shows.
        sheet.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener { sheet.dismiss() }
        sheet.show()
    }

    fun showLeaveGroupDialog() {
        // Leave runs GroupDialogClickListener with code 0; Cancel has no listener, so the dialog
        // only closes.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Leave Group")
            .setMessage("Do you want to leave ${StringEscapeUtils.unescapeJava(args.group.groupName)}?")
            .setPositiveButton("Leave", app.catalog.adapter.GroupDialogClickListener(this, 0))
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun showBecomeResellerBottomSheet(fromCall: Boolean) {
        // A call tap stores the call action and any other tap the chat action, before the sheet
        // asks the visitor to join.
        pendingActionType = if (fromCall) ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE else ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
        ViewUtils.showBottomSheetDialog(args.group, R.layout.non_connected_connect_bottomsheet, requireActivity(), ShowBecomeResellerBottomSheetHandler1(this))
    }

    fun showBecomeResellerPopup() {
        // Despite the name, this starts the join; its loading, error and login results reach
        // observers 15, 16 and 18 through joinGroupViewModel.
        visitorUpdatePending = false
        // The source is "appSearch" when the page was reached from search, otherwise
        // "groupPromotion".
        joinGroupViewModel.joinGroupWithLogin(args.group.groupId, args.group.numOfCoins, if (args.isViaSearch) "appSearch" else "groupPromotion")
    }

    /** Hands the images to the app with the given package, or to the chooser when it is "". */
    fun shareCatalogIntent(uris: List<Uri>, packageName: String) {
        // ACTION_SEND_MULTIPLE carries several image URIs in one share.
        val share = Intent(Intent.ACTION_SEND_MULTIPLE)
        share.type = "image/*"
        // Assigning flags replaces all earlier flags; this one lets the receiving app read the
        // content URIs.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The extra needs an ArrayList, so the URI list is wrapped in a new one.
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        // With a package set, the chooser offers only that app.
        if (packageName.isNotEmpty()) share.setPackage(packageName)
        requireActivity().startActivity(Intent.createChooser(share, "Share Catalog"))
    }

    /** Shares the catalog's description, its price raised by margin. */
    fun shareCatalogText(catalog: Any?, margin: Int, removeButton: Boolean) {
        // Accepts a CatalogWPos, whose catalog is used, or a plain Catalog; null or any other type
        // throws.
        val shared = (catalog as? CatalogWPos)?.catalog ?: catalog as Catalog
        // The share is recorded before the chooser opens, so it counts even if the user cancels.
        catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, shared)
        // The price is the whole-number part plus margin: startingPrice 499.9 and margin 50 give
        // "₹549"; margin 0 or below drops the price line, and removeButton drops the invite link.
        val text = "Catalog Name: *${StringEscapeUtils.unescapeJava(shared.collectionTitle)}*\n\n" +
            StringEscapeUtils.unescapeJava(shared.collectionDesc) +
            (if (margin > 0) "\n\n*Price: ₹${shared.startingPrice.toInt() + margin}*" else "") +
            (if (removeButton) "" else "\n\n${args.group.groupInviteLink}")
        // A plain-text share goes through the chooser so the user picks the app.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        requireActivity().startActivity(Intent.createChooser(share, "Share Catalog"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels job, which also stops any coroutine still running in this scope.
        coroutineContext.cancel()
    }

    /**
     * Two menu items navigate; every other item opens the options sheet, and the click is always
     * consumed by returning true.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The owner's performance report, as the own-group menu's handler opens it (GroupFragmentNonLoggedIn).
        if (menuItem.itemId == R.id.performance_report) {
            ViewUtils.navigate(findNavController(), GroupAnalyticsToolsAction(args.group))
            return true
        }
        if (menuItem.itemId == R.id.view_members) {
            // Groups verified above INTERESTED open the grow screen; a group at INTERESTED or
            // below opens the member list.
            ViewUtils.navigate(findNavController(), if (args.group.verificationType > VerificationType.INTERESTED.value)
                app.navigation.GroupToGrowAction(args.group) else app.navigation.GroupToMemberAction(args.group))
            return true
        }
        // The sheet is filled by GroupFragmentOnMenuItemClick1 with the sheet and its data.
        ViewUtils.showBottomSheetDialog(null, R.layout.home_options_bottomsheet, requireActivity(),
            { sheet, data -> GroupFragmentOnMenuItemClick1(2, this, GroupFragment::class.java, "onMenuItemClick", "", 0)(sheet, data) })
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code with a first result of granted places the call; an empty result
        // from a cancelled request gives null and does nothing.
        if (requestCode == CALL_PERMISSION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALL dials at once, which is why it waits for the phone permission.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + args.group.chatNumber)))
        }
    }

    /**
     * Clears any pending catalog action before leaving, so nothing done on the details page is
     * read as this page's selection.
     */
    private fun openCatalog(catalog: Catalog, position: Int) {
        selectedCatalog = null
        catalogPosition = -1
        // Setting null means the observer re-registered on return gets null instead of the last
        // catalog.
        catalogViewModel.tempCatalog.value = null
        // The details page receives the catalog's sourceCatalogId, not its collectionId.
        ViewUtils.navigate(
            findNavController(),
            ActionGroupFragmentToCatalogDetailsFragment(args.group, catalog.sourceCatalogId, position, args.eventName, args.sectionName, args.searchText)
        )
    }

    // View more opens the catalog at its first picture (-1), not at the row of a pending action.
    override fun onCatalogLongClicked(catalog: Catalog) = openCatalog(catalog, -1)

    override fun onEmptyStateShown() {}

    /**
     * Starts over at offset 0; this method does not clear catalogs itself.
     */
    override fun onRefresh() {
        page = 0
        fetchCatalogs()
    }

    override fun onListScrolled() {}

    /**
     * Retries the same page offset that failed.
     */
    override fun onRetry() = fetchCatalogs()

    override fun onChatClicked() = openChatWithOwner()

    /**
     * Only requests the group; what follows depends on the observers of joinGroupViewModel.
     */
    override fun onNewGroupClicked(group: NewGroup) {
        joinGroupViewModel.loadGroupById(group.groupId)
    }

    override fun onNewGroupShown(group: NewGroup) {}

    override fun onLoadStarted() {
        showLoadingIndicator()
    }

    /**
     * Opens share-all for the catalog with 0 as its first argument.
     */
    override fun onCatalogOpened(catalog: Catalog) {
        ViewUtils.navigate(findNavController(), GroupToShareAllAction(0, args.group, catalog))
    }

    /**
     * The selection is stored first, for every action type, so whichever observer answers knows
     * the catalog and row.
     */
    override fun onCatalogActionSelected(position: Int, catalog: Catalog, actionType: ActionType?) {
        selectedCatalog = catalog
        catalogPosition = position
        // A like on a catalog already in likedAllCatalogIds only shows a toast; a ShareRM first
        // loads the user's groups; any other non-null action is recorded; a null action just keeps
        // the selection.
        if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE && likedAllCatalogIds.containsKey(catalog.collectionId)) {
            Toast.makeText(requireContext(), "Already liked", Toast.LENGTH_SHORT).show()
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_RM) {
            // The group list reaches observer 22, which takes it as an array.
            groupActionViewModel.loadMyGroups()
        } else if (actionType != null) {
            // Records the action for the catalog; the answer comes back through catalogViewModel's
            // observers.
            catalogViewModel.recordAction(actionType, catalog)
        }
    }

    override fun onCatalogFavoriteChanged(catalog: Catalog?, position: Int) {
        // The catalog must not be null; a null makes the !! throw.
        ViewUtils.navigate(findNavController(), GroupToUpdatePriceAction(catalog!!, position))
    }

    /**
     * CatalogWPos carries the catalog and its row to the dialog callbacks, which get it back as
     * data.
     */
    override fun editDescription(catalog: Catalog, position: Int) {
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, position), R.layout.dialog_edit_upi_payment_info, "SUBMIT", "Cancel",
            "Edit Catalog Description", "", requireContext(),
            positive = { data, dialog -> GroupFragmentEditDescription1(this)(dialog, data) },
            inflatePopUpView = GroupFragmentEditDescription2(this)
        )
    }

    /**
     * Both the old and the new index are passed on to the size update screen.
     */
    override fun onCatalogPositionChanged(catalog: Catalog, prevIndex: Int, newIndex: Int) {
        ViewUtils.navigate(findNavController(), GroupToUpdateSizeAction(catalog, prevIndex, newIndex))
    }

    /**
     * isChecked is not used; the catalog opens at the given row.
     */
    override fun onCatalogToggled(catalog: Catalog, posi: Int, isChecked: Boolean) = openCatalog(catalog, posi)

    /**
     * The dialog's title depends on whether the catalog is already on sale.
     */
    override fun runSalesPopup(catalog: Catalog, position: Int) {
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, position), R.layout.dialog_edit_sales, "SUBMIT", "Cancel",
            if (catalog.isOnSale) "Edit/Remove Sale" else "Run Sale on this Catalog", "", requireContext(),
            positive = { data, dialog -> RunSalesPopup(this)(dialog, data) },
            inflatePopUpView = RunSalesPopupInit(this)
        )
    }

    // The end card's WhatsApp opens the same share menu as the row's WhatsApp.
    override fun onCatalogImageClicked(catalog: Catalog, view: View) = CatalogClickListener3(this, 0).run {
        // indexOfFirst gives -1 when no row has this sourceCatalogId.
        setAction(catalogs.indexOfFirst { it.sourceCatalogId == catalog.sourceCatalogId }, ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog, args.group)
        onClick(view)
    }

    /**
     * Passing isHidden as isSelected means hideShowCatalog gets its inverse: a hidden catalog
     * sends false, a shown one true.
     */
    override fun onCatalogHidden(catalog: Catalog, position: Int) = onCatalogSelectedChanged(catalog, position, catalog.isHidden)

    override fun onCatalogSelectedChanged(catalog: Catalog, position: Int, isSelected: Boolean) {
        selectedCatalog = catalog
        catalogPosition = position
        // The inverse of isSelected goes to hideShowCatalog, keyed by the catalog's groupId and
        // sourceCatalogId.
        catalogViewModel.hideShowCatalog(catalog.groupId, catalog.sourceCatalogId, !isSelected)
    }

    override fun onCatalogItemClicked(catalog: Catalog, position: Int) {
        selectedCatalog = catalog
        catalogPosition = position
        // Loads the user's groups; the list arrives at observer 22 with this catalog already
        // selected.
        groupActionViewModel.loadMyGroups()
    }

    override fun onRepromoteCatalog(catalog: Catalog, position: Int) {
        selectedCatalog = catalog
        catalogPosition = position
        // Repromotion is keyed by collectionId and groupId; the result comes back through the
        // repromotion observer.
        catalogViewModel.repromoteCollection(catalog.collectionId, catalog.groupId)
    }

    override fun onShareSourceChosen(shareSource: ShareSource, catalog: Catalog, position: Int) {
        selectedCatalog = catalog
        // The end card hands its tile's position and a catalog rebuilt from the card, whose ids are both the row's sourceCatalogId:
        // the catalog's own row is looked up by it, as onCatalogImageClicked does.
        catalogPosition = catalogs.indexOfFirst { it.sourceCatalogId == catalog.sourceCatalogId }
        shareCatalog = catalog
        // The description share uses no margin and keeps the invite link; every other source
        // downloads the products' images.
        if (shareSource == ShareSource.WHATSAPP_DESC) {
            shareCatalogText(catalog, 0, false)
        } else {
            // RxPermissions is bound to this fragment so it can ask for runtime permissions before
            // the images are saved.
            catalogViewModel.downloadAndShareImages(shareSource, catalog.products, RxPermissions(this))
        }
    }

    override fun showBottomSheets(title: String, message: SpannableString, drawable: Int) {
        // Title is not used; only the message and icon appear, as a toast.
        ViewUtils.showIconToast(requireContext(), drawable, message.toString())
    }

    /**
     * The chosen action is kept as pending before the join starts; group is not used.
     */
    override fun onGroupActionSelected(actionType: ActionType, group: Group) {
        pendingActionType = actionType
        showBecomeResellerPopup()
    }

    /**
     * Opens the group info screen with true as its second argument.
     */
    override fun onAboutClicked() {
        ViewUtils.navigate(findNavController(), GroupToGroupInfoAction(args.group, true))
    }

    /**
     * Runs the same click action as the call button (code 7), with no view.
     */
    override fun onContactClicked() = GroupFragmentClickHandler(this, 7).onClick(null)

    override fun onReviewsClicked() = openRateGroupPopup()

    override fun onFollowClicked() = showBecomeResellerPopup()

    override fun onHelpClicked() {
        ViewUtils.navigate(findNavController(), androidx.navigation.ActionOnlyNavDirections(R.id.action_groupFragment_to_helplineFragment))
    }

    // The brand header's marketing info: her credit history, from the balance that observer 45 keeps.
    override fun onSupportClicked() {
        findNavController().navigate(R.id.action_group_to_groupCreditHistory, Bundle().apply { putInt("groupId", args.group.groupId); putFloat("balance", offerAmount) })
    }

    /**
     * Same dialog layout as editDescription, with the catalog and its row in CatalogWPos; both
     * callbacks get the dialog and that data.
     */
    override fun openEditTitlePopup(catalog: Catalog, i: Int) {
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, i), R.layout.dialog_edit_upi_payment_info, "SUBMIT", "Cancel",
            "Edit Catalog Title", "", requireContext(),
            positive = { data, dialog -> GroupFragmentOpenEditTitlePopup1(2, this, GroupFragment::class.java, "", "", 0)(dialog, data) },
            inflatePopUpView = { dialog, data -> GroupFragmentOpenEditTitlePopup2(2, this, GroupFragment::class.java, "", "", 0)(dialog, data) }
        )
    }

    /**
     * Static so it can be called with an explicit fragment, without a fragment instance to call it
     * on.
     */
    companion object {
        /** Fills the sheet that asks a visitor to connect with the group: follow or call. */
        @JvmStatic
        fun inflateGroupConnectSheet(fragment: GroupFragment, sheet: BottomSheetDialog, data: Any?) {
            // Reads the group from the fragment's navigation arguments, so the fragment must be
            // attached with its arguments set.
            val group = fragment.args.group
            sheet.findViewById<TextView>(R.id.tittle)?.text = StringEscapeUtils.unescapeJava(group.groupName)
            // Follow goes to BottomSheetClickListener with code 4, which gets the fragment, group
            // and sheet.
            sheet.findViewById<View>(R.id.follow)?.setOnClickListener(app.catalog.adapter.BottomSheetClickListener(fragment, group, sheet, 4))
            // Each view is looked up with a safe call; a view missing from the layout is skipped,
            // and the sheet still shows.
            sheet.findViewById<View>(R.id.dismiss)?.setOnClickListener { sheet.dismiss() }
            sheet.show()
        }
    }
}
