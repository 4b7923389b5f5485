/*
 * Runs the common search screen. It takes a query, top category, price range or picked image from
 * its navigation arguments or search bar, asks the social view model for matching groups page by
 * page, and lists them through a GroupAdapter that calls back into this fragment. Each list
 * callback sends tracking, stores the tapped group in selectedGroup, selectedPosition and
 * pendingAction, then opens a sheet, navigates or shares. Later steps such as the permission
 * result, shareSource and onResume read that shared selection. onCreateView must run first,
 * because it builds the binding, view models and disposables that onViewCreated and applySearch
 * use.
 */
package com.jallarel.app.view.group

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.ClickDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.bridge.FragmentBackPressedCallback
import app.chat.ui.MultiTextWatcher
import app.chat.ui.SearchEditorActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.Prices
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
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.copyToClipboard
import com.jallarel.app.view.fromHtml
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.hideKeyboard
import com.jallarel.app.view.navigateTo
import com.jallarel.app.view.shareTextTo
import com.jallarel.app.view.showSheetDetails
import com.jallarel.app.view.showKeyboard
import com.jallarel.app.view.showSheet
import com.jallarel.app.view.ViewUtils.showToast
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupViewModelOld
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import common.CatalogNavigation
import app.databinding.FilterOptionsBinding
import app.dispatch.CallbackRunner
import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2
import app.feed.CommentsActionListener
import app.feed.GroupActionListener
import util.StringFormatter
import app.group.ui.ActionVideo
import app.group.ui.CommonSearchClickListener
import app.group.ui.CommonSearchFragmentArgs
import app.group.ui.FocusChangeListener
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupAdapter
import app.group.ui.GroupCallbacks
import app.group.ui.HomeToCatalogDetailsDirections
import app.group.ui.HomeToShareAllBottomSheetDirections
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.functions.Functions
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import app.jalrinia.DrawableCompatUtils
import org.apache.commons.text.StringEscapeUtils
import app.nav.args.ProductPagerAdapter
import social.SocialDataObserver
import app.catalog.CatalogViewModel as SocialViewModel
import java.io.File
import dagger.android.support.AndroidSupportInjection
import kotlin.math.roundToInt
import com.facebook.appevents.AppEventsLogger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements the four listener interfaces so that its list adapter and sheets can pass it taps on
 * groups, catalogs, categories and comments.
 */
class CommonSearchFragment : BaseFragment(), GroupActionListener, GroupCallbacks, CommentsActionListener, CategoryActionListener {

    /**
     * Group that the last list action was taken on. Sheets, shareSource and onResume read it, and
     * onRequestPermissionsResult sets it back to null once a permission answer arrives.
     */
    var selectedGroup: NewGroup? = null
    /**
     * Backing list handed to commonSearchAdapter. applySearch clears both this list and
     * commonSearchAdapter.groups whenever page is 0.
     */
    val groups = ArrayList<NewGroup>()
    /**
     * Price filter entries. onCategoryUpdate marks only the entry at the chosen position as
     * selected; for example, position 2 of four entries leaves only index 2 true.
     */
    val prices = ArrayList<Prices>()
    /**
     * Ids of catalogs already liked, shared by reference with commonSearchAdapter. onGroupAction
     * checks it so that a repeated like gets a toast instead of being recorded again.
     */
    val likedCatalogs = HashMap<Int, Boolean>()
    /**
     * Handed to commonSearchAdapter along with likedCatalogs, so the adapter sees the same map
     * this fragment holds.
     */
    val pendingLikes = HashMap<Int, Boolean>()
    /**
     * List position of the last tapped group, or -1 when there is none. Several actions set it and
     * pass it to tracking. onRequestPermissionsResult resets it to -1.
     */
    var selectedPosition = -1
    /**
     * Catalog id of the group in the last onGroupAction. The share all and share actions record
     * their view model action under this id.
     */
    var selectedCatalogId = -1
    /**
     * Action kept while an intermediate step runs. For example, the chat action is stored here
     * while a visitor sees the become reseller sheet. It is cleared after a permission result.
     */
    var pendingAction: ActionType? = null
    /**
     * Extra text that shareTextTo receives along with the shared catalog text.
     */
    var shareFooter = ""
    /**
     * Fixed at true, so each shareSource branch that checks it sends every product of the catalog.
     */
    val isBulkShare = true
    /**
     * Request code that onRequestPermissionsResult compares against before it places or dials a
     * call.
     */
    val callPermissionCode = 5
    /** The same code under the name the can-call observer (ObserveChanges1) reads. */
    val callPermissionRequestCode get() = callPermissionCode
    /**
     * Category passed to text searches. It stays -1 unless the screen opened with a topCategories
     * argument, in which case onViewCreated copies that category's id.
     */
    var newCategoryId = -1
    /**
     * Sort key passed unchanged into every search request, whether by text or by image.
     */
    var sortOrder: String = "default"
    var isFirstLoad: Boolean = true

    /**
     * Created in onCreateView from this fragment. It is handed to catalogViewModel whenever images
     * are downloaded or shared.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * When true, the next onResume copies the catalog description, shows a toast and retitles the
     * share sheet instead of dismissing it. shareSource clears it for text shares.
     */
    var descriptionPending = false

    /**
     * Share sheet that may still be open when the screen resumes. onResume dismisses it unless a
     * description is pending.
     */
    var shareSheet: BottomSheetDialog? = null

    var dealershipDetails: GroupDealershipDetails? = null
    var isPending: Boolean = false

