/*
 * Shows one catalog's products to a user who is not logged in. The screen has a swipeable image
 * strip, a thumbnail strip, prices, sizes, seller details and Details/Reviews tabs, and ordering
 * or connecting leads to the login screen. The catalog either comes in the navigation args or is
 * loaded by id, and setupNonLoggedInView then builds the views and starts the loads. The LiveData
 * observers registered in onViewCreated apply the results to price, payment options, cart state
 * and sharing. selectedProductIndex is the shared cursor: onProductSelected moves it, and
 * updatePriceDisplay, updateSizes and the share actions read it.
 */
package com.jallarel.app.view.nonloggedin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.navigation.CatalogDetailsClickListener
import app.navigation.CatalogDetailsFragmentNonLoggedInArgs
import app.navigation.CatalogDetailsToAddToCartAction
import app.navigation.CatalogDetailsToShoppingCartAction
import app.navigation.CatalogPageChangeCallback
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.CatalogDetailsToZoomImageAction
import app.catalog.adapter.CatalogAdapter
import catalogview.CatalogItemListener
import app.catalog.adapter.CatalogTabListener
import app.catalog.adapter.MainActivityActions
import app.catalog.adapter.SizeAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import app.navigation.CatalogDetailsToLoginAction
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.view.MainActivity
import app.nav.SnapScrollListener
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import app.feed.CommentsActionListener
import app.weights.ConversationState
import dagger.android.support.AndroidSupportInjection
import databinding.FragmentCatalogDetailsBinding
import app.databinding.WalletHistoryBinding
import app.callbacks.ViewModelMapFactory
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel as GroupInfoViewModel
import app.binding.parts.ProgressViewBinding
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.math.roundToInt
import app.bridge.AddImageInterface
import app.bridge.FragmentBackPressedCallback
import org.apache.commons.text.StringEscapeUtils
import app.nav.args.ProductPagerAdapter
import app.shake.AppHelpers
import app.player.PlayerCache
import player.PlayerStateCallback
import app.viewmodel.support.CoinViewModel

/**
 * The fragment runs in this order: onAttach injects the repositories and factory, onCreateView
 * inflates the bindings, and onViewCreated creates the view models and registers the observers.
 * The view models must exist before setupNonLoggedInView runs, because that method calls into
 * them. Many of the listener methods implemented here are empty and only satisfy the interfaces.
 */
