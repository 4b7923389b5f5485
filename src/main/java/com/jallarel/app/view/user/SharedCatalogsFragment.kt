/*
 * Shows the user's shared, liked or recently viewed catalogs as a paged list, and handles the
 * actions on each row. loadLikedSharedCatalogs asks the repository for one page using the current
 * page and catalogType. The likedSharedCatalogs observer appends each page to both groupList and
 * adapterItems, so the two lists keep the same indices. Row callbacks such as actionsClick,
 * openOptions and suggestedManufactureBottomSheet first store the tapped row in selectedGroup and
 * selectedIndex. Later steps read that state: shareCatalog, shareCatalogToPackage, the
 * become-reseller sheet and the call-permission result. When copyPending is true, onResume copies
 * a catalog description and starts the WhatsApp share a second later.
 */
package com.jallarel.app.view.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.callback.CatalogResponseHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import app.binding.parts.BannerBinding
import com.jallarel.app.databinding.FragmentSharedCatalogsBinding
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.collections.productsToProduct
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import common.HomeFragmentDirections
import util.NumberUtils
import app.callbacks.ViewModelMapFactory
import app.feed.GroupActionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import navigation.MainNavigationDirections
import org.apache.commons.text.StringEscapeUtils
import products.toProductList
import app.view.sharedcatalogs.ShareAllBottomSheetAction
import app.view.sharedcatalogs.SharedCatalogsFragmentArgs
import app.view.sharedcatalogs.VideoAction
import app.view.sharedcatalogs.ViewGroupPageAction
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupCallbacks
import app.group.ui.GroupsAdapter
import util.createBundle
import util.formatCatalogId
import app.group.viewmodel.BulkCouponViewModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Acts as the list adapter's callback target through GroupCallbacks and GroupActionListener, so
 * every row tap comes back to one of the overrides below.
 */
class SharedCatalogsFragment : Fragment(), GroupCallbacks, GroupActionListener {
    /**
     * Passed as the last argument to ViewUtils.shareToWhatsapp in the default branch of
     * shareCatalog.
     */
    var shareTag: String = ""
    /**
     * The row the user last acted on; shareCatalog returns early when it is null, and
     * shareCatalogToPackage and showBecomeResellerBottomSheet dereference it with !!.
     */
    var selectedGroup: NewGroup? = null
    /**
     * Index into groupList for the selected row; -1 means none, and onRequestPermissionsResult
     * resets it to that.
     */
    var selectedIndex = -1
    /**
     * The same list instance is handed to GroupsAdapter, so adding or clearing here followed by
     * notifyDataSetChanged is how the screen's rows change.
     */
    val adapterItems: java.util.ArrayList<Any> = ArrayList()
    private lateinit var rxPermissions: RxPermissions
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Records which action was interrupted by the become-reseller sheet; cleared after a chat
     * response or a permission result.
     */
    var pendingAction: ActionType? = null
    private var dealershipDetails: GroupDealershipDetails? = null
    var selectedPosition: Int = -1
    /**
     * Catalog id of the row from the last actionsClick, used as the id for the share-action
     * records.
     */
    private var selectedCatalogId = -1
    /**
     * Added to both the minimum price and the MRP in the default share text; it cancels out of the
     * discount percentage's numerator.
     */
    var priceOffset: Int = 0
    private var minPrice = 0

    /**
     * Filter sent to the repository with each page request; set from the nav argument and changed
     * by the two tab buttons.
     */
    var catalogType = "Shared"

    private lateinit var mLayoutManager: LinearLayoutManager

    lateinit var _bannerBinding: BannerBinding
    /**
     * When true, the next onResume copies the description and schedules a WhatsApp share; both
     * onResume and the default share branch reset it to false.
     */
    var copyPending = false
    /**
     * Always true, so each share and download branch takes the full product list rather than the
     * first product's list.
     */
    private val includeAllProducts = true
    /**
     * Zero-based page requested by loadLikedSharedCatalogs; tabFilterClick resets it to 0 and the
     * empty banner only shows for page 0.
     */
    var page = 0
    var isLoading = false
    /**
     * Keeps the loaded rows in the same order as adapterItems, so selectedIndex can be used as an
     * index here.
     */
    private val groupList: java.util.ArrayList<NewGroup> = ArrayList()

    /**
     * Always empty, so the `referralCode.length <= 0` test in the index offset is always true.
     */
    val referralCode: String = ""