    /**
     * Comments and reviews sheet. onReplyClick looks up its view pager to reach the page being
     * shown, and loadingSheet exposes it.
     */
    var reviewSheet: BottomSheetDialog? = null

    /**
     * Pager adapter of the reviews sheet. onReplyClick indexes its items by the pager's current
     * page.
     */
    lateinit var adapter: ProductPagerAdapter
    /**
     * Picked image for image search. Once set, applySearch searches by this file instead of the
     * bar text, and onResume stops forcing focus onto the search bar.
     */
    lateinit var file: File

    /**
     * Root view kept after the first inflation, so that onCreateView can hand back the same view
     * when the fragment returns.
     */
    var rootLayout: ViewGroup? = null

    /**
     * Holds the image pick subscription. It is created in onCreateView, disposed in onDestroy, and
     * must exist before pickImageToSearch runs.
     */
    var disposables: CompositeDisposable? = null

    /**
     * Kept so onViewCreated can remove the earlier scroll listener before adding a new one. The
     * reused RecyclerView would otherwise page once per listener.
     */
    private var loadMoreListener: FragmentLoadMoreListener? = null
    /**
     * Kept for the same reason as loadMoreListener: the reused search bar would otherwise collect
     * one more watcher each time the view is created.
     */
    private var searchTextWatcher: MultiTextWatcher? = null

    override fun onDataChanged() {

    }

