/*
 * Shows one group's page from args.group and keeps it in step with many view models. onCreateView
 * inflates either the owner or the member layout and points the shared toolbar, progress and
 * banner fields at it. onViewCreated then creates the view models, styles the toolbar, builds
 * GroupCatalogAdapter over lists and maps that this fragment owns, picks a menu and a first load,
 * and finally registers observers. Catalog pages from catalogViewModel.catalogData are appended to
 * rawCatalogs, and shareCount counts them so the next fetch starts after them. Row callbacks store
 * pendingCatalog and selectedPosition before calling a view model, so the observers can redraw
 * that row, raise toasts or move the progress bar. The share paths build chat text marked with *
 * and _ for bold and italic, adding margin, MRP and delivery lines.
 */
package com.jallarel.app.view.nonloggedin

import app.catalog.adapter.CatalogActionListener
import app.catalog.adapter.GroupCatalogAdapter
import app.catalog.adapter.GroupSpanSizeLookup
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.BannerBinding
import app.binding.parts.ProgressViewBinding
import app.bridge.FragmentBackPressedCallback
import app.viewmodel.support.CoinViewModel
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAnalytics
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.generateDummyCatalogForGroupPopup
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.groupToMyGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import app.databinding.GroupFragmentBinding
import app.databinding.WalletHistoryBinding
import directions.GlobalDirections
import com.facebook.appevents.AppEventsLogger
import app.callbacks.ViewModelMapFactory
import fonts.FontHelper
import app.navigation.ActionGroupFragmentToUpdateSizeFragment
import app.navigation.ActionGroupToGroupInfo
import app.navigation.GroupAnalyticsToolsAction
import app.navigation.GroupCatalogDetailsAction
import app.navigation.GroupClickListener
import app.navigation.GroupDealershipDetailsAction
import app.navigation.GroupDialogClickListener
import app.navigation.GroupFacebookShareAction
import app.navigation.GroupFragmentNonLoggedInArgs
import app.navigation.GroupInviteAction
import app.navigation.GroupToGrowAction
import app.navigation.GroupToInstaShareAction
import app.navigation.GroupToLoginAction
import app.navigation.GroupToMemberAction
import app.navigation.GroupToShareAllAction
import app.navigation.GroupToUpdatePriceAction
import dagger.android.support.AndroidSupportInjection
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.ids.colors.RecyclerScrollHandler
import androidx.navigation.ActionOnlyNavDirections
import org.apache.commons.lang3.StringUtils
import org.apache.commons.text.StringEscapeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import app.shake.AppHelpers
import app.group.ui.FragmentLoadMoreListener
import app.ui.helpers.TypefaceSpan
import app.player.PlayerCache
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import app.catalog.adapter.GroupToSingleChatAction
import androidx.viewbinding.ViewBinding
import android.widget.ImageView
import com.jallarel.app.model.source.local.entity.chat.SingleChat

/**
 * Group page shown without a signed-in account. It builds either the owner layout or the
 * other-member layout from args.group, lists catalogs through GroupCatalogAdapter and routes the
 * adapter's callbacks to navigation, sharing and view model calls.
 */
