/*
 * Runs the home feed screen: it builds the feed's rows, handles the row callbacks from
 * GroupsAdapter, opens bottom sheets and navigation targets, and builds catalog share texts.
 * onViewCreated gets the view models, fires the startup requests, creates the adapter once and
 * registers observers tied to the view lifecycle. Those observers either rebuild the rows through
 * submitHomeList or refresh the adapter. Row callbacks store the chosen row in selectedGroup,
 * selectedPosition and pendingActionType before a sheet opens. Later steps such as shareCatalog,
 * onResume and onRequestPermissionsResult read that state, so a row has to be chosen first. Paging
 * runs through onLoadMore with currentPage, categoryPosition and searchQuery.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.feed.GroupActionListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.bridge.BottomSheetDismissClickListener
import app.bridge.ClickDispatcher
import app.bridge.FragmentBackPressedCallback
import app.bridge.FunctionObserverAdapter
import app.callbacks.ViewModelMapFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentHomeBinding
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BannerListData
import com.jallarel.app.model.source.local.entity.CashBackBannerList
import com.jallarel.app.model.source.local.entity.CompletedStepStatus
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupType
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SocialList
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.SocialUpdateParcelable
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.collections.productsToProduct
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.group.LiveSessionList
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.model.source.local.entity.socialUpdatesToGroup
import com.jallarel.app.utils.Constants
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import app.nav.args.ProductPagerAdapter
import app.callbacks.CatalogUpdateCallback
import app.dispatch.CallbackRunner
import app.group.viewmodel.GroupViewModel
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupSingleCallback
import app.group.ui.ActionHomeFragmentToShareAllBottomSheet
import app.group.ui.ActionCashbackArgs
import app.group.ui.BottomSheetClickListener
import app.ui.helpers.EndlessScrollListener
import app.group.ui.GroupsAdapter
import home.HomeEventsListener
import app.group.ui.HomeToSocialAction
import app.group.ui.Marker
import app.intro.OnboardingActions
import home.SubmitClickListener
import java.sql.Timestamp
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.jalrinia.DrawableCompatUtils
import org.apache.commons.text.StringEscapeUtils
import products.ProductUtils
import app.catalog.adapter.SearchActions
import app.catalog.ApiCallback
import app.catalog.CatalogViewModel as SocialViewModel
import app.feed.CategoryAdapter
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.MarginSeekBarListener
import util.NumberUtils
import app.group.ui.GroupCallbacks
import app.group.ui.GroupActions
import com.facebook.appevents.AppEventsLogger

/**
 * The home feed screen. It reacts to row callbacks from GroupsAdapter and keeps the chosen row in
 * selectedGroup, selectedPosition and pendingActionType. Sheets and share flows opened later read
 * that state.
 */