class CatalogDetailsFragmentNonLoggedIn : Fragment(), Toolbar.OnMenuItemClickListener, AddImageInterface,
    CatalogItemListener, PlayerStateCallback, MainActivityActions, CommentsActionListener {

    /**
     * Each view model field is assigned in onViewCreated through baseViewModelFactory. Reading one
     * before that throws UninitializedPropertyAccessException. All of them except
     * mainActivityViewModel are scoped to this fragment.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var joinGroupViewModel: GroupViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var catalogViewModel: CatalogViewModel
    private lateinit var accountsViewModel: AccountViewModel
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var shoppingCartViewmodel: CartViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var chatViewModel: ChatViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel
    lateinit var groupInfoViewModel: GroupInfoViewModel

    /**
     * Moves the selection flag from the previous product to the one at position. It scrolls the
     * thumbnail strip to that product and redraws the strip if its adapter exists, then recomputes
     * the price and sizes. Example: going from 2 to 5 clears products[2].isSelected, sets
     * products[5].isSelected, and leaves previousSelectedIndex at 5 for the next call.
     */
    override fun onProductSelected(position: Int) {
        // previousSelectedIndex holds the flagged product once the view is set up; -1 clears nothing.
        if (previousSelectedIndex >= 0) {
            catalogDetails.products[previousSelectedIndex].isSelected = false
        }
        catalogDetails.products[position].isSelected = true

        // Keeps the chosen thumbnail on screen even when the selection came from swiping the large
        // image strip.
        _binding.decoratorRv.scrollToPosition(position)
        // catalogDecoratorAdapter is only built in setupNonLoggedInView, so a selection that
        // arrives before setup skips the redraw instead of throwing.
        if (::catalogDecoratorAdapter.isInitialized) {
            catalogDecoratorAdapter.notifyDataSetChanged()
        }

        // The index must be stored before updatePriceDisplay and updateSizes run, since both read
        // the product at selectedProductIndex.
        selectedProductIndex = position
        updatePriceDisplay()
        updateSizes()
        previousSelectedIndex = position
    }

    /**
     * Index of the product whose price and sizes are shown. It starts at 0 and is set to
     * args.position during setup. The share and add-to-cart rows of the options sheet also read
     * it.
     */
    var selectedProductIndex: Int = 0

    /**
     * The conversation and refresh callbacks below do nothing on this screen.
     */
    override fun onConversationRemoved(conversationState: ConversationState) {
    }

    override fun onConversationAdded(conversationState: ConversationState) {
    }

    override fun onConversationUpdated(conversationState: ConversationState) {
    }

    override fun onConversationBound(conversationState: ConversationState, itemBinding: ViewBinding) {
    }

    override fun onConversationsCleared() {
    }

    override fun onContentRefreshed() {
    }

    /**
     * catalogImageAdapter, catalogDecoratorAdapter and accountAdapter are created in
     * setupNonLoggedInView. sizeAdapter is created anew on each updateSizes call that has size
     * data.
     */
    private lateinit var catalogImageAdapter: CatalogAdapter
    private lateinit var catalogDecoratorAdapter: MultiViewAdapter
    private lateinit var accountAdapter: AccountAdapter
    private lateinit var sizeAdapter: SizeAdapter

    lateinit var catalogDetails: Catalog
    /**
     * Set in onCreateView and exposed to the click and tab listeners through the binding getter.
     */
    lateinit var _binding: FragmentCatalogDetailsBinding
    private lateinit var _toolbarBinding: WalletHistoryBinding
    var catalogOffers = CatalogOffers(0, 0, 0, 0, 0) // no offer until catalogOffersData delivers one
    lateinit var _progressViewBinding: ProgressViewBinding
    lateinit var adapter: ProductPagerAdapter

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * A constant true, so the Details/Reviews pager always opens on the Details page (index 0).
     */
    private val isDetailsFirst: Boolean = true

    /**
     * The list the account adapter is built with. updatePaymentOptions appends to it on every
     * delivery, and onViewCreated clears it, so entries from an earlier view do not pile up.
     */
    private val paymentOptionList = ArrayList<PaymentOptions>()

    /**
     * Filled by the bulkCoupons observer. Its offerAmount is subtracted from the price in the
     * first branch of updatePriceDisplay and from finalPrice in setupNonLoggedInView. Null means
     * no offer is subtracted.
     */
    var groupOffer: GroupOffer? = null
    /**
     * The last non-null list delivered by the paymentOptions observer.
     */
    private var paymentOptions: List<PaymentOptions>? = null
    private var isLoaded = false
    private var lastCount = 0
    /**
     * -1 means no product has been flagged yet.
     */
    private var previousSelectedIndex = -1
    private var dealershipDetails: GroupDealershipDetails? = null

    /**
     * Each non-null delivery of cartGroupIds is appended with addAll, not replaced.
     */
    private val cartGroupIdList = ArrayList<String>()
    /**
     * Size data keyed by productId. updateSizes looks up the selected product here and shows
     * nothing new when the key is absent.
     */
    val sizeInfoMap = HashMap<Int, ProductSizeInfo>()
    /**
     * The size last picked for each productId through onAddToChartCartQuantityChange.
     */
    private val selectedSizeMap = HashMap<Int, ProductSizeInfo>()

    /**
     * -1 until the cartItemCount observer runs. onMenuItemClick treats -1 as an empty cart.
     */
    private var cartItemCount = -1
    /**
     * The group the current cart belongs to, with -1 meaning no cart is known. The cart observer
     * sets it, with null giving -1, and so does the connectGroup observer. showPopupForAddToCart
     * picks its branch from this value.
     */
    private var cartGroupId = -1

    /**
     * Delegates to the hosting MainActivity. A different host activity would make the cast throw
     * ClassCastException.
     */
    override fun openGroup(group: Group) = (activity as MainActivity).openGroup(group)

    /** The discount and price-info sheets (BottomSheetClickListener) show fixed text; nothing in them is bound. */
    fun discountBottomsheet(dialog: BottomSheetDialog, data: Any?) {}

    fun priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any?) {}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are populated before any
        // lifecycle code can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCatalogDetailsBinding.inflate(inflater, container, false)

        _progressViewBinding = _binding.progressViewBind
        _toolbarBinding = _binding.toolbarView
        // The screen is logged through the host activity each time a view is created.
        val mainActivity = activity as MainActivity
        mainActivity.logScreen(this@CatalogDetailsFragmentNonLoggedIn)
        return _binding.root
    }

    /**
     * The request code matched in onRequestPermissionsResult to tell a call-permission result
     * apart from others.
     */
    private val callPhonePermissionCode = 5

    private var catalogTitleCache = ""
    private var catalogDescCache = ""
    private var groupNameCache = ""
    private var ownerNameCache = ""
    private var categoryCache = ""

    private fun shareCatalogImages(
        items: List<Uri>,
        packageName: String
    ) {
        // The given uris are gathered into an ArrayList before being placed in the intent's stream
        // extra.
        val imageUriList = ArrayList<Uri>()
        for (uri in items) {
            imageUriList.add(uri)
        }

        // the share view model has to be initialized before sharing
        facebookShareViewModel
        // Decides whether the share goes straight to packageName or to a general chooser.
        val isAppInstalled = ViewUtils.isPackageInstalled(requireContext(), packageName)
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            // Grants the receiving app read access to the content uris for the duration of the
            // share.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, imageUriList)
            putExtra(
                Intent.EXTRA_TEXT,
                ViewUtils.buildShareText(catalogDetails, args.group, true, requireActivity(), false, "")
            )

            // With the target app installed, the intent is pinned to it. Otherwise the chooser
            // lists every app that accepts multiple images.
            if (isAppInstalled) setPackage(packageName)
        }

        // The chooser title is fixed text, and the share text is built from the current catalog
        // and args.group.
        requireActivity().startActivity(Intent.createChooser(shareIntent, "Share Catalog"))
    }

    /**
     * Merges one delivery of payment options into paymentOptionList and redraws the account
     * adapter. A null or empty delivery changes nothing. Every accountProvider is read with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private fun updatePaymentOptions(
        paymentOptionsList: List<PaymentOptions>?
    ) {
        if (!paymentOptionsList.isNullOrEmpty()) {

            val size = paymentOptionsList.size
            // A delivery of exactly one COD option is appended alone, without adding the four
            // fixed app entries of the other branch.
            if (size == 1 && Integer.parseInt(paymentOptionsList[0].accountProvider) == PaymentOptionType.COD.value) {

                // The Cards lookup runs over the accumulated list, so a card kept from an earlier
                // delivery can be found and moved.
                val removedCard =
                    paymentOptionList.firstOrNull { Integer.parseInt(it.accountProvider) == PaymentOptionType.Cards.value }

                paymentOptionList.add(paymentOptionsList[0])
                if (removedCard != null) {
                    // A Cards entry is moved to index 2 only when the list has more than two
                    // items. Example: [A, Cards, B, C] becomes [A, B, C] after the removal and [A,
                    // B, Cards, C] after the insert.
                    if (paymentOptionList.size > 2) {
                        paymentOptionList.remove(removedCard)
                        paymentOptionList.add(2, removedCard)
                    }
                }
            } else {
                paymentOptionList.addAll(paymentOptionsList)
                val removedCard =
                    paymentOptionList.firstOrNull { Integer.parseInt(it.accountProvider) == PaymentOptionType.Cards.value }
                if (removedCard != null) {
                    if (paymentOptionList.size > 2) {
                        paymentOptionList.remove(removedCard)
                        paymentOptionList.add(2, removedCard)
                    }
                }
                // The four fixed app entries are appended unless the whole accumulated list is a
                // single Dealership entry. Example: [Dealership] gets none, while [Dealership, X]
                // gets all four.
                if (paymentOptionList.size != 1 || Integer.parseInt(paymentOptionList[0].accountProvider) != PaymentOptionType.Dealership.value) {
                    paymentOptionList.add(GooglePayPaymentOption(GooglePay(""), true, ""))
                    paymentOptionList.add(PhonePePaymentOption(PhonePe(""), true, ""))
                    paymentOptionList.add(BhimUPIPaymentOption(BhimUPI(""), true, ""))
                    paymentOptionList.add(PaytmPaymentOption(PayTM(""), true, ""))
                }
            }

            // Redraws the account list after the merge. accountAdapter is built in
            // setupNonLoggedInView, the same method that requests the payment options.
            accountAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The download row of the options sheet sets this. The share observers pass it on, and the
     * cartList observer acts only when it equals USER_GROUP_ACTIVITY_ADD_TO_CART.
     */
    var actionType: ActionType? = null
    /**
     * The product position for the pending add-to-cart flow, reused when the cartList or
     * cartUpdated observer reopens that flow. It is separate from selectedProductIndex.
     */
    private var selectedProductPosition = 0

    /**
     * Chooses among three outcomes from cartGroupId. With -1 the user gets an error toast. A
     * positive id for another group opens the replace-cart sheet. Any other value (0 or this
     * group's id) navigates to the add-to-cart screen with the computed margin and the displayed
     * price.
     */
    fun showPopupForAddToCart(
        sizeObject: ProductSizeInfo?,
        quantity: Int,
        catalog: Catalog,
        selectedProductPosition: Int
    ) {
        val cartGroupId = this.cartGroupId
        // -1 means the cart state has not arrived or was null, so no navigation happens.
        if (cartGroupId == -1) {
            Toast.makeText(context, "An error occurred, Please try again!", Toast.LENGTH_SHORT)
                .show()
        } else if (cartGroupId > 0 && cartGroupId != args.group.groupId) {
            // The cart belongs to another group. Replace deletes that cart, and the cartCleared
            // observer then refreshes it.
            ViewUtils.showPopup(
                null,
                R.layout.replace_item_bottomsheet,
                requireActivity(),
                this::showBottomSheetReplaceCart
            )
        } else {
            // Reached when cartGroupId is 0 or equals args.group.groupId.
            val navController = findNavController()
            val group = args.group
            val product = catalog.products[selectedProductPosition]
            val imageUrl = product.imageUrl
            val cashbackPerOrder = catalog.products[selectedProductPosition].cashbackPerOrder
            // Both prices must be non-null on the selected product, or the !! throws
            // NullPointerException.
            val suggestedCustomerPrice = catalog.products[selectedProductPosition].suggestedCustomerPrice!!
            val salePrice = catalog.products[selectedProductPosition].sale_price!!
            // Margin is the suggested customer price minus the sale price, truncated to Int.
            // Example: 799.0 - 599.0 = 200.
            val margin = (suggestedCustomerPrice - salePrice).toInt()
            // The displayed price is read back from the mrp view without the currency sign that
            // the second branch of updatePriceDisplay writes.
            val displayedPrice = Integer.parseInt(_binding.mrp.text.toString().removePrefix("₹"))
            // The navigation carries the group, the catalog, the chosen size (possibly null), the
            // quantity, the image url, cashback, margin and the displayed price.
            ViewUtils.navigate(
                navController,
                CatalogDetailsToAddToCartAction(
                    group,
                    catalog,
                    sizeObject,
                    quantity,
                    imageUrl,
                    cashbackPerOrder,
                    margin,
                    displayedPrice
                )
            )
        }
    }

    /** The add-to-cart tap for a product whose sizes are known: the size is kept as its choice. */
    fun onAddToChartCartQuantityChange(sizeObject: ProductSizeInfo, productId: Int, catalog: Catalog, position: Int) {
        // The size choice is recorded per product before the flow starts, and the position is kept
        // for a later reopen by the cart observers.
        selectedSizeMap[productId] = sizeObject
        selectedProductPosition = position
        showPopupForAddToCart(sizeObject, 0, catalog, position)
    }

    override fun onDataChanged() {
    }

    /**
     * Both variants show the same connect sheet with args.group. The order variant additionally
     * enables group joining before sending the user to login.
     */
    private fun showBecomeResellerBottomSheet(needCheckOrderDetails: Boolean) {
        if (needCheckOrderDetails) {
            ViewUtils.showPopup(
                args.group, R.layout.non_connected_connect_bottomsheet, requireActivity(),
                this::inflateRegisterForResellerBottomSheetToOrder
            )
        } else {
            ViewUtils.showPopup(
                args.group, R.layout.non_connected_connect_bottomsheet, requireActivity(),
                this::inflateRegisterForResellerBottomSheet
            )
        }
    }

    /** The visitor's login prompt, under the name the click listener calls. */
    fun processLogin(needCheckOrderDetails: Boolean) = showBecomeResellerBottomSheet(needCheckOrderDetails)

    /** The copy button's action, under the name the click listener calls. */
    fun getUserLikeCounts() = copyDescription()

    private fun copyDescription() {
        // The description is built as chat-style markup, with asterisks for bold and underscores
        // for italics.
        val descriptionToCopy = buildString {
            append("Catalog Name: *${StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle)}*\n\n")
            append("${StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)}\n\n")
            append("Brand Name: *${StringEscapeUtils.unescapeJava(args.group.groupName)}*\n\n")
            // Same test as updatePriceDisplay. The first branch needs a user who is not new and an
            // owner status other than VERIFIED, and the second branch covers everything else.
            if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value)) {
                // for1 of 0 adds the free-shipping note. With COD also available the result reads
                // "_*Free Shipping.*_ _*COD Available.*_", where the leading space separates the
                // two notes.
                if (catalogDetails.collectionShippingChart.for1 == 0) {
                    append("_" + "*Free Shipping.*" + "_")
                }
                if (args.group.isCodAvailable && catalogDetails.collectionShippingChart.for1 == 0) {
                    append(" _" + "*COD Available.*" + "_")
                } else if (args.group.isCodAvailable) {
                    append("_" + "*COD Available.*" + "_")
                }
            } else {
                // This branch always adds fixed text plus the COD charge. Example: prepaidDiscount
                // 30 gives "Extra ₹30 charge for cash on delivery (COD) orders".
                append("_" + "*Free Shipping! COD Available! Returns Available!*" + "_\n")
                append("Extra ₹${catalogDetails.prepaidDiscount} charge for cash on delivery (COD) orders\n\n")
                append("*Key Highlights*\n")
                append("* Made in India, by a small brand\n")
                append("* Factory prices & assured quality")
            }
        }
        // The assembled text is unescaped once more before copying, and the copy happens only
        // while a context is attached.
        context?.let { context ->
            ViewUtils.copyToClipboard(context, StringEscapeUtils.unescapeJava(descriptionToCopy))
        }
        ViewUtils.showIconToast(
            requireContext(),
            R.drawable.copy_icon_new,
            "Description copied"
        )
    }

    /**
     * Binds the connect sheet. Close dismisses the sheet, and Connect dismisses it and opens login
     * with the dynamic-link registration source.
     */
    private fun inflateRegisterForResellerBottomSheet(dialog: BottomSheetDialog, item: Any?) {
        val group = item as? Group
        val btnClose = dialog.findViewById<ImageView>(R.id.dismiss)
        val btnJoinGroup = dialog.findViewById<TextView>(R.id.connect)
        btnClose?.setOnClickListener {
            dialog.dismiss()
        }
        // item is cast with as?, so a null or non-Group item puts the text "Connect to null" on
        // the button.
        btnJoinGroup?.text = "Connect to ${group?.groupName}"
        btnJoinGroup?.setOnClickListener {
            // The sheet is dismissed before navigating, so it does not stay over the login screen.
            dialog.dismiss()
            ViewUtils.navigate(
                findNavController(),
                CatalogDetailsToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK)
            )
        }
    }

    /**
     * Same sheet as inflateRegisterForResellerBottomSheet, used when needCheckOrderDetails is
     * true.
     */
    private fun inflateRegisterForResellerBottomSheetToOrder(
        dialog: BottomSheetDialog,
        item: Any?
    ) {
        val group = item as? Group
        val btnClose = dialog.findViewById<ImageView>(R.id.dismiss)
        val btnJoinGroup = dialog.findViewById<TextView>(R.id.connect)
        btnClose?.setOnClickListener {
            dialog.dismiss()
        }
        btnJoinGroup?.text = "Connect to ${group?.groupName}"
        btnJoinGroup?.setOnClickListener {
            dialog.dismiss()
            // Group joining is enabled on the login view model before navigating, which is the
            // only difference from the plain variant.
            loginViewModel.setGroupJoinEnabled(true)
            ViewUtils.navigate(
                findNavController(),
                CatalogDetailsToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK)
            )
        }
    }

    /**
     * Read lazily from the fragment's arguments bundle by navArgs. It must hold a group, and
     * either a catalog or a catalogId.
     */
    val args: CatalogDetailsFragmentNonLoggedInArgs by navArgs()

    /**
     * Replace deletes the cart for cartGroupId. The cartCleared observer then refreshes the cart.
     */
    private fun showBottomSheetReplaceCart(bottomSheetDialog: BottomSheetDialog, item: Any?) {
        val btnDismiss = bottomSheetDialog.findViewById<Button>(R.id.dismiss)
        val btnReplace = bottomSheetDialog.findViewById<Button>(R.id.replace)

        btnDismiss?.setOnClickListener { bottomSheetDialog.dismiss() }
        btnReplace?.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The deletion uses the cartGroupId value at the moment of the tap, not the value when
            // the sheet opened.
            shoppingCartViewmodel.deleteShoppingCart(loginRepository.userId, cartGroupId)
        }
    }

    /**
     * Binds the four rows of the catalog options sheet. Each row dismisses the sheet first, and
     * the share and add rows act on the product at selectedProductIndex.
     */
    private fun catalogOptionsBottomSheet(bottomSheetDialog: BottomSheetDialog, item: Any?) {
        val btnDownload = bottomSheetDialog.findViewById<RelativeLayout>(R.id.catalogAction)
        val shareCatalog = bottomSheetDialog.findViewById<RelativeLayout>(R.id.actionShare)
        val addCatalog = bottomSheetDialog.findViewById<RelativeLayout>(R.id.orderSingleImage)
        val openMessages = bottomSheetDialog.findViewById<RelativeLayout>(R.id.whatsApp)

        btnDownload?.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The download row only records the action type and starts no work itself.
            actionType = ActionType.USER_GROUP_ACTIVITY_SHARE_DOWNLOAD
        }

        shareCatalog?.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The share view model receives the selected image url. Its shareUrl, shareBitmap and
            // messengerShare observers finish the share and pass along the current actionType.
            facebookShareViewModel.setCatalogImageUrl(
                catalogDetails.products[selectedProductIndex].imageUrl,
                ActionType.USER_GROUP_ACTIVITY_SHARE_FACEBOOK
            )
        }

        openMessages?.setOnClickListener {
            bottomSheetDialog.dismiss()
            facebookShareViewModel.setCatalogImageUrl(
                catalogDetails.products[selectedProductIndex].imageUrl,
                ActionType.USER_GROUP_ACTIVITY_SHARE_MESSENGER
            )
        }

        addCatalog?.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Starts the add-to-cart flow with no size and quantity 0 for the currently shown
            // product.
            showPopupForAddToCart(
                sizeObject = null,
                quantity = 0,
                catalog = catalogDetails,
                selectedProductPosition = selectedProductIndex
            )
        }
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * A tap on a video scrolls the image strip to it. A tap on an image opens the zoom screen with
     * a larger variant of its url.
     */
    override fun onImageClick(currentPosition: Int, imageView: ImageView, isVideo: Boolean) {
        if (isVideo) {
            _binding.catalogList.scrollToPosition(currentPosition)
        } else {
            // Both rewrites replace every match. Example: ".../normal/a.jpg" becomes
            // ".../large/a_large.jpg".
            val imageUrl = (catalogImageAdapter.data as Catalog).products[currentPosition].imageUrl
                .replace("normal", "large")
                .replace(".jpg", "_large.jpg")

            // productCode must be non-null for the tapped product, or the !! throws.
            ViewUtils.navigate(
                findNavController(),
                CatalogDetailsToZoomImageAction(
                    (catalogImageAdapter.data as Catalog).products[currentPosition].productCode!!,
                    Uri.parse(imageUrl),
                    currentPosition,
                    (catalogImageAdapter.data as Catalog).products[currentPosition].productId
                )
            )
        }
    }

    /**
     * Builds the whole screen from catalogDetails and args.group and starts every load that the
     * observers in onViewCreated handle. catalogDetails must be set and the view models created
     * before this runs, which is why both call sites in onViewCreated come after those
     * assignments.
     */
    @SuppressLint("SetTextI18n")
    private fun setupNonLoggedInView() {
        // Hides the cart controls, relabels the order button for login, and swaps the loading
        // indicator for the content. The groupStates observer later replaces this label with a
        // view count.
        _toolbarBinding.refreshLayout.visibility = View.GONE
        _binding.view8.visibility = View.GONE
        _binding.addToCart.visibility = View.GONE
        _binding.updateCart.text = "Login to Place Order"
        _binding.updateCart.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        _binding.nestedScrollview.visibility = View.VISIBLE
        _progressViewBinding.progressLayout.visibility = View.GONE

        // The result comes through the bulkCoupons observer, which sets groupOffer and redraws the
        // price.
        groupMemberViewModel.loadAvlBulkCoupons(args.group.groupId)

        _toolbarBinding.recyclerView.visibility = View.GONE
        // Titles and the group name are unescaped and trimmed before display.
        _binding.catalogName.text =
            StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()).trim()
        _toolbarBinding.counterText.text =
            StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()).trim()
        _toolbarBinding.balanceText.text =
            StringEscapeUtils.unescapeJava(args.group.groupName).trim()

        _toolbarBinding.rootLayout.setOnClickListener(CatalogDetailsClickListener(this, 0))

        // Starts the selection at the product that was opened. previousSelectedIndex matches it so
        // the next onProductSelected clears this flag.
        catalogDetails.products[args.position].isSelected = true
        previousSelectedIndex = args.position
        selectedProductIndex = args.position

        catalogViewModel.loadGroupData(args.group.groupId)

        (_toolbarBinding.toolbar as Toolbar).setOnMenuItemClickListener(this)

        // Without a dispatch time the cod view keeps its layout text.
        if (!catalogDetails.dispatchTime.isNullOrEmpty()) {
            _binding.cod.text = "Dispatch in ${catalogDetails.dispatchTime} days"
        }

        val groupInfofull = StringEscapeUtils.unescapeJava(args.group.ownerName)

        val organizationName = StringEscapeUtils.unescapeJava(args.group.groupName)

        val cityText = args.group.city

        val categoryText = StringEscapeUtils.unescapeJava(args.group.categoryName)

        // A null createdDate leaves this null, and the sentence then leaves "since" out.
        val yearsTimeDifference = args.group.createdDate?.let {
            ViewUtils.yearsSince(it)
        }

        // Example: owner "A", group "B", city "C", category "D" and 3 years give "Hi, this is A
        // from B in C. We deal in D since 3."
        val fullText = SpannableString(
            "Hi, this is $groupInfofull from $organizationName in $cityText. We deal in $categoryText${yearsTimeDifference?.let { " since $it" } ?: ""}."
        )

        // The group and owner names inside the sentence are set in the semibold font.
        ViewUtils.applyFontSpan(
            fullText, requireContext(),
            StringEscapeUtils.unescapeJava(args.group.groupName),
            R.font.poppins_semibold, true
        )

        ViewUtils.applyFontSpan(
            fullText, requireContext(),
            StringEscapeUtils.unescapeJava(args.group.ownerName),
            R.font.poppins_semibold, true
        )

        (_binding.manuDetailsLay.manInfoDetails as TextView).text = fullText

        // The owner's picture is cropped to a circle.
        GlideApp.with(requireContext())
            .load(args.group.ownerDp)
            .circleCrop()
            .into(_binding.manuDetailsLay.ownerImage as ImageView)

        // The fallback request shown when loading the group picture fails.
        val errorBuilder = GlideApp.with(requireContext())
            .load(R.drawable.avatar_withoot_round)
            .transform(CenterCrop(), RoundedCorners(16))

        // A dpUrl of two characters or fewer is not requested. The bundled avatar is shown
        // instead, with the same corner rounding.
        if (args.group.dpUrl.length > 2) {
            GlideApp.with(requireContext()).load(args.group.dpUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(16)
                )
                .placeholder(R.drawable.avatar_withoot_round)
                .error(
                    errorBuilder
                ).dontAnimate()
                .into(_binding.profilePic)
        } else {
            GlideApp.with(requireContext()).load(R.drawable.avatar_withoot_round)
                .transform(
                    CenterCrop(),
                    RoundedCorners(16)
                )
                .placeholder(R.drawable.avatar_withoot_round)
                .error(errorBuilder)
                .dontAnimate()
                .into(_binding.profilePic)
        }

        // The toolbar picture loads dpUrl without a length check, with a group icon as
        // placeholder.
        GlideApp.with(requireContext()).load(args.group.dpUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_group_24dp_light)
            .dontAnimate()
            .into(_toolbarBinding.emptyView)

        // drop a leading zero from the formatted promotion date
        if (ViewUtils.formatDate(
                catalogDetails.promotionDate,
                true,
                false,
                true
            ).substring(0, 1).contentEquals("0")
        ) {
            // A formatted date whose first character is 0 is shown from its second character on.
            _binding.postedTime.text = ViewUtils.formatDate(
                catalogDetails.promotionDate,
                true,
                false,
                true
            ).substring(
                1, ViewUtils.formatDate(
                    catalogDetails.promotionDate,
                    true,
                    false,
                    true
                ).length
            )
        } else {
            _binding.postedTime.text = ViewUtils.formatDate(
                catalogDetails.promotionDate,
                true,
                false,
                true
            )
        }

        _binding.liked.text = catalogDetails.numLikes.toString()

        _binding.shared.text = catalogDetails.numShares.toString()

        _binding.groupName.text = StringEscapeUtils.unescapeJava(args.group.groupName).trim()
        // A verificationType of 122 or more shows the badge at the end of the name. Lower values
        // clear any drawable.
        if (args.group.verificationType >= 122) {
            _binding.groupName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.verified_badge_icon,
                0
            )
        } else {
            _binding.groupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        _toolbarBinding.listView.visibility = View.GONE

        // Both strips scroll horizontally with fixed-size items. Nested scrolling is off so they
        // do not fight the outer scroll view.
        _binding.catalogList.layoutManager =
            LinearLayoutSmoothManager(context, RecyclerView.HORIZONTAL, false)
        _binding.catalogList.isNestedScrollingEnabled = false
        _binding.catalogList.setHasFixedSize(true)
        _binding.catalogList.itemAnimator = DefaultItemAnimator()

        _binding.decoratorRv.layoutManager =
            LinearLayoutSmoothManager(context, RecyclerView.HORIZONTAL, false)
        _binding.decoratorRv.isNestedScrollingEnabled = false
        _binding.decoratorRv.setHasFixedSize(true)
        _binding.decoratorRv.itemAnimator = DefaultItemAnimator()

        // Both adapters are built on the same catalogDetails object, so isSelected flags set on
        // its products appear in both.
        val viewType = TypeOfView.TYPE_FULL_DETAILS
        catalogDecoratorAdapter =
            MultiViewAdapter(
                catalogDetails,
                viewType,
                this@CatalogDetailsFragmentNonLoggedIn,
                _binding.root.context
            )
        _binding.decoratorRv.adapter = catalogDecoratorAdapter

        catalogImageAdapter = CatalogAdapter(
            catalogDetails,
            viewType,
            this@CatalogDetailsFragmentNonLoggedIn,
            _binding.root.context,
            null
        )
        _binding.catalogList.adapter = catalogImageAdapter

        // The snap helper settles the image strip on one whole item per swipe.
        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(_binding.catalogList)
        // The scroll to the opened product happens after the snap helper is attached.
        _binding.catalogList.scrollToPosition(args.position)

        ViewUtils.attachSnapHelper(
            _binding.catalogList,
            snapHelper,
            SnapScrollListener.Behavior.NOTIFY_ON_SCROLL,
            this@CatalogDetailsFragmentNonLoggedIn
        )

        // The account adapter is built on paymentOptionList, with isNewUser and ownerStatus read
        // at this moment. It is made non-interactive.
        context?.let { context ->
            accountAdapter = AccountAdapter(
                context, paymentOptionList, null, TypeOfView.TYPE_WO_DETAILS,
                null,
                loginRepository.isNewUser, accountRepository.ownerStatus, 0
            )
            if (args.group.isVisitor) {
            } else {
            }
            accountAdapter.notifyDataSetChanged()
            accountAdapter.accountStatus = args.group.ownerStatus
            accountAdapter.isInteractive = false
        }
        // These calls start the stats, group cart, payment option and cart loads that the
        // observers in onViewCreated consume.
        catalogViewModel.setCatalog(catalogDetails)
        catalogViewModel.loadCatalogStats(catalogDetails.groupId, catalogDetails.sourceCatalogId, -1)
        catalogViewModel.loadGroupCart(catalogDetails.groupId)
        accountsViewModel.loadPaymentOptions(
            catalogDetails.groupId,
            false,
        )
        shoppingCartViewmodel.loadCart()

        // Example: dispatchTime "3" gives "Dispatch within 3 days of Order." followed by a line
        // break and the description.
        _binding.catalogDesc2.text = if (!catalogDetails.dispatchTime.isNullOrEmpty()) {
            "Dispatch within ${catalogDetails.dispatchTime} days of Order.\n" +
                    StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)
        } else {
            StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)
        }

        // Takes the lower of the two starting prices minus any group offer. Example: 650 and 600
        // with offer 50 give 550.
        val offerPrice = (groupOffer?.offerAmount ?: 0)
        val finalPrice =
            catalogDetails.startingPrice.coerceAtMost(catalogDetails.startingPriceWOSale) - offerPrice

        val maxMrp = catalogDetails.maxMrp
        // Computed in Float and rounded. Example: maxMrp 1000 and finalPrice 550 give 45.
        val percentageDiff = ((maxMrp - finalPrice) * 1.0F / maxMrp * 1.0F * 100).roundToInt()

        // Visitors get the hollow message button, and members get the filled one.
        if (args.group.isVisitor) {
            _binding.message.setBackgroundResource(R.drawable.new_hollow_button_background)
        } else {
            _binding.message.setBackgroundResource(R.drawable.new_button_background)
        }

        catalogDetails.collectionShippingChart

        val assuredText = args.group.groupName +
                " is a Verified Brand, authorized by TradeNest for their commitment to quality and reliability."

        val fullTextOne = SpannableString(assuredText)
        ViewUtils.applyFontSpan(
            fullTextOne, requireContext(),
            args.group.groupName,
            R.font.poppins_semibold, true
        )

        (_binding.toolbarView.cartView as ViewBinding).root.setOnClickListener(CatalogDetailsClickListener(this, 1))
        // Each listener gets the fragment and an integer kind, and the listener class decides the
        // action for that kind.
        _binding.groupName.setOnClickListener(CatalogDetailsClickListener(this, 4))
        _binding.profilePic.setOnClickListener(CatalogDetailsClickListener(this, 5))

        // The coupon and price-group views open the sheets served by discountBottomsheet and
        // priceInfoBottomSheet.
        _binding.couponDetails.setOnClickListener(BottomSheetClickListener(this, 0))
        _binding.priceGroup.setOnClickListener(BottomSheetClickListener(this, 1))

        _binding.copy.setOnClickListener(CatalogDetailsClickListener(this, 6))
        _binding.message.setOnClickListener(CatalogDetailsClickListener(this, 7))
        _binding.like.setOnClickListener(CatalogDetailsClickListener(this, 8))
        _binding.fbShare.setOnClickListener(CatalogDetailsClickListener(this, 9))
        _binding.whatsAppShare.setOnClickListener(CatalogDetailsClickListener(this, 10))

        _binding.view7.setOnClickListener(CatalogDetailsClickListener(this, 2))
        _binding.addToCart.setOnClickListener(CatalogDetailsClickListener(this, 3))

        // The first price draw uses whatever groupOffer and catalogOffers hold now. Later observer
        // deliveries redraw it.
        updatePriceDisplay()

        // The free-delivery banner is shown only when for1 is 0 or less.
        if (catalogDetails.collectionShippingChart.for1 > 0) {
            _binding.freeDeliveryView.visibility = View.GONE
        } else {
            _binding.freeDeliveryView.visibility = View.VISIBLE
        }

        // The pager gets two comments-and-reviews pages for the same catalog, differing only in
        // the first flag.
        adapter = ProductPagerAdapter(requireActivity())
        adapter.addFragment(
            CommentsAndReviewsFragment(
                true,
                catalogToNewGroup(catalogDetails, args.group), true, this
            )
        )
        adapter.addFragment(
            CommentsAndReviewsFragment(
                false,
                catalogToNewGroup(catalogDetails, args.group), true, this
            )
        )
        _binding.viewPager.adapter = adapter

        // Page 0 is labeled "Details", and every other page "Reviews".
        TabLayoutMediator(_binding.tabLayout, _binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "Details" else "Reviews"
        }.attach()

        _binding.viewPager.currentItem = if (isDetailsFirst) 0 else 1

        _binding.button.setOnClickListener(CatalogDetailsClickListener(this, 11))

        // Page changes and tab selections are routed back to this fragment through its listener
        // objects.
        _binding.viewPager.registerOnPageChangeCallback(CatalogPageChangeCallback(this))
        _binding.tabLayout.addOnTabSelectedListener(CatalogTabListener(this, 1))
    }

    override fun onReplyClick(comment: CommentsAndReviews) {
    }

    /**
     * Writes the selected product's price, struck-through MRP and discount percentage into the
     * price views. Two formats exist, chosen by the same login test as copyDescription. The mrp
     * text written here is later parsed by showPopupForAddToCart.
     */
    private fun updatePriceDisplay() {
        // The selected product's mrp must be non-null, or the !! throws.
        val formatAmount = catalogDetails.products[selectedProductIndex].mrp!!
        // The sale price is used when present, otherwise the list price. Any group offer is then
        // subtracted.
        var currentAmount: Float = if (catalogDetails.products[selectedProductIndex].sale_price == null) {
            catalogDetails.products[selectedProductIndex].price
        } else {
            catalogDetails.products[selectedProductIndex].sale_price!!
        }

        val offerAmount = groupOffer?.offerAmount
        if (offerAmount != null) {
            currentAmount -= offerAmount.toFloat()
        }

        if (!loginRepository.isNewUser && (accountRepository.ownerStatus != UserStatus.VERIFIED.value)) {
            // Both values are truncated to Int, with no currency sign. Example: mrp 999.0, sale
            // 649.5 and offer 50 give current 599 and MRP 999.
            val current = currentAmount.toInt()
            _binding.mrp.text = current.toString()
            val mrpValue = formatAmount.toInt()
            _binding.mrpCut.text = mrpValue.toString()

            _binding.mrpCut.paintFlags =
                _binding.mrpCut.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)

            val diff = mrpValue - current

            // Integer division truncates. Example: diff 400 and MRP 999 give 40000 / 999 = 40,
            // shown as "40% OFF". An MRP that truncates to 0 would make this division throw.
            _binding.dicount.text = "${diff * 100 / mrpValue}% OFF"
        } else {
            // Otherwise the price is rounded first, then firstOrder and prepaidDiscount are taken
            // off. Example: price 599.6 rounds to 600, firstOrder 50 and prepaid 30 give "₹520".
            // The percentage uses the unrounded price: (1000 - (599.6 - 80)) * 100 / 1000 = 48.04,
            // shown as "48% OFF". This branch reads catalogOffers, which holds no offer until
            // catalogOffersData delivers a non-null value.
            val roundedPrice = catalogDetails.products[selectedProductIndex].price.roundToInt()
            val prepaidDiscount = catalogDetails.prepaidDiscount
            _binding.mrp.text = "₹${roundedPrice - (catalogOffers.firstOrder + prepaidDiscount)}"

            val mrp = catalogDetails.products[selectedProductIndex].mrp
            _binding.mrpCut.text = "₹" + mrp?.roundToInt().toString()

            _binding.mrpCut.paintFlags =
                _binding.mrpCut.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)

            val mrpValue = catalogDetails.products[selectedProductIndex].mrp!!
            val price = catalogDetails.products[selectedProductIndex].price
            val prepaidDiscountValue = catalogDetails.prepaidDiscount
            val diff = mrpValue - (price - (catalogOffers.firstOrder + prepaidDiscountValue))

            _binding.dicount.text =
                "${(diff * 100 / catalogDetails.products[selectedProductIndex].mrp!!).roundToInt()}% OFF"
        }
    }

    /**
     * Shows the size row for the selected product when sizeInfoMap has it. A product marked
     * askForAvailability hides the size title, list and divider. Otherwise every size goes into a
     * fresh SizeAdapter.
     */
    private fun updateSizes() {
        if (sizeInfoMap.containsKey(catalogDetails.products[selectedProductIndex].productId)) {
            val selectedSizes = StringBuilder("Sizes Available: ")

            val sizeObject = sizeInfoMap[catalogDetails.products[selectedProductIndex].productId]

            sizeObject?.let {
                // For askForAvailability products the summary is cleared and no list is built.
                if (sizeObject.askForAvailability) {
                    _binding.sizeRv.visibility = View.GONE
                    _binding.titleSize.visibility = View.GONE
                    _binding.view5.visibility = View.GONE
                    selectedSizes.setLength(0)
                } else {
                    _binding.sizeRv.visibility = View.VISIBLE
                    _binding.titleSize.visibility = View.VISIBLE
                    _binding.view5.visibility = View.VISIBLE
                    // Every size is listed, including those with no stock. Only sizes with
                    // quantityAvl above 0 go into the "Sizes Available" text.
                    val itemCount: ArrayList<SizeInfo> = ArrayList()
                    val sizeInfo = sizeObject.sizeInfo
                    sizeInfo?.let {
                        var totalQuantity = 0
                        for (module in it) {
                            itemCount.add(module)
                            if (module.quantityAvl > 0) {
                                selectedSizes.append(module.size)
                                selectedSizes.append(", ")
                            }
                            totalQuantity += module.quantityAvl
                        }

                        // A new layout manager and adapter are installed on each call, so
                        // switching products replaces the previous list.
                        _binding.sizeRv.layoutManager =
                            LinearLayoutSmoothManager(context, RecyclerView.HORIZONTAL, false)
                        sizeAdapter = SizeAdapter(requireContext(), itemCount, null, null)
                        _binding.sizeRv.adapter = sizeAdapter
                        sizeAdapter.notifyDataSetChanged()
                        // A total of 0 across all sizes appends "Out of stock". Otherwise the
                        // final character of the summary is removed.
                        if (totalQuantity == 0) {
                            selectedSizes.append("Out of stock")
                        } else {
                            selectedSizes.deleteCharAt(selectedSizes.length - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the view models and then shows the catalog: immediately when the args carry it, or
     * once the catalogData observer delivers it. It then registers every observer that keeps the
     * price, cart, payment and share state current. All observers use viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The repository is put in the new-user state with user id 1 before any view model or
        // observer runs. updatePriceDisplay and copyDescription read isNewUser to choose their
        // branch.
        loginRepository.setUserId(1)
        loginRepository.setNewUser(true)
        RxPermissions(this)

        // Drops options gathered by an earlier view, since updatePaymentOptions only appends.
        paymentOptionList.clear()

        // Every view model comes from baseViewModelFactory.
        catalogViewModel =
            ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class.java]
        accountsViewModel =
            ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        shoppingCartViewmodel =
            ViewModelProvider(this, baseViewModelFactory)[CartViewModel::class.java]
        // This one is scoped to the activity, so it is shared with the activity and outlives this
        // fragment.
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), baseViewModelFactory)[MainActivityViewModel::class.java]
        chatViewModel =
            ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]
        groupMemberViewModel =
            ViewModelProvider(this, baseViewModelFactory)[BulkCouponViewModel::class.java]
        groupInfoViewModel =
            ViewModelProvider(this, baseViewModelFactory)[GroupInfoViewModel::class.java]
        loginViewModel =
            ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class.java]
        groupActionViewModel =
            ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        joinGroupViewModel =
            ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        facebookShareViewModel =
            ViewModelProvider(
                this,
                baseViewModelFactory
            )[FacebookShareViewModel::class.java]

        // Without a catalog in the args, the content is hidden behind the progress view and the
        // catalog is loaded by id.
        if (args.catalog == null) {
            _binding.nestedScrollview.visibility = View.GONE
            _progressViewBinding.progressLayout.visibility = View.VISIBLE
            catalogViewModel.loadProductDetails(args.catalogId)
        } else {
            val catalog = args.catalog!!
            catalogDetails = catalog
            // A passed catalog is shown at once. Its details are still requested, but the
            // catalogData observer ignores them because args.catalog is non-null.
            catalogViewModel.loadProductDetails(catalog.sourceCatalogId)
            setupNonLoggedInView()
        }

        groupInfoViewModel.loadGroupInfo(args.group.groupId)
        // A catalog loaded by id (a link) is shown once it comes; the handler posts it after setting null, so a list left
        // from this view's earlier life is dropped first, as GroupFragment does.
        catalogViewModel.catalogData.value = null
        // Only the id-loaded path uses this. The first catalog of a non-empty result becomes
        // catalogDetails and the screen is built, while null or empty results are ignored.
        catalogViewModel.catalogData.observe(viewLifecycleOwner) { if (args.catalog == null && !it.isNullOrEmpty()) { catalogDetails = it[0]; setupNonLoggedInView() } }
        // Replaces the order button label with the view count, showing 0 when the state or its
        // views value is null.
        groupInfoViewModel.groupStates.observe(viewLifecycleOwner) {
            _binding.updateCart.text = "${it?.views ?: 0} Views"
        }

        catalogViewModel.cartGroupIds.observe(viewLifecycleOwner) {
            if (it != null) {
                cartGroupIdList.addAll(it)
            }
        }

        // A null count is stored as 0. A positive count switches the first toolbar menu item to
        // the filled cart icon.
        shoppingCartViewmodel.cartItemCount.observe(viewLifecycleOwner) {
            cartItemCount = it ?: 0
            if (cartItemCount > 0) {
                (_toolbarBinding.toolbar as Toolbar).menu.getItem(0).setIcon(R.drawable.cart_nav_icon)
            }
        }

        // Stores the new group offer, which may be null, and redraws the account list and the
        // price.
        groupMemberViewModel.bulkCoupons.observe(viewLifecycleOwner) {
            groupOffer = it?.groupOffer
            accountAdapter.notifyDataSetChanged()
            updatePriceDisplay()
        }

        // Null deliveries are skipped. Anything else is cast to CatalogOffers, which throws
        // ClassCastException for another type, and the price is redrawn with the new firstOrder
        // value.
        catalogViewModel.catalogOffersData.observe(viewLifecycleOwner) {
            if (it != null) {
                catalogOffers = it as CatalogOffers
                updatePriceDisplay()
            }
        }

        // Both url streams start the same share with the current actionType and skip null values.
        facebookShareViewModel.shareUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                ViewUtils.shareToFacebook(requireActivity(), it.toString(), args.group, actionType)
            }
        }

        facebookShareViewModel.messengerUrl.observe(viewLifecycleOwner) {
            if (it != null) {
                ViewUtils.shareToFacebook(requireActivity(), it.toString(), args.group, actionType)
            }
        }

        facebookShareViewModel.shareBitmap.observe(viewLifecycleOwner) {
            ViewUtils.shareCatalogToFacebook(
                requireActivity(),
                it,
                args.group,
                catalogDetails,
                true,
            )
            facebookShareViewModel.resetBitmapState()
        }

        // Every delivery redraws the price from current fields, and the delivered value itself is
        // not read.
        catalogViewModel.scratchPrice.observe(viewLifecycleOwner) {
            updatePriceDisplay()
        }

        // The pair's first and second values are passed to the share helper along with the group
        // and catalog, and the state is then reset.
        facebookShareViewModel.messengerShare.observe(viewLifecycleOwner) {
            if (it != null) {
                ViewUtils.shareCatalogToMessenger(
                    requireActivity(),
                    it.first,
                    it.second,
                    args.group,
                    catalogDetails,
                    true,
                )
                facebookShareViewModel.resetMessengerState()
            }
        }

        facebookShareViewModel.shareError.observe(viewLifecycleOwner) {
        }

        // Both feature and stats deliveries remove any badge from the first tab.
        catalogViewModel.catalogFeatures.observe(viewLifecycleOwner) {
            _binding.tabLayout.getTabAt(0)?.removeBadge()
        }

        joinGroupViewModel.joinedGroups.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext(), "Checkout group has been updated", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        catalogViewModel.comments.observe(viewLifecycleOwner) {
            if (it != null && it.count > lastCount) {
                lastCount += it.count
            }
        }

        catalogViewModel.catalogStats.observe(viewLifecycleOwner) {
            _binding.tabLayout.getTabAt(0)?.removeBadge()
        }

        // Stores the returned cartGroupId. A responseType of -2 opens the connect sheet in its
        // order variant.
        groupActionViewModel.connectGroup.observe(viewLifecycleOwner) {
            if (it != null) {
                cartGroupId = it.cartGroupId
                if (it.responseType == -2) {
                    showBecomeResellerBottomSheet(true)
                }
            }
        }

        catalogViewModel.addToCartResponse.observe(viewLifecycleOwner) {
        }

        // Completes the replace-cart flow: once the old cart is deleted, the cart is reloaded.
        shoppingCartViewmodel.cartCleared.observe(viewLifecycleOwner) {
            if (it == true) {
                shoppingCartViewmodel.refreshCart()
            }
        }

        groupInfoViewModel.businessInfo.observe(viewLifecycleOwner) {
        }

        // updateSizes reads sizeInfoMap, not the delivered value, which only triggers the redraw.
        catalogViewModel.catalogSizes.observe(viewLifecycleOwner) {
            if (it != null) {
                updateSizes()
            }
        }

        // Each non-null delivery is merged into paymentOptionList and adds to what is already
        // there.
        accountsViewModel.paymentOptions.observe(viewLifecycleOwner) {
            if (it != null) {
                paymentOptions = it
                updatePaymentOptions(it)
            }
        }

        // A null cart resets cartGroupId to -1, which blocks showPopupForAddToCart with the error
        // toast.
        accountsViewModel.cart.observe(viewLifecycleOwner) {
            cartGroupId = it?.groupId ?: -1
        }

        // Reopens the add-to-cart flow for selectedProductPosition, but only when the last
        // recorded action was add-to-cart.
        accountsViewModel.cartList.observe(viewLifecycleOwner) {
            if (actionType == ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART) {
                showPopupForAddToCart(
                    sizeObject = null,
                    quantity = 0,
                    catalog = catalogDetails,
                    selectedProductPosition = selectedProductPosition
                )
            }
        }

        // After a successful cart update, the add-to-cart flow reopens for the same position with
        // no size and quantity 0.
        shoppingCartViewmodel.cartUpdated.observe(viewLifecycleOwner) {
            if (it == true) {
                showPopupForAddToCart(
                    sizeObject = null,
                    quantity = 0,
                    catalog = catalogDetails,
                    selectedProductPosition = selectedProductPosition
                )
            }
        }

        mainActivityViewModel.couponState.observe(viewLifecycleOwner) {
        }

        // The progress view is hidden on every delivery, and the images are shared only when the
        // value is non-null.
        catalogViewModel.whatsappShare.observe(viewLifecycleOwner) {
            _progressViewBinding.progressLayout.visibility = View.GONE
            if (it != null) {
                shareCatalogImages(it.cacheItems, it.packageName)
            }
        }

        chatViewModel.chatContact.observe(viewLifecycleOwner) {
        }
        chatViewModel.chatMessage.observe(viewLifecycleOwner) {
        }
        chatViewModel.chat.observe(viewLifecycleOwner) {
        }

        // Gives the shared activity view model a reference to the host activity.
        mainActivityViewModel.attachActivity(activity as MainActivity)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 17)
        )
    }

    /**
     * Handles the toolbar menu. Options opens the catalog options sheet, and Cart opens the cart
     * unless cartItemCount is still -1. Every path returns true, so every click counts as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.group_info -> {
                ViewUtils.showPopup(
                    null,
                    R.layout.catalog_option_bottomsheet,
                    requireActivity(),
                    this::catalogOptionsBottomSheet
                )
                return true
            }

            R.id.cart -> {
                // The check is only against -1. After the first cartItemCount delivery the value
                // is 0 or more, so the cart screen opens.
                if (cartItemCount != -1) {
                    ViewUtils.navigate(findNavController(), CatalogDetailsToShoppingCartAction())
                } else {
                    Toast.makeText(context, "Cart is empty", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return true
    }

    /**
     * Calls AppHelpers.releasePlayer on every pause.
     */
    override fun onPause() {
        super.onPause()
        PlayerCache.players
        AppHelpers.releasePlayer()
    }

    /**
     * Handles only the call-phone request code. A granted permission places the call directly, and
     * any other result opens the dialer, which needs no permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == callPhonePermissionCode) {
            // getOrNull keeps a cancelled request with empty arrays from throwing, and such a
            // request falls through to the dialer.
            if ((permissions.getOrNull(0) == Manifest.permission.CALL_PHONE &&
                        grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED)) {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:${args.group.chatNumber}")
                startActivity(callIntent)
            } else {
                // without the permission the dialer is opened instead
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:${args.group.chatNumber}")
                startActivity(dialIntent)
            }
        }
    }

    // The names that the tab listener (CatalogTabListener kind 1) reads.
    val binding get() = _binding

    /**
     * Returns the navigation arguments.
     */
    fun detailsViewModel() = args

    /** Tells a visitor that [message] needs a login, and offers the login screen. */
    fun showNonLoginDialog(message: String) {
        // The positive button opens login with the dynamic-link source. Cancel has no listener, so
        // it only closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.login) { _, _ ->
                ViewUtils.navigate(
                    findNavController(),
                    CatalogDetailsToLoginAction(UserRegistrationSource.USER_REGISTRATION_SOURCE_DYNAMIC_LINK)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