    override fun onReSellerCategoryEdit(categories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    lateinit var accountRepository: AccountRepository


    lateinit var loginRepository: LoginRepository

    lateinit var appEventsLogger: AppEventsLogger

    lateinit var binding: FilterOptionsBinding

    lateinit var socialViewModel: SocialViewModel
    /**
     * Page counter of the current search. A value of 0 marks a fresh search, for which applySearch
     * clears the earlier results and shows the progress bar.
     */
    var page: Int = 0

    /** The offset the results observer advances by each page received: the counter page holds. */
    var offset: Int
        get() = page
        set(value) { page = value }

    /** Asks for the results after those already listed, at the current offset. */
    fun loadMoreSearchResults() = applySearch()

    /**
     * Shows the no results text for the current bar text, through the companion's showNoResults.
     */
    fun showEmptyState() = showNoResults(this)

    /** The price filter chips' adapter, once made; its query is cleared with the search. */
    val catalogOffers: CategoryAdapter2? get() = if (::filterSelectionAdapter.isInitialized) filterSelectionAdapter else null

    /** The comments and reviews sheet, whose progress bar shows while a rating is posted. */
    val loadingSheet: BottomSheetDialog? get() = reviewSheet

    /** Cleared once a rating from this screen has been posted. */
    var ratingInFlight = false

    /**
     * A failed rating falls back to the same warning sheet that showWarningSheet builds for the
     * group.
     */
    fun showRatingError(group: NewGroup) = showWarningSheet(group)

    /** The add comment and add review sheets for the catalog in data. */
    fun showAddCommentSheet(dialog: BottomSheetDialog, data: Any?) = AddCommentSheetBinder(this).invoke(dialog, data)
    fun showAddReviewSheet(dialog: BottomSheetDialog, data: Any?) = AddReviewSheetBinder(this).invoke(dialog, data)

    /**
     * Every navigation call below reads searchText, sectionId and sectionName from these
     * arguments, so they describe the request that opened this screen.
     */
    fun getSearchArgs(): CommonSearchFragmentArgs {
        return navArgs
    }

    /**
     * navArgs() reads the fragment arguments on first access and keeps them. The arguments must be
     * set before any member here reads them.
     */
    val navArgs: CommonSearchFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order that dagger-android's support injection
        // expects.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    lateinit var groupMemberViewModel: BulkCouponViewModel

    lateinit var groupInfoViewModel: GroupViewModel

    lateinit var joinGroupViewModel: GroupViewModelOld

    lateinit var loginViewModel: LoginViewModel

    lateinit var commonSearchAdapter: GroupAdapter

    lateinit var chatViewModel: ChatViewModel

    lateinit var groupActionViewModel: GroupActionViewModel

    var basePrice = 0
    var extraPrice = 0

    lateinit var catalogViewModel: CatalogViewModel

    lateinit var facebookShareViewModel: FacebookShareViewModel

    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel

    override fun onGroupRemove(group: NewGroup) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "DISCLY",
            StringFormatter.formatOrEmpty(group.catalog?.catalogId),
            group.groupId.toString(),
            selectedPosition = selectedPosition.toString()
        )
        // Stores the group before the discount sheet opens, so that discountBottomsheet and later
        // steps can find it through selectedGroup.
        selectedGroup = group
        showSheet(group, R.layout.bottomsheet_discount, requireActivity(), ::discountBottomsheet)
    }

    override fun onCategorySelected(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun onCategoryClick(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun onCatalogSelected(group: Group, catalog: Catalog) {
        // The source label is the section name with _commonSearch appended; for example, section
        // "home" gives "home_commonSearch". The search text and section id go along with it.
        navigateTo(
            findNavController(),
            CatalogNavigation.createDirections(
                group, catalog, "${getSearchArgs().sectionName}_commonSearch",
                getSearchArgs().searchText, getSearchArgs().sectionId
            )
        )
    }

    override fun onGroupSelected(group: Group) {
        // The group search request carries the same _commonSearch source label, search text and
        // section id as onCatalogSelected.
        navigateTo(
            findNavController(),
            DrawableCompatUtils.createGroupSearchRequest(
                group, "${getSearchArgs().sectionName}_commonSearch",
                getSearchArgs().searchText, getSearchArgs().sectionId
            )
        )
    }

    override fun onCategoryEdit(categories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    override fun onCategoryNameSelected(categoryName: String) {
        TODO("Not yet implemented")
    }


    override fun onTextClick(clickedText: String, spannableClicked: SpannableString, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onQueryChanged(query: String) {
        TODO("Not yet implemented")
    }

    override fun onClear() {
        TODO("Not yet implemented")
    }

    override fun onTabSelected(position: Int, categoryName: String) {
        TODO("Not yet implemented")
    }

    override fun onToggled(isShow: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    override fun onDismiss() {
        TODO("Not yet implemented")
    }

    override fun onRefresh2() {
        TODO("Not yet implemented")
    }

    /**
     * Handles one action on a group row. Every call first sets selectedCatalogId and
     * selectedGroup, so group.catalog must be non-null. A repeated like ends early with a toast.
     * Every other path, including action types with no branch, ends by logging a content view
     * event with the catalog id.
     */
    override fun onGroupAction(actionType: ActionType, group: NewGroup, position: Int) {
        selectedCatalogId = group.catalog!!.catalogId
        selectedGroup = group
        // A catalog id already in likedCatalogs counts as liked. Nothing is recorded, and the
        // return skips the content view event at the end.
        if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE && likedCatalogs.containsKey(group.catalog!!.catalogId)) {
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC",
                "LIKE",
                StringFormatter.formatOrEmpty(group.catalog?.catalogId),
                group.groupId.toString(),
                selectedPosition = position.toString()
            )
            requireContext().showToast(R.drawable.ic_heart_outline, "Already liked")
            return
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE) {
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC",
                "LIKE",
                StringFormatter.formatOrEmpty(group.catalog?.catalogId),
                group.groupId.toString(),
                selectedPosition = position.toString()
            )
            requireContext().showToast(R.drawable.ic_heart_outline, "Added to liked catalogs")
            // Only a first like reaches the view model. The toast shows before recordActionById is
            // called.
            catalogViewModel.recordActionById(actionType, group.catalog!!.catalogId, group.groupId)
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_RM) {
            // Loads the user's groups; this branch opens no sheet itself.
            groupActionViewModel.loadMyGroups()
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_ALL) {
            groupMemberViewModel.insertAction(
                ActionType.USER_GROUP_SHARE_OT_HOME,
                selectedCatalogId
            )
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC",
                "SHREAL",
                StringFormatter.formatOrEmpty(group.catalog?.catalogId),
                group.groupId.toString(),
                selectedPosition = position.toString()
            )

            // Converts the list entry into the Group and Catalog types that the share all sheet
            // direction takes. Its first argument is 0.
            val navController = findNavController()
            val sharedCatalog = group.catalogsToCatalog()
            val sharedGroup = group.myGroupToGroup()
            navigateTo(
                navController,
                HomeToShareAllBottomSheetDirections(0, sharedGroup, sharedCatalog)
            )
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_WA) {
            (activity as MainActivity).sendTrackingEvent(
                "CATSEC",
                "SHREWA",
                StringFormatter.formatOrEmpty(group.catalog?.catalogId),
                group.groupId.toString(),
                selectedPosition = position.toString()
            )

            groupMemberViewModel.insertAction(
                ActionType.USER_GROUP_SHARE_WA_HOME,
                selectedCatalogId
            )

            // This branch records the share action first, then opens the add margin sheet, which
            // inflateAddMarginSheet fills.
            showSheet(group, R.layout.bottomsheet_add_margin, requireActivity(), ::inflateAddMarginSheet)

        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_VERIFIED) {
            // The text depends on the account owner status: VERIFIED gives the brand text, and any
            // other status gives the reseller text.
            val (title, message) = if (accountRepository.ownerStatus == UserStatus.VERIFIED.value) {
                Pair(
                    "Verified Brand",
                    "You are a Verified Brand on TradeNest."
                )
            } else {
                Pair(
                    "Verified Reseller",
                    "You are a Verified Reseller on TradeNest."
                )
            }
            // Shows the chosen title and message in the shared details layout, with empty button
            // labels, and lets showVerifiedBottomSheet fill it.
            showSheetDetails(
                -1,
                null,
                R.layout.fragment_register_for_reseller_3,
                title,
                SpannableString(message),
                "",
                "",
                false,
                true,
                requireActivity(),
                ::showVerifiedBottomSheet
            )
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE) {
            // Visitors see the become reseller sheet first. The chat action is kept in
            // pendingAction, and that sheet reads the selectedGroup set at the top of this method.
            if (group.isVisitor) {
                pendingAction = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
                showBecomeResellerSheet()
            } else {
                openGroupChat(group)
            }
        }
        // Builds the Facebook content view event with the catalog type and the catalog id, which
        // again needs group.catalog to be non-null.
        val bundle = StringFormatter.createBundle("fb_content_type", "Catalog")
        bundle.putString("fb_content_id", group.catalog!!.catalogId.toString())
        appEventsLogger.a(bundle, "fb_mobile_content_view")
    }

    override fun onGroupFollow(group: NewGroup, position: Int) {

        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CMNTLY",
            StringFormatter.formatOrEmpty(group.catalog?.catalogId),
            group.groupId.toString(),
            selectedPosition = position.toString()
        )

        // Until loginRepository reports that the commenting tips have been shown, the tips sheet
        // opens in place of the comment and review tabs.
        if (!loginRepository.isShowCommentingTips) {
            showSheet(group, R.layout.share_tips_bottomsheet, requireActivity(), ::showBottomSheetOnly)
        } else {
            showSheet(
                group,
                R.layout.bottomsheet_comment_review_tabs,
                requireActivity(),
                ::showCommentAndReviewSheet
            )

        }
    }


    override fun onGroupUnfollow(group: NewGroup, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onGroupShare(group: NewGroup, position: Int) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CMPPRI",
            StringFormatter.formatOrEmpty(group.catalog?.catalogId),
            group.groupId.toString(),
            selectedPosition = position.toString()
        )
        // Records that price info was opened, keyed by catalog id, so group.catalog must be
        // non-null here.
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_I_HOME,
            group.catalog!!.catalogId
        )
        showSheet(group, R.layout.price_info_bottomsheet, requireActivity(), ::priceInfoBottomSheet)
    }

    override fun onGroupOpen(group: NewGroup, position: Int) {
        // Position and group are stored so that suggestedManufacturerOptionsBottomSheet and later
        // actions can read them.
        selectedPosition = position
        selectedGroup = group

        showSheet(
            group,
            R.layout.suggested_manufacture_bottomsheet,
            requireActivity(),
            ::suggestedManufacturerOptionsBottomSheet
        )
    }


    override fun onOpenOptions(group: NewGroup, position: Int) {
        selectedGroup = group
        // Only the group is stored; selectedPosition keeps whatever value an earlier action left.
        showSheet(group, R.layout.home_options_bottomsheet, requireActivity(), ::unconnectOptionsBottomSheet)
    }

    /**
     * Opens a catalog from a row's image. From search, the ActionVideo direction gets the whole
     * group. Otherwise, a group with no catalog opens its suggested catalog at the tapped position
     * and passes 0 as the third argument. A group with a catalog opens that catalog and passes the
     * position there instead.
     */
    override fun onGroupSelectionChanged(group: NewGroup, position: Int, fromSearch: Boolean) {
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "CATIMG",
            StringFormatter.formatOrEmpty(group.catalog?.catalogId),
            group.groupId.toString(),
            selectedPosition = position.toString()
        )
        selectedPosition = position
        // Marks the move to catalog details as the pending action before navigating.
        pendingAction = ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME
        val convertedGroup = group.myGroupToGroup()
        if (fromSearch) {
            navigateTo(
                findNavController(),
                ActionVideo(
                    group,
                    "${getSearchArgs().sectionName}_commonSearch",
                    getSearchArgs().searchText,
                    getSearchArgs().sectionId
                )
            )
        } else
            if (group.catalog == null)
                // Reached only when group.catalog is null. catalogSuggested must then be non-null
                // and hold an entry at position.
                navigateTo(
                    findNavController(),
                    HomeToCatalogDetailsDirections(
                        convertedGroup,
                        group.catalogSuggested!![position].catalogId,
                        0,
                        "${getSearchArgs().sectionName}_commonSearch",
                        getSearchArgs().searchText,
                        getSearchArgs().sectionId
                    )
                )
            else
                navigateTo(
                    findNavController(),
                    HomeToCatalogDetailsDirections(
                        convertedGroup,
                        group.catalog!!.catalogId,
                        position,
                        "${getSearchArgs().sectionName}_commonSearch",
                        getSearchArgs().searchText,
                        getSearchArgs().sectionId
                    )
                )
    }

    /**
     * Records the chat action under the group id. Only while a context is attached does it then
     * log the click and store a temporary chat with the owner. The greeting names the group, and
     * chatViewModel.tempChatStore is observed in onViewCreated.
     */
    fun openGroupChat(group: NewGroup) {
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE,
            group.groupId
        )
        if (context != null) {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value, "", "", "", ""
            )
            chatViewModel.setTempChat(
                group.ownerId.toString(),
                group.ownerName,
                StringEscapeUtils.unescapeJava("Hi, I am a reseller of your group ${group.groupName} on TradeNest"),
                group.chatNumber
            )
        }
    }

    fun showBecomeResellerSheet() {
        // Requires selectedGroup to be set; onGroupAction sets it before calling this method.
        val group = selectedGroup!!.myGroupToGroup()
        showSheet(
            group,
            R.layout.non_connected_connect_bottomsheet,
            requireActivity(),
            ::inflateRegisterForResellerBottomSheet
        )
    }

    override fun onUpdateLike(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onUpdateShare(socialUpdate: SocialUpdate, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onNewGroupCreated(group: NewGroup) {
        TODO("Not yet implemented")
    }

    override fun onNewGroupUpdated(group: NewGroup, position: Int) {
        // Stores the group and position and marks the pending move before opening the group page.
        selectedGroup = group
        selectedPosition = position
        pendingAction = ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME
        val convertedGroup = group.myGroupToGroup()
        (activity as MainActivity).sendTrackingEvent(
            "CATSEC",
            "GRPDTL",
            StringFormatter.formatOrEmpty(group.catalog?.catalogId),
            group.groupId.toString(),
            selectedPosition = position.toString()
        )
        // Passes null as the catalog, so the page opens for the group rather than for one of its
        // catalogs.
        navigateTo(
            findNavController(),
            CatalogNavigation.createDirections(
                convertedGroup,
                null,
                "${getSearchArgs().sectionName}_commonSearch",
                getSearchArgs().searchText,
                getSearchArgs().sectionId
            )
        )
    }

    /**
     * Shares or saves the catalog of the selected group, and does nothing when no group is
     * selected. The local selectedGroup captures the field once, so the rest of the call works on
     * that one group.
     */
    fun shareSource(source: ShareSource) {
        val selectedGroup = selectedGroup ?: return
        when (source) {
            ShareSource.WhatsApp -> {
                val shareImages = ArrayList<Product>()
                if (isBulkShare)
                    // With isBulkShare true, every product of the converted catalog is downloaded
                    // and shared.
                    shareImages.addAll(selectedGroup.catalogsToCatalog().products)
                else {
                    shareImages.addAll(listOf(selectedGroup.catalogsToCatalog().products[0]))
                }
                catalogViewModel.downloadAndShareImages(
                    source,
                    shareImages,
                    rxPermissions
                )
            }
            ShareSource.GallerySave -> {
                val downloadImages = ArrayList<Product>()
                if (isBulkShare)
                    // This branch reads group.catalog directly, so it must be non-null, as the
                    // prepaid discount line below also requires.
                    downloadImages.addAll(selectedGroup.catalog!!.products.productsToProduct())
                else {
                    downloadImages.addAll(listOf(selectedGroup.catalogsToCatalog().products[0]))
                }
                // Saving also records a download action and copies a text description to the
                // clipboard, with no toast here, unlike the copy in onResume.
                catalogViewModel.downloadAndSaveImages(downloadImages, rxPermissions)
                catalogViewModel.recordAction(
                    ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD,
                    selectedGroup.catalogsToCatalog()
                )
                var sb = StringBuilder()
                sb.append("Catalog Name: *")
                    .append(selectedGroup.catalogsToCatalog().collectionTitle).append("*\n\n")
                    .append(selectedGroup.catalogsToCatalog().collectionDesc).append("\n\n")
                    .append("Brand Name: *")
                    .append(selectedGroup.myGroupToGroup().groupName).append("*\n\n")
                    .append("_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${selectedGroup.catalog!!.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality")
                context?.copyToClipboard(sb.toString())
            }
            else -> {
                // Any other source shares text only: the title, the description and a price line
                // built from basePrice and extraPrice.
                descriptionPending = false
                val catalog = selectedGroup.catalogsToCatalog()
                if (this.selectedGroup != null) {
                    var sb = StringBuilder()
                    sb.append("Catalog Name: *")
                        .append(catalog.collectionTitle.trim().toString()).append("*\n\n")
                        .append(catalog.collectionDesc).append("\n\n")
                    // The discount works out as (maxMrp − basePrice) / (maxMrp + extraPrice) ×
                    // 100, rounded. For example, maxMrp 1000, basePrice 600 and extraPrice 100
                    // give 400 / 1100 × 100 = 36.36, shown as "36% OFF". extraPrice cancels in the
                    // numerator and only enlarges the denominator.
                    val maxMrp = catalog.maxMrp
                    // Discount of the selling price against the marked price, in percent
                    val discountText = "${((maxMrp + extraPrice - (basePrice + extraPrice)) / (catalog.maxMrp + extraPrice) * 100).roundToInt()}% OFF"
                    // With the same numbers, the line reads "Price: ₹700 ~₹1100~ (36% OFF)".
                    // markedPrice drops any fraction through toInt.
                    val sellingPrice = basePrice + extraPrice
                    val markedPrice = (catalog.maxMrp + extraPrice).toInt()
                    val prepaidDiscount = catalog.prepaidDiscount
                    sb.append(
                        "*Price: ₹$sellingPrice ~₹$markedPrice~ ($discountText)*\n_Free Shipping! COD & Returns Available!_\n_Extra *₹$prepaidDiscount* charge for COD orders*_\n\n(Assured quality at factory price)"
                    )
                    // The text passes through fromHtml before shareTextTo sends it with
                    // shareFooter.
                    context?.shareTextTo(sb.toString().fromHtml(), shareFooter)
                }
            }
        }
    }

    override fun onReplyClick(reviews: CommentsAndReviews) {
        // Does nothing while no reviews sheet is open.
        reviewSheet?.let {
            val fragments = adapter.items
            // The pager's current item selects the page fragment from adapter.items. The sheet
            // must contain the viewPager, or the non-null assertion throws.
            val reviewsFragment = fragments[it.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem]
            // Only a comments and reviews page can open the reply sheet; other page types ignore
            // the tap.
            if (reviewsFragment is CommentsAndReviewsFragment)
                reviewsFragment.showAddCommentBottomSheet(reviews)
        }
    }

    /** The calling warning after a call reason: call asks for the phone permission, decline closes it. */
    fun showCallingWarning(dialog: AlertDialog, data: Any?) {
        dialog.findViewById<TextView>(R.id.call)?.setOnClickListener(ClickDispatcher(2, this, dialog))
        dialog.findViewById<TextView>(R.id.decline)?.setOnClickListener { dialog.dismiss() }
    }

    fun showWarningSheet(group: NewGroup) {
        val tempWarnText: SpannableString
        // Only a verified account owner who also owns the group gets the owner text. Everyone else
        // gets the text meant for buyers.
        if (accountRepository.ownerStatus == UserStatus.VERIFIED.value && group.isOwner) {
            tempWarnText = SpannableString("Please do not ask resellers to join your WhatsApp group and place orders there. TradeNest doesn\u2019t appreciate such actions and may stop your promotion.")
            // Applies the semibold font to the quoted phrases inside the warning text.
            tempWarnText.setSpanStyle(
                requireContext(), "ask resellers to join your WhatsApp group",
                R.font.poppins_semibold, true
            )
            tempWarnText.setSpanStyle(
                requireContext(), "stop your promotion",
                R.font.poppins_semibold, true
            )
        } else {
            tempWarnText = SpannableString("Please do not deal with any brands over WhatsApp and place orders there. TradeNest doesn\u2019t provide any money safety in such cases.")
            tempWarnText.setSpanStyle(
                requireContext(), "deal with any brands over WhatsApp",
                R.font.poppins_semibold, true
            )
        }
        showSheetDetails(
            R.drawable.alert_icon_onboard,
            null,
            R.layout.fragment_register_for_reseller_3,
            "Warning",
            tempWarnText,
            "OKAY, GOT IT",
            "",
            false,
            true,
            requireActivity(),
            ::inflateWarningSheet
        )
    }

    /**
     * Marks a sort or filter option as chosen, with primary color text, the red divider background
     * and a tick on the right.
     */
    fun setSelectedStyle(view: TextView) {
        view.setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
        view.setBackgroundResource(R.drawable.top_bottom_red_divider)
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon_new_red, 0)
    }

    /**
     * Resets an option to secondary color text on a white background, with no tick drawable.
     */
    fun setUnselectedStyle(view: TextView) {
        view.setTextColor(requireContext().resources.getColor(R.color.colorSecondary))
        view.setBackgroundResource(R.color.white)
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onCategoryUpdate(position: Int, state: String) {
        // Single selection: only the entry at position is selected afterwards.
        prices.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        if (::filterSelectionAdapter.isInitialized) {
            // The state string becomes the price range that applySearch splits on "-" into a
            // minimum and a maximum.
            filterSelectionAdapter.selectedCategory = state
            filterSelectionAdapter.notifyDataSetChanged()
        }
    }

    override fun onPositionChanged(position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Price filter chips adapter. It can still be unset, so every reader first checks
     * isInitialized.
     */
    lateinit var filterSelectionAdapter: CategoryAdapter2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is built once and reused when the fragment comes back
        val cachedRoot = rootLayout
        // A reused root skips inflation, view model lookup, the search visit event and the
        // notification update, so those run only once per fragment instance.
        if (cachedRoot != null) return cachedRoot
        binding = FilterOptionsBinding.inflate(inflater, container, false)

        // View models come from baseViewModelFactory scoped to this fragment, so they live longer
        // than any single view of it.
        socialViewModel = viewModels<SocialViewModel> { baseViewModelFactory }.value
        groupMemberViewModel = viewModels<BulkCouponViewModel> { baseViewModelFactory }.value
        loginViewModel = viewModels<LoginViewModel> { baseViewModelFactory }.value
        groupInfoViewModel = viewModels<GroupViewModel> { baseViewModelFactory }.value
        joinGroupViewModel = viewModels<GroupViewModelOld> { baseViewModelFactory }.value
        chatViewModel = viewModels<ChatViewModel> { baseViewModelFactory }.value
        groupActionViewModel = viewModels<GroupActionViewModel> { baseViewModelFactory }.value
        catalogViewModel = viewModels<CatalogViewModel> { baseViewModelFactory }.value
        facebookShareViewModel = viewModels<FacebookShareViewModel> { baseViewModelFactory }.value
        groupCommunicationViewModel =
            viewModels<GroupCommunicationViewModel> { baseViewModelFactory }.value

        rxPermissions = RxPermissions(this)

        disposables = CompositeDisposable()

        (activity as MainActivity).logScreen(this)
        // Records the search visit with -1 as its id, since no catalog is involved.
        groupMemberViewModel.insertAction(ActionType.ACTIVITY_TYPE_SEARCH_VISIT, -1)
        // Marks the notification that opened this screen, if any, as clicked, based on the
        // fragment arguments.
        viewModels<MainActivityViewModel> { baseViewModelFactory }.value.updateNotificationAction(
            requireArguments(),
            NotificationLastAction.CLICKED
        )
        val root = binding.root
        rootLayout = root
        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Without a selected group, the method returns before anything else and the selection is
        // not cleared.
        val group = selectedGroup ?: return
        if (requestCode == callPermissionCode) {
            // With the permission granted, ACTION_CALL dials straight away. Without it, ACTION_DIAL
            // only opens the dialer with the number filled in, which needs no permission.
            if (permissions.getOrNull(0) == "android.permission.CALL_PHONE" && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent("android.intent.action.CALL")
                // Both branches dial the selected group's chatNumber as a tel: URI.
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            } else {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            }
        }
        // Any request code clears the selection, so the next row action starts fresh.
        pendingAction = null
        selectedPosition = -1
        selectedGroup = null
    }

    override fun onResume() {
        super.onResume()
        // Nothing searched yet: focus the search bar; otherwise show the empty state only once loading is over
        if (binding.searchBar.text.toString().isEmpty() && !getSearchArgs().isImageSearch && !::file.isInitialized) {
            // Reached only when the bar is empty, the search is not by image and no file has been
            // picked.
            binding.searchBar.requestFocus()
            binding.searchBar.showKeyboard()
        } else if (::commonSearchAdapter.isInitialized && commonSearchAdapter.groups.isEmpty()
            && binding.progressBar.visibility == View.GONE
        ) {
            // Shows the empty state hints only once loading has ended with an empty list.
            binding.emptyState.visibility = View.VISIBLE
            binding.imageSeachLayout.visibility = View.VISIBLE
            binding.searchBar.clearFocus()
            binding.searchBar.hideKeyboard()
        } else {
            binding.emptyState.visibility = View.GONE
            binding.imageSeachLayout.visibility = View.GONE
            binding.searchBar.clearFocus()
            binding.searchBar.hideKeyboard()
        }
        // Image search keeps the keyboard hidden whichever branch ran above.
        if (getSearchArgs().isImageSearch) {
            binding.searchBar.hideKeyboard()
        }
        // A pending description is copied when the user returns to this screen. The flag is
        // cleared, so a later resume dismisses the sheet instead.
        if (descriptionPending) {
            val group = selectedGroup
            if (group != null) {
                val sb = StringBuilder("Catalog Name: *")
                    .append(group.catalogsToCatalog().collectionTitle).append("*\n\n")
                    .append(group.catalogsToCatalog().collectionDesc).append("\n\nBrand Name: *")
                    .append(group.myGroupToGroup().groupName).append("*\n\n")
                    .append("_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${group.catalog!!.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n_Made in India, by a small manufacturer_\n_Factory prices & assured quality_")
                context?.copyToClipboard(sb.toString())
                requireContext().showToast(R.drawable.copy_icon_new, "Description copied")
            }
            descriptionPending = false
            // Runs CallbackRunner with this fragment on the main looper one second later.
            Handler(Looper.getMainLooper()).postDelayed(CallbackRunner(this, 5), 1000L)
            // Retitles the still open share sheet and hides two of its views. Each lookup is
            // skipped when no sheet is held.
            val view = shareSheet?.findViewById<TextView>(R.id.tittle)
            view?.text = "Sharing Description"
            val view2 = shareSheet?.findViewById<View>(R.id.view2)
            view2?.visibility = View.GONE
            val view3 = shareSheet?.findViewById<View>(R.id.view1)
            view3?.visibility = View.GONE
        } else {
            shareSheet?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Text search resizes the window for the keyboard; image search leaves the soft input mode
        // unchanged.
        if (!getSearchArgs().isImageSearch) {
            requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // The back callback is tied to viewLifecycleOwner, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 4)
        )

        // Load the common search filter data into the social view model
        socialViewModel.isLoading.postValue(true)
        // Filter data is fetched on the io scheduler and delivered on the main thread. The
        // observer is kept in the view model's disposables, so it belongs to the view model rather
        // than to this view.
        val filterSource = socialViewModel.repository.getCommonSearchGroupsDataFilter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val filterObserver = SocialDataObserver(socialViewModel, socialViewModel.commonSearchFilterData, 8)
        filterSource.j(filterObserver)
        socialViewModel.disposables.add(filterObserver)

        val layoutManager = LinearLayoutManager(activity)
        binding.rvCommonSearch.layoutManager = layoutManager
        // The adapter gets groups, likedCatalogs and pendingLikes by reference, so changes made
        // here show up in the list after a notify call.
        commonSearchAdapter = GroupAdapter(
            requireContext(), groups, this, this, likedCatalogs, pendingLikes,
            loginRepository
        )
        binding.rvCommonSearch.adapter = commonSearchAdapter
        // Removes the scroll listener added by an earlier onViewCreated before paging is attached
        // again.
        loadMoreListener?.let { binding.rvCommonSearch.removeOnScrollListener(it) }
        loadMoreListener = FragmentLoadMoreListener(layoutManager, this, 0).also { binding.rvCommonSearch.addOnScrollListener(it) }
        binding.searchBar.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        searchTextWatcher?.let { binding.searchBar.removeTextChangedListener(it) }
        searchTextWatcher = MultiTextWatcher(this, 5).also { binding.searchBar.addTextChangedListener(it) }
        binding.searchImg.setOnClickListener(CommonSearchClickListener(this, 0))
        binding.imgSearch.setOnClickListener(CommonSearchClickListener(this, 1))
        binding.cross.setOnClickListener(CommonSearchClickListener(this, 2))
        binding.emptyState.setOnClickListener(CommonSearchClickListener(this, 3))
        binding.lay.setOnClickListener(CommonSearchClickListener(this, 4))
        binding.searchInfo.setOnClickListener(CommonSearchClickListener(this, 5))
        binding.back.setOnClickListener(CommonSearchClickListener(this, 6))
        binding.sort.setOnClickListener(FilterSortClickListener(this, 0))
        binding.filter.setOnClickListener(FilterSortClickListener(this, 1))
        binding.searchBar.onFocusChangeListener = FocusChangeListener(this, 0)

        // Image search with no results yet opens the picker right away. A reused view that already
        // lists results skips it.
        if (getSearchArgs().isImageSearch && groups.isEmpty()) {
            pickImageToSearch()
            binding.searchBar.hideKeyboard()
        }
        // A query argument takes precedence over a top category. Either one fills the bar and
        // starts a search at once, and only a top category sets newCategoryId.
        if (getSearchArgs().query != null) {
            binding.searchBar.setText(getSearchArgs().query.toString())
            binding.searchBar.clearFocus()
            applySearch()
        } else if (getSearchArgs().topCategories != null) {
            binding.searchBar.setText(getSearchArgs().topCategories!!.categoryName)
            newCategoryId = getSearchArgs().topCategories!!.newCategoryId
            binding.searchBar.clearFocus()
            applySearch()
        }
        // Every observer is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed and is registered again with the next view.
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, ObserveChanges1(this))
        catalogViewModel.catalogState.observe(viewLifecycleOwner, ObserveChanges2(this))
        catalogViewModel.loadingState.observe(viewLifecycleOwner, ObserveChanges3(this))
        socialViewModel.productCategoryData.observe(viewLifecycleOwner, ObserveChanges4(this))
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner, ObserveChanges5(this))
        socialViewModel.categoryData.observe(viewLifecycleOwner, ObserveChanges6(this))
        socialViewModel.groupsData.observe(viewLifecycleOwner, ObserveChanges7(this))
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner, ObserveChanges8(this))
        catalogViewModel.actionDone.observe(viewLifecycleOwner, ObserveChanges9(this))
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, ObserveChanges10(this))
        catalogViewModel.likedNonSyncedHashMap.observe(viewLifecycleOwner, ObserveChanges11(this))

        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, ObserveChanges12(this))
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner, ObserveChanges13(this))
        chatViewModel.unreadCount.observe(viewLifecycleOwner, ObserveChanges14(this))
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, ObserveChanges15(this))
    }

    /**
     * Starts or continues a search at the current page. The price range comes from the selected
     * chip first, then from the arguments, and otherwise stays open. A picked file turns a search
     * into an image search.
     */
    fun applySearch() {
        // Page 0 starts over: old results are removed from both lists and the progress bar shows.
        if (page == 0) {
            groups.clear()
            commonSearchAdapter.groups.clear()
            commonSearchAdapter.notifyDataSetChanged()
            binding.progressBar.visibility = View.VISIBLE
        }
        // A selected chip gives the range; for example, "500-1000" becomes minimum 500 and maximum
        // 1000. The string needs two integer parts, or toInt throws.
        if (::filterSelectionAdapter.isInitialized && filterSelectionAdapter.selectedCategory != "") {
            // The selected price filter has the form "min-max"
            val price = filterSelectionAdapter.selectedCategory.split("-")
            // With a picked file, the image search uses only page, sort and price range, not the
            // bar text, category or tag.
            if (::file.isInitialized) {
                socialViewModel.searchGroupsWithFile(
                    page,
                    sortOrder,
                    price[0].toInt(), price[1].toInt(), file
                )
            } else {
                socialViewModel.searchGroups(
                    binding.searchBar.text.toString(),
                    newCategoryId,
                    page,
                    sortOrder,
                    price[0].toInt(), price[1].toInt(),
                    getSearchArgs().searchTag
                )
            }
        } else if (::file.isInitialized) {
            // With no chip selected, image search runs with Int.MIN_VALUE to Int.MAX_VALUE as its
            // range.
            socialViewModel.searchGroupsWithFile(
                page,
                sortOrder,
                Int.MIN_VALUE, Int.MAX_VALUE,
                file
            )
        } else if (getSearchArgs().minPrice > 0 && getSearchArgs().maxPrice > 0) {
            // Argument prices are used only when both are above 0. Otherwise the else branch below
            // passes null for both.
            socialViewModel.searchGroups(
                binding.searchBar.text.toString(),
                newCategoryId,
                page,
                sortOrder,
                getSearchArgs().minPrice, getSearchArgs().maxPrice,
                getSearchArgs().searchTag
            )
        } else {
            socialViewModel.searchGroups(
                binding.searchBar.text.toString(),
                newCategoryId,
                page,
                sortOrder,
                null, null,
                getSearchArgs().searchTag
            )
        }
    }

    override fun onDestroy() {
        // Disposes the image pick subscription along with anything else added to disposables.
        disposables?.dispose()
        super.onDestroy()
    }

    fun showInitialState() {
        // Shows the initial hint and hides searchInfo, which showNoResults makes visible.
        binding.infoText.text = "No Searches Yet"
        val initialString =

            SpannableString("Search by product code, category, catalog name, brand name, etc.")
        binding.infoSubText.text = initialString
        binding.searchInfo.visibility = View.GONE
    }

    fun pickImageToSearch() {
        // disposables must already exist, which holds once onCreateView has run.
        val compositeDisposable = disposables!!
        // Emits whether the device runs Android 10 (API Q) or later into PickedImageMapper.
        // PickedImageConsumer receives what comes out.
        val imageSource = io.reactivex.Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .f(PickedImageMapper(this), Int.MAX_VALUE)
        val observer = LambdaObserver<Any>(PickedImageConsumer(this), Functions.ON_ERROR_MISSING)
        imageSource.j(observer)
        // The observer is kept in disposables so that onDestroy disposes it.
        compositeDisposable.add(observer)
    }

    companion object {
        @JvmStatic
        fun showNoResults(fragment: CommonSearchFragment) {
            fragment.binding.infoText.text = "No Results Found"

            val initialString =
                SpannableString("We couldn\u2019t find any results for \u201c${fragment.binding.searchBar.text}\u201d. Please try again.")
            initialString.setSpanStyle(
                fragment.requireContext(), fragment.binding.searchBar.text.toString(),
                R.font.poppins_semibold, true
            )
            fragment.binding.infoSubText.text = initialString
            fragment.binding.searchInfo.visibility = View.VISIBLE
        }
    }


    /** Whether the add button of the comments and reviews sheet adds a comment (true) or a review. */
    var commentMode = true

    /** The search screen lists no reseller categories, so there is none to remove. */
    override fun onReSellerCategoryRemove(category: NewReSellerCategories) {
    }
}