@SuppressLint("ResourceType", "UseCompatLoadingForDrawables", "SetTextI18n")
class HomeFragment : BaseFragment(), GroupCallbacks, Marker, OnboardingActions, SearchActions, GroupActionListener,
    J3.z0_2, GroupActions {
    private var isLoading = false
    /**
     * Set true by onSeeAllClick just before the section request goes out, so the dataState result
     * that follows can be told apart from other results.
     */
    var isSeeAllPending = false
    /**
     * Page index that onLoadMore hands to loadGroups. resetListAndFetchNewData sets it back to 0
     * before refetching, and onQueryChanged also does so when the query text differs.
     */
    var currentPage = 0
    private var pageCount = 0
    /**
     * Lowest price of the catalog shown in the add-margin sheet. inflateAddMarginSheet computes it
     * and shareCatalog's price line reads it again, so that sheet has to run before the priced
     * description is built.
     */
    private var minMrp = 0
    /**
     * Margin added on top of minMrp and of the catalog's maxMrp when shareCatalog writes the sale
     * price, the struck price and the discount percentage.
     */
    var mrpMargin = 0
    /**
     * Created in onViewCreated and passed to the catalog view model's image download calls in
     * shareCatalog.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Starts empty in onViewCreated and is shared with filterAdapter. applyFilters casts it to a
     * list of ProductCategory, so only such items belong in it.
     */
    lateinit var filterList: ArrayList<Any>
    lateinit var filterAdapter: CategoryAdapter
    lateinit var homeViewModel: GroupHomeViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var groupInfoViewModel: GroupViewModel
    lateinit var joinGroupViewModel: JoinGroupViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var socialViewModel: SocialViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    lateinit var cashBackBannerListData: CashBackBannerList
    /**
     * Built only once in onViewCreated and kept when the view is recreated, so the rows in
     * adapterItems and the listeners given to it survive a return to this screen; each new view
     * only attaches it again.
     */
    lateinit var homeAdapter: GroupsAdapter
    /**
     * The row that a callback last acted on. shareCatalog, shareCatalogImages,
     * showBecomeResellerBottomSheet, onResume and onRequestPermissionsResult read it, and several
     * of them use !! and need it set. onRequestPermissionsResult clears it.
     */
    var selectedGroup: NewGroup? = null
    /**
     * Dismissed by onCategorySelected, so it must be assigned before a category can be chosen.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Filled by the dealershipData observer and read back through groupDealershipDetails.
     */
    private var dealershipDetails: GroupDealershipDetails? = null
    /** The dealership details that DealershipObserver stores and reads back. */
    var groupDealershipDetails: GroupDealershipDetails?
        get() = dealershipDetails
        set(value) { dealershipDetails = value }
    /** Set by the options sheet before it loads the dealership; DealershipObserver reads it. */
    var hasPendingUpdate = false
    /**
     * Public entries to the private openChat and onLoadMore, for listener objects outside this
     * class.
     */
    fun openGroupChat(group: NewGroup) = openChat(group)
    fun loadMoreData() = onLoadMore()
    /**
     * The comment and review tabs sheet last opened by showCommentAndReviewSheet. onReplyClick
     * reloads its visible tab and does nothing while this is null.
     */
    var commentsSheet: BottomSheetDialog? = null
    /**
     * Pages of the comment tabs. onReplyClick indexes its items with the ViewPager2's current
     * item, so the order of the items must match the order of the pages.
     */
    lateinit var adapter: ProductPagerAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * The social update of the last follow prompt. joinGroup stores it, and verifyAlertDialog
     * passes it as the data of the sheet it opens.
     */
    var pendingSocialUpdate: SocialUpdate? = null
    /**
     * Set to USER_GROUP_ACTIVITY_MOVE_FROM_HOME when a row navigates away, and to the chat action
     * when a visitor taps chat. onRequestPermissionsResult resets it to null.
     */
    var pendingActionType: ActionType? = null
    /**
     * Assigned in onCreateView. Every use of the views after that goes through it.
     */
    lateinit var _binding: FragmentHomeBinding

    /**
     * Injected in onAttach, before onViewCreated uses it to create every view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    /**
     * Holds the time of the last call-notification request, which onViewCreated compares against
     * the current time.
     */
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * The share-images dialog stored by inflateRegisterForReseller5. onResume either rewords it or
     * dismisses it.
     */
    private var shareDialog: AlertDialog? = null
    /**
     * When this is true as the screen resumes, onResume copies the catalog description and then
     * clears it. shareCatalog's default branch also clears it.
     */
    var isSharingPending = false

    /** The app that a pending description share goes to: "telegram", "orca", or WhatsApp otherwise. */
    var categoryTag = ""
    /**
     * Keyed by catalog ID and handed to GroupsAdapter. actionsClick reads it to refuse a second
     * like.
     */
    val likedCatalogs = HashMap<Any, Any>()
    /**
     * Passed to GroupsAdapter together with likedCatalogs.
     */
    val savedCatalogs = HashMap<Any, Any>()
    /**
     * Passed as the link argument to copyDescription in shareCatalog's default branch.
     */
    private var shareLink = ""
    /**
     * Read by shareCatalog. When true, the image branches take every product of the catalog
     * instead of only the first product's list, and the value is also passed to
     * createCatalogItemsQuery.
     */
    private val isFullCatalog = true
    /**
     * Current search text. Besides steering the fetch, it decides the row offsets: with a
     * non-empty query the welcome step row is not added, and adapter positions are shifted by 1
     * instead of 2.
     */
    var searchQuery = ""
    /**
     * Live sessions. submitHomeList adds them as one LiveSessionList row when the list is
     * non-empty and sections are not skipped.
     */
    val liveSessionList = ArrayList<Any>()
    /**
     * Social updates. submitHomeList shows them as one SocialList row after the groups, and only
     * when that list holds fewer than 10 rows.
     */
    val socialList = ArrayList<SocialUpdateParcelable>()
    /**
     * Home banners. submitHomeList adds one BannerListData row for them when the list is
     * non-empty.
     */
    val bannerList = ArrayList<BannerList>()
    /**
     * This list is given to GroupsAdapter as its items. Existing unverified users have their group
     * rows cleared from it on reset.
     */
    private val adapterItems = ArrayList<Parcelable>()
    /**
     * The group rows that submitHomeList places after the header rows. shareCatalog indexes into
     * it with selectedPosition.
     */
    private val groupItems = ArrayList<Any>()
    /** The feed's observers (ObserveViewModelChanges38) name the group rows and the list's rebuild so. */
    @Suppress("UNCHECKED_CAST")
    val groupList get() = groupItems as ArrayList<Any?>
    /**
     * Drops null entries before the rows are rebuilt, so the list that reaches submitHomeList
     * holds no nulls.
     */
    fun updateHomeList(list: List<Any?>, skipSections: Boolean) = submitHomeList(list.filterNotNull(), skipSections)
    /**
     * Catalog of the last row action, -1 until one happens. actionsClick stores it before
     * recording share actions against it.
     */
    var selectedCatalogId = -1
    var isFirstLoad = true
    /**
     * Row index of the chosen row. The callbacks that adjust it subtract the rows placed above the
     * groups: 2 while the welcome step row shows (no search and the welcome not finished) and 1
     * otherwise. For example, adapter position 5 with the step row shown gives index 3.
     */
    var selectedPosition = -1
    /**
     * Position of the row whose group is followed through onGroupOpen or joinGroup.
     */
    var promotionPosition = -1
    /**
     * Category index passed to loadGroups. It stays -1 until onCategorySelected sets one.
     */
    var categoryPosition = -1
    /**
     * Request code that onRequestPermissionsResult checks before it calls or dials the chosen
     * group's number.
     */
    val callPermissionRequestCode = 5

    /**
     * Fills the follow prompt for a group. data must be a Group, because the cast fails on
     * anything else. The text names the owner, group, city and category, and the names are run
     * through unescapeJava before they are shown and bolded.
     */
    private fun inflateRegisterForResellerBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The title closes the sheet. The visit-profile and connect buttons each pass the group to
        // BottomSheetClickListener, with codes 8 and 9.
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(BottomSheetDismissClickListener(dialog, 19))
        val group = data as Group
        dialog.findViewById<TextView>(R.id.visitProfile)
            ?.setOnClickListener(BottomSheetClickListener(this, data, dialog, 8))
        val ownerName = StringEscapeUtils.unescapeJava(group.ownerName)
        val groupName = StringEscapeUtils.unescapeJava(group.groupName)
        val city = group.city
        val categoryName = group.categoryName
        val createdDate = group.createdDate
        // When the group has no created date, the sentence ends without the " since" part and the
        // year.
        val sinceYear = if (createdDate != null) ViewUtils.getYear(createdDate) else null
        val ownerInfo = SpannableString(
            "Hi, this is $ownerName from $groupName in $city. We deal in $categoryName${if (sinceYear != null) " since $sinceYear" else ""}."
        )
        // Bolds the group name inside the owner text; the next line does the same for the owner
        // name.
        ViewUtils.applyFont(
            ownerInfo,
            requireContext(),
            StringEscapeUtils.unescapeJava(group.groupName),
            R.font.poppins_semibold,
            true
        )
        ViewUtils.applyFont(ownerInfo, requireContext(), ownerName, R.font.poppins_semibold, true)
        dialog.findViewById<TextView>(R.id.ownerInfo)?.text = ownerInfo
        val ownerImage = dialog.findViewById<ImageView>(R.id.imageManufacturer)
        // The sheet layout may lack the image view, so the owner picture is loaded, cropped to a
        // circle, only when the view is found.
        if (ownerImage != null) {
            GlideApp.with(requireContext()).load(group.ownerDp).circleCrop().into(ownerImage)
        }
        val subtitle = SpannableString(
            "To contact ${StringEscapeUtils.unescapeJava(group.groupName)}, please follow them first."
        )
        ViewUtils.applyFont(
            subtitle,
            requireContext(),
            StringEscapeUtils.unescapeJava(group.groupName),
            R.font.poppins_semibold,
            true
        )
        dialog.findViewById<TextView>(R.id.subtitle)?.text = subtitle
        dialog.findViewById<TextView>(R.id.connect)?.setOnClickListener(BottomSheetClickListener(this, data, dialog, 9))
        dialog.show()
    }

    /**
     * data is cast to Int?, so a null value passes and any other type fails. The submit button
     * gets the data and the dialog, and the proof text is centred and given a close action.
     */
    private fun showVerifiedBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        val verificationStep = data as Int?
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(BottomSheetDismissClickListener(dialog, 16))
        dialog.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener(BottomSheetClickListener(data, this, dialog))
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // LinkMovementMethod lets the links inside the proof text receive taps.
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.movementMethod = LinkMovementMethod.getInstance()
        dialog.findViewById<TextView>(R.id.upload_proof_text)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 17))
        dialog.show()
    }

    /**
     * Sends the downloaded image URIs with ACTION_SEND_MULTIPLE, with the selected row's share URL
     * as the text. The target package is set only when that app is installed; otherwise the
     * chooser lists every app that accepts images.
     */
    private fun shareCatalogImages(uris: List<Uri>, packageName: String) {
        val streamUris = ArrayList<Uri>()
        for (uri in uris) {
            streamUris.add(uri)
        }
        facebookShareViewModel
        val isInstalled = ViewUtils.isAppInstalled(requireContext(), packageName)
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        // Grants the receiving app read access to the content URIs in the stream extra.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_STREAM, streamUris)
        // Needs a selected row, because both conversions are made from selectedGroup with !!.
        val catalog = selectedGroup!!.catalogsToCatalog()
        val group = selectedGroup!!.myGroupToGroup()
        intent.putExtra(Intent.EXTRA_TEXT, ViewUtils.getRmUrl(catalog, group, requireActivity()))
        if (isInstalled) {
            intent.setPackage(packageName)
        }
        requireActivity().startActivity(Intent.createChooser(intent, "Share Catalog"))
    }

    /**
     * data must be a String. A title made only of digits, such as "3", becomes step 3 and keeps
     * the buttons. Any other title, such as "Verified Brand", leaves the step at -1 and hides the
     * buttons, the divider and the lower layout.
     */
    fun showBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        val title = data as String
        // Holds the numeric step when the title is a number, -1 otherwise
        val step = Ref.IntRef()
        step.element = -1
        if (Regex("^[0-9]+$").matches(title)) {
            step.element = title.toInt()
        } else {
            dialog.findViewById<ConstraintLayout>(R.id.buttons)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.view2)?.visibility = View.GONE
            dialog.findViewById<ConstraintLayout>(R.id.lay)?.visibility = View.GONE
        }
        // Only the "Verified Brand" title tints the title icon with the primary colour.
        if (data == "Verified Brand") {
            dialog.findViewById<ImageView>(R.id.imageTittle)?.imageTintList =
                ColorStateList.valueOf(requireActivity().resources.getColor(R.color.color_primary))
        }
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(BottomSheetDismissClickListener(dialog, 23))
        // The IntRef is passed by reference, so SubmitClickListener sees the step chosen above.
        dialog.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener(SubmitClickListener(step, this, dialog, 1))
        dialog.show()
    }

    /** The calling warning after a call reason: call asks for the phone permission, decline closes it. */
    fun showCallingWarning(dialog: AlertDialog, data: Any?) {
        dialog.findViewById<TextView>(R.id.call)?.setOnClickListener(ClickDispatcher(6, this, dialog))
        dialog.findViewById<TextView>(R.id.decline)?.setOnClickListener { dialog.dismiss() }
    }

    private fun showBottomSheetOnly(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    /**
     * Keeps the dialog in commentsSheet so that onReplyClick can find its ViewPager2 later.
     */
    private fun showCommentAndReviewSheet(dialog: BottomSheetDialog, data: Any?) {
        commentsSheet = dialog
        dialog.show()
    }

    /** The add-margin sheet of a row's WhatsApp: the margin (0 to max, in steps of 10) goes into the share's price. */
    private fun inflateAddMarginSheet(dialog: BottomSheetDialog, data: Any?) {
        // data must be a row that has a catalog. Worked example: a starting price parsed as 1000,
        // a first-order discount of 50 and a prepaid discount of 30 give minMrp 920. Because 920
        // is above 600, the cap is 920 × 0.5 / 10, truncated to 46, times 10, which is 460. At 600
        // or below, the cap is a flat 300.
        val catalog = (data as NewGroup).catalog!!
        // The lowest price is the starting price less the first-order and prepaid discounts.
        minMrp = NumberUtils.parsePrice(catalog.startingPrice) - (catalog.firstOrder + catalog.prepaidDiscount)
        val maxMargin = if (minMrp <= 600) 300 else ((minMrp * 0.5) / 10).toInt() * 10
        // Each label is bolded after its first space, so "Max. ₹460" bolds "₹460" and "Margin ₹0"
        // bolds "₹0".
        for ((id, text) in listOf(R.id.min to "Min. ₹0", R.id.max to "Max. ₹$maxMargin", R.id.marginAmount to "Margin ₹0")) {
            val span = SpannableString(text)
            ViewUtils.applyFontSpan(span, requireContext(), text.substringAfter(' '), R.font.inter_semibold, true)
            dialog.findViewById<TextView>(id)?.text = span
        }
        // The seek bar counts in tens: a cap of 460 gives a maximum of 46, so each step is worth
        // ₹10 of margin.
        dialog.findViewById<SeekBar>(R.id.seekbar)?.max = maxMargin / 10
        dialog.findViewById<SeekBar>(R.id.seekbar)?.setOnSeekBarChangeListener(MarginSeekBarListener(this, dialog, 1))
        // The connect button uses this package's BottomSheetClickListener, with code 1 and the
        // row. The other sheets use the imported listener of the same name.
        dialog.findViewById<TextView>(R.id.connect)?.setOnClickListener(com.jallarel.app.view.group.BottomSheetClickListener(1, dialog, this, data))
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(BottomSheetDismissClickListener(dialog, 19))
        dialog.show()
    }

    private fun showAddCommentSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun showAddReviewSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    /** The add comment and add review sheets, for the comment tabs' button (OnCommentReviewClickListener1). */
    fun openAddCommentSheet(dialog: BottomSheetDialog, data: Any?) = showAddCommentSheet(dialog, data)
    fun openAddReviewSheet(dialog: BottomSheetDialog, data: Any?) = showAddReviewSheet(dialog, data)

    private fun inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun inflateRegisterForReseller3(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun suggestedManufacturerOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun unconnectOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    private fun discountBottomsheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.show()
    }

    /**
     * Opens the tapped image of a row. Visitors go to the group detail. A row without a catalog
     * opens the suggested catalog at the same position on page 0, which needs catalogSuggested to
     * be non-null and to contain that position. Otherwise the row's own catalog opens at that
     * image position.
     */
    override fun onGroupSelectionChanged(group: NewGroup, position: Int, isVisitor: Boolean) {
        selectedPosition = position
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "CATSEC",
            eventName = "CATIMG",
            metadata = group.catalog?.catalogId.toString(),
            entityId = group.groupId.toString(),
            pos = selectedPosition.toString()
        )
        // Marks the move away from home before navigating.
        pendingActionType = ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME
        val mappedGroup = group.myGroupToGroup()
        if (isVisitor) {
            ViewUtils.safeNavigate(findNavController(), DrawableCompatUtils.createGroupDetailRequest(96, group, "home"))
        } else if (group.catalog == null) {
            val navController = findNavController()
            val catalogSuggested = group.catalogSuggested!!
            ViewUtils.safeNavigate(
                navController,
                DrawableCompatUtils.createGroupPageRequest(mappedGroup, catalogSuggested[position].catalogId, 0)
            )
        } else {
            ViewUtils.safeNavigate(
                findNavController(),
                DrawableCompatUtils.createGroupPageRequest(mappedGroup, group.catalog!!.catalogId, position)
            )
        }
    }

    override fun B(value: Int) {
    }

    override fun B0(enabled: Boolean) {
    }

    /**
     * Fetches the section's single group. The flag set just before tells the dataState observer
     * that the result came from see all.
     */
    override fun onSeeAllClick(sectionId: Int, title: String?) {
        isSeeAllPending = true
        (requireActivity() as MainActivity).sendTrackingEvent(category = "SELGRP", eventName = "SEEALL")
        homeViewModel.loadSingleGroup(sectionId)
    }

    override fun onGroupOpen(group: NewGroup?, position: Int, previousPosition: Int) {
        // Stores an offset position for the row that opened the promotion. The join result reaches
        // loginResult, which reloads the feed.
        selectedPosition = if (loginRepository.currentWelcomeStep !=
            LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt
        ) {
            previousPosition - 2
        } else {
            previousPosition - 2
        }
        promotionPosition = position
        // Throws when group is null. The join is tagged with the source "groupPromotion".
        joinGroupViewModel.joinGroup(group!!.groupId, 0, "groupPromotion")
    }

    override fun E0(cues: List<Any>?) {
    }

    /**
     * Shows the sharing tips sheet while isShowCommentingTips is false, and the comment and review
     * tabs once it is true. The tabs sheet is the one kept in commentsSheet.
     */
    override fun commentLayoutClick(group: NewGroup, position: Int) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "CATSEC",
            eventName = "CMNTLY",
            metadata = group.catalog?.catalogId.toString(),
            entityId = group.groupId.toString(),
            pos = position.toString()
        )
        if (!loginRepository.isShowCommentingTips) {
            ViewUtils.openBottomSheet(group, R.layout.share_tips_bottomsheet, requireActivity(), this::showBottomSheetOnly)
        } else {
            ViewUtils.openBottomSheet(
                group,
                R.layout.bottomsheet_comment_review_tabs,
                requireActivity(),
                this::showCommentAndReviewSheet
            )
        }
    }

    /**
     * Visitors get the connect-from-anywhere follow prompt, with the row index offset as in
     * actionsClick. Members get the options sheet, where openOptions sets the same index itself.
     */
    override fun onGroupFollow(group: NewGroup, position: Int) {
        selectedGroup = group
        if (group.isVisitor) {
            selectedPosition = if (loginRepository.currentWelcomeStep !=
                LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt && searchQuery.length <= 0
            ) {
                position - 2
            } else {
                position - 1
            }
            showBecomeResellerBottomSheet(true)
        } else {
            openOptions(group, position)
        }
    }

    override fun onGroupAction(actionType: ActionType, group: NewGroup, position: Int) = actionsClick(actionType, group, position)

    override fun onNewGroupUpdated(newGroup: NewGroup, i: Int) = onGroupDetailsClick(newGroup, i)

    override fun onPositionChanged(i: Int) = onWelcomeStepCompleted(i)

    /**
     * Handles a row's action buttons. It first stores the catalog, the row and the offset index,
     * which needs the row to carry a catalog. A like is refused with a toast when the catalog is
     * already in likedCatalogs. Other branches record a like, start an RM share, open the
     * share-all sheet, open the add-margin sheet, show the verified sheet or start a chat. Except
     * for a refused like, each call ends by logging a content-view event.
     */
    override fun actionsClick(actionType: ActionType, group: NewGroup, position: Int) {
        selectedCatalogId = group.catalog!!.catalogId
        selectedGroup = group
        selectedPosition = if (loginRepository.currentWelcomeStep !=
            LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt && searchQuery.length <= 0
        ) {
            position - 2
        } else {
            position - 1
        }
        val likeType = ActionType.USER_GROUP_ACTIVITY_LIKE
        // A repeated like is still tracked, then returns before anything is recorded or logged.
        if (actionType == likeType && likedCatalogs.containsKey(group.catalog!!.catalogId)) {
            (requireActivity() as MainActivity).sendTrackingEvent(
                category = "CATSEC",
                eventName = "LIKE",
                metadata = group.catalog?.catalogId.toString(),
                entityId = group.groupId.toString(),
                pos = position.toString()
            )
            ViewUtils.showToast(requireContext(), R.drawable.ic_heart_outline, "Already liked")
            return
        }
        if (actionType == likeType) {
            (requireActivity() as MainActivity).sendTrackingEvent(
                category = "CATSEC",
                eventName = "LIKE",
                metadata = group.catalog?.catalogId.toString(),
                entityId = group.groupId.toString(),
                pos = position.toString()
            )
            ViewUtils.showToast(requireContext(), R.drawable.ic_heart_outline, "Added to liked catalogs")
            // The like is recorded for the catalog and the group; the toast is shown before the
            // record completes.
            catalogViewModel.recordActionById(actionType, group.catalog!!.catalogId, group.groupId)
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_RM) {
            // The RM share starts by loading the user's own groups.
            groupActionViewModel.loadMyGroups()
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_ALL) {
            groupMemberViewModel.insertAction(ActionType.USER_GROUP_SHARE_OT_HOME, selectedCatalogId)
            (requireActivity() as MainActivity).sendTrackingEvent(
                category = "CATSEC",
                eventName = "SHREAL",
                metadata = group.catalog?.catalogId.toString(),
                entityId = group.groupId.toString(),
                pos = position.toString()
            )
            val navController = findNavController()
            val catalog = group.catalogsToCatalog()
            val mappedGroup = group.myGroupToGroup()
            // Opens the share-all sheet, passing the row both as a Group and as a Catalog.
            ViewUtils.safeNavigate(navController, ActionHomeFragmentToShareAllBottomSheet(0, mappedGroup, catalog))
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_WA) {
            groupMemberViewModel.insertAction(ActionType.USER_GROUP_SHARE_WA_HOME, selectedCatalogId)
            (requireActivity() as MainActivity).sendTrackingEvent(
                category = "CATSEC",
                eventName = "SHREWA",
                metadata = group.catalog?.catalogId.toString(),
                entityId = group.groupId.toString(),
                pos = position.toString()
            )
            // Sharing to WhatsApp goes through the margin sheet first, so minMrp is in place when
            // the priced description is built.
            ViewUtils.openBottomSheet(group, R.layout.bottomsheet_add_margin, requireActivity(), this::inflateAddMarginSheet)
        } else if (actionType == ActionType.USER_GROUP_ACTIVITY_VERIFIED) {
            val tittle: String
            val message: String
            // The sheet text depends only on the owner's status: verified owners see the brand
            // text, and all others see the reseller text.
            if (accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value) {
                tittle = "Verified Brand"
                message = "You are a Verified Brand on TradeNest."
            } else {
                tittle = "Verified Reseller"
                message = "You are a Verified Reseller on TradeNest."
            }
            // The verified sheet gets no icon and null data, which showVerifiedBottomSheet accepts
            // as an Int?.
            ViewUtils.openInfoBottomSheet(
                -1,
                null,
                R.layout.fragment_register_for_reseller_3,
                tittle,
                SpannableString(message),
                "",
                "",
                false,
                true,
                requireActivity(),
                this::showVerifiedBottomSheet
            )
        } else {
            val chatType = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
            if (actionType == chatType) {
                // A visitor must follow first, so the chat is remembered as pending and the follow
                // prompt opens; members open the chat at once. Action types that match no branch
                // do nothing here, apart from the event logged below.
                if (group.isVisitor) {
                    pendingActionType = chatType
                    showBecomeResellerBottomSheet(false)
                } else {
                    openChat(group)
                }
            }
        }
        // Logs the content view for the row's catalog using the Facebook App Events keys.
        val params = Bundle()
        params.putString("fb_content_type", "Catalog")
        params.putString("fb_content_id", group.catalog!!.catalogId.toString())
        appEventsLogger.logEvent("fb_mobile_content_view", params)
    }

    override fun H0(cueGroup: CueGroup?) {
    }

    /**
     * Records the chat action. While the fragment is attached, it also stores a temporary chat
     * with the owner and an intro message naming the group; the tempChatStore observer then shows
     * the warning sheet for selectedGroup.
     */
    private fun openChat(group: NewGroup) {
        groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, group.groupId)
        if (context != null) {
            (requireActivity() as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value, "", "", "", "")
            val message = StringEscapeUtils.unescapeJava(
                "Hi, I am a reseller of your group ${group.groupName} on TradeNest"
            )
            chatViewModel.setTempChat(group.ownerId.toString(), group.ownerName, message, group.chatNumber)
        }
    }

    override fun I(mediaItem: MediaItem?, reason: Int) {
    }

    override fun I0(volume: Int, muted: Boolean) {
    }

    /**
     * Requests the current page for the chosen category and the current query.
     */
    private fun onLoadMore() {
        lifecycleScope.launch(Dispatchers.Main) {
            socialViewModel.loadGroups(categoryPosition, currentPage, searchQuery)
        }
        // The fetch keeps her groups in Room (new and verified users too), where
        // GroupActionViewModel.loadMyGroups finds her own to forward into or promote.
        if (searchQuery.isEmpty())
            // Results and errors of this fetch are dropped. The subscription is added to the view
            // model's disposables so that it ends with the view model. The fetch runs only when
            // there is no search query.
            homeViewModel.compositeDisposable.add(homeViewModel.groupRepository.fetchGroups(false).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /**
     * After a reply, reloads the visible tab of the comments sheet when that tab is a
     * CommentsAndReviewsFragment. The sheet's layout must contain viewPager, because the lookup
     * uses !!.
     */
    override fun onReplyClick(reviews: CommentsAndReviews?) {
        val sheet = commentsSheet
        if (sheet != null) {
            val fragments = adapter.items as ArrayList<*>
            val viewPager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
            val fragment = fragments[viewPager.currentItem]
            if (fragment is CommentsAndReviewsFragment) {
                fragment.loadCommentsAndReviews(false)
            }
        }
    }

    /**
     * Builds the share output for the row in selectedGroup, returning at once when there is none.
     * Which branch runs depends on the ordinal of the ShareSource.
     */
    fun shareCatalog(source: ShareSource) {
        val group = selectedGroup ?: return
        val shareAllProducts = isFullCatalog
        // Branches follow the declaration order of ShareSource
        when (source.ordinal) {
            3 -> {
                val images = ArrayList<Any>()
                if (shareAllProducts) {
                    // All of the catalog's products are downloaded and shared through
                    // rxPermissions; the other path takes only the first product's list.
                    images.addAll(group.catalogsToCatalog().products)
                } else {
                    images.addAll(ProductUtils.toProductList(group.catalogsToCatalog().products[0]))
                }
                catalogViewModel.downloadAndShareImages(source, images as List<Product>, rxPermissions)
            }
            6 -> {
                val navController = findNavController()
                val catalog = group.catalogsToCatalog()
                ViewUtils.safeNavigate(
                    navController,
                    DrawableCompatUtils.createCatalogGroupSummary(group.myGroupToGroup(), catalog)
                )
            }
            5 -> {
                // Opens the catalog items first. Existing unverified users stop there; other users
                // also get the share counted on the row.
                ViewUtils.safeNavigate(
                    findNavController(),
                    DrawableCompatUtils.createCatalogItemsQuery(group.catalogsToCatalog(), group.myGroupToGroup(), isFullCatalog)
                )
                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    return
                }
                val groups = groupItems as List<NewGroup>
                // The row is looked up in groupItems by selectedPosition, so that index must point
                // at the same row. For example, a catalog with 4 shares shows 5 once the rows are
                // rebuilt.
                val catalog = groups[selectedPosition].catalog!!
                val sharedCatalog = groups[selectedPosition].catalog!!
                catalog.shares = sharedCatalog.shares + 1
                submitHomeList(groupItems, false)
            }
            4 -> {
                val images = ArrayList<Any>()
                if (shareAllProducts) {
                    val catalog = group.catalog!!
                    images.addAll(catalog.products.productsToProduct())
                } else {
                    images.addAll(ProductUtils.toProductList(group.catalogsToCatalog().products[0]))
                }
                // Saves the images to the device, records a download action, then copies a
                // description to the clipboard.
                catalogViewModel.downloadAndSaveImages(images as List<Product>, rxPermissions)
                catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD, group.catalogsToCatalog())
                val builder = StringBuilder("Catalog Name: *")
                builder.append(group.catalogsToCatalog().collectionTitle)
                builder.append("*\n\n")
                builder.append(group.catalogsToCatalog().collectionDesc)
                builder.append("\n\nBrand Name: *")
                builder.append(group.myGroupToGroup().groupName)
                builder.append("*\n\n")
                // Existing unverified users get shipping and COD flags taken from the data. With a
                // first-unit shipping charge of 0 and COD available, the text ends "_*Free
                // Shipping.*_ _*COD Available.*_". With COD alone it ends "_*COD Available.*_",
                // and with neither nothing is added.
                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    if (group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        builder.append("_*Free Shipping.*_")
                    }
                    if (group.myGroupToGroup().isCodAvailable &&
                        group.catalogsToCatalog().collectionShippingChart.for1 == 0
                    ) {
                        builder.append(" _*COD Available.*_")
                    } else if (group.myGroupToGroup().isCodAvailable) {
                        builder.append("_*COD Available.*_")
                    }
                } else {
                    // New and verified users get a fixed text that names the prepaid discount
                    // amount as the COD charge.
                    val catalog = group.catalog!!
                    builder.append(
                        "_*Free Shipping! COD Available! Returns Available!*_\nExtra \u20b9" +
                            catalog.prepaidDiscount +
                            " charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality"
                    )
                }
                context?.let { context ->
                    ViewUtils.copyToClipboard(context, ViewUtils.formatShareText(builder.toString()))
                }
            }
            else -> {
                // Clears the flag that onResume checks, so coming back to the screen does not copy
                // a second description over this one.
                isSharingPending = false
                val catalog = group.catalogsToCatalog()
                val current = selectedGroup ?: return
                val prepaidDiscount = catalog.prepaidDiscount
                val builder = StringBuilder("Catalog Name: *")
                builder.append(catalog.collectionTitle.trim())
                builder.append("*\n\n")
                builder.append(catalog.collectionDesc)
                builder.append("\n\n")
                // Existing unverified users get a shipping line. It is "Free COD & Free Shipping
                // all over India!" when COD is free and the first-unit shipping charge is 0, and
                // "Free COD all over India!" when only COD is free. Otherwise it is "Free Shipping
                // all over India!" or plain "all over India!".
                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    builder.append("_*")
                    if (catalog.isCodFree) {
                        builder.append("Free COD ")
                        if (catalog.collectionShippingChart.for1 == 0) {
                            builder.append("& Free Shipping ")
                        }
                        builder.append("all over India!")
                    } else {
                        if (catalog.collectionShippingChart.for1 == 0) {
                            builder.append("Free Shipping ")
                        }
                        builder.append("all over India!")
                    }
                    builder.append("*_\n")
                    builder.append("Extra discount of \u20b9$prepaidDiscount on prepaid orders!")
                    // Rows verified above the INTERESTED level also get the wholesale line.
                    if (current.myGroupToGroup().verificationType > VerificationType.INTERESTED.value) {
                        builder.append("\n\n(good quality items, at wholesale prices)")
                    }
                } else {
                    val maxMrp = catalog.maxMrp
                    val margin = mrpMargin
                    // Worked example with minMrp 920, mrpMargin 100 and maxMrp 1500: (1600 − 1020)
                    // / 1600 × 100 = 36.25, which rounds to "36% OFF". The line then shows a sale
                    // price of ₹1020 and a struck price of ₹1600. The numerator reduces to maxMrp
                    // − minMrp, so the margin changes the percentage only through the divisor.
                    val discountText =
                        "${((maxMrp + margin - (minMrp + margin)) / (catalog.maxMrp + mrpMargin) * 100).roundToInt()}% OFF"
                    val salePrice = minMrp + mrpMargin
                    val fullPrice = (catalog.maxMrp + mrpMargin).toInt()
                    val codCharge = catalog.prepaidDiscount
                    builder.append(
                        "*Price: \u20b9$salePrice ~\u20b9$fullPrice~ ($discountText)*\n_Free Shipping! COD & Returns Available!_\n_Extra *\u20b9$codCharge* charge for COD orders*_\n\n(Assured quality at factory price)"
                    )
                }
                context?.let { context ->
                    val text = StringEscapeUtils.unescapeJava(ViewUtils.formatShareText(builder.toString()))
                    ViewUtils.copyDescription(context, text, shareLink)
                }
            }
        }
    }

    override fun onCategoriesSelected(categoryId: ArrayList<Any>) {
    }

    override fun onCatalogClick(group: Group, catalog: Catalog) {
        ViewUtils.safeNavigate(
            findNavController(),
            DrawableCompatUtils.groupCatalogNavigate(
                group = group,
                catalog = catalog,
                isBottomSheet = false,
                flag = "home",
                commentId = null
            )
        )
    }

    /**
     * Clears the group rows and fetches page 0 again. For existing unverified users the groups are
     * removed from adapterItems and the whole adapter is refreshed. For everyone else they are
     * removed from groupItems and reported as a range removal starting at row 1.
     */
    fun resetListAndFetchNewData() {
        currentPage = 0
        ViewUtils.hideKeyboard(_binding.root)
        _binding.empty.visibility = View.GONE
        _binding.emptyText.visibility = View.GONE
        if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
            if (adapterItems.size > 0) {
                adapterItems.removeAll { it is NewGroup }
                homeAdapter.notifyDataSetChanged()
            }
        } else {
            if (groupItems.size > 0) {
                groupItems.removeAll { it is NewGroup }
                homeAdapter.notifyItemRangeRemoved(1, groupItems.size - 1)
            }
        }
        onLoadMore()
        // The pull-to-refresh spinner is cleared as soon as the request starts. The progress bar
        // is hidden later by the homeData and errorState observers.
        _binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Opens a group from a social update. The update is turned into a Group by hand: a
     * verificationType at or above SUPPLIER counts as VERIFIED and anything lower as OK, and the
     * last action time is set to now.
     */
    override fun onLikeChanged(socialUpdate: SocialUpdate, position: Int) {
        selectedPosition = position
        val isOwner = socialUpdate.groupType == GroupType.GROUP_USER_TYPE_OWNER.value
        val lastAction = Timestamp(System.currentTimeMillis()).toString()
        val isVisitor = socialUpdate.groupType == GroupType.GROUP_USER_TYPE_VISITOR.value
        val status = (if (socialUpdate.verificationType >= VerificationType.SUPPLIER.value) UserStatus.VERIFIED
        else UserStatus.OK).value
        val group = Group(
            socialUpdate.promotionScore, isOwner, false, socialUpdate.dpUrl, isVisitor, socialUpdate.numOfCoins,
            socialUpdate.groupId, socialUpdate.groupName, socialUpdate.chatNumber, "", 0, lastAction,
            socialUpdate.createdDate, socialUpdate.ownerInviteLink, socialUpdate.participantInviteLink,
            socialUpdate.shortInfo, socialUpdate.isPublic, socialUpdate.ownerId, socialUpdate.ownerName,
            socialUpdate.ownerDp, socialUpdate.city, socialUpdate.categoryName, socialUpdate.verificationType, status,
            socialUpdate.categories, socialUpdate.groupPlan, false, socialUpdate.isCodAvailable, socialUpdate.salePer,
            socialUpdate.isShippingFree, socialUpdate.groupCatalogCreativeUrl, socialUpdate.groupVideoId, 0.0F, 0,
            socialUpdate.returnPolicyNum, false, false, socialUpdate.groupReviewCreativeUrl, 0, 0, null, null, null,
            null
        )
        (requireActivity() as MainActivity).logEvent(Events.CLICK_TO_GROUP_FROM_HOME_DISCOVER.value, "", "", "", "")
        // The navigation also carries whether a search is active.
        ViewUtils.safeNavigate(
            findNavController(),
            DrawableCompatUtils.groupCatalogNavigate(group, null, -1, searchQuery.length > 0, true, "", "home", null, null)
        )
    }

    fun showAddCommentBottomSheet(data: Any?) {
        // Skips the sheet when the fragment is not attached, since requireActivity would throw
        // then.
        if (isAdded && !isDetached) {
            ViewUtils.openBottomSheet(data, R.layout.bottomsheet_add_comment, requireActivity(), this::showAddCommentSheet)
        }
    }

    override fun M(enabled: Boolean) {
    }

    fun showAddReviewBottomSheet(data: Any?) {
        ViewUtils.openBottomSheet(data, R.layout.bottomsheet_add_review, requireActivity(), this::showAddReviewSheet)
    }

    /**
     * Needs selectedGroup. false opens the non-connected follow prompt and true opens the
     * connect-from-anywhere one; both are filled by inflateRegisterForResellerBottomSheet.
     */
    fun showBecomeResellerBottomSheet(isConnectFromAnywhere: Boolean) {
        if (!isConnectFromAnywhere) {
            val group = selectedGroup!!.myGroupToGroup()
            ViewUtils.openBottomSheet(
                group,
                R.layout.non_connected_connect_bottomsheet,
                requireActivity(),
                this::inflateRegisterForResellerBottomSheet
            )
        } else {
            val group = selectedGroup!!.myGroupToGroup()
            ViewUtils.openBottomSheet(
                group,
                R.layout.connect_from_anywhere_bottomsheet,
                requireActivity(),
                this::inflateRegisterForResellerBottomSheet
            )
        }
    }

    override fun O(metadata: Metadata?) {
    }

    override fun onEmptyAction() {
        TODO("Not yet implemented")
    }

    /**
     * Verified owners who own the group are warned not to send resellers to WhatsApp groups;
     * everyone else is warned not to deal with brands over WhatsApp. The tempChatStore observer
     * opens this sheet once a temporary chat is stored.
     */
    fun showWarningSheet(group: NewGroup) {
        val message: SpannableString
        if (accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value && group.isOwner) {
            message = SpannableString(
                "Please do not ask resellers to join your WhatsApp group and place orders there. TradeNest doesn\u2019t appreciate such actions and may stop your promotion."
            )
            ViewUtils.applyFont(
                message,
                requireContext(),
                "ask resellers to join your WhatsApp group",
                R.font.poppins_semibold,
                true
            )
            ViewUtils.applyFont(message, requireContext(), "stop your promotion", R.font.poppins_semibold, true)
        } else {
            message = SpannableString(
                "Please do not deal with any brands over WhatsApp and place orders there. TradeNest doesn\u2019t provide any money safety in such cases."
            )
            ViewUtils.applyFont(
                message,
                requireContext(),
                "deal with any brands over WhatsApp",
                R.font.poppins_semibold,
                true
            )
        }
        ViewUtils.openInfoBottomSheet(
            R.drawable.alert_icon_onboard,
            null,
            R.layout.fragment_register_for_reseller_3,
            "Warning",
            message,
            "OKAY, GOT IT",
            "",
            false,
            true,
            requireActivity(),
            this::inflateWarningSheet
        )
    }

    /** The search row's label (false) and its image search (true), as GroupsAdapter reports them. */
    override fun onToggled(z: Boolean) = onSearchClick(z)

    /**
     * threeD is passed to the search navigation exactly as it came from the row.
     */
    override fun onSearchClick(threeD: Boolean) {
        (requireActivity() as MainActivity).sendTrackingEvent(category = "SEARCH", eventName = "SEARCH")
        ViewUtils.safeNavigate(
            findNavController(),
            DrawableCompatUtils.searchHomeNavigate(image = "image", threeD = threeD)
        )
    }

    override fun onCashbackBannerClick() {
        (requireActivity() as MainActivity).sendTrackingEvent(category = "BANNER", eventName = "CASHBACK")
        ViewUtils.safeNavigate(findNavController(), ActionCashbackArgs(0))
    }

    /**
     * Rebuilds the whole row list in a fixed order: a leading flag row, the banner row when
     * banners exist, the welcome step row while the welcome is unfinished and no search is active,
     * the live sessions row unless skipped, the given rows, then the social row. Example: 4 groups
     * with banners, an unfinished welcome, live sessions and social updates give 9 rows.
     */
    private fun submitHomeList(list: List<Any>, skipSections: Boolean) {
        val homeList = ArrayList<Any>()
        homeList.add(SingleBooleanValue(true))
        if (bannerList.size > 0) {
            // cashBackBannerListData is only assigned by the commonSearchGroupsData2 observer. Until then the
            // banner row gets an empty cashback URL.
            if (::cashBackBannerListData.isInitialized) {
                homeList.add(BannerListData(bannerList, cashBackBannerListData.home_cashback_url))
            } else {
                homeList.add(BannerListData(bannerList, ""))
            }
        }
        if (searchQuery.length == 0 &&
            loginRepository.currentWelcomeStep != LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt
        ) {
            homeList.add(CompletedStepStatus(loginRepository.currentWelcomeStep))
        }
        if (liveSessionList.isNotEmpty() && !skipSections) {
            homeList.add(LiveSessionList(liveSessionList))
        }
        homeList.addAll(list)
        // The social row is added only after short pages (fewer than 10 rows) and never after an
        // empty list.
        if (list.size < 10) {
            if (socialList.isNotEmpty() && !skipSections && list.isNotEmpty()) {
                homeList.add(SocialList(socialList))
            }
        }
        // The new rows and the adapter's current items are both handed to the view model, which
        // applies the change.
        homeViewModel.submitList(homeList, homeAdapter.items as ArrayList<Any>)
    }

    /**
     * Records the price-info action for the catalog, or for -1 when the row has none, tracks the
     * tap, then opens the price sheet.
     */
    override fun priceInfoBottomSheet(group: NewGroup, position: Int) {
        groupMemberViewModel.insertAction(ActionType.USER_GROUP_I_HOME, group.catalog?.catalogId ?: -1)
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "CATSEC",
            eventName = "CMPPRI",
            metadata = group.catalog?.catalogId.toString(),
            entityId = group.groupId.toString(),
            pos = position.toString()
        )
        ViewUtils.openBottomSheet(group, R.layout.price_info_bottomsheet, requireActivity(), this::priceInfoBottomSheet)
    }

    override fun S0(tracks: Tracks?) {
    }

    /**
     * Also used by onSuggestedManufacturerClick to open a group page from home.
     */
    override fun openGroup(group: Group) {
        ViewUtils.safeNavigate(
            findNavController(),
            DrawableCompatUtils.groupCatalogNavigate(group = group, flag = "home", commentId = null)
        )
    }

    override fun onStoryClick(stories: SearchListStories?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    override fun U0(mediaMetadata: MediaMetadata?) {
    }

    override fun X() {
    }

    override fun Y0(parameters: MediaMetadata?) {
    }

    /**
     * Opens the verify sheet with the social update that joinGroup stored.
     */
    override fun verifyAlertDialog() {
        ViewUtils.openBottomSheet(
            pendingSocialUpdate,
            R.layout.fragment_register_for_reseller_3,
            requireActivity(),
            this::inflateRegisterForReseller3
        )
    }

    /**
     * Passes the title as the sheet's data, which showBottomSheet reads either as a step number or
     * as a label.
     */
    override fun showBottomSheets(title: String?, message: SpannableString?, icon: Int) {
        ViewUtils.openInfoBottomSheet(
            icon,
            title,
            R.layout.fragment_register_for_reseller_3,
            title ?: "",
            SpannableString(message),
            "",
            "",
            false,
            true,
            requireActivity(),
            this::showBottomSheet
        )
    }

    /**
     * Remembers the update and the position, then opens the follow sheet with a Group built from
     * the update.
     */
    override fun joinGroup(socialUpdate: SocialUpdate, position: Int) {
        pendingSocialUpdate = socialUpdate
        promotionPosition = position
        val message = SpannableString("To contact ${socialUpdate.groupName} please follow them first.")
        ViewUtils.applyFont(message, requireContext(), socialUpdate.groupName, R.font.poppins_semibold, true)
        val icon = R.drawable.add_connection_icon_new
        val group = socialUpdate.socialUpdatesToGroup()
        // Uses the same fill function as the follow prompts, so the Group built from the update
        // supplies the owner, group, city and category that the prompt shows.
        ViewUtils.openInfoBottomSheet(
            icon,
            group,
            R.layout.fragment_register_for_reseller_3,
            "FOLLOW",
            message,
            "FOLLOW NOW",
            "",
            false,
            true,
            requireActivity(),
            this::inflateRegisterForResellerBottomSheet
        )
    }

    /**
     * Resets the page when the query is new. The feed is refetched even when the query is
     * unchanged.
     */
    override fun onQueryChanged(query: String) {
        if (searchQuery != query) {
            currentPage = 0
        }
        searchQuery = query
        resetListAndFetchNewData()
    }

    override fun onReelClick(reels: SearchListReels?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    override fun onChatClick(group: NewGroup) {
        openChat(group)
    }

    override fun c(value: Int) {
    }

    /**
     * Stores the row, its raw adapter position with no offset, and the move-from-home action, then
     * opens the group page.
     */
    override fun onGroupDetailsClick(group: NewGroup, position: Int) {
        selectedGroup = group
        selectedPosition = position
        pendingActionType = ActionType.USER_GROUP_ACTIVITY_MOVE_FROM_HOME
        val mappedGroup = group.myGroupToGroup()
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "CATSEC",
            eventName = "GRPDTL",
            metadata = group.catalog?.catalogId.toString(),
            entityId = group.groupId.toString(),
            pos = position.toString()
        )
        ViewUtils.safeNavigate(
            findNavController(),
            DrawableCompatUtils.groupCatalogNavigate(group = mappedGroup, flag = "home", commentId = null)
        )
    }

    override fun onItemAction(first: Int, second: Int, firstText: String?, secondText: String?) {
        TODO("Not yet implemented")
    }

    override fun d(videoSize: VideoSize?) {
    }

    /**
     * Stores the raw position and the row before opening the suggested manufacturer sheet.
     */
    override fun suggestedManufactureBottomSheet(group: NewGroup, position: Int) {
        selectedPosition = position
        selectedGroup = group
        ViewUtils.openBottomSheet(
            group,
            R.layout.suggested_manufacture_bottomsheet,
            requireActivity(),
            this::suggestedManufacturerOptionsBottomSheet
        )
    }

    override fun d1(width: Int, height: Int) {
    }

    override fun onGroupItemAction(position: Int, group: NewGroup?, tag: String?) {
        TODO("Not yet implemented")
    }

    override fun onTopCategoryClick(categories: TopCategories?, title: String?, sectionId: String) {
        TODO("Not yet implemented")
    }

    override fun onSocialClick() {
        ViewUtils.safeNavigate(findNavController(), HomeToSocialAction(""))
    }

    override fun g1(info: TrackSelectionParameters?) {
    }

    override fun h(reason: Int, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?) {
    }

    /**
     * Stores the category, clears the query and refetches through onQueryChanged, then refreshes
     * row 0 and closes bottomSheetDialog.
     */
    override fun onCategorySelected(position: Int, categoryName: String) {
        categoryPosition = position
        searchQuery = ""
        onQueryChanged("")
        homeAdapter.notifyItemChanged(0)
        bottomSheetDialog.dismiss()
    }

    override fun onGroupViewed(group: NewGroup?, position: Int) {
    }

    /**
     * Loads the chosen categories. filterList must hold ProductCategory items for this cast.
     */
    override fun applyFilters() {
        socialViewModel.loadProductCategories(filterList as MutableList<ProductCategory>)
    }

    override fun j0(value: Int) {
    }

    override fun l1(error: PlaybackException?) {
    }

    /**
     * At the finish step, the server is told the welcome is done. The stored step only moves
     * forward while it is below finish: starting from 1, step 2 stores 2, and once finish is
     * stored it stays. The rows are then rebuilt so the step row updates or disappears.
     */
    override fun onWelcomeStepCompleted(step: Int) {
        val finishStep = LoginRepository.CurrentWelcomeStep.WELCOME_FINISH
        if (step == finishStep.toInt) {
            val viewModel = homeViewModel
            val userId = loginRepository.userId
            // The finish call runs on the io scheduler and its result is handled on the main
            // thread by CatalogUpdateCallback with code 4; the subscription is kept in the view
            // model's disposables.
            val request = viewModel.loginRepository.finishWelcomeStep(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = CatalogUpdateCallback(viewModel.moshi, 4)
            request.subscribe(observer)
            viewModel.compositeDisposable.add(observer)
        }
        if (loginRepository.currentWelcomeStep < finishStep.toInt) {
            loginRepository.currentWelcomeStep = step
        }
        submitHomeList(groupItems, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields exist before any later
        // callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the binding, then has the activity attach this fragment, show the bottom
        // navigation and reset its toolbar.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        (requireActivity() as MainActivity).attachFragment(this)
        (requireActivity() as MainActivity).showBottomNavigation()
        (requireActivity() as MainActivity).resetToolbar()
        return _binding.root
    }

    /**
     * Needs a selected row; without one nothing is reset. After request code 5 is handled, and
     * after any other code too, the selection and the pending action are cleared.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val group = selectedGroup ?: return
        if (requestCode == callPermissionRequestCode) {
            // When granted, ACTION_CALL places the call directly. Otherwise ACTION_DIAL opens the
            // dialer with the number filled in, which needs no permission.
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                permissions[0] == "android.permission.CALL_PHONE" && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + group.chatNumber)
                startActivity(intent)
            }
        }
        pendingActionType = null
        selectedPosition = -1
        selectedGroup = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume syncs unsynced data and clears the unread count.
        homeViewModel.syncNotSyncedData()
        mainActivityViewModel.unreadCount.value = null
        // A pending share copies the catalog description using the same shipping and COD rules as
        // the download branch of shareCatalog. It then rewords the share dialog and, one second
        // later, posts CallbackRunner with code 12 on the main thread. With no pending share, the
        // dialog is closed.
        if (isSharingPending) {
            val group = selectedGroup
            if (group != null) {
                val builder = StringBuilder("Catalog Name: *")
                builder.append(group.catalogsToCatalog().collectionTitle)
                builder.append("*\n\n")
                builder.append(group.catalogsToCatalog().collectionDesc)
                builder.append("\n\nBrand Name: *")
                builder.append(group.myGroupToGroup().groupName)
                builder.append("*\n\n")
                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    if (group.catalogsToCatalog().collectionShippingChart.for1 == 0) {
                        builder.append("_*Free Shipping.*_")
                    }
                    if (group.myGroupToGroup().isCodAvailable &&
                        group.catalogsToCatalog().collectionShippingChart.for1 == 0
                    ) {
                        builder.append(" _*COD Available.*_")
                    } else if (group.myGroupToGroup().isCodAvailable) {
                        builder.append("_*COD Available.*_")
                    }
                } else {
                    val catalog = group.catalog!!
                    builder.append(
                        "_*Free Shipping! COD Available! Returns Available!*_\nExtra \u20b9" +
                            catalog.prepaidDiscount +
                            " charge for cash on delivery (COD) orders\n\n*Key Highlights*\n_Made in India, by a small manufacturer_\n_Factory prices & assured quality_"
                    )
                }
                context?.let { context ->
                    ViewUtils.copyToClipboard(context, builder.toString())
                }
                ViewUtils.showToast(requireContext(), R.drawable.copy_icon_new, "Description copied")
            }
            isSharingPending = false
            Handler(Looper.getMainLooper()).postDelayed(CallbackRunner(this, 12), 1000L)
            shareDialog?.findViewById<TextView>(R.id.tittle)?.text = "Sharing Description"
            shareDialog?.findViewById<View>(R.id.view2)?.visibility = View.GONE
            shareDialog?.findViewById<View>(R.id.view1)?.visibility = View.GONE
        } else {
            shareDialog?.dismiss()
        }
    }

    /**
     * Sets up the screen in order: view models, startup requests, list and adapter, paging,
     * banners, the first page, observers, the toolbar menu and notifications.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupMemberViewModel = ViewModelProvider(this, viewModelFactory)[BulkCouponViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, viewModelFactory)[JoinGroupViewModel::class.java]
        homeViewModel = ViewModelProvider(this, viewModelFactory)[GroupHomeViewModel::class.java]
        catalogViewModel = ViewModelProvider(this, viewModelFactory)[CatalogViewModel::class.java]
        socialViewModel = ViewModelProvider(this, viewModelFactory)[SocialViewModel::class.java]
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        groupInfoViewModel = ViewModelProvider(this, viewModelFactory)[GroupViewModel::class.java]
        groupActionViewModel = ViewModelProvider(this, viewModelFactory)[GroupActionViewModel::class.java]
        chatViewModel = ViewModelProvider(this, viewModelFactory)[ChatViewModel::class.java]
        // MainActivityViewModel is scoped to the activity, so it is shared with MainActivity; the
        // other view models belong to this fragment.
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
        facebookShareViewModel = ViewModelProvider(this, viewModelFactory)[FacebookShareViewModel::class.java]
        groupCommunicationViewModel =
            ViewModelProvider(this, viewModelFactory)[GroupCommunicationViewModel::class.java]

        mainActivityViewModel.initBeldeTro(requireActivity() as MainActivity)
        val mainViewModel = mainActivityViewModel
        // Fetches the addresses on the io scheduler and delivers them on the main thread; the
        // subscription goes into the view model's disposables.
        val addressRequest = mainViewModel.orderRepository.fetchAddresses().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val addressObserver = CatalogUpdateCallback(mainViewModel.moshi, 2)
        addressRequest.subscribe(addressObserver)
        mainViewModel.disposables.add(addressObserver)
        _binding.progressBar.visibility = View.VISIBLE
        // Back presses go to FragmentBackPressedCallback for as long as this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 6))

        // Request the call notifications at most once a day, from 15:00 on, for verified owners
        val currentTimeMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val verified = UserStatus.VERIFIED
        // 86400000 ms is 24 hours. A request stored at 16:00 one day allows the next one at 16:00
        // the following day or later. Before 15:00, nothing is sent.
        if (accountRepository.getOwnerStatus() == verified.value && hour >= 15) {
            if (currentTimeMillis - prefs.getAsLong("notificationCounterHomeCall") >= 86400000L) {
                prefs.writeLong(System.currentTimeMillis(), "notificationCounterHomeCall")
                groupInfoViewModel.loadNotificationCounter(-1, "home")
            }
        }

        val orderViewModel = homeViewModel
        // Order and parcel-refusal notifications are requested one after the other, each with its
        // own GroupSingleCallback code, with ownerLoading posted first.
        orderViewModel.ownerLoading.postValue(true)
        val orderUserId = orderViewModel.loginRepository.userId
        val orderRequest = orderViewModel.groupRepository.getOrderNotification(orderUserId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val orderObserver = GroupSingleCallback(orderViewModel, orderViewModel.moshi, 3)
        orderRequest.subscribe(orderObserver)
        orderViewModel.compositeDisposable.add(orderObserver)

        val parcelViewModel = homeViewModel
        parcelViewModel.ownerLoading.postValue(true)
        val parcelUserId = parcelViewModel.loginRepository.userId
        val parcelRequest = parcelViewModel.groupRepository.getParcelRefusalNotification(parcelUserId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val parcelObserver = GroupSingleCallback(parcelViewModel, parcelViewModel.moshi, 4)
        parcelRequest.subscribe(parcelObserver)
        parcelViewModel.compositeDisposable.add(parcelObserver)

        homeViewModel.loadUserDetails(loginRepository.userId.toString())
        catalogViewModel.loadAllLikedAndShares()

        // Existing unverified users get a white background; everyone else gets the background
        // colour.
        if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != verified.value) {
            _binding.root.setBackgroundResource(R.color.white)
        } else {
            _binding.root.setBackgroundResource(R.color.background)
        }

        // Registers the user with Firebase when the stored flag is false.
        if (!loginRepository.firebaseUserId) {
            (requireActivity() as MainActivity).setFirebaseUser(
                userId = loginRepository.userId.toString(),
                name = loginRepository.userName.toString(),
                phone = loginRepository.userPhone.toString()
            )
        }

        // Tags crash reports with the user ID.
        FirebaseCrashlytics.getInstance().setUserId(loginRepository.userId.toString())

        requireActivity()
        mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        _binding.bookingList.layoutManager = mLayoutManager
        // Marks the intro as fully seen, both before and after the home sections are fetched.
        val introSeen = Constants.IsIntroSeen.SEEN_ALL
        loginRepository.setIsIntroSeen(introSeen)
        homeViewModel.fetchHomeSections()
        homeViewModel.loginRepository.updateLiveSessionPopup()
        loginRepository.setIsIntroSeen(introSeen)
        (requireActivity() as MainActivity).refreshProfile()

        filterList = ArrayList()
        filterAdapter = CategoryAdapter(requireActivity(), filterList, this)
        // The adapter is created only the first time, so a recreated view keeps the rows and the
        // listeners given here.
        if (!::homeAdapter.isInitialized) {
            homeAdapter = GroupsAdapter(
                requireActivity(),
                adapterItems,
                this,
                mainActivityViewModel.loginRepository.getIsPartOfMrpExperiment(),
                this,
                this,
                this,
                likedCatalogs,
                savedCatalogs,
                loginRepository.getIsNewUser(),
                loginRepository,
                accountRepository.getOwnerStatus() == verified.value,
                this,
                requireParentFragment(),
                this
            )
        }
        _binding.bookingList.adapter = homeAdapter
        _binding.swipeRefresh.setOnRefreshListener(HomeEventsListener(this))
        _binding.toolbar.setupWithNavController(findNavController())
        _binding.toolbar.title = "TradeNest"
        // Endless paging is attached only for new users or verified owners.
        if (loginRepository.getIsNewUser() || accountRepository.getOwnerStatus() == verified.value) {
            _binding.bookingList.addOnScrollListener(FragmentLoadMoreListener(this, mLayoutManager, 3))
        }

        val cashbackViewModel = socialViewModel
        val cashbackUserId = loginRepository.userId
        // Requests the home cashback banner, posting loadingState first.
        cashbackViewModel.loadingState.postValue(true)
        val cashbackRequest = cashbackViewModel.socialRepository.getCashBackBannerData(cashbackUserId, "homePage")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val cashbackObserver = ApiCallback(cashbackViewModel, cashbackViewModel.moshi, 3)
        cashbackRequest.subscribe(cashbackObserver)
        cashbackViewModel.disposables.add(cashbackObserver)
        socialViewModel.loadBanners(loginRepository.userId, "banner")

        rxPermissions = RxPermissions(this)

        val mainActivity = requireActivity() as MainActivity
        // Logged-in users who are not verified owners also request their notification counter and
        // their discount notification.
        if (mainActivity.accountRepository.getOwnerStatus() != verified.value && mainActivity.loginRepository.userId > 0) {
            val counterViewModel = mainActivity.homeViewModel
            counterViewModel.ownerLoading.postValue(true)
            val counterUserId = counterViewModel.loginRepository.userId
            val counterRequest = counterViewModel.groupRepository.getUserNotificationCounter(counterUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val counterObserver = GroupSingleCallback(counterViewModel, counterViewModel.moshi, 11)
            counterRequest.subscribe(counterObserver)
            counterViewModel.compositeDisposable.add(counterObserver)

            val discountViewModel = mainActivity.homeViewModel
            discountViewModel.ownerLoading.postValue(true)
            val discountUserId = discountViewModel.loginRepository.userId
            val discountRequest = discountViewModel.groupRepository.getUserDiscountNotification(discountUserId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val discountObserver = GroupSingleCallback(discountViewModel, discountViewModel.moshi, 9)
            discountRequest.subscribe(discountObserver)
            discountViewModel.compositeDisposable.add(discountObserver)
        }

        accountRepository.saveAppliedCoupon("")
        // Loads the first page of groups.
        onLoadMore()
        loginRepository.isOnBoardedDone = true

        // Observers are registered after the adapter exists, because most of them refresh it.
        observeViewModelChanges()

        ViewUtils.setupToolbarMenu(this, _binding.toolbar)
        // Listens for the result of the Firebase instance ID request.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(HomeEventsListener(this))
        // Marks a notification that opened this screen, taken from the arguments, as clicked.
        mainActivityViewModel.updateNotificationClick(arguments, NotificationLastAction.CLICKED)
        (requireActivity() as MainActivity).checkPendingNotification()

        val permissionActivity = requireActivity() as MainActivity
        // POST_NOTIFICATIONS is only a runtime permission from API 33 on. A result other than
        // PERMISSION_GRANTED means it has not been granted.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(permissionActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            permissionActivity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }

        // The startup tasks run once per activity, and the flag is set before they start.
        if (!(requireActivity() as MainActivity).isStartupDone) {
            (requireActivity() as MainActivity).isStartupDone = true
            (requireActivity() as MainActivity).runStartupTasks()
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is destroyed
     * and are registered again with the next view. Many of them only refresh the adapter; the ones
     * that clear the feed, rebuild rows or start share flows are the ones whose order matters.
     */
    private fun observeViewModelChanges() {
        // A join or a leave clears the group rows and refetches page 0.
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner, FunctionObserverAdapter({
            resetListAndFetchNewData()
        }, 19, false))
        mainActivityViewModel.addressData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        mainActivityViewModel.pincodeData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // A notification count change refreshes only row 0, the leading row.
        mainActivityViewModel.notificationCount.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyItemChanged(0)
        }, 19, false))
        groupCommunicationViewModel.communicationData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        socialViewModel.commonSearchGroupsData2.observe(viewLifecycleOwner, FunctionObserverAdapter({
            cashBackBannerListData = it as CashBackBannerList
            submitHomeList(groupItems, false)
        }, 19, false))
        socialViewModel.bannerData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // homeData has two observers: this one hides the progress bar and refreshes the adapter,
        // and the next one applies the rows.
        homeViewModel.homeData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.progressBar.visibility = View.GONE
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // The rebuilt rows go into the adapter; a page of groups goes into the group rows.
        homeViewModel.homeData.observe(viewLifecycleOwner) { ObserveViewModelChanges35(this).invoke(it) }
        socialViewModel.bannerOfferData.observe(viewLifecycleOwner) { ObserveViewModelChanges38(this).invoke(it) }
        // The home banners fill bannerList; the rows are rebuilt so the banner row shows them.
        socialViewModel.commonSearchGroupsData.observe(viewLifecycleOwner) {
            HomeFragmentObserveViewModelChanges6(this).invoke(it)
            if (it != null) submitHomeList(groupItems, false)
        }
        // A banner link opened before login (kept by SplashFragment) opens its offers once home shows, a category or search link the search.
        mainActivityViewModel.bannerId.observe(viewLifecycleOwner, HomeFragmentObserveViewModelChanges3(this)::invoke)
        mainActivityViewModel.catalogId.observe(viewLifecycleOwner, HomeFragmentObserveViewModelChanges2(this)::invoke)
        mainActivityViewModel.searchText.observe(viewLifecycleOwner, HomeFragmentObserveViewModelChanges4(this)::invoke)
        joinGroupViewModel.inviteGroupResult.observe(viewLifecycleOwner, BannerObserver(this)::invoke)
        // A section's "see all" opens its group; GroupNavObserver consumes the pending flag.
        homeViewModel.dataState.observe(viewLifecycleOwner, GroupNavObserver(this))
        // Errors stop the refresh spinner and hide the progress bar.
        homeViewModel.errorState.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.swipeRefresh.isRefreshing = false
            _binding.progressBar.visibility = View.GONE
        }, 19, false))
        groupInfoViewModel.marketingCreditData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // Each copy result shows the description-copied toast.
        catalogViewModel.copyData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            ViewUtils.showToast(requireContext(), R.drawable.copy_icon_new, "Description copied")
        }, 19, false))
        // An empty result shows the empty view and text, which resetListAndFetchNewData hides
        // again.
        homeViewModel.emptyState.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.progressBar.visibility = View.GONE
            _binding.empty.visibility = View.VISIBLE
            _binding.emptyText.visibility = View.VISIBLE
        }, 19, false))
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // Stores the dealership that is read back through groupDealershipDetails.
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            dealershipDetails = it
        }, 19, false))
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, FunctionObserverAdapter({
            ObserveViewModelChanges23(this).invoke(it)
        }, 19, false))
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // The pair holds the image URIs and the target package for shareCatalogImages.
        facebookShareViewModel.urisData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            shareCatalogImages(it.first, it.second)
        }, 19, false))
        facebookShareViewModel.uriList.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        facebookShareViewModel.errorToast.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.progressBar.visibility = View.GONE
        }, 19, false))
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.progressBar.visibility = View.GONE
        }, 19, false))
        groupActionViewModel.groups.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        catalogViewModel.actionDone.observe(viewLifecycleOwner, FunctionObserverAdapter({
            ObserveViewModelChanges22(this).invoke(it)
        }, 19, false))
        // Shared image URI lists are handled by ShareObserver.
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner, FunctionObserverAdapter(ShareObserver(this), 19, false))
        catalogViewModel.stickerData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // A stored temporary chat shows the warning sheet for the selected row; with no selection,
        // nothing opens.
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, FunctionObserverAdapter({
            selectedGroup?.let { showWarningSheet(it) }
        }, 19, false))
        chatViewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserverAdapter({
            _binding.progressBar.visibility = View.GONE
        }, 19, false))
        socialViewModel.productCategoryData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // A welcome step change rebuilds the rows so the step row follows it.
        homeViewModel.welcomeStepData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            submitHomeList(groupItems, false)
        }, 19, false))
        loginViewModel.loginSuccessful.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyItemChanged(0)
        }, 19, false))
        homeViewModel.liveSessionState.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        catalogViewModel.messageData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        socialViewModel.groupsData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // A share source chosen in the catalog view model runs shareCatalog for the selected row.
        catalogViewModel.shareSourceData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            shareCatalog(it)
        }, 19, false))
        socialViewModel.bannerData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        socialViewModel.socialUpdatesData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        // Order and parcel notifications refresh only row 0.
        homeViewModel.orderNotification.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyItemChanged(0)
        }, 19, false))
        homeViewModel.parcelNotification.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyItemChanged(0)
        }, 19, false))
        socialViewModel.messageData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
        joinGroupViewModel.leaveData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            resetListAndFetchNewData()
        }, 19, false))
        groupActionViewModel.enrollData.observe(viewLifecycleOwner, FunctionObserverAdapter({
            homeAdapter.notifyDataSetChanged()
        }, 19, false))
    }

    override fun p(enabled: Boolean) {
    }

    override fun p1(commands: Player.Commands?) {
    }

    override fun q(error: PlaybackException?) {
    }

    override fun r0(value: Int) {
    }

    override fun onCategoryClick(categoryName: String) {
    }

    /**
     * Stores the row with the same offset index as actionsClick, then opens the options sheet.
     */
    override fun openOptions(group: NewGroup, position: Int) {
        selectedGroup = group
        selectedPosition = if (loginRepository.currentWelcomeStep !=
            LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt && searchQuery.length <= 0
        ) {
            position - 2
        } else {
            position - 1
        }
        ViewUtils.openBottomSheet(
            group,
            R.layout.home_options_bottomsheet,
            requireActivity(),
            this::unconnectOptionsBottomSheet
        )
    }

    /**
     * Tracks the tap using the selectedPosition already stored, then stores the row and opens the
     * discount sheet.
     */
    override fun openOfferSheet(group: NewGroup) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "CATSEC",
            eventName = "DISCLY",
            metadata = group.catalog?.catalogId.toString(),
            entityId = group.groupId.toString(),
            pos = selectedPosition.toString()
        )
        selectedGroup = group
        ViewUtils.openBottomSheet(group, R.layout.bottomsheet_discount, requireActivity(), this::discountBottomsheet)
    }

    override fun u(volume: Int, muted: Boolean) {
    }

    override fun u0(deviceInfo: DeviceInfo?) {
    }

    override fun u1(enabled: Boolean) {
    }

    /**
     * group must not be null. The row is opened as a group page through openGroup.
     */
    override fun onSuggestedManufacturerClick(group: NewGroup?, position: Int) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            category = "SGTMNF",
            eventName = "GRPDTL",
            entityId = group!!.groupId.toString(),
            pos = position.toString()
        )
        openGroup(group.myGroupToGroup())
    }

    override fun y0() {
    }

    /**
     * The share-images dialog of a catalog sent to WhatsApp from an order's sheet: the download
     * shows its progress, and onResume copies the description or closes the dialog on return.
     */
    fun inflateRegisterForReseller5(dialog: AlertDialog, data: Any?) {
        // Gives the dialog a transparent background inset by 20 px; it does not close on taps
        // outside it.
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.InsetDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT), 20))
        dialog.setCanceledOnTouchOutside(false)
        shareDialog = dialog
        // Animates from 0 to 100, linearly, over 3000 ms; DownloadProgressListener shows each
        // value in the dialog.
        android.animation.ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener(app.group.ui.DownloadProgressListener(Ref.ObjectRef(), this@HomeFragment, dialog, 0))
            interpolator = android.view.animation.LinearInterpolator()
            duration = 3000
            start()
        }
        // Starts the WhatsApp image share for selectedGroup, which has to be set before this
        // dialog opens.
        shareCatalog(ShareSource.WHATSAPP_IMAGE)
    }
}