class GroupFragmentNonLoggedIn : Fragment(), Toolbar.OnMenuItemClickListener,
    CatalogActionListener, CoroutineScope {

    //viewModels
    lateinit var groupInfoViewModel: GroupViewModel
    /**
     * Scoped to this fragment in onViewCreated; copyCatalogDescription records the chat action
     * through it, and its avlCouponList only triggers adapter refreshes.
     */
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var joinGroupViewModel: JoinGroupViewModel
    lateinit var helplineViewModel: HelplineViewModel
    lateinit var coinsViewModel: CoinViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel

    /**
     * Built once in onViewCreated over rawCatalogs and the like and share maps; nearly every
     * observer calls it, so observeViewModelChanges has to run after it exists.
     */
    lateinit var catalogAdapter: GroupCatalogAdapter
    /**
     * Points at catalogList of whichever binding onCreateView inflated.
     */
    lateinit var recyclerView: RecyclerView

    //binding
    lateinit var _ownBinding: GroupFragmentBinding
    /**
     * Only one of _ownBinding and _otherBinding is inflated, chosen by args.group.isOwner in
     * onCreateView; reading the other throws UninitializedPropertyAccessException, so code that
     * touches them branches on the owner flag first.
     */
    lateinit var _otherBinding: GroupFragmentBinding
    /**
     * Toolbar part of whichever group binding was inflated; onViewCreated fills its title,
     * colours, picture and menu.
     */
    lateinit var _toolbarBinding: WalletHistoryBinding
    lateinit var groupBannerBinding: BannerBinding
    lateinit var progressViewBinding: ProgressViewBinding
    lateinit var groupBannerProgressBinding: ProgressViewBinding

    //custom objects
    lateinit var prefs: Prefs
    /**
     * Read from the fragment arguments on first access; group decides nearly every branch, and
     * catalog, when present, limits the list to that single catalog.
     */
    val args: GroupFragmentNonLoggedInArgs by navArgs()
    /** args, under the name that the message dialog's listener reads. */
    val groupArgs get() = args
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val job = Job()
    /**
     * Main-thread scope for coroutines started from this fragment; onDestroy cancels the job,
     * after which nothing more can start in it.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job


    val shareTag = ""
    /**
     * These collections are handed as-is to GroupCatalogAdapter in onViewCreated. The observers mutate
     * them in place and then notify the adapter.
     */
    val selectedCatalogs = ArrayList<Catalog>()
    val likedCatalogs = HashMap<Int?, Any?>()
    /**
     * Looked up by collectionId in onCatalogActionSelected to refuse a second like; the observers
     * here only add entries, so a known like stays known while the fragment lives.
     */
    val likedAllCatalogs = HashMap<Int?, Any?>()
    val sharedCatalogs = HashMap<Int?, Any?>()
    val rawCatalogs = ArrayList<Catalog>()
    /**
     * RecyclerView.NO_POSITION (-1) means no row is waiting for a redraw; row callbacks set it
     * before a view model call so the hideShow observer can redraw just that row.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * The catalog that the last row action concerned; cleared together with selectedPosition when
     * the user leaves for catalog details.
     */
    var pendingCatalog: Catalog? = null
    var groupRatings: GroupRatings? = null
    var groupAnalytics: GroupAnalytics? = null
    /**
     * Action remembered before showLoginPrompt, which itself stores nothing; set by
     * onGroupActionSelected and copyCatalogDescription.
     */
    var pendingAction: ActionType? = null
    /**
     * Number of catalogs received so far; it is the offset for the next loadAllCollections call
     * and decides where showProgressBar anchors the bar.
     */
    var shareCount: Int = 0

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    val callPhoneRequestCode: Int = 5
    lateinit var loginRepository: LoginRepository
    lateinit var rxPermissions: RxPermissions
    lateinit var appEventsLogger: AppEventsLogger
    lateinit var accountRepository: AccountRepository
    /**
     * Set only by the dealershipData observer, and loadDealership is started only for owner groups
     * above INTERESTED; onLoadStarted reads it and throws UninitializedPropertyAccessException if
     * no value has arrived yet.
     */
    lateinit var groupDealershipDetails: GroupDealershipDetails

    override fun onAttach(context: Context) {
        // Members injection runs before super.onAttach, so fields filled by injection are ready
        // before onCreateView or any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCatalogLongClicked(catalog: Catalog) {
        if (args.group.isVisitor) {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CATALOG_DETAIL_FROM_JOINED_GROUP_VIEW_MORE.value,
                "",
                "",
                "",
                ""
            )
        } else {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CATALOG_DETAIL_FROM_VISITED_GROUP_VIEW_MORE.value,
                "",
                "",
                "",
                ""
            )
        }
        // Pending state is cleared before navigating, so the position passed below is always
        // RecyclerView.NO_POSITION (-1), not the row that was long-clicked.
        pendingCatalog = null
        selectedPosition = RecyclerView.NO_POSITION
        // tempCatalog belongs to the activity-scoped CatalogViewModel, so this null reaches every
        // observer of it, including this fragment's tempCatalog observer, which redraws the whole
        // list.
        catalogViewModel.tempCatalog.value = null
        ViewUtils.navigate(
            findNavController(),
            GroupCatalogDetailsAction(
                args.group,
                catalog.sourceCatalogId,
                selectedPosition
            )
        )
    }

    override fun onEmptyStateShown() {
        TODO("Not yet implemented")
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    override fun onListScrolled() {
        // Opens the helpline screen through a destination-only action that carries no arguments.
        ViewUtils.navigate(
            NavHostFragment.findNavController(this),
            ActionOnlyNavDirections(R.id.action_groupFragment_to_helplineFragment)
        )
    }

    override fun onRetry() {
        TODO("Not yet implemented")
    }

    override fun onChatClicked() {
        // Runs the same chat flow as the copyDesc menu item: visitors only get the login toast,
        // others start a chat with the group owner.
        copyCatalogDescription()
    }

    override fun onNewGroupClicked(group: NewGroup) {
    }

    override fun onNewGroupShown(group: NewGroup) {
    }

    override fun onLoadStarted() {
        // Needs groupDealershipDetails to hold a value already (see that field); the group and
        // those details go to the dealership screen.
        ViewUtils.navigate(
            findNavController(),
            GroupDealershipDetailsAction(
                args.group,
                groupDealershipDetails
            )
        )
    }

    override fun onCatalogOpened(catalog: Catalog) {
        ViewUtils.navigate(
            findNavController(),
            GroupToShareAllAction(
                0,
                args.group,
                catalog
            )
        )
    }

    override fun onCatalogActionSelected(
        position: Int,
        catalog: Catalog,
        actionType: ActionType?
    ) {
        // Stored before any branch, so the pending catalog and row are kept even when the like is
        // refused below.
        pendingCatalog = catalog
        selectedPosition = position

        // A like is refused when collectionId is already in likedAllCatalogs, and the early return
        // also skips the content-view event at the end. For example, liking collection 42 again
        // after the liked map has loaded only shows the toast.
        if (actionType == ActionType.USER_GROUP_ACTIVITY_LIKE && likedAllCatalogs.containsKey(
                catalog.collectionId
            )
        ) {
            ViewUtils.showToast(
                requireContext(),
                R.drawable.ic_heart_outline,
                "Already liked"
            )
            return
        } else if (actionType === ActionType.USER_GROUP_ACTIVITY_LIKE) {
            ViewUtils.showToast(
                requireContext(),
                R.drawable.ic_heart_outline,
                "Added to liked catalogs"
            )
            // Only a fresh like is recorded here; likedAllCatalogs itself is filled only by its
            // observer, not by this call.
            catalogViewModel.recordAction(actionType, catalog)
        } else if (actionType === ActionType.USER_GROUP_ACTIVITY_SHARE_RM) {
            pendingCatalog = catalog
            selectedPosition = position
            // The result reaches the groups observer, which only redraws the list; pendingCatalog
            // and selectedPosition keep the catalog meanwhile.
            groupActionViewModel.loadMyGroups()
        }
        // Every action that gets this far, including null and other action types, logs one
        // content-view app event with the collection id as the content id.
        val logAddPayload = Bundle()
        logAddPayload.putString("fb_content_type", "Catalog")
        logAddPayload.putString("fb_content_id", catalog.collectionId.toString() + "")
        appEventsLogger.logEvent(
            "fb_mobile_content_view",
            logAddPayload
        )
    }

    override fun onCatalogFavoriteChanged(catalog: Catalog?, position: Int) {
        // The !! makes a non-null catalog a precondition: the adapter passing null throws
        // NullPointerException here.
        ViewUtils.navigate(
            findNavController(),
            GroupToUpdatePriceAction(catalog!!, position)
        )

    }

    override fun editDescription(catalog: Catalog, position: Int) {
        // The editor dialog is prefilled by inflateDescOfCatalog from the CatalogWPos data, and on
        // SUBMIT editDescOfCatalog sends the edited text.
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, position),
            R.layout.dialog_edit_upi_payment_info, "SUBMIT", "Cancel",
            "Edit Catalog Description", "",
            requireContext(),
            positive = { data, dialog -> editDescOfCatalog(dialog!!, data) },
            inflatePopUpView = ::inflateDescOfCatalog,
        )
    }

    override fun onCatalogPositionChanged(catalog: Catalog, prevIndex: Int, newIndex: Int) {
        ViewUtils.navigate(
            findNavController(),
            ActionGroupFragmentToUpdateSizeFragment(
                catalog, prevIndex, newIndex
            )
        )
    }

    override fun onCatalogToggled(catalog: Catalog, posi: Int, isChecked: Boolean) {
        if (args.group.isVisitor) {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CATALOG_DETAIL_FROM_JOINED_GROUP.value,
                "",
                "",
                "",
                ""
            )
        } else {
            (activity as MainActivity).logEvent(
                Events.CLICK_TO_CATALOG_DETAIL_FROM_VISITED_GROUP.value,
                "",
                "",
                "",
                ""
            )
        }
        // A checked toggle opens the camera request flow with the group converted by
        // groupToMyGroup; an unchecked one opens catalog details at posi and clears the pending
        // row.
        if (isChecked){
            ViewUtils.navigate(
                findNavController(),
                GlobalDirections.actionGlobalRequestCameraFGroupDetail(
                    112, groupToMyGroup(args.group), null
                )
            )
        }
        else {
            ViewUtils.navigate(
                findNavController(),
                GroupCatalogDetailsAction(
                    args.group,
                    catalog.sourceCatalogId,
                    posi
                )
            )
            // Clearing happens after navigate here, unlike onCatalogLongClicked, so posi rather
            // than NO_POSITION reaches the details screen.
            catalogViewModel.tempCatalog.value = null
            pendingCatalog = null
            selectedPosition = RecyclerView.NO_POSITION
            val logAddPayload = Bundle()
            logAddPayload.putString("fb_content_type", "Catalog")
            logAddPayload.putString("fb_content_id", catalog.collectionId.toString() + "")
            appEventsLogger.logEvent(
                "fb_mobile_content_view",
                logAddPayload
            )
        }
    }

    override fun runSalesPopup(catalog: Catalog, position: Int) {
        // The title follows the current sale state: a catalog already on sale gets the edit/remove
        // wording.
        val title = if (catalog.isOnSale) "Edit/Remove Sale" else "Run Sale on this Catalog"
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, position),
            R.layout.dialog_edit_sales, "SUBMIT", "Cancel",
            title, "",
            requireContext(),
            positive = { data, dialog -> runSales(dialog!!, data) }, inflatePopUpView = ::inflateRunSale
        )
    }

    override fun onCatalogImageClicked(catalog: Catalog, view: View) {
    }

    override fun onCatalogSelectedChanged(catalog: Catalog, position: Int, isSelected: Boolean) {
        selectedPosition = position
        pendingCatalog = catalog
        // isSelected is inverted for hideShowCatalog, so selecting a row sends false; the saved
        // position lets the hideShow observer redraw only this row.
        catalogViewModel.hideShowCatalog(
            catalog.groupId,
            catalog.sourceCatalogId,
            !isSelected
        )
    }

    override fun onCatalogItemClicked(catalog: Catalog, position: Int) {
        pendingCatalog = catalog
        selectedPosition = position
        // Same steps as the SHARE_RM branch of onCatalogActionSelected: remember the row, then
        // load the user's groups.
        groupActionViewModel.loadMyGroups()
    }

    override fun onRepromoteCatalog(catalog: Catalog, position: Int) {
        selectedPosition = position
        pendingCatalog = catalog
        // The row is remembered, but the repromotion observer redraws the whole list rather than
        // this row.
        catalogViewModel.repromoteCollection(catalog.collectionId, catalog.groupId)
    }

    override fun onShareSourceChosen(
        shareSource: ShareSource,
        catalog: Catalog,
        position: Int
    ) {
        catalog.products.indices.forEach {
            if (catalog.products[it].isVideo == true) {
                catalog.products[it].videoUrl
            }
        }
        // Image shares download through the view model, the brand and Facebook shares navigate
        // with the catalog and row, and text shares build a chat message in which *...* is bold
        // and _..._ italic.
        when (shareSource) {
            ShareSource.WHATSAPP_IMAGE -> {
                // The same account test decides where the catalog is kept: pendingCatalog for a
                // returning account that is not verified, otherwise shareTempCatalogs, the catalog
                // whose caption a later multi-image share uses.
                if (!loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    pendingCatalog = catalog
                } else {
                    shareTempCatalogs = catalog
                }
                selectedPosition = position
                // Products are copied into a new list before being handed over, so later changes
                // to the list in catalog.products do not reach the download.
                val photos = ArrayList<Product>()
                photos.addAll(catalog.products)
                catalogViewModel.downloadAndShareImages(shareSource, photos, rxPermissions)

            }
            ShareSource.RESELLME_BRAND -> {
                ViewUtils.navigate(
                    findNavController(),
                    GroupToInstaShareAction(
                        catalog, args.group, position, ""
                    )
                )

            }
            ShareSource.FACEBOOK_IMAGE -> {
                ViewUtils.navigate(
                    findNavController(),
                    GroupFacebookShareAction(
                        catalog, args.group, position, true, ""
                    )
                )
            }
            ShareSource.DOWNLOAD_IMAGE -> {
                val list = ArrayList<Product>()
                list.addAll(catalog.products)
                catalogViewModel.downloadAndSaveImages(list, rxPermissions)
                // The download is recorded as an action as soon as it starts; the description text
                // is shared separately below.
                catalogViewModel.recordAction(
                    ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD,
                    catalog
                )
                // For title Kurtis, description Cotton and group name Abc this starts as 'Catalog
                // Name: *Kurtis*', a blank line, 'Cotton', a blank line, 'Brand Name: *Abc*', a
                // blank line, then the delivery line.
                val desc = StringBuilder()
                    .append("Catalog Name: *")
                    .append(catalog.collectionTitle)
                    .append("*")
                    .append("\n\n")
                    .append("${catalog.collectionDesc}")
                    .append("\n\n")
                    .append("Brand Name: *")
                    .append(args.group.groupName)
                    .append("*")
                    .append("\n\n")
                // For a returning unverified account the delivery line follows the catalog: for1
                // == 0 adds free shipping, and with COD the two join as '_*Free Shipping.*_ _*COD
                // Available.*_', while COD alone has no leading space. Any other account gets the
                // fixed highlight block with prepaidDiscount as the COD charge.
                if (!loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                    if (catalog.collectionShippingChart.for1 == 0)
                        desc.append("_*Free Shipping.*_")
                    if (args.group.isCodAvailable && catalog.collectionShippingChart.for1 == 0)
                        desc.append(" _*COD Available.*_")
                    else if (args.group.isCodAvailable)
                        desc.append("_*COD Available.*_")
                } else {
                    desc.append("_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${catalog.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality")
                }

                // context?.let skips sharing when the fragment is detached; this source shares the
                // text as plain text, whereas the default branch resolves Java escapes first.
                context?.let {
                    ViewUtils.shareTextPlain(it, desc.toString())
                }
            }
            ShareSource.WHATSAPP_DESC -> shareDescPopup(catalog)
            else -> {
                // Other text shares open the margin or price dialog for a returning unverified
                // account; every other account gets a finished text shared at once.
                if (!loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value)
                    shareDescPopup(catalog)
                else {
                    val margin = catalog.prepaidDiscount
                    val desc = StringBuilder()
                        .append("Catalog Name: *")
                        .append(catalog.collectionTitle.trim())
                        .append("*")
                        .append("\n\n")
                        .append("${catalog.collectionDesc}")
                        .append("\n\n")
                    if (!loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value) {
                        if (catalog.isCodFree) {
                            desc.append("Free COD ")
                            if (catalog.collectionShippingChart.for1 == 0)
                                desc.append("& Free Shipping ")

                            desc.append("all over India!")
                        } else {
                            if (catalog.collectionShippingChart.for1 == 0)
                                desc.append("Free Shipping ")
                            desc.append("all over India!")
                        }
                        desc.append("*_\n")
                        desc.append("Extra discount of ₹$margin on prepaid orders!")
                        if (args.group.verificationType > VerificationType.INTERESTED.value)
                            desc.append("\n\n(good quality items, at wholesale prices)")
                    } else {
                        // Same fixed highlight block as the download path, with prepaidDiscount as
                        // the cash on delivery charge.
                        desc.append("_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${catalog.prepaidDiscount} charge for cash on delivery (COD) orders\n\n*Key Highlights*\n* Made in India, by a small brand\n* Factory prices & assured quality")
                    }
                    context?.let {
                        // unescapeJava turns backslash escape sequences written literally into the
                        // title or description into real characters before the text is shared with
                        // shareTag.
                        ViewUtils.shareText(it, StringEscapeUtils.unescapeJava(desc.toString()), shareTag)
                    }
                }
            }
        }
    }

    override fun showBottomSheets(title: String, message: SpannableString, drawable: Int) {
        // The message is copied into a new SpannableString; empty cancel and done labels go with
        // only the positive button enabled, and showBottomSheet makes the done view dismiss the
        // sheet.
        ViewUtils.showBottomSheetDialog(
            drawable,
            title,
            R.layout.fragment_register_for_reseller_3,
            title,
            SpannableString(message),
            cancel = "",
            done = "",
            negative = false,
            positive = true,
            requireActivity(),
            inflateBottomSheetView = ::showBottomSheet
        )
    }

    override fun onGroupActionSelected(actionType: ActionType, group: Group) {
        // The action is only remembered; the user sees the login toast and nothing else runs.
        pendingAction = actionType
        showLoginPrompt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View? {
        // Writes a fixed user id and the new-user flag to the shared repository before any check
        // reads them, so the isNewUser tests in this method and in onViewCreated take their
        // new-user side unless the repository changes in between.
        loginRepository.userId = 1
        loginRepository.isNewUser = true
        (activity as MainActivity).logScreen(this)
        // Only one binding is inflated; the progress, toolbar and banner progress fields that both
        // layouts share are pointed at it so later code can use them without branching.
        if (args.group.isOwner) {
            _ownBinding = GroupFragmentBinding.inflateOwn(inflater, container)
            // && binds tighter than ||, so this reads isNewUser || (VERIFIED && !isOwner); inside
            // the owner branch the second part is false and only isNewUser hides the chat button.
            if (loginRepository.isNewUser || accountRepository.ownerStatus == UserStatus.VERIFIED.value && !args.group.isOwner){
                _ownBinding.chatWithOwner.visibility = View.GONE
            }
            progressViewBinding = _ownBinding.progressViewBind
            _toolbarBinding = _ownBinding.toolbarView
            groupBannerProgressBinding = _ownBinding.groupBannerNoCollBind
            return _ownBinding.root
        } else {
            _otherBinding = GroupFragmentBinding.inflateOther(inflater, container)
            // For other members !isOwner is true, so either a new user or a verified account hides
            // the group icon row and the join button.
            if (loginRepository.isNewUser || accountRepository.ownerStatus == UserStatus.VERIFIED.value && !args.group.isOwner){
                _otherBinding.iconGroupLay.visibility = View.GONE
                _otherBinding.btnJoinGroup.visibility = View.GONE
            }
            val popupJoined = _otherBinding.popupJoined
            progressViewBinding = _otherBinding.progressViewBind
            _toolbarBinding = _otherBinding.toolbarView
            groupBannerProgressBinding = _otherBinding.groupBannerNoCollBind
            _otherBinding.bottomView.setOnClickListener(
                GroupClickListener(this, 7)
            )
            return _otherBinding.root
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job inside coroutineContext, which stops every coroutine started in this
        // scope; it runs in onDestroy, so the scope outlives each view the fragment creates.
        coroutineContext.cancel()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The first six branches return true; the remaining branches still act but reach the
        // return false at the end.
        if (menuItem.itemId == R.id.group_info) {
            // Full group info opens only for a returning account that is unverified or owns the
            // group; anyone else gets a bottom sheet of disconnect options.
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                if (args.group.isVisitor){
                    (activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.value,"","","","")
                }
                else{
                    (activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_JOINED_GROUP.value,"","","","")
                }
                ViewUtils.navigate(
                    findNavController(),
                    ActionGroupToGroupInfo(
                        args.group,
                        true
                    )
                )
            } else {
                ViewUtils.showBottomSheetOption(null, R.layout.unconnect_option_bottomsheet, requireActivity(), positive = :: unconnectOptionsBottomSheet)
            }

            return true
        }else if (menuItem.itemId == R.id.performance_report) {
            ViewUtils.navigate(
                findNavController(),
                GroupAnalyticsToolsAction(args.group)
            )
            return true
        } else if (menuItem.itemId == R.id.connect) {

            showLoginPrompt()
            return true
        } else if (menuItem.itemId == R.id.copyDesc) {
            copyCatalogDescription()
            return true
        } else if (menuItem.itemId == R.id.call_btn) {
            (_otherBinding.couponsAndOffers).performClick()
            return true
        } else if (menuItem.itemId == R.id.rateGroup) {
            // inflateRatingPopup preselects five stars and rateGroup reads the checked star when
            // SUBMIT is pressed.
            ViewUtils.showDialogPopup(
                null, R.layout.fragment_rate_group_dialog,
                "SUBMIT", "Cancel",
                StringEscapeUtils.unescapeJava("Rate ${args.group.groupName}"),
                "",
                requireContext(),
                positive = { data, dialog -> rateGroup(dialog!!, data) },
                inflatePopUpView = ::inflateRatingPopup
            )
            return true
        } else if (menuItem.itemId == R.id.leaveGroup) {

            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                // Only the Leave Group button runs GroupDialogClickListener; Cancel just dismisses
                // the dialog.
                MaterialAlertDialogBuilder(requireContext(), 0)
                    .setTitle("Leave ${args.group.groupName}")
                    .setMessage("Clicking \"Leave Group\" will remove this group from your joined list.")
                    .setNegativeButton("Cancel") { view: DialogInterface, _ ->
                        view.dismiss()
                    }.setPositiveButton("Leave Group", GroupDialogClickListener(this, 0))
                    .show()
            } else {
                val text = "Are you sure you want to remove connection with ${args.group.groupName} ?"
                val word = SpannableString(text)
                val typeface =
                    FontHelper.getFont(R.font.poppins_semibold, requireContext())
                // The text ends with the group name followed by ' ?', so the start index is the
                // first letter of the name and the end stops before the question mark. For name
                // Abc, length - 3 - 2 points at 'A' and length - 1 at '?', so 'Abc ' is drawn in
                // the semibold font.
                word.setSpan(
                    TypefaceSpan(
                        typeface
                    ), word.length - args.group.groupName.length - 2, word.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                ViewUtils.showBottomSheetDialog(
                    R.drawable.remove_connection_icon,
                    args.group,
                    R.layout.fragment_register_for_reseller_3,
                    "Remove Connection",
                    word,
                    "YES, REMOVE",
                    "NO, CANCEL",
                    true,
                    true,
                    requireActivity(),::inflateRemoveGroup)
            }


        }else if (menuItem.itemId== R.id.invite_others) {
            ViewUtils.navigate(
                findNavController(),
                GroupInviteAction(args.group)
            )
        }else if (menuItem.itemId ==R.id.group_broadcast) {
           // Reloads the group's messages, the same call that onViewCreated makes on entry.
           groupCommunicationViewModel.loadGroupMessage(
                args.group.groupId
            )
        }else if (menuItem.itemId ==R.id.invite_new_members) {
            ViewUtils.navigate(
                findNavController(),
                GroupInviteAction(args.group)
            )
        }else if (menuItem.itemId ==R.id.view_members) {
            // Owners of a group above INTERESTED get the grow screen; everyone else sees the
            // member list.
            if (args.group.isOwner && args.group.verificationType > VerificationType.INTERESTED.value) {
                ViewUtils.navigate(findNavController(),
                    GroupToGrowAction(
                        args.group
                    ))
            }
            else{
                ViewUtils.navigate(findNavController(), GroupToMemberAction(args.group))
            }

        }

        return false
    }

    override fun onPause() {
        super.onPause()
        val players = PlayerCache.players
        // Releases the player through AppHelpers each time the fragment pauses.
        AppHelpers.releasePlayer()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == callPhoneRequestCode) {
            // Only the first permission and result are checked. A granted CALL_PHONE places the
            // call at once with ACTION_CALL; a denial or empty arrays fall back to ACTION_DIAL,
            // which opens the dialer with the number filled in and needs no permission.
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                permissions[0] == Manifest.permission.CALL_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val callIntent = Intent(Intent.ACTION_CALL)

                callIntent.data = Uri.parse("tel:" + args.group.chatNumber)
                startActivity(callIntent)
            } else {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + args.group.chatNumber)
                startActivity(callIntent)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupActionViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        loginViewModel = ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class.java]
        // CatalogViewModel is scoped to the activity, so it is shared with other fragments of the
        // same activity and its LiveData values outlive this fragment; the other view models here
        // belong to this fragment.
        catalogViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[CatalogViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        accountViewModel = ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        chatViewModel = ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[JoinGroupViewModel::class.java]
        coinsViewModel = ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(this, baseViewModelFactory)[MainActivityViewModel::class.java]
        helplineViewModel = ViewModelProvider(this, baseViewModelFactory)[HelplineViewModel::class.java]
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        groupMemberViewModel = ViewModelProvider(this, baseViewModelFactory)[BulkCouponViewModel::class.java]
        facebookShareViewModel = ViewModelProvider(this, baseViewModelFactory)[FacebookShareViewModel::class.java]
        // These loads start before observeViewModelChanges registers observers; LiveData hands its
        // latest value to an observer when it starts observing, so results that arrive early still
        // reach the page.
        groupCommunicationViewModel.loadGroupMessage(args.group.groupId)
        groupInfoViewModel.loadGroupRatings(args.group.groupId)
        groupInfoViewModel.loadGroupAnalytics(args.group.groupId)
        val backPressedCallback =
            requireActivity().onBackPressedDispatcher

        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        backPressedCallback.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(
                this,
                18
            )
        )
        // The group name has Java escape sequences resolved before it is shown as the title.
        _toolbarBinding.counterText.text = StringEscapeUtils.unescapeJava(args.group.groupName)
        // A null createdDate leaves the subtitle empty; balanceText is hidden again near the end
        // of this method.
        _toolbarBinding.balanceText.text = (args.group.createdDate?.let {
            "Active since ${ViewUtils.formatDate(it, true, true, false)}"
        } ?: "")
        (_toolbarBinding.cartView as ViewBinding).root.visibility = View.GONE
        _toolbarBinding.counterText.visibility = View.VISIBLE
        _toolbarBinding.rootLayout.setOnClickListener(
            GroupClickListener(this, 0)
        )
        // Full-access test used throughout: a returning account that is unverified or owns the
        // group gets the coloured toolbar with white text; anyone else gets the light bordered
        // toolbar with the toolbar's list hidden.
        if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
            (_toolbarBinding.refreshLayout as ImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)
            _toolbarBinding.toolbar.background =
                resources.getDrawable(R.color.color_primary, null)
            _toolbarBinding.counterText.setTextColor(resources.getColor(R.color.white))
            _toolbarBinding.balanceText.setTextColor(resources.getColor(R.color.white))
            _toolbarBinding.cartContainer.background =
                resources.getDrawable(R.color.color_primary, null)
        } else {
            _toolbarBinding.toolbar.background =
                resources.getDrawable(R.drawable.border_line, null)
            _toolbarBinding.counterText.setTextColor(resources.getColor(R.color.colorSecondary))
            _toolbarBinding.balanceText.setTextColor(resources.getColor(R.color.neutral))
            _toolbarBinding.cartContainer.background =
                resources.getDrawable(R.color.white, null)
            _toolbarBinding.recyclerView.visibility = View.GONE
        }
        // The group picture is circle-cropped into the toolbar, with the group icon shown as
        // placeholder while it loads.
        GlideApp.with(requireContext()).load(args.group.dpUrl)
            .apply((RequestOptions.circleCropTransform()))
            .placeholder(R.drawable.ic_group_24dp_light)
            .dontAnimate()
            .into(_toolbarBinding.emptyView)
        _toolbarBinding.listView.visibility = View.GONE
        (_toolbarBinding.toolbar as Toolbar).setOnMenuItemClickListener(this)
        if (args.group.isOwner)
            _ownBinding.iconGroup.setOnClickListener(
                GroupClickListener(this, 9)
            )
        else {
            // Groups above INTERESTED name the members button Loyalty Box and label the chat and
            // call buttons with the verification label; lower groups offer Invite Others there
            // instead.
            if (args.group.verificationType > VerificationType.INTERESTED.value) {
                _otherBinding.groupMembersText.text = "Loyalty Box"
                _otherBinding.chatButton.text =
                    "Chat with ${ViewUtils.getVerificationLabel(args.group.verificationType, true)}"
                _otherBinding.callButton.text =
                    "Talk with ${ViewUtils.getVerificationLabel(args.group.verificationType, true)}"
                _otherBinding.groupMembers.setOnClickListener(
                    GroupClickListener(this, 10)
                )
            } else {
                _otherBinding.groupMembersText.text = "Invite Others"
                _otherBinding.groupMembers.setOnClickListener(
                    GroupClickListener(this, 1)
                )
            }
        }
        if (args.group.isOwner) _ownBinding.couponsAndOffers.setOnClickListener(
            GroupClickListener(this, 2)
        )
        else _otherBinding.couponsAndOffers.setOnClickListener(
            GroupClickListener(this, 3)
        )
        if (!args.group.isOwner)
            _otherBinding.chatWithOwner.setOnClickListener(
                GroupClickListener(this, 4)
            )
        else
            _ownBinding.groupMembers.setOnClickListener(
                GroupClickListener(this, 5)
            )

        recyclerView = if (args.group.isOwner) {
            _ownBinding.catalogList as RecyclerView
        } else {
            _otherBinding.catalogList as RecyclerView
        }
        // Two-column grid; GroupSpanSizeLookup, set below, decides how many columns each row
        // spans.
        val layoutManager = GridLayoutManager(context, 2)
        val showResellMeForward =
            prefs.getAsBoolean("com.jallarel.app.TO_SHOW_RESELLME_FORWARD")
        groupActionViewModel.repository.getVideoWatched(
            args.group.groupId,
            args.group.groupVideoId ?: ""
        )
        // Built with the same list and map objects that the observers later fill, so updates only
        // need a notify call; groupRatings and groupAnalytics are whatever they hold now, and
        // their observers push later values into the adapter.
        catalogAdapter = GroupCatalogAdapter(
            showResellMeForward,
            requireContext(),
            rawCatalogs,
            this,
            args.group.isOwner,
            likedCatalogs,
            likedAllCatalogs,
            sharedCatalogs,
            args.group,
            this,
            groupRatings,
            groupAnalytics,
            viewLifecycleOwner,
            loginViewModel.prefs.getAsInteger("com.jallarel.app.PREPAID_DISCOUNT_ORDER"),
            loginRepository.isNewUser,
            accountRepository.ownerStatus == UserStatus.VERIFIED.value
        )
        recyclerView.adapter = catalogAdapter
        layoutManager.spanSizeLookup = GroupSpanSizeLookup(this, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Fills the liked and shared maps through their observers.
        catalogViewModel.loadLikedAndShares(args.group.groupId)
        if (args.group.isOwner && args.group.verificationType > VerificationType.INTERESTED.value) {
            groupInfoViewModel.loadDealership(args.group.groupId)
            groupInfoViewModel.loadCouponPopup(args.group.groupId)
        }
        // With a catalog passed in, the list holds only that catalog and no load-more listener is
        // added; otherwise FragmentLoadMoreListener asks for more catalogs as the user scrolls.
        if (args.catalog != null) {
            rawCatalogs.clear()
            rawCatalogs.add(args.catalog as Catalog)
            hideProgressBar()

        } else {
            recyclerView.addOnScrollListener(
                FragmentLoadMoreListener(layoutManager, this, 6)
            )
        }
        joinGroupViewModel.loadGroupById(args.group.groupId)
        // Non-owners load engagement; visitors get the join button wiring, members get promotion
        // details with both join views hidden, and owners load open abuse reports instead.
        if (!args.group.isOwner) {
            groupInfoViewModel.loadGroupEngagement(args.group.groupId)
            if (args.group.isVisitor) {
                // Same grouping as in onCreateView: isNewUser || (VERIFIED && !isOwner) hides the
                // icon row and the join button.
                if (loginRepository.isNewUser || accountRepository.ownerStatus == UserStatus.VERIFIED.value && !args.group.isOwner){
                    _otherBinding.iconGroupLay.visibility = View.GONE
                    _otherBinding.btnJoinGroup.visibility = View.GONE
                }
                // A returning unverified visitor sees the reseller popup, and the join button is
                // made visible again.
                if (!loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value && !args.group.isOwner) {
                    showBecomeResellerPopup()
                    _otherBinding.btnJoinGroup.visibility = View.VISIBLE
                }
                _otherBinding.joinGroup.visibility = View.GONE
                _otherBinding.btnJoinGroup.setOnClickListener(
                    GroupClickListener(this, 6)
                )
            } else {
                groupInfoViewModel.loadPromotionDetails(args.group.groupId)
                _otherBinding.joinGroup.visibility = View.GONE
                _otherBinding.btnJoinGroup.visibility = View.GONE
            }
        } else {
            helplineViewModel.loadOpenAbuses()
        }

        // The menu and first content depend on ownership, the visitor flag and verification:
        // groups above INTERESTED start with a dummy catalog when the list is empty, lower groups
        // fetch the first page unless a single catalog was passed, and the full-access test picks
        // the group menu or menu_profile_new. For example, a visitor to a lower group with
        // isNewUser true fetches catalogs and gets menu_profile_new.
        if (args.group.isOwner && args.group.verificationType > VerificationType.INTERESTED.value) {
            addDummyCatalogIfNeeded()
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_own_group)
            } else {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
            }
        } else if (args.group.verificationType > VerificationType.INTERESTED.value) {
            addDummyCatalogIfNeeded()
            if (args.group.isVisitor){
                if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                    (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_visitor_group)
                } else {
                    (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
                }
            }else {
                if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                    (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_other_group)
                } else {
                    (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
                }
            }
        } else if (args.group.isOwner) {
            if (args.catalog == null) fetchCatalogsIfNeeded()
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_own_group)
            } else {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
            }
        } else if (!args.group.isVisitor) {
            if (args.catalog == null) fetchCatalogsIfNeeded()
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_other_group)
            } else {
                addDummyCatalogIfNeeded()
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
            }
        } else {
            if (args.catalog == null) fetchCatalogsIfNeeded()
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value || args.group.isOwner)) {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_visitor_group)
            } else {
                (_toolbarBinding.toolbar as Toolbar).inflateMenu(R.menu.menu_profile_new)
            }
        }
        catalogViewModel.loadAvailableOffers(args.group.groupId)
        _toolbarBinding.balanceText.visibility = View.GONE
        recyclerView.addOnScrollListener(
            RecyclerScrollHandler(2, layoutManager, this)
        )
        // Observers are registered after catalogAdapter exists, because LiveData may deliver a
        // stored value at once and most observers call the adapter.
        observeViewModelChanges()
        // Set last; the image share and download paths read rxPermissions, and they only run from
        // taps after this point.
        rxPermissions = RxPermissions(this)

    }

    override fun openEditTitlePopup(catalog: Catalog, i: Int) {
        // Uses the same single-field layout as the description editor; inflateTitleOfCatalog
        // prefills the title and editTitleOfCatalog sends it.
        ViewUtils.showDialogPopup(
            CatalogWPos(catalog, i),
            R.layout.dialog_edit_upi_payment_info, "SUBMIT", "Cancel",
            "Edit Title", "",
            requireContext(),
            positive = { data, dialog -> editTitleOfCatalog(dialog!!, data) },
            inflatePopUpView = ::inflateTitleOfCatalog,
        )
    }

    private fun shareMultipleImages(list: List<Uri>, packageName: String) {
        // Copies the incoming uris into an ArrayList for the share intent.
        val uris = ArrayList<Uri>()
        for (uri in list) {
            uris.add(uri)
        }
        // Fails early when the share view model was never set up
        facebookShareViewModel
        val isInstalled = ViewUtils.isAppInstalled(requireContext(), packageName)
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "image/*"
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content uris it is
        // handed.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_STREAM, uris)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            ViewUtils.buildCatalogShareText(shareTempCatalogs!!, args.group, true, requireActivity(), false, "")
        )
        // When the target app is installed the intent goes straight to it; otherwise setPackage is
        // skipped and the chooser lists every app that accepts images.
        if (isInstalled) {
            intent.setPackage(packageName)
        }
        requireActivity().startActivity(Intent.createChooser(intent, "Share Catalog"))
    }

    fun addDummyCatalogIfNeeded() {
        // Precedence groups this as (owner && above INTERESTED) || isNewUser || (VERIFIED &&
        // !owner). In that case, or for any group above INTERESTED, a dummy catalog is added only
        // to an empty list; otherwise the first page is fetched unless a single catalog was
        // passed. For example, with isNewUser true and an empty list, one dummy row is inserted at
        // position 0 and nothing is fetched.
        if (args.group.isOwner
            && args.group.verificationType > VerificationType.INTERESTED.value
            || loginRepository.isNewUser || accountRepository.ownerStatus == UserStatus.VERIFIED.value && !args.group.isOwner
        ) {
            if (rawCatalogs.size == 0) {
                rawCatalogs.add(
                    generateDummyCatalogForGroupPopup(args.group.verificationType, false, args.group.groupPlan)
                )
                // notifyItemInserted(0) matches the single row just added to an empty list.
                catalogAdapter.notifyItemInserted(0)
            }
        } else if (args.group.verificationType > VerificationType.INTERESTED.value) {
            if (rawCatalogs.size == 0) {
                rawCatalogs.add(
                    generateDummyCatalogForGroupPopup(args.group.verificationType, false, args.group.groupPlan)
                )
                catalogAdapter.notifyItemInserted(0)
            }
        } else if (args.catalog == null) {
            fetchCatalogsIfNeeded()
        }
    }

    private fun editDescOfCatalog(
        d: AlertDialog,
        popupView: Any?
    ) {
        // A missing view or field returns without dismissing; the tag is cast to CatalogWPos to
        // get both the catalog and its position.
        val view = popupView as? View ?: return
        val tvDesc =
            view.findViewById<EditText>(R.id.update_value) ?: return
        val catalog = (view.tag as CatalogWPos).catalog
        catalogViewModel.updateDescription(
            (view.tag as CatalogWPos).position,
            catalog,
            tvDesc.text.toString()
        )
        // The toast only announces the request; the dialog closes without waiting for the update.
        ViewUtils.showToast(
            requireContext(),
            R.drawable.ic_password,
            "Please wait update in progress"
        )
        d.dismiss()
    }

    private fun inflateDescOfCatalog(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        // A view without a CatalogWPos tag leaves the field empty instead of prefilling the
        // current description.
        val catalog = (view.tag as? CatalogWPos)?.catalog ?: return
        view.findViewById<EditText>(R.id.update_value)?.setText(catalog.collectionDesc)
    }

    private fun editTitleOfCatalog(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        val tvTitle =
            view.findViewById<EditText>(R.id.update_value) ?: return
        // Same steps as editDescOfCatalog, sending the new title with the saved position.
        val catalog = (view.tag as CatalogWPos).catalog
        catalogViewModel.updateTitle(
            (view.tag as CatalogWPos).position,
            catalog,
            tvTitle.text.toString()
        )
        ViewUtils.showToast(
            requireContext(),
            R.drawable.ic_password,
            "Please wait update in progress"
        )
        d.dismiss()
    }

    private fun inflateTitleOfCatalog(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        val catalog = (view.tag as? CatalogWPos)?.catalog ?: return
        view.findViewById<EditText>(R.id.update_value)?.setText(catalog.collectionTitle)
    }

    private fun runSales(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        val catalog = (view.tag as? CatalogWPos)?.catalog ?: return
        // Text that is empty or not a whole number becomes 0, so '15' sends '15', while '15.5' or
        // '' sends '0' to runSale as a string.
        val discount =
            view.findViewById<EditText>(R.id.update_value)?.text?.toString()?.toIntOrNull() ?: 0
        catalogViewModel.runSale((view.tag as CatalogWPos).position, catalog, discount.toString())
        d.dismiss()
    }

    private fun inflateRunSale(d: AlertDialog, popupView: Any?) {
        (popupView as? View)?.findViewById<EditText>(R.id.update_value)?.requestFocus()
    }

    private fun shareDescriptionOwner(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        val catalog = view.tag as? Catalog ?: return
        // A missing radio button counts as checked, so the COD-price format is the default.
        val showCodPrice = view.findViewById<RadioButton>(R.id.cod_price)?.isChecked ?: true
        // Owners always share with zero margin; only the price format is chosen.
        shareWithMargin(catalog, 0, showCodPrice)
        d.dismiss()
    }

    private fun inflateShareDescriptionOwner(d: AlertDialog, popupView: Any?) {
        (popupView as? View)?.findViewById<RadioButton>(R.id.cod_price)?.isChecked = true
    }

    private fun shareDescription(d: AlertDialog, popupView: Any?) {
        val view = popupView as? View ?: return
        val catalog = view.tag as? Catalog ?: return
        // The reseller's margin; blank or non-numeric input means no margin. For example, 50
        // raises every product price by 50 in shareWithMargin.
        val margin =
            view.findViewById<EditText>(R.id.margin_edit_text)?.text?.toString()?.toIntOrNull() ?: 0
        shareWithMargin(catalog, margin, true)
        d.dismiss()
    }

    private fun inflateShareDescription(d: AlertDialog, popupView: Any?) {
        (popupView as? View)?.findViewById<EditText>(R.id.margin_edit_text)?.requestFocus()
    }

    private fun inflateRegisterForReseller1(d: AlertDialog, popupView: Any?) {
        (popupView as? View)?.findViewById<View>(R.id.close)?.setOnClickListener {
            // The popup's close view dismisses the dialog.
            d.dismiss()
        }
    }

    private fun showBottomSheet(dialog: BottomSheetDialog, bottomSheetView: Any?) {
        (bottomSheetView as? View)?.findViewById<View>(R.id.done)?.setOnClickListener {
            // The bottom sheet's done view only dismisses it.
            dialog.dismiss()
        }
    }

    private fun inflateRemoveGroup(dialog: BottomSheetDialog, bottomSheetView: Any?) {
        (bottomSheetView as? View)?.findViewById<View>(R.id.cancel)?.setOnClickListener {
            // The cancel view only dismisses the sheet; the confirm action is handled by the
            // bottom sheet helper.
            dialog.dismiss()
        }
    }

    fun showProgressBar() {
        val progressBar =
            if (args.group.isOwner) _ownBinding.progressBar else _otherBinding.progressBar
        when {
            // With catalogs already on screen (shareCount > 0) the top constraint is set to -1,
            // ConstraintLayout's UNSET, freeing the bar from the parent's top; before the first
            // page it is 0, PARENT_ID, so the bar sits at the top of the layout.
            shareCount > 0 -> {
                val params: ConstraintLayout.LayoutParams =
                    progressBar.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = -1
                progressBar.layoutParams = params
            }
            else -> {
                val params: ConstraintLayout.LayoutParams =
                    progressBar.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = 0
                progressBar.layoutParams = params

            }
        }
        // Every loading observer calls this or hideProgressBar, so with several loads running the
        // bar follows whichever reported last.
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        val progressBar =
            if (args.group.isOwner) _ownBinding.progressBar else _otherBinding.progressBar
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBar.visibility = View.INVISIBLE
    }
    /**
     * Must be set before uriList fires, because shareMultipleImages reads it with !!.
     */
    var shareTempCatalogs: Catalog? = null

    // Returns to an existing home screen, or starts over at login when there is none
    fun navigateToHome() {
        try {
            // getBackStackEntry throws IllegalArgumentException when homeFragment is not on the
            // back stack; only then is the user reset to id -1 as a new user and sent to login
            // with the dynamic-link registration source.
            findNavController().getBackStackEntry(R.id.homeFragment)
            // popBackStack removes only the current entry, so it returns home only when home sits
            // directly beneath this page.
            findNavController().popBackStack()
        } catch (e: Exception) {
            loginRepository.userId = -1
            loginRepository.isNewUser = true
            ViewUtils.navigate(
                findNavController(),
                GroupToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK)
            )
        }
    }

    fun observeViewModelChanges() {
        groupInfoViewModel.ratingsData.observe(viewLifecycleOwner) {
            // The adapter was built with the ratings held then; later ratings reach its header too.
            groupRatings = it as GroupRatings?
            catalogAdapter.groupRatings = groupRatings
            catalogAdapter.notifyDataSetChanged()
        }
        // Same handling as ratings: the new analytics replace the adapter's copy and the whole
        // list is redrawn.
        groupInfoViewModel.analyticsData.observe(viewLifecycleOwner) {
            groupAnalytics = it as GroupAnalytics?
            catalogAdapter.groupAnalytics = groupAnalytics
            catalogAdapter.notifyDataSetChanged()
        }
        // Each uri list from the share view model becomes a multi-image share aimed at the
        // WhatsApp package when that app is installed.
        facebookShareViewModel.uriList.observe(viewLifecycleOwner) {
            shareMultipleImages(it, "com.whatsapp")
        }
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        // The share view model can ask for the price or margin dialog for a given catalog.
        facebookShareViewModel.sharePopup.observe(viewLifecycleOwner) { shareDescPopup(it) }
        facebookShareViewModel.errorToast.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        facebookShareViewModel.isDownloaded.observe(viewLifecycleOwner) { hideProgressBar() }
        // The only place groupDealershipDetails is assigned; onLoadStarted depends on it.
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner) { groupDealershipDetails = it as GroupDealershipDetails }
        groupInfoViewModel.couponPopupData.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupMemberViewModel.avlCouponList.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        chatViewModel.unreadCount.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        // Follows setTempChat in copyCatalogDescription: the stored chat opens as a single chat
        // with status fixed to online and type user.
        chatViewModel.tempChatStore.observe(viewLifecycleOwner) {
            ViewUtils.navigate(findNavController(), GroupToSingleChatAction(SingleChat(it.dpUrl, it.name, it.uid, it.phoneNumber, "online", "user")))
        }
        joinGroupViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        groupInfoViewModel.groupEngagementData.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        helplineViewModel.openAbuses.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        // Any login result from the join view model shows the login toast, whatever its value.
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner) { showLoginPrompt() }
        groupActionViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        groupActionViewModel.isSuccessful.observe(viewLifecycleOwner) { hideProgressBar() }
        groupActionViewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        groupActionViewModel.groups.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupCommunicationViewModel.couponState.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupCommunicationViewModel.joinState.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        catalogViewModel.errorDialog.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        catalogViewModel.catalogData.observe(viewLifecycleOwner) { catalogs ->
            hideProgressBar()
            if (catalogs == null) return@observe // the null that the handler sets after posting the list
            // Pages are appended, not replaced, so each later page lands after the catalogs
            // already shown.
            rawCatalogs.addAll(catalogs)
            shareCount += catalogs.size // the next page starts after them (fetchCatalogsIfNeeded)
            catalogViewModel.catalogData.value = null // taken: the group page that follows starts from its own fetch
            catalogAdapter.notifyDataSetChanged()
        }
        catalogViewModel.sharesNonSycedHashMap.observe(viewLifecycleOwner) {
            // The maps are merged with putAll, so existing entries stay and a repeated key takes
            // the newest value.
            sharedCatalogs.putAll(it)
            catalogAdapter.notifyDataSetChanged()
        }
        catalogViewModel.likedNonSyncedHashMap.observe(viewLifecycleOwner) {
            likedCatalogs.putAll(it)
            catalogAdapter.notifyDataSetChanged()
        }
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner) {
            likedAllCatalogs.putAll(it)
            catalogAdapter.notifyDataSetChanged()
        }
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner) { hideProgressBar() }
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner) { hideProgressBar() }
        catalogViewModel.loadingDialog.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        catalogViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        catalogViewModel.repromotion.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.hideShow.observe(viewLifecycleOwner) {
            // Redraws only the row saved in selectedPosition by onCatalogSelectedChanged and the
            // other row callbacks; with NO_POSITION nothing is redrawn.
            if (selectedPosition != RecyclerView.NO_POSITION) catalogAdapter.notifyItemChanged(selectedPosition)
        }
        catalogViewModel.tempCatalog.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.actionDone.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.actionShareRMDone.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        catalogViewModel.actionShareWADone.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupActionViewModel.errorRating.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        groupActionViewModel.isLoadingRating.observe(viewLifecycleOwner) {
            if (it == true) showProgressBar() else hideProgressBar()
        }
        groupActionViewModel.isSuccessfulRating.observe(viewLifecycleOwner) { hideProgressBar() }
        catalogViewModel.activeOffers.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupInfoViewModel.promotionDetails.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        coinsViewModel.coinStatus.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }
        groupActionViewModel.groupJoinResponse.observe(viewLifecycleOwner) { catalogAdapter.notifyDataSetChanged() }

    }

    fun fetchCatalogsIfNeeded() {
        showProgressBar()
        // The offset is shareCount, so calls made before a page arrives ask for the same offset
        // again. For example, after a first page of 20 catalogs the next call asks from 20.
        catalogViewModel.loadAllCollections(args.group.groupId, shareCount)
    }

    fun shareDescPopup(catalog: Catalog) {
        // Owners pick a price format, COD price or prepaid price, and share without margin; others
        // type their own margin first.
        if (args.group.isOwner) {
            ViewUtils.showDialogPopup(
                catalog,
                R.layout.dialog_check_for_pricing, "SHARE NOW", "Cancel",
                "Select Price Format", "",
                requireContext(),
                positive = { data, dialog -> shareDescriptionOwner(dialog!!, data) },
                inflatePopUpView = ::inflateShareDescriptionOwner
            )
        } else {
            ViewUtils.showDialogPopup(
                catalog,
                R.layout.dialog_add_margin_share, "SHARE NOW", "Cancel",
                "Add Your Margin", "",
                requireContext(),
                positive = { data, dialog -> shareDescription(dialog!!, data) },
                inflatePopUpView = ::inflateShareDescription
            )
        }
    }

    fun shareWithMargin(catalog: Catalog, margin: Int, showCodPrice: Boolean) {
        // Each product price is raised by the margin and the lowest result is rounded to two
        // decimals. For example, prices 400 and 450 with margin 50 give 450. An empty product list
        // has no minimum, so it ends at the toast before products[0] is read below.
        val prices = catalog.products.map { it.price + margin }
        val minPrice = prices.minOrNull()
        val roundedPrice = minPrice?.let { ViewUtils.roundToDecimals(2, it) }
        if (roundedPrice == null) {
            Toast.makeText(context, "This catalog can not be shared!", Toast.LENGTH_SHORT).show()
            return
        }
        val prepaidDiscount = catalog.prepaidDiscount
        val desc = StringBuilder("Catalog Name: *")
        desc.append(catalog.collectionTitle.trim())
        desc.append("*\n\n")
        desc.append(catalog.collectionDesc)
        desc.append("\n\n")
        // Inside the MRP experiment a single price line or a full price table comes before the
        // usual price text.
        if (mainActivityViewModel.loginRepository.isPartOfMrpExperiment) {
            val products = catalog.products
            val firstMrp = products[0].mrp?.toInt()
            val firstPrice = products[0].price.toInt() + margin
            val singlePriceLine = "*\ud83c\udff7 Price For You*: ~\u20b9$firstMrp~ *\u20b9$firstPrice*"
            // The header is padded to 27 characters and each product code to 30, so the columns
            // line up; products without an MRP are left out of the table, the same-price test and
            // the discount.
            var priceTable = StringUtils.rightPad("*Product Code*", 27, " ") + "*Price For You*" + "\n"
            val baseMrp = products[0].mrp ?: 0.0f
            val basePrice = products[0].price.toInt() + margin
            var maxDiscount = 0.0f
            var samePrices = true
            for (product in products) {
                val mrp = product.mrp
                val price = product.price.toInt() + margin
                if (mrp != null) {
                    val code = StringUtils.rightPad(product.productCode.toString(), 30, " ")
                    val productMrp = product.mrp?.toInt()
                    val productPrice = product.price.toInt() + margin
                    priceTable = priceTable + code + "~\u20b9" + productMrp + "~ *\u20b9" + productPrice + "*" + "\n"
                    val currentMrp = product.mrp
                    // Any product whose MRP, or price with margin, differs from the first
                    // product's switches the output from the single line to the full table.
                    if (currentMrp == null || baseMrp != currentMrp || basePrice != product.price.toInt() + margin) {
                        samePrices = false
                    }
                    // Highest percentage off MRP among products with an MRP. For example, MRP 1000
                    // and price 700 give 30, shown as 'Up to 30% off on MRP'.
                    maxDiscount = Math.max(maxDiscount, (mrp - price) * 100 / mrp)
                }
            }
            if (samePrices) {
                desc.append(singlePriceLine)
            } else {
                desc.append(priceTable)
            }
            desc.append("\n\ud83e\udd11 *_Up to ${maxDiscount.toInt()}% off on MRP_* \ud83e\udd11")
        }
        // Resellers get one price line plus free COD, shipping and returns flags; owners get the
        // COD-price or prepaid-price format chosen in the dialog.
        if (!args.group.isOwner) {
            val price = roundedPrice.roundToInt()
            val mrpValue = (catalog.products[0].mrp ?: 0.0f).roundToInt()
            // Without an MRP on the first product the discount is 0. For
            // example, MRP 999 and roundedPrice 549 give 450*100/999 = 45.04, shown as 45% off.
            val discount =
                catalog.products[0].mrp?.let { ((it - roundedPrice) * 100 / it).roundToInt() } ?: 0
            desc.append("\n\n*Price: \u20b9$price ~\u20b9$mrpValue~ ($discount% off)*\n")
            desc.append("_*")
            if (catalog.isCodFree) {
                desc.append("Free COD! ")
            }
            if (catalog.collectionShippingChart.for1 == 0) {
                desc.append("Free Shipping! ")
            }
            if (args.group.verificationType > VerificationType.INTERESTED.value) {
                desc.append("Returns Available! ")
            }
            // Each price flag above ends in a space. This drops that trailing space so the
            // bold-italic close sits right after the final word. For example "_*Free COD! Free
            // Shipping! " becomes "_*Free COD! Free Shipping!*_".
            if (desc.endsWith(" ")) desc.setLength(desc.length - 1)
            desc.append("*_")
        } else if (showCodPrice) {
            val price = roundedPrice.roundToInt()
            val mrp = catalog.products[0].mrp
            val mrpValue = if (mrp != null) mrp.roundToInt() else 0
            val discount =
                mrp?.let { ((it - roundedPrice) * 100 / it).roundToInt() } ?: 0
            desc.append("\n\n*Price: \u20b9$price ~\u20b9$mrpValue~ ($discount% off)*\n")
            desc.append("_*")
            if (catalog.isCodFree) {
                desc.append("Free COD ")
                if (catalog.collectionShippingChart.for1 == 0) {
                    desc.append("& Free Shipping ")
                }
                desc.append("all over India!")
            } else {
                if (catalog.collectionShippingChart.for1 == 0) {
                    desc.append("Free Shipping ")
                }
                desc.append("all over India!")
            }
            desc.append("*_\n")
            desc.append("Extra discount of \u20b9$prepaidDiscount on prepaid orders!")
        } else {
            // Prepaid format: prepaidDiscount comes off both the shown price and the discount. For
            // example, rounded 500, discount 30 and MRP 1000 give price 470 and (1000 - 500 - 30)
            // * 100 / 1000 = 47% off, with COD offered at 30 extra when isCodFree.
            val price = roundedPrice.roundToInt() - prepaidDiscount
            val mrp = catalog.products[0].mrp
            val mrpValue = if (mrp != null) mrp.roundToInt() else 0
            val discount =
                mrp?.let { ((it - roundedPrice - prepaidDiscount) * 100 / it).roundToInt() } ?: 0
            desc.append("\n\n*Price: \u20b9$price ~\u20b9$mrpValue~ ($discount% off)*\n")
            desc.append("_*")
            if (catalog.collectionShippingChart.for1 == 0) {
                desc.append("Free Shipping ")
            }
            desc.append("all over India!*_\n")
            if (catalog.isCodFree) {
                desc.append("COD Available @ \u20b9$prepaidDiscount extra!")
            }
        }
        // Groups above INTERESTED end every format with the wholesale note.
        if (args.group.verificationType > VerificationType.INTERESTED.value) {
            desc.append("\n\n")
            desc.append("(good quality items, at wholesale prices)")
        }
        // Nothing is shared when the fragment is detached; escape sequences are resolved before
        // the text leaves.
        context?.let {
            ViewUtils.shareCatalogText(it, StringEscapeUtils.unescapeJava(desc.toString()))
        }
    }

    fun showLoginPrompt() {
        // Only a toast; it neither navigates nor stores anything, so callers set pendingAction
        // first when the action must be kept.
        ViewUtils.showToast(
            requireContext(),
            -1,
            "Please login to Follow"
        )
    }

    fun copyCatalogDescription() {
        // apply on context runs nothing when the fragment is detached; inside it, activity still
        // refers to the fragment's activity.
        context?.apply {
            if (args.group.isVisitor){
                (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value,"","","","")
                showLoginPrompt()
            }
            else{
                // Members record the chat action, then setTempChat stores a chat with the owner
                // and a greeting, and the tempChatStore observer opens it.
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE,
                    args.group.groupId
                )
                pendingAction = ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
                (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value,"","","","")
                chatViewModel.setTempChat(
                    args.group.ownerId.toString(),
                    args.group.ownerName,
                    StringEscapeUtils.unescapeJava(
                        "Hi, I am a reseller of your group ${args.group.groupName} on ShopLoop"
                    ),
                    args.group.chatNumber
                )
            }
        }

    }

    private fun inflateRatingPopup(d: AlertDialog, popupView: Any?) {
        (popupView as? View)?.findViewById<MaterialButtonToggleGroup>(R.id.rating_stars)
            ?.check(R.id.btn_star_5)
    }

    private fun rateGroup(d: AlertDialog, popupView: Any?) {
        val btnGroup =
            (popupView as? View)?.findViewById<MaterialButtonToggleGroup>(R.id.rating_stars) ?: return
        // Maps the checked star to 1 to 5; no selection or an unknown id counts as 1. The popup
        // starts on five stars, so submitting it untouched sends 5.0.
        val stars = when (btnGroup.checkedButtonId) {
            R.id.btn_star_5 -> 5
            R.id.btn_star_4 -> 4
            R.id.btn_star_3 -> 3
            R.id.btn_star_2 -> 2
            R.id.btn_star_1 -> 1
            else -> 1
        }
        groupActionViewModel.submitRating(stars.toFloat(), null, args.group.groupId)
        d.dismiss()
    }

    fun showBecomeResellerPopup() {
        // The button labels are empty; the popup's own close view and the positive action both
        // only dismiss it.
        ViewUtils.showDialogPopup(
            args.group,
            R.layout.fragment_register_for_reseller_1,
            "",
            "",
            "",
            "",
            requireContext(),
            positive = { _, dialog -> dialog?.dismiss() },
            inflatePopUpView = ::inflateRegisterForReseller1,
        )
    }

    private fun unconnectOptionsBottomSheet(dialog: BottomSheetDialog, bottomSheetView: Any?) {

        // The retry view only closes the sheet.
        val retry = (bottomSheetView as? View)?.findViewById<TextView>(R.id.retry)
        retry?.setOnClickListener {
            dialog.dismiss()

        }
    }
}