    /**
     * Keyed by catalog id; actionsClick checks it to reject a second like, and the adapter
     * receives the same map.
     */
    private val likedCatalogIds: HashMap<Int, Catalogs> = HashMap()
    private val sharedCatalogIds: HashMap<Int, Catalogs> = HashMap()

    /**
     * Shows the empty-state banner; only the exact text "Shared" (case ignored) gets the shared
     * message, and every other type, including "Recent", gets the liked message.
     */
    private fun showEmptyBanner() {
        _bannerBinding.root.visibility = View.VISIBLE
        val message = if (catalogType.equals("Shared", ignoreCase = true)) {
            "You don't have any shared catalogs in last 15 days. Share a few catalogs to get started"
        } else {
            "You don't have any liked catalogs in last 15 days. Like a few catalogs to get started"
        }
        _bannerBinding.textBanner.text = message
    }

    /**
     * Dispatches a row action by type after recording the tapped row; every branch except "already
     * liked" falls through to the analytics bundle at the end.
     */
    override fun actionsClick(actionType: ActionType, group: NewGroup, position: Int) {
        selectedCatalogId = group.catalog!!.catalogId
        selectedGroup = group
        // Converts the adapter position to a groupList index by skipping header rows. There are
        // two header rows while onboarding is unfinished and one otherwise. For example, position
        // 5 becomes 3 before onboarding finishes and 4 after it.
        selectedIndex =
            if (loginRepository.currentWelcomeStep != LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt && referralCode.length <= 0) {
                position - 2
            } else {
                position - 1
            }

        // A like on a catalog already in likedCatalogIds is still tracked, but it only shows a
        // toast and returns, so no second like action is recorded.
        if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE && likedCatalogIds.containsKey(group.catalog!!.catalogId)) {
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC", "LIKE",
                formatCatalogId(group.catalog?.catalogId), group.groupId.toString(), position = position.toString()
            )
            ViewUtils.showIconToast(
                requireContext(), R.drawable.ic_heart_outline, "Already liked"
            )
            return
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE) {
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC", "LIKE",
                formatCatalogId(group.catalog?.catalogId), group.groupId.toString(), position = position.toString()
            )
            ViewUtils.showIconToast(
                requireContext(), R.drawable.ic_heart_outline, "Added to liked catalogs"
            )
            // Only a new like reaches the view model; the actionResponse observer later redraws
            // the list.
            catalogViewModel.recordActionById(
                actionType, group.catalog!!.catalogId, group.groupId
            )
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_RM) {
            // For this action the screen only requests the user's groups and shows nothing itself.
            groupActionViewModel.loadMyGroups()
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_ALL) {
            // Sharing to all records the action against the catalog id, then opens the share-all
            // sheet with the catalog and group converted from the row.
            groupMemberViewModel.insertAction(
                ActionType.USER_GROUP_SHARE_OT_HOME, selectedCatalogId
            )
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC", "SHREAL",
                catsId = formatCatalogId(group.catalog?.catalogId), grpId = group.groupId.toString(), position = position.toString()
            )
            ViewUtils.navigate(
                findNavController(), ShareAllBottomSheetAction(
                    catalog = group.catalogsToCatalog(), group = group.myGroupToGroup()
                )
            )
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_WA) {
            // Sharing to WhatsApp records the action and opens the add-margin sheet, whose
            // inflater callback drives the actual share.
            groupMemberViewModel.insertAction(
                ActionType.USER_GROUP_SHARE_WA_HOME, selectedCatalogId
            )
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC", "SHREWA",
                catsId = formatCatalogId(group.catalog?.catalogId), grpId = group.groupId.toString(), position = position.toString()
            )
            ViewUtils.showBottomSheet(group, R.layout.bottomsheet_add_margin, requireActivity(), this::inflateAddMarginSheet)
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE) {
            // Visitors must become resellers before chatting, so the chat action is parked in
            // pendingAction while that sheet is shown.
            if (group.isVisitor) {
                pendingAction = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
                showBecomeResellerBottomSheet()
            } else {
                openGroupChat(group)
            }
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_VERIFIED) {
            val tittle: String
            val messageText: String
            // Owners with VERIFIED status see the brand title; all other statuses see the reseller
            // title.
            if (accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                tittle = "Verified Brand"
                messageText = "You are a Verified Brand on TradeNest."
            } else {
                tittle = "Verified Reseller"
                messageText = "You are a Verified Reseller on TradeNest."
            }
            ViewUtils.showInfoBottomSheet(
                -1, null, R.layout.fragment_register_for_reseller_3, tittle, SpannableString(messageText), "", "", false, true, requireActivity(),
                this::showVerifiedBottomSheet
            )
        }
        // Builds the content-type bundle keyed by the catalog id; the catalog is dereferenced with
        // !! here.
        createBundle("fb_content_type", "Catalog").putString(
            "fb_content_id", group.catalog!!.catalogId.toString()
        )
    }

    /**
     * Shares the given images to one app, or opens a chooser over all apps that accept images when
     * that app is not installed. The share text is built from selectedGroup, which must already be
     * set.
     */
    fun shareCatalogToPackage(catalogImages: List<Uri>, packageName: String) {
        // EXTRA_STREAM with ACTION_SEND_MULTIPLE expects an ArrayList of Uris, so the incoming
        // List is copied into one.
        val catalogImages1 = ArrayList<Uri>()
        for (uri in catalogImages) {
            catalogImages1.add(uri)
        }
        val isAppInstalled = ViewUtils.isAppInstalled(requireContext(), packageName)
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.type = "image/*"
        // Lets the receiving app read the content Uris without holding storage permission itself.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.putExtra(Intent.EXTRA_STREAM, catalogImages1)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, ViewUtils.getShareText(
                selectedGroup!!.catalogsToCatalog(), selectedGroup!!.myGroupToGroup(), requireActivity()
            )
        )
        // Restricting the intent to the package only when it is installed avoids a chooser with no
        // targets.
        if (isAppInstalled) {
            shareIntent.setPackage(packageName)
        }
        requireActivity().startActivity(Intent.createChooser(shareIntent, "Share Catalog"))
    }

    lateinit var homeAdapter: GroupsAdapter

    private val navArgs by navArgs<SharedCatalogsFragmentArgs>()

    lateinit var _binding: FragmentSharedCatalogsBinding

    lateinit var catalogViewModel: CatalogViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var groupInfoViewModel: viewmodels.GroupViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel
    private lateinit var chatViewModel: ChatViewModel
    lateinit var joinGroupViewModel: GroupViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel

    /**
     * Request code that onRequestPermissionsResult matches before placing or dialling a call.
     */
    val callPermissionRequestCode = 5

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Records a chat action against the group id and then seeds a temporary chat with the group
     * owner, using a prefilled greeting that names the group.
     */
    fun openGroupChat(group: NewGroup) {
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, group.groupId
        )

        // Logging and seeding the chat only happen while the fragment is attached; the recorded
        // action above runs either way.
        if (context != null) {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value, "", "", "", ""
            )
            chatViewModel.setTempChat(
                group.ownerId.toString(),
                group.ownerName,
                StringEscapeUtils.unescapeJava("Hi, I am a reseller of your group " + group.groupName + " on TradeNest"),
                group.chatNumber
            )
        }
    }

    /**
     * Records a price-info action with the catalog id, or -1 when the row has no catalog, then
     * opens the price comparison sheet for the row.
     */
    override fun openPriceInfoSheet(group: NewGroup, position: Int) {
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_I_HOME, group.catalog?.catalogId ?: -1
        )
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC", "CMPPRI",
            catsId = formatCatalogId(group.catalog?.catalogId), grpId = group.groupId.toString(), position = position.toString()
        )
        ViewUtils.showBottomSheet(group, R.layout.price_info_bottomsheet, requireActivity(), this::priceInfoBottomSheet)
    }

    /**
     * Requests the page set by page and catalogType on the IO scheduler and handles the result on
     * the main thread. The handler receives catalogViewModel, whose isCatsLoading and
     * likedSharedCatalogs are observed in observeViewModelChanges.
     */
    fun loadLikedSharedCatalogs() {
        _binding.progressBarRecycler.visibility = View.VISIBLE
        // Raised before the request starts so that isLoading turns true at once through its
        // observer.
        catalogViewModel.isCatsLoading.value = true
        // The subscription is added to the view model's CompositeDisposable, so it is owned by the
        // view model and not by this view.
        catalogViewModel.compositeDisposable.add(catalogViewModel.groupRepository.getLikedSharedCatalogs(page, catalogType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(CatalogResponseHandler(catalogViewModel, catalogViewModel.moshi))
        )
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach so that the repositories and the factory are
        // ready before any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSharedCatalogsBinding.inflate(inflater, container, false)
        // The banner is an included layout inside the main binding; showEmptyBanner and the list
        // observer toggle its root.
        _bannerBinding = _binding.groupBannerNoCollBind
        (activity as MainActivity).logScreen(this)

        return _binding.root
    }

    /**
     * After the call permission prompt, places the call directly if CALL_PHONE was granted and
     * otherwise falls back to opening the dialer with the number filled in.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // With no selected row there is no number to call, so the method returns without clearing
        // any state.
        val group = selectedGroup ?: return
        if (requestCode == callPermissionRequestCode) {
            // Only the first permission and result are checked; an empty array makes getOrNull
            // return null, which leads to the dial branch.
            if (permissions.getOrNull(0) == Manifest.permission.CALL_PHONE && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            }
        }
        // The selection is cleared for any request code once a row was selected.
        pendingAction = null
        selectedIndex = -1
        selectedGroup = null
    }

    /**
     * Resuming with copyPending set means the user has come back to this screen mid-share. The
     * method copies the description, resets the flag and schedules the share; otherwise it closes
     * the sheet.
     */
    override fun onResume() {
        super.onResume()
        if (copyPending) {
            val group = selectedGroup
            if (group != null) {
                val resellingInsightsDescription = StringBuilder("Catalog Name: *")
                resellingInsightsDescription.append(group.catalogsToCatalog().collectionTitle)
                resellingInsightsDescription.append("*\n\n")
                resellingInsightsDescription.append(group.catalogsToCatalog().collectionDesc)
                resellingInsightsDescription.append("\n\nBrand Name: *")
                resellingInsightsDescription.append(group.myGroupToGroup().groupName)
                resellingInsightsDescription.append("*\n\n")
                // Users who are not new and whose owner status is not VERIFIED get the short
                // shipping and COD tags; the rest get the fixed promotional block with the prepaid
                // amount.
                if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    // A zero in the shipping chart's for1 value is what makes the text say free
                    // shipping.
                    if (group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        resellingInsightsDescription.append("_*Free Shipping.*_")
                    }
                    // The leading space is added only when "Free Shipping" was just appended, so
                    // the two tags stay separated.
                    if (group.myGroupToGroup().isCodAvailable && group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        resellingInsightsDescription.append(" _*COD Available.*_")
                    } else if (group.myGroupToGroup().isCodAvailable) {
                        resellingInsightsDescription.append("_*COD Available.*_")
                    }
                } else {
                    resellingInsightsDescription.append(
                        "_*Free Shipping! COD Available! Returns Available!*_\nExtra \u20B9" + group.catalog!!.prepaidDiscount +
                            " charge for cash on delivery (COD) orders\n\n*Key Highlights*\n_Made in India, by a small manufacturer_\n_Factory prices & assured quality_"
                    )
                }
                context?.let {
                    ViewUtils.copyToClipboard(it, resellingInsightsDescription.toString())
                }
                ViewUtils.showIconToast(requireContext(), R.drawable.copy_icon_new, "Description copied")
            }
            // Reset before the delayed share so that a later resume takes the dismiss branch
            // instead of copying again.
            copyPending = false
            // Waits one second on the main looper before sharing. ShareSource.WHATSAPP takes
            // shareCatalog's default branch, which returns if selectedGroup has been cleared by
            // then.
            Handler(Looper.getMainLooper()).postDelayed(
                { shareCatalog(ShareSource.WHATSAPP) }, 1000L
            )
            bottomSheetDialog?.findViewById<TextView>(R.id.tittle)?.text = "Sharing Description"
            bottomSheetDialog?.findViewById<View>(R.id.view2)?.visibility = View.GONE
            bottomSheetDialog?.findViewById<View>(R.id.view1)?.visibility = View.GONE
        } else {
            bottomSheetDialog?.dismiss()
        }
    }

    /**
     * Creates the view models and configures the toolbar, title and list, then starts the first
     * page load and hooks up the tabs and observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, _binding.toolbar)
        // Each view model is obtained from this fragment's own store through the injected factory,
        // so the instances live as long as this fragment.
        catalogViewModel =
            ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(CatalogViewModel::class)
        loginViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(LoginViewModel::class)
        groupInfoViewModel =
            ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(viewmodels.GroupViewModel::class)
        groupMemberViewModel =
            ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(BulkCouponViewModel::class)
        chatViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(ChatViewModel::class)
        joinGroupViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(GroupViewModel::class)
        groupActionViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(GroupActionViewModel::class)
        facebookShareViewModel =
            ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(FacebookShareViewModel::class)
        groupCommunicationViewModel =
            ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(GroupCommunicationViewModel::class)

        rxPermissions = RxPermissions(this)
        // The group icon uses the same user test as the share descriptions: it is shown only to
        // users who are not new and whose status is not VERIFIED.
        if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
            _binding.iconGroup.visibility = View.VISIBLE
        } else {
            _binding.iconGroup.visibility = View.GONE
        }
        // Maps the screen argument to a title and filter; an empty or unknown value behaves like
        // "Shared" but keeps the combined title.
        when (navArgs.screen) {
            "" -> {
                _binding.toolbar.title = "Your Shared/Liked Catalogs"
                catalogType = "Shared"
            }
            "Shared" -> {
                _binding.toolbar.title = "Shared Catalogs"
                catalogType = "Shared"
            }
            "Liked" -> {
                _binding.toolbar.title = "Liked Catalogs"
                catalogType = "Liked"
            }
            "Recent" -> {
                _binding.toolbar.title = "Recently Viewed Catalogs"
                catalogType = "Recent"
            }

            else -> {
                _binding.toolbar.title = "Your Shared/Liked Catalogs"
                catalogType = "Shared"
            }
        }
        mLayoutManager = LinearLayoutManager(activity)
        with(_binding.catalogList) {
            layoutManager = mLayoutManager
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            setHasFixedSize(true)
            // The adapter receives adapterItems and both id maps by reference, and this fragment
            // as its listeners, so later changes to them show after a notify.
            homeAdapter = GroupsAdapter(
                requireActivity(), adapterItems, this@SharedCatalogsFragment, false, this@SharedCatalogsFragment, null,
                this@SharedCatalogsFragment, likedCatalogIds, sharedCatalogIds, false, null, false, null, requireParentFragment(), null
            )
            adapter = homeAdapter
            // The load-more listener is given this fragment and the layout manager.
            addOnScrollListener(FragmentLoadMoreListener(this@SharedCatalogsFragment, mLayoutManager))
        }
        // The first load starts before observers attach; LiveData delivers the latest value when
        // an observer becomes active, so an early result is not lost.
        loadLikedSharedCatalogs()
        homeAdapter.showLoadMore = true

        _binding.sharedCatalog.setOnClickListener { tabFilterClick(0) }
        _binding.likedCatalog.setOnClickListener { tabFilterClick(1) }

        observeViewModelChanges()
    }

    /**
     * Binds view-model results to the UI for this view's lifecycle. Several sources share
     * progressBarRecycler, so whichever reports last decides whether it is visible.
     */
    private fun observeViewModelChanges() {
        groupCommunicationViewModel.callResponse.observe(viewLifecycleOwner) {
            bottomSheetDialog?.dismiss()
        }
        joinGroupViewModel.joinResponse.observe(viewLifecycleOwner) {
            bottomSheetDialog?.dismiss()
        }
        chatViewModel.chatResponse.observe(viewLifecycleOwner) {
            pendingAction = null
        }
        // A share-images result carries the Uris and the target package, which go straight to
        // shareCatalogToPackage.
        facebookShareViewModel.shareImages.observe(viewLifecycleOwner) { (uris, packageName) ->
            shareCatalogToPackage(uris, packageName)
        }
        facebookShareViewModel.shareLoading.observe(viewLifecycleOwner) { loading ->
            _binding.progressBarRecycler.visibility = if (loading) View.VISIBLE else View.GONE
        }
        facebookShareViewModel.shareError.observe(viewLifecycleOwner) {
            _binding.progressBarRecycler.visibility = View.GONE
        }
        facebookShareViewModel.shareCompleted.observe(viewLifecycleOwner) {
            _binding.progressBarRecycler.visibility = View.GONE
        }
        catalogViewModel.downloadLoading.observe(viewLifecycleOwner) { loading ->
            _binding.progressBarRecycler.visibility = if (loading) View.VISIBLE else View.GONE
        }
        catalogViewModel.downloadedImages.observe(viewLifecycleOwner) {
            _binding.progressBarRecycler.visibility = View.GONE
        }
        groupInfoViewModel.groupInfo.observe(viewLifecycleOwner) {
            homeAdapter.notifyDataSetChanged()
        }
        // Keeps the public isLoading field in step with the view model's loading flag, and also
        // toggles the spinner.
        catalogViewModel.isCatsLoading.observe(viewLifecycleOwner) { loading ->
            isLoading = loading
            _binding.progressBarRecycler.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // An empty or null first page shows the banner. A later empty page adds nothing, and a
        // null later page is ignored.
        catalogViewModel.likedSharedCatalogs.observe(viewLifecycleOwner) { groups ->
            _binding.progressBarRecycler.visibility = View.GONE
            if (groups.isNullOrEmpty() && page == 0) {
                showEmptyBanner()
            } else if (groups != null) {
                _bannerBinding.root.visibility = View.GONE
                // Both lists take the same page in the same order, which keeps selectedIndex valid
                // for groupList.
                groupList.addAll(groups)
                adapterItems.addAll(groups)
                homeAdapter.notifyDataSetChanged()
            }
        }
        catalogViewModel.actionResponse.observe(viewLifecycleOwner) {
            homeAdapter.notifyDataSetChanged()
        }
        // Image Uris ready for sharing are handed to the SharedCatalogsObserveChanges7 handler,
        // which is built with this fragment.
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner) { SharedCatalogsObserveChanges7(this)(it) }
    }

    /**
     * Tab 0 selects shared and any other value selects liked. Both lists are emptied and page
     * returns to 0 before the first page of the new type loads.
     */
    private fun tabFilterClick(tabPosition: Int) {
        if (tabPosition == 0) {
            _binding.sharedCatalog.isSelected = true
            _binding.likedCatalog.isSelected = false
            catalogType = "Shared"
        } else {
            _binding.sharedCatalog.isSelected = false
            _binding.likedCatalog.isSelected = true
            catalogType = "Liked"
        }
        _binding.progressBarRecycler.visibility = View.VISIBLE
        adapterItems.clear()
        groupList.clear()
        homeAdapter.notifyDataSetChanged()
        page = 0
        loadLikedSharedCatalogs()
    }

    override fun onGroupFollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupUnfollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Opens the source catalog of a row's catalog within the given group, starting at position 0.
     */
    override fun onSourceCatalogClick(group: Group, catalog: Catalog) {
        ViewUtils.navigate(
            findNavController(), HomeFragmentDirections.catalogDirections(group, catalog.sourceCatalogId, 0)
        )
    }

    override fun onToggleClick(isChecked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onRetryClick() {
        TODO("Not yet implemented")
    }

    override fun onQueryChanged(query: String) {

    }

    override fun onUpdateLike(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onUpdateShare(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onText(text: String, spannable: SpannableString, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Opens the group page with feedPage "sharedCatalogs" and empty group and catalog ids.
     */
    override fun onGroupSelected(group: Group) {
        ViewUtils.navigate(
            findNavController(), ViewGroupPageAction(
                group, null, false, null, -1, false, true, null, feedPage = "sharedCatalogs", grpId = "", catId = ""
            )
        )
    }

    override fun onClear() {}

    override fun onRefresh() {}

    /**
     * Unlike actionsClick and openOptions, this stores the adapter position as selectedIndex
     * without subtracting header rows.
     */
    override fun suggestedManufactureBottomSheet(group: NewGroup, position: Int) {
        selectedIndex = position
        selectedPosition = position
        selectedGroup = group
        ViewUtils.showBottomSheet(group, R.layout.suggested_manufacture_bottomsheet, requireActivity(), this::suggestedManufacturerOptionsBottomSheet)
    }

    /**
     * Uses the same header-offset rule as actionsClick before showing the options sheet for the
     * row.
     */
    override fun openOptions(group: NewGroup, position: Int) {
        selectedGroup = group
        selectedIndex =
            if (loginRepository.currentWelcomeStep != LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt && referralCode.length <= 0) {
                position - 2
            } else {
                position - 1
            }
        ViewUtils.showBottomSheet(group, R.layout.home_options_bottomsheet, requireActivity(), this::unconnectOptionsBottomSheet)
    }

    override fun onNewGroupCreated(group: NewGroup) {
        TODO("Not yet implemented")
    }

    override fun onNewGroupUpdated(group: NewGroup, position: Int) {
        // An updated group is handled by opening its page, the same as selecting it.
        onGroupSelected(group.myGroupToGroup())
    }

    // The rows' actions and price button (GroupClickListener2), answered by this screen's handlers.
    override fun onGroupAction(actionType: ActionType, group: NewGroup, position: Int) = actionsClick(actionType, group, position)
    override fun onGroupShare(group: NewGroup, position: Int) = openPriceInfoSheet(group, position)

    /**
     * Video rows open the video screen. Other rows open the catalog page at the row's position,
     * and those rows must have a catalog because of the !!.
     */
    override fun onGroupSelectionChanged(group: NewGroup, position: Int, isVideo: Boolean) {
        Log.d("fghfjgfjgh2", group.offerJson.toString())
        if (isVideo) {
            ViewUtils.navigate(findNavController(), VideoAction(group, "sharedCatalogs", groupId = "", catalogId = ""))
        } else {
            ViewUtils.navigate(
                findNavController(), HomeFragmentDirections.catalogDirections(
                    group.myGroupToGroup(), group.catalog!!.catalogId, position
                )
            )
        }
    }

    override fun onTabSelected(position: Int, categoryName: String) {
        TODO("Not yet implemented")
    }

    override fun onSeeAllClick() {
        TODO("Not yet implemented")
    }

    override fun onCategorySelected(categoryName: String) {
        TODO("Not yet implemented")
    }

    override fun onGroupRemove(group: NewGroup) {
        TODO("Not yet implemented")
    }

    /**
     * Shares the selected row's catalog in the way the source asks for. Margin shares and
     * downloads go through the catalog view model, Facebook and link shares navigate to their own
     * screens, and every other source builds and sends WhatsApp text.
     */
    fun shareCatalog(shareSource: ShareSource) {
        val group = selectedGroup ?: return
        when (shareSource) {
            ShareSource.WHATSAPP_WITH_MARGIN -> {
                val catalogProducts = ArrayList<Product>()
                if (includeAllProducts) {
                    catalogProducts.addAll(group.catalogsToCatalog().products)
                } else {
                    catalogProducts.addAll(group.catalogsToCatalog().products[0].toProductList())
                }
                // Downloading and sharing runs in the view model with rxPermissions so it can ask
                // for storage access; the Uris come back through shareImageUriList.
                catalogViewModel.downloadAndShareImages(shareSource, catalogProducts, rxPermissions)
            }
            ShareSource.FACEBOOK -> {
                val navController = findNavController()
                val catalog = group.catalogsToCatalog()
                ViewUtils.navigate(
                    navController, MainNavigationDirections.navigateToFacebookShare(group.myGroupToGroup(), catalog)
                )
            }
            ShareSource.SHARE_LINK -> {
                ViewUtils.navigate(
                    findNavController(),
                    MainNavigationDirections.navigateToGenerateCatalogs(group.catalogsToCatalog(), group.myGroupToGroup(), includeAllProducts)
                )
                // Only new users or VERIFIED owners get the local share count raised. The index
                // comes from selectedIndex, which must point inside groupList, for example 2 for
                // adapter position 3 once onboarding is finished.
                if (loginRepository.getIsNewUser() || accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                    groupList[selectedIndex].catalog!!.apply {
                        shares = groupList[selectedIndex].catalog!!.shares + 1
                    }
                }
            }
            ShareSource.DOWNLOAD -> {
                val catalogProducts = ArrayList<Product>()
                if (includeAllProducts) {
                    // Takes products from the raw catalog through productsToProduct, while the
                    // margin branch uses the converted catalog's products.
                    catalogProducts.addAll(group.catalog!!.products.productsToProduct())
                } else {
                    catalogProducts.addAll(group.catalogsToCatalog().products[0].toProductList())
                }
                catalogViewModel.downloadAndSaveImages(catalogProducts, rxPermissions)
                // The download is recorded as a share action, and then the description is copied
                // so the user can paste it next to the saved images.
                catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD, group.catalogsToCatalog())
                val resellingInsightsDescription = StringBuilder("Catalog Name: *")
                resellingInsightsDescription.append(group.catalogsToCatalog().collectionTitle)
                resellingInsightsDescription.append("*\n\n")
                resellingInsightsDescription.append(group.catalogsToCatalog().collectionDesc)
                resellingInsightsDescription.append("\n\nBrand Name: *")
                resellingInsightsDescription.append(group.myGroupToGroup().groupName)
                resellingInsightsDescription.append("*\n\n")
                if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    if (group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        resellingInsightsDescription.append("_*Free Shipping.*_")
                    }
                    if (group.myGroupToGroup().isCodAvailable && group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        resellingInsightsDescription.append(" _*COD Available.*_")
                    } else if (group.myGroupToGroup().isCodAvailable) {
                        resellingInsightsDescription.append("_*COD Available.*_")
                    }
                } else {
                    resellingInsightsDescription.append(
                        "_*Free Shipping! COD Available! Returns Available!*_\nExtra \u20B9" + group.catalog!!.prepaidDiscount +
                            " charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality"
                    )
                }
                context?.let {
                    ViewUtils.copyToClipboard(it, ViewUtils.formatWhatsappText(resellingInsightsDescription.toString()))
                }
            }
            else -> {
                // Clears copyPending because this branch is also the delayed target of onResume's
                // copy flow.
                copyPending = false
                val catalog = group.catalogsToCatalog()
                // The group was already checked at the top; this second check guards against
                // selectedGroup being cleared in between.
                val currentGroup = selectedGroup ?: return
                val prepaidDiscount = catalog.prepaidDiscount
                val resellingInsightsDescription = StringBuilder("Catalog Name: *")
                resellingInsightsDescription.append(catalog.collectionTitle.trim())
                resellingInsightsDescription.append("*\n\n")
                resellingInsightsDescription.append(catalog.collectionDesc)
                resellingInsightsDescription.append("\n\n")
                if (!loginRepository.getIsNewUser() && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    resellingInsightsDescription.append("_*")
                    // Free COD text is used when the catalog marks COD as free; in both cases
                    // "Free Shipping" is added only when the shipping chart's for1 value is 0.
                    if (catalog.isCodFree) {
                        resellingInsightsDescription.append("Free COD ")
                        if (catalog.collectionShippingChart.for1 == 0) {
                            resellingInsightsDescription.append("& Free Shipping ")
                        }
                        resellingInsightsDescription.append("all over India!")
                    } else {
                        if (catalog.collectionShippingChart.for1 == 0) {
                            resellingInsightsDescription.append("Free Shipping ")
                        }
                        resellingInsightsDescription.append("all over India!")
                    }
                    resellingInsightsDescription.append("*_\n")
                    resellingInsightsDescription.append("Extra discount of \u20B9" + prepaidDiscount + " on prepaid orders!")
                    // Groups whose verification type is above INTERESTED get the extra quality
                    // line.
                    if (currentGroup.myGroupToGroup().verificationType > VerificationType.INTERESTED.value) {
                        resellingInsightsDescription.append("\n\n(good quality items, at wholesale prices)")
                    }
                } else {
                    // The lowest price is the starting price less the first-order and prepaid discounts.
                    minPrice = NumberUtils.parsePrice(catalog.startingPrice) - (catalog.firstOrder + prepaidDiscount)
                    val maxOriginalMrp = catalog.maxMrp
                    val offset = priceOffset
                    // With a parsed starting price of 500, firstOrder 50 and prepaidDiscount 20,
                    // minPrice is 430. With a maxMrp of 1000 and an offset of 0, the value (1000 −
                    // 430) / 1000 × 100 = 57.0 is passed to NumberUtils.percentage. The offset
                    // cancels out in the numerator but still enlarges the denominator.
                    val percentage =
                        "${NumberUtils.percentage((maxOriginalMrp + offset - (minPrice + offset)) / (catalog.maxMrp + priceOffset) * 100)}% OFF"
                    // Shows the offset minimum price, then the offset MRP cut to an Int. The
                    // surrounding ~ characters make WhatsApp show it struck through.
                    resellingInsightsDescription.append(
                        "*Price: \u20B9" + (minPrice + priceOffset) + " ~\u20B9" + (catalog.maxMrp + priceOffset).toInt() + "~ (" + percentage +
                            ")*\n_Free Shipping! COD & Returns Available!_\n_Extra *\u20B940* charge for COD orders*_\n\n(Assured quality at factory price)"
                    )
                }
                context?.let {
                    // The text is formatted for WhatsApp and then has Java escapes such as \n
                    // turned into real characters before it is sent with shareTag.
                    ViewUtils.shareToWhatsapp(
                        it, StringEscapeUtils.unescapeJava(ViewUtils.formatWhatsappText(resellingInsightsDescription.toString())), shareTag
                    )
                }
            }
        }
    }

    /**
     * Opens the become-reseller sheet for the selected row; selectedGroup must be set, as
     * actionsClick does before calling this.
     */
    fun showBecomeResellerBottomSheet() {
        ViewUtils.showBottomSheet(
            selectedGroup!!.myGroupToGroup(), R.layout.non_connected_connect_bottomsheet, requireActivity(),
            this::inflateRegisterForResellerBottomSheet
        )
    }
}
