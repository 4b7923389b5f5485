/*
 * Shows one catalog of a group's products and lets the user pick a product from a snapping image
 * strip. That pick then drives the prices, sizes, share texts, chat messages and the add-to-cart
 * navigation. onCreateView binds the layout. onViewCreated creates the view models, takes the
 * catalog from the navigation arguments and calls initViews, or shows the progress view when the
 * arguments hold no catalog, and registers observers on the view models' live data. Every snap or
 * tap on a product goes through onProductSelected, which sets selectedProductIndex before
 * updatePriceLabels and updateSizeList read it. addToCart needs catalogOffers, sizeAdapter and
 * catalogEasyReturn to be set and reads its price back from the labels that updatePriceLabels
 * wrote. The companion fills the coupon offers sheet, builds the multi-image share intent and
 * merges loaded payment options into accountItems.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.GroupDetailsDirections
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.catalog.adapter.CatalogShareAllAction
import app.binding.parts.ProgressViewBinding
import app.bridge.AddImageInterface
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.catalog.adapter.ActionToCatalogDetails
import app.catalog.adapter.CatalogAdapter
import app.catalog.adapter.CatalogDetailsClickListener
import app.catalog.adapter.CatalogDetailsFragmentArgs
import app.catalog.adapter.CatalogDetailsRunnable
import app.catalog.adapter.CatalogDetailsToAddToCartAction
import app.catalog.adapter.CatalogDetailsToZoomImageAction
import app.catalog.adapter.CatalogItemCallback
import app.catalog.adapter.CatalogTabListener
import app.catalog.adapter.GroupFacebookShareAction
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.ScrollChangeListener
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SizeSelectionListener
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.view.group.catalog.CatalogDetailsClickListener as CatalogActionClickListener
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import com.jallarel.app.model.source.local.entity.Group
import app.catalog.adapter.SnapPositionCallback
import app.catalog.helper.CatalogHelper
import app.databinding.TabbedHomeBinding
import app.databinding.WalletHistoryBinding
import app.feed.CommentsActionListener
import app.group.viewmodel.BulkCouponViewModel
import app.nav.SnapScrollListener
import app.nav.args.ProductPagerAdapter
import app.player.PlayerStateCallback
import app.res.DrawableResources
import app.res.FontRes
import app.sessions.IntArgRunnable
import app.shake.AppHelpers
import app.ui.ScreenController
import app.ui.ScreenHelper
import app.viewmodel.support.CoinViewModel
import app.weights.ConversationState
import app.catalog.adapter.PageChangeCallback
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.Coupons
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.EventObject
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.setSnapHelper
import com.jallarel.app.view.buildCatalogText
import com.jallarel.app.view.cart.AddToCartFragment
import com.jallarel.app.view.copyToClipboard
import com.jallarel.app.view.ViewUtils.formatDate
import com.jallarel.app.view.ViewUtils.isPackageInstalled
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.ViewUtils.navigateSafely
import com.jallarel.app.view.parseNumbers
import com.jallarel.app.view.shareText
import com.jallarel.app.view.shareTextWithFooter
import com.jallarel.app.view.showBottomSheet
import com.jallarel.app.view.ViewUtils.showIconToast
import com.jallarel.app.view.showSheetDetails
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.view.toTitleCase
import com.jallarel.app.view.ViewUtils.yearOf
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import androidx.appcompat.app.AlertDialog
import dagger.android.support.AndroidSupportInjection
import app.group.viewmodel.GroupViewModel as GroupInfoViewModel
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt
import io.reactivex.android.schedulers.AndroidSchedulers
import util.NumberUtils
import observers.ResultObserver
import org.apache.commons.text.StringEscapeUtils
import app.player.PlayerCache
import app.catalog.ApiCallback
import app.catalog.CatalogViewModel as SocialViewModel
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Implements several callback interfaces so that the adapters, the snap helper, the comment pages
 * and the search rows can all call back into this one screen. Several of the callbacks have empty
 * bodies, and some only delegate to onProductSelected or onGroupClicked.
 */
@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), Toolbar.OnMenuItemClickListener,
    AddImageInterface,
    SnapPositionCallback, PlayerStateCallback,
    CatalogItemCallback, CommentsActionListener , SearchActions, SizeSelectionListener {
    /**
     * The catalog on screen. When the arguments hold one, onViewCreated sets it with the first
     * video product moved to the end. Code that indexes products by selectedProductIndex assumes
     * this is set and the product list is not empty.
     */
    lateinit var catalogDetails: Catalog

    /**
     * Offers for the catalog. addToCart and updatePriceLabels check isInitialized first: addToCart
     * stops with an error toast, and updatePriceLabels leaves the labels as they are, until this
     * is set.
     */
    lateinit var catalogOffers: CatalogOffers

    /**
     * Easy-return data that is passed on to the add-to-cart screen. addToCart navigates only once
     * both this and sizeAdapter are set; otherwise it returns without any message.
     */
    lateinit var catalogEasyReturn: CatalogEasyReturn

    var selectedPosition = 0

    lateinit var prefs: Prefs

    lateinit var loginRepository: LoginRepository

    /**
     * Pager adapter holding the two CommentsAndReviewsFragment pages built in initViews.
     * onReplyClick looks up the page currently on screen in its items.
     */
    lateinit var adapter: ProductPagerAdapter

    /**
     * Group offer whose offerAmount comes off the sale price in updatePriceLabels and off the
     * starting price in initViews. Null means nothing is deducted in either place.
     */
    var groupOffer: GroupOffer? = null

    lateinit var groupDealershipDetails: GroupDealershipDetails

    /**
     * Payment options handed to accountAdapter in initViews. updatePaymentOptions only appends to
     * this list and then notifies the adapter, and onViewCreated clears it, so each new view
     * starts from an empty list.
     */
    val accountItems = ArrayList<PaymentOptions>()

    /**
     * Set to the add-to-cart action in placeOrder when a visitor taps order, just before the group
     * is joined with login.
     */
    var actionType: ActionType? = null

    val items = arrayListOf<Any>()

    val pendingList = arrayListOf<Any>()

    /**
     * Index into catalogDetails.products of the product on screen. onCreate seeds it from the
     * position argument, and onViewCreated shifts it when the video product moves. initViews
     * resets it to 0 when it is out of range, and onProductSelected resets it to 0 when it ends up
     * past the end of the list.
     */
    var selectedProductIndex = 0
    /** Set by the image download progress once it reaches 100%. */
    var downloadCompleted = false

    var currentPage = 0

    val callPermissionRequestCode = 5

    var visibleItemCount = 0

    var totalItemCount = 0

    /**
     * Built again by updateSizeList for each product that has size data. addToCart reads its
     * selectedSizePosition and does not navigate until this adapter exists.
     */
    lateinit var sizeAdapter: SizeAdapter

    var list: List<Any?>? = null

    /**
     * The navigation arguments. args, dealershipArgs, groupDealershipDirections, detailsArgs() and
     * the other accessors below all return this same object.
     */
    val navArgs by navArgs<CatalogDetailsFragmentArgs>()

    /**
     * The product flagged by the previous onProductSelected call. It stays -1 until the first
     * call, so that call clears no earlier flag.
     */
    var lastIndex = -1

    val selectionMap = hashMapOf<Any, Any>()

    val quantityMap = hashMapOf<Any, Any>()

    var cartIndex = -1

    var selectedIndex = -1

    /**
     * Passed to the add-to-cart screen as easyReturnSelected. It starts at the empty-cart status
     * value.
     */
    var returnSelectionStatus = AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value

    var shareText = ""

    var catalogLink = ""

    var sourceName = ""

    var selectedSize = ""

    var defaultText = ""

    /**
     * Text that shareTextWithFooter receives after the catalog text in the default branch of
     * shareCatalog.
     */
    var footerText = ""

    val enabled: Boolean = true
    /** Set false by the rating sheet's submit and true by the comment sheet's. */
    var enabledM: Boolean = enabled

    var isFirstLoad: Boolean = true

    var isLastPage: Boolean = false

    var isLoading: Boolean = false

    lateinit var joinGroupViewModel: GroupViewModel

    lateinit var mainActivityViewModel: MainActivityViewModel

    lateinit var loginViewModel : LoginViewModel

    /**
     * Created in onViewCreated and used throughout initViews. initViews therefore has to run after
     * those assignments, which is the order onViewCreated follows.
     */
    lateinit var catalogViewModel: CatalogViewModel

    lateinit var catalogAdapter: CatalogAdapter

    lateinit var detailsAdapter: MultiViewAdapter

    lateinit var accountsViewModel: AccountViewModel

    lateinit var accountAdapter: AccountAdapter

    lateinit var chatViewModel: ChatViewModel

    lateinit var catalogHelper: CatalogHelper

    lateinit var accountRepository: AccountRepository

    lateinit var permissions: RxPermissions

    lateinit var groupViewModel: GroupActionViewModel

    lateinit var facebookShareViewModel: FacebookShareViewModel

    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel

    lateinit var alertDialog: AlertDialog

    lateinit var screenHelper: ScreenHelper

    lateinit var screenController: ScreenController

    val args get() = navArgs

    /**
     * Set in onCreateView before the view is returned. Every view access in this class goes
     * through it or through the two part bindings set next to it.
     */
    lateinit var _binding: TabbedHomeBinding

    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var groupMemberViewModel: BulkCouponViewModel

    /**
     * Group of the items already in the cart. addToCart treats -1 as not yet known and shows an
     * error. A positive id of another group is a conflict that opens the replace-cart sheet, and 0
     * or this group's own id lets the order go ahead.
     */
    var cartGroupId = -1

    lateinit var homeViewModel: GroupHomeViewModel

    /**
     * Used with counterY in the price line of the default share text. The lower price is counterX
     * + counterY and the upper price is maxMrp + counterY.
     */
    var counterX = 0

    /**
     * Checks the cart's group, records an order action, takes the price from the price labels and
     * opens the add-to-cart screen for the chosen size. The position argument is passed on as
     * productId, and groupPosition indexes catalog.products for the image, the cashback and the
     * margin.
     */
    fun addToCart(
        size: ProductSizeInfo?,
        position: Int,
        catalog: Catalog,
        groupPosition: Int
    ) {
        if (cartGroupId == -1) {
            Toast.makeText(context, "An error occurred, Please try again!", Toast.LENGTH_SHORT).show()
            return
        } else if (cartGroupId > 0 && cartGroupId != requireCatalogArgs().group.groupId) {
            showBottomSheet(null, R.layout.replace_item_bottomsheet, requireActivity(), ::showBottomSheetReplaceCart)
            return
        }
        // The order action is recorded before the offers check, so it is logged even when the
        // method stops at that check.
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_ORDER_CATALOG, requireCatalogArgs().catalog?.collectionId
                ?: requireCatalogArgs().catalogId
        )
        // The price labels hold no number until the offers have loaded, so the order waits for them.
        if (!this::catalogOffers.isInitialized) {
            Toast.makeText(context, "An error occurred, Please try again!", Toast.LENGTH_SHORT).show()
            return
        }
        // With offers, the price comes from labelText, which updatePriceLabels writes as, for
        // example, '₹550 with 2 offers', with the offer price at its start. Without offers it
        // comes from hintText, which holds the single price. offerJson!! throws when offerJson is
        // null, and [0] throws when parseNumbers returns nothing.
        val hint = if (catalogOffers.offerJson!!.isNotEmpty()) {
            _binding.labelText.text.toString().parseNumbers()[0].toInt()
        } else {
            _binding.hintText.text.toString().parseNumbers()[0].toInt()
        }
        // Without a size adapter or easy-return data the method returns without a message. Once
        // both exist, size must be non-null.
        if (this::sizeAdapter.isInitialized && this::catalogEasyReturn.isInitialized) {
            // The margin is suggestedCustomerPrice minus sale_price, truncated to Int: 799.0 and
            // 599.0 give 200. Both fields are asserted non-null.
            navigateSafely(findNavController(), 
                CatalogDetailsToAddToCartAction(
                    group = requireCatalogArgs().group,
                    catalog = catalog,
                    productSizeInfo = size!!,
                    productId = position,
                    imageUrl = catalog.products[groupPosition].imageUrl,
                    cashbackPerOrder = catalog.products[groupPosition].cashbackPerOrder,
                    margin = (catalog.products[groupPosition].suggestedCustomerPrice!! - catalog.products[groupPosition].sale_price!!).toInt(),
                    catalogEasyReturn = catalogEasyReturn,
                    price = hint,
                    easyReturnSelected = returnSelectionStatus,
                    lastSelectedSizePosition = sizeAdapter.selectedSizePosition,
                    isReplaced = false
                )
            )
        }
    }

    /**
     * Returns the same navigation arguments object as args and navArgs.
     */
    fun requireCatalogArgs() = args

    private fun requireLoginRepository() = loginRepository

    private fun requireAccountRepository() = accountRepository

    /**
     * Forwards a reply to the comments page currently on screen. The cast expects the pager
     * adapter's items to be a list. reviews must be non-null whenever the current page is a
     * CommentsAndReviewsFragment.
     */
    override fun onReplyClick(reviews: CommentsAndReviews?) {
        val fragmentPosition = _binding.pager.currentItem
        val fragment = (adapter.items as List<*>)[fragmentPosition]
        if (fragment is CommentsAndReviewsFragment) {
            fragment.showAddCommentBottomSheet(reviews!!)
        }
    }

    /**
     * Sends a tracking event through the host, which must be MainActivity, then asks homeViewModel
     * to load that single group. The result arrives through its dataState, which onViewCreated
     * observes.
     */
    override fun onSeeAllGroupsClick(groupId: Int, groupName: String) {
        MainActivity.sendTrackingEvent(
            (requireActivity() as MainActivity),
            "SELGRP",
            "SEEALL"
        )
        homeViewModel.loadSingleGroup(groupId)
    }

    /**
     * Builds the catalog name, description and brand as text with *…* markers, puts it on the
     * clipboard and shows a toast.
     */
    fun copyCatalogDescription() {
        val catalog = StringBuilder()
        var message = StringBuilder()
        catalog.append("Catalog Name: *")
            .append(StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle))
            .append("*\n\n")
            .append(
                StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)
            )
        // After this assignment, message and catalog are the same StringBuilder. Text appended to
        // either one in the branches below therefore ends up in the string that is copied.
        message = catalog.append("\n\nBrand Name: *")
            .append(StringEscapeUtils.unescapeJava(requireCatalogArgs().group.groupName))
            .append("*\n\n")
        // New users and verified users get the fixed promo block, which uses prepaidDiscount as
        // the COD charge. Everyone else gets shipping and COD notes built from the shipping chart
        // and the group's COD flag.
        if (requireLoginRepository().isNewUser || requireAccountRepository().ownerStatus == UserStatus.VERIFIED.value) {
            catalog.append(
                "_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${catalogDetails.prepaidDiscount} charge for cash on delivery (COD) orders\n\n"
            )
                .append(
                    "*Key Highlights*\n" +
                            "* Made in India, by a small brand\n" +
                            "* Factory prices & assured quality"
                )


        } else {
            if (catalogDetails.collectionShippingChart.for1 == 0) {
                message.append("_*Free Shipping.*_")
            }
            // The leading space only separates the COD note from a Free Shipping note written just
            // before it. for1 of 0 with COD gives '_*Free Shipping.*_ _*COD Available.*_', while a
            // nonzero for1 with COD gives only '_*COD Available.*_'.
            if (requireCatalogArgs().group.isCodAvailable && catalogDetails.collectionShippingChart.for1 == 0) {
                message.append(" _*COD Available.*_")
            } else {
                if (requireCatalogArgs().group.isCodAvailable) {
                    message.append("_*COD Available.*_")
                }
            }
        }

        // The whole text is unescaped once more before it is copied. Without a context, nothing is
        // copied.
        context?.let { copyToClipboard(it,
            StringEscapeUtils.unescapeJava(message.toString())
        ) }
        showIconToast(this@CatalogDetailsFragment.requireContext(),
            R.drawable.copy_icon_new, "Description copied")
    }

    lateinit var _progressViewBinding: ProgressViewBinding

    lateinit var _toolbarBinding: WalletHistoryBinding

    lateinit var shoppingCartViewmodel: CartViewModel

    var showFirstTab = false

    // Binds the catalog to the views and wires up adapters, click handlers and the comment tabs.
    fun initViews() {
        if (detailsArgs().group.isOwner) {
            _binding.contentLayout.visibility = View.GONE

        }
        prefs.writeStr("", LoginRepository.FACEBOOK_ADS_INBOUND)

        // Swaps the progress view for the content, since this method only runs once a catalog is
        // available.
        _binding.scrollView.visibility = View.VISIBLE
        _progressViewBinding.progressLayout.visibility = View.GONE

        groupMemberViewModel.loadAvlBulkCoupons(detailsArgs().group.groupId)


        // The back callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            FragmentBackPressedCallback(this, 9))

        // Marks the product to open as selected. An out-of-range index falls back to the first
        // product, which throws if the catalog has no products.
        if (selectedProductIndex < catalogDetails.products.size) {
            catalogDetails.products[selectedProductIndex].isSelected = true
        } else {
            catalogDetails.products[0].isSelected = true
        }

        val actionType = ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG
        // userId holds the catalog id from the arguments. It is used both as the action's id and
        // as the last field of the event.
        val userId = detailsArgs().catalogId
        val groupId = catalogDetails.groupId.toString()
        val eventObject = EventObject(detailsArgs().eventName.toString(),
            detailsArgs().searchText.toString(),
            selectedProductIndex, detailsArgs().sectionName.toString(),
            groupId,
            userId.toString())
        // The insert runs on the io scheduler and reports on the main thread. Its observer is
        // added to the view model's disposables so that it ends together with the view model.
        val observer = ResultObserver<Long>(2)
        groupMemberViewModel.groupRepository.insertAction(actionType, userId, eventObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        groupMemberViewModel.disposables.add(observer)

        _toolbarBinding.recyclerView.visibility = View.GONE
        _binding.detailText.text =
            StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()).trim()
        _toolbarBinding.balanceText.text =
            StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()).trim()
        _toolbarBinding.balanceWalletText.text =
            StringEscapeUtils.unescapeJava(detailsArgs().group.groupName).trim()
        _toolbarBinding.rootLayout.setOnClickListener(
            CatalogDetailsClickListener(this, 1))
        catalogViewModel.loadLikedAndShares(detailsArgs().group.groupId)

        (_toolbarBinding.toolbar as Toolbar).setOnMenuItemClickListener(this)

        // Only a dispatchTime of 1 or less writes the dispatch line, and larger values leave
        // amountText as it was. A non-numeric value makes toInt throw.
        val dispatchTime = catalogDetails.dispatchTime
        if (dispatchTime != null && dispatchTime.length > 0) {
            if (catalogDetails.dispatchTime!!.toInt() <= 1) {
                _binding.amountText.text = "Dispatch in ${catalogDetails.dispatchTime} day"
            }
        }

        // The greeting uses the title-cased owner and group names, and it adds ' since ' with the
        // year only when createdDate is set.
        val sentence = SpannableString(
            "Hi, this is ${detailsArgs().group.ownerName.toTitleCase()} running ${detailsArgs().group.groupName.toTitleCase()}${detailsArgs().group.createdDate?.let { " since " + yearOf(it) } ?: ""}.")
        sentence.setSpanStyle(requireContext(), StringEscapeUtils.unescapeJava(detailsArgs().group.groupName),
            FontRes.poppins_semibold, true)
        sentence.setSpanStyle(requireContext(), StringEscapeUtils.unescapeJava(detailsArgs().group.ownerName),
            FontRes.poppins_semibold, true)

        _binding.stateView.headline.text = sentence
        GlideApp.with(requireContext()).load(
            detailsArgs().group.ownerDp).placeholder(DrawableResources.circle_ic_user)
            .circleCrop().into(_binding.stateView.avatar)

        val requestOptions =
            GlideApp.with(requireContext()).load(DrawableResources.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
        // A dpUrl of length 2 or less is treated as absent, and the rounded default avatar is
        // loaded instead. When a URL load fails, error(requestOptions) falls back to that same
        // default.
        if (detailsArgs().group.dpUrl.length > 2) {
            GlideApp.with(requireContext()).load(
                detailsArgs().group.dpUrl).transform(CenterCrop(), RoundedCorners(16))
                .placeholder(DrawableResources.avatar_withoot_round).error(requestOptions)
                .dontAnimate()
                .into(_binding.badgeImage)
        }else{
            GlideApp.with(requireContext()).load(DrawableResources.avatar_withoot_round)
                .transform(CenterCrop(), RoundedCorners(16))
                .placeholder(DrawableResources.avatar_withoot_round).error(requestOptions)
                .dontAnimate()
                .into(_binding.badgeImage)
        }


        // The toolbar copy of the group picture is circle-cropped and uses the group placeholder
        // while it loads.
        GlideApp.with(requireContext()).load(
            detailsArgs().group.dpUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(DrawableResources.ic_group_24dp_light)
            .dontAnimate().into(_toolbarBinding.emptyView)

        // Only the first character of formatDate's result is tested. When it is '0', that
        // character is dropped, so a text '07 …' shows as '7 …'. An empty result makes substring
        // throw.
        val days = formatDate(catalogDetails.promotionDate, true, false, true).substring(0, 1)

        if (days.contentEquals("0")) {
            _binding.promotionText.text =
                formatDate(catalogDetails.promotionDate, true, false, true).substring(1,
                    formatDate(catalogDetails.promotionDate, true, false, true).length)

        } else {
            _binding.promotionText.text =
                formatDate(catalogDetails.promotionDate, true, false, true)

        }

        _binding.captionText.text = "${catalogDetails.numLikes}"
        _binding.summaryText.text = "${catalogDetails.numShares}"
        _binding.statusText.text = StringEscapeUtils.unescapeJava(detailsArgs().group.groupName).trim()
        // Groups with a verification type of 122 or above get the badge icon after their name.
        // Lower values clear any drawable left over from an earlier bind.
        if (detailsArgs().group.verificationType >=
            122) {
            _binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.verified_badge_icon, 0);
        }else {
            _binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        _toolbarBinding.listView.visibility = View.GONE

        // Both product lists scroll horizontally inside the outer scroll view, so their own nested
        // scrolling is turned off and their size is fixed.
        _binding.catalogList.layoutManager =
            LinearLayoutSmoothManager(requireContext(), RecyclerView.HORIZONTAL,
                false)
        _binding.catalogList.isNestedScrollingEnabled = false
        _binding.catalogList.setHasFixedSize(true)
        _binding.catalogList.itemAnimator = DefaultItemAnimator()

        _binding.itemsList.layoutManager =
            LinearLayoutSmoothManager(requireContext(), RecyclerView.HORIZONTAL,
                false)
        _binding.itemsList.isNestedScrollingEnabled = false
        _binding.itemsList.setHasFixedSize(true)
        _binding.itemsList.itemAnimator = DefaultItemAnimator()

        // Both adapters are given the same catalog object and this fragment as their callback, so
        // changes to product flags show up in either list after a notify.
        detailsAdapter = MultiViewAdapter(catalogDetails, TypeOfView.TYPE_FULL_DETAILS, this, _binding.rootLayout.context)
        _binding.itemsList.adapter = detailsAdapter
        catalogAdapter = CatalogAdapter(catalogDetails, TypeOfView.TYPE_FULL_DETAILS, this, _binding.rootLayout.context, null)
        _binding.catalogList.adapter = catalogAdapter

        // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
        // set, so any earlier listener is cleared first.
        _binding.catalogList.setOnFlingListener(null)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(_binding.catalogList)
        // The image list starts on the selected product. With NOTIFY_ON_SCROLL, setSnapHelper
        // reports each snapped position to onSnapPositionChanged, which selects that product.
        _binding.catalogList.scrollToPosition(selectedProductIndex)
        _binding.catalogList.setSnapHelper(snapHelper,
            SnapScrollListener.Behavior.NOTIFY_ON_SCROLL, this)

        // The account adapter is built only when a context is available. It receives accountItems,
        // the new-user flag and the owner status, then takes the group's owner status and turns
        // selection off.
        context?.let { ctx ->
            accountAdapter = AccountAdapter(ctx, accountItems,
                null, TypeOfView.TYPE_WO_DETAILS, null, loginRepository().getIsNewUser(),
                accountRepository().ownerStatus, 0)

            detailsArgs().group.isVisitor
            accountAdapter.notifyDataSetChanged()
            accountAdapter.groupOwnerStatus = detailsArgs().group.ownerStatus
            accountAdapter.showSelection = false
        }

        // Starts the product, COD, offers, accounts and cart loads for this catalog and its group.
        catalogViewModel.loadCollectionProducts( catalogDetails)

        catalogViewModel.loadCodAvailability(catalogDetails.groupId,
            catalogDetails.sourceCatalogId, -1)
        catalogViewModel.loadAvailableOffers( catalogDetails.groupId)
        accountsViewModel.loadAccountsOfOwner(catalogDetails.groupId, false)

        shoppingCartViewmodel.loadCart()

        _binding.descText.text = StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)

        // d is the lower of startingPrice and startingPriceWOSale, minus the group offer. For
        // example, 700 and 650 with an offer of 50 give 600.
        val offer = groupOffer?.offerAmount ?: 0
        val d = minOf(catalogDetails.startingPrice,
            catalogDetails.startingPriceWOSale) -
            offer

        val maxMrp = catalogDetails.maxMrp
        NumberUtils.formatPercent((maxMrp - d) * 1.0F / maxMrp * 1.0F * 100)

        // Visitors get the hollow background on actionLayout, and members get the filled one.
        if(detailsArgs().group.isVisitor) _binding.actionLayout.setBackgroundResource(
            DrawableResources.new_hollow_button_background)
        else _binding.actionLayout.setBackgroundResource(
            DrawableResources.new_button_background)

        if (catalogDetails.collectionShippingChart.for1 <= 0) {
            catalogDetails.isCodFree
        }

        // This runs after the earlier fallback, so later reads such as updatePriceLabels index a
        // product that exists.
        if (selectedProductIndex >= catalogDetails.products.size) {
            selectedProductIndex = 0
        }

        val verifiedText = SpannableString(
            "${detailsArgs().group.groupName} is a Verified Brand, authorized by Tradewind for their commitment to quality and reliability.")

        verifiedText.setSpanStyle(requireContext(), detailsArgs().group.groupName,
            FontRes.poppins_semibold, true)

        (_binding.pageBinding.toolbarContainer.r as View).setOnClickListener(
            CatalogDetailsClickListener(this, 2))

        // Each listener carries a kind number that chooses its action. CatalogDetailsClickListener
        // from app.catalog.adapter and the one from this package, imported as
        // CatalogActionClickListener, number their kinds separately.
        _binding.statusText.setOnClickListener(CatalogDetailsClickListener(this, 5))

        _binding.badgeImage.setOnClickListener(CatalogDetailsClickListener(this, 6))

        _binding.bottomLayout.setOnClickListener(CatalogActionClickListener(this, 1))
        _binding.noteText.setOnClickListener(CatalogActionClickListener(this, 2))
        _binding.cardLayout.setOnClickListener(CatalogActionClickListener(this, 3))

        _binding.optionsLayout.setOnClickListener(CatalogDetailsClickListener(this, 7))

        _binding.actionLayout.setOnClickListener(CatalogDetailsClickListener(this, 8))

        _binding.logoImage.setOnClickListener(CatalogDetailsClickListener(this, 9))
        _binding.iconImage.setOnClickListener(CatalogDetailsClickListener(this, 10))

        _binding.pagerIcon.setOnClickListener(CatalogActionClickListener(this, 0))

        _binding.dividerB.setOnClickListener(CatalogDetailsClickListener(this, 3))
        _binding.dividerC.setOnClickListener(CatalogDetailsClickListener(this, 4))
        // Draws the prices from whatever offers are loaded so far. updatePriceLabels leaves the
        // labels alone while catalogOffers is not set.
        updatePriceLabels()

        // infoText shows only when shipping for one item costs 0 or less.
        if (catalogDetails.collectionShippingChart.for1 > 0) _binding.infoText.visibility =
            View.GONE
        else _binding.infoText.visibility = View.VISIBLE

        // The pager needs an attached activity. A detached fragment stops here, with the catalog
        // views already bound.
        if (!isAdded) return
        adapter = ProductPagerAdapter(requireActivity())
        // Two comment pages for the same catalog that differ only in their first flag. Per
        // isCommentsTab, the first page holds comments and the second holds reviews.
        adapter.addFragment(CommentsAndReviewsFragment(true, catalogToNewGroup(catalogDetails, detailsArgs().group), true, this))
        adapter.addFragment(CommentsAndReviewsFragment(false, catalogToNewGroup(catalogDetails, detailsArgs().group), true, this))

        _binding.pager.setAdapter(adapter)

        // IntArgRunnable with kind 12 configures each tab while the mediator attaches the tab bar
        // to the pager.
        TabLayoutMediator(_binding.tabBar, _binding.pager,
            IntArgRunnable(this, 12)).attach()

        // The pager opens on the second page unless showFirstTab is set.
        val scrollToAdd = if (!showFirstTab) 1 else 0
        _binding.pager.currentItem = scrollToAdd

        _binding.contentLayout.setOnClickListener(CatalogDetailsClickListener(this, 11))
        _binding.pager.registerOnPageChangeCallback(PageChangeCallback(this))
        _binding.tabBar.addOnTabSelectedListener(CatalogTabListener(this, 0))

    }

    /**
     * Reset to false each time the default text share in shareCatalog starts.
     */
    var flagT = false

    var counterY = 0

    /**
     * Chooses between all products and only the selected product in the image shares, and is
     * passed on to the Facebook share screen. It is fixed at false.
     */
    val enabledI = false

    /**
     * Records a chat action for the group. For visitors it then only logs an event. For members it
     * shows a toast and sends the selected product's image to the group owner's chat. The host
     * must be MainActivity.
     */
    fun shareToChat() {
        groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS,
            dealershipArgs.group.groupId)
        requireContext()
        if (dealershipArgs.group.isVisitor)
            (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value, "", "", "", "")
        else {
            Toast.makeText(context, "Sending Catalog Image, This may take a while",
                Toast.LENGTH_LONG).show()
            (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_CATALOG_DETAIL.value, "", "", "", "")
            chatViewModel.sendMessageWImage(
                "${dealershipArgs.group.ownerId}",
                dealershipArgs.group.ownerName,
                dealershipArgs.group.chatNumber,
                catalogDetails.products[selectedProductIndex],
                rxPermissions)
        }
    }

    /**
     * Goes back one step when the nav controller has a current destination; otherwise it navigates
     * to the group's details.
     */
    fun openGroupDetails() {
        if(findNavController().currentDestination != null)
            findNavController().navigateUp()
        else
            navigate(findNavController(),
                GroupDetailsDirections.actionToGroupDetails(dealershipArgs.group))
    }

    override fun onDataEvent(conversationState: ConversationState?) {

    }

    /**
     * With onboarding set, only a hint toast is shown. Visitors join the group with login, with
     * actionType set to add-to-cart, and a CatalogDetailsRunnable of kind 2 runs on the main
     * looper 500 ms later. Members go straight to addToCart when productSizeInfoMap has sizes for
     * the selected product, and nothing happens when it does not.
     */
    fun placeOrder(onboarding: Boolean) {
        (activity as MainActivity).sendTrackingEvent("FOOTR",
            "ORDNOW",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        if(onboarding){
            showIconToast(requireContext(),
                R.drawable.alert_icon_onboard,
                "To place order, select any main image in this catalog")
        }
        else {
            if (dealershipArgs.group.isVisitor) {
                actionType = ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART
                (activity as MainActivity).sendTrackingEvent(
                    "CATALOG", "ORDERNOW", "${dealershipArgs.position}", "${dealershipArgs.group.groupId}"
                )
                // The join passes the group's coin count and the 'groupPromotion' source. The
                // delayed runnable is posted right after it, whether or not the join has finished.
                joinGroupViewModel.joinGroupWithLogin(
                    dealershipArgs.group.groupId,
                    dealershipArgs.group.numOfCoins, "groupPromotion"
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    CatalogDetailsRunnable(
                        this,
                        2
                    ), 500
                )
            }
            else
                productSizeInfoMap[catalogDetails.products[selectedProductIndex].productId]?.let {
                    // The product's productId is passed as addToCart's position, and
                    // selectedProductIndex as its groupPosition.
                    addToCart(
                        it, catalogDetails.products[selectedProductIndex].productId, catalogDetails, selectedProductIndex
                    )
                }
        }

    }

    /**
     * Shares the catalog by the chosen source. The options are the share-all screen, downloaded
     * images handed on, saved images with a text, the Facebook share screen, or, for any other
     * source, a formatted text with a footer.
     */
    fun shareCatalog(it: ShareSource) {
        for (i in 0 until catalogDetails.products.size) {
            val product = catalogDetails.products[i]
            if (product.isVideo == true) {
                product.videoUrl
            }
        }

        when (it) {
            ShareSource.DOWNLOAD_IMAGE -> {
                navigate(findNavController(),
                    CatalogShareAllAction(0, dealershipArgs.group, catalogDetails))
            }
            ShareSource.OTHER -> {
                // With enabledI false, the list holds only the selected product.
                val products = mutableListOf<Product>()
                if(enabledI)
                    catalogDetails.products.let {
                        products.addAll(it)
                    }
                else
                    products.addAll(listOf(catalogDetails.products[selectedProductIndex]))

                catalogViewModel.downloadAndShareImages(it, products, rxPermissions)
            }
            ShareSource.WHATSAPP_IMAGE -> {
                val products = mutableListOf<Product>()
                if (enabledI)
                    catalogDetails.products.let {
                        products.addAll(it)
                    }
                else
                    products.addAll(listOf(catalogDetails.products[selectedProductIndex]))

                // The images are saved and the share action is recorded before the text share
                // starts.
                catalogViewModel.downloadAndSaveImages(products, rxPermissions)
                catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA,
                    catalogDetails)

                val splitHeader = "Catalog Name: *${catalogDetails.collectionTitle}*\n\n" +
                        "${catalogDetails.collectionDesc}\n\n" +
                        "Brand Name: *${dealershipArgs.group.groupName}*\n\n"

                // The footer follows the same rules as copyCatalogDescription. New or verified
                // users get the fixed promo block. Everyone else gets shipping and COD notes,
                // joined by a space when both apply.
                val splitFooter = when {
                    (loginRepository.isNewUser || accountRepository.ownerStatus == UserStatus.VERIFIED.value) -> {
                        "_*Free Shipping! COD Available! Returns Available!*_\n" +
                                "Extra \u20b9${catalogDetails.prepaidDiscount} charge for " +
                                "cash on delivery (COD) orders\n\n" +
                                "*Key Highlights*\n" +
                                "* Made in India, by a small brand\n" +
                                "* Factory prices &\u00a0assured\u00a0quality"
                    }
                    else -> {
                        when {
                            catalogDetails.collectionShippingChart.for1 == 0 -> {
                                "_*Free Shipping.*_"
                            }
                            else -> {
                                ""
                            }
                        } + when {
                            dealershipArgs.group.isCodAvailable && catalogDetails.collectionShippingChart.for1 == 0 -> {
                                " _*COD Available.*_"
                            }
                            dealershipArgs.group.isCodAvailable -> {
                                "_*COD Available.*_"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }

                context?.let { ViewUtils.shareText(it, splitHeader+splitFooter) }

            }
            ShareSource.FACEBOOK_IMAGE -> {
                navigate(findNavController(),
                    GroupFacebookShareAction(catalogDetails, dealershipArgs.group, 0, enabledI, ""))
            }
            else -> {
                // This default branch builds a different text. separator is true for existing
                // unverified users, who get free COD and shipping notes and the prepaid discount.
                // New or verified users get a price line with a discount percentage.
                flagT = false
                val separator = !loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value


                catalogDetails.run {
                    val builder = StringBuilder()
                    val shipping = prepaidDiscount
                    builder.append("Catalog Name: *")
                        .append(StringEscapeUtils.unescapeJava(collectionTitle.trim()))
                        .append("*")
                        .append("\n")
                        .append("\n")
                        .append(StringEscapeUtils.unescapeJava(collectionDesc))
                        .append("\n")
                        .append("\n")
                        // The line reads 'Free COD & Free Shipping all over India!' when COD is
                        // free and for1 is 0. It reads 'Free COD all over India!' or 'Free
                        // Shipping all over India!' when only one of those holds, and just 'all
                        // over India!' when neither does.
                        if (separator) {
                            builder.append("_*")
                                .apply {
                                    if (catalogDetails.isCodFree) {
                                        append("Free COD ")
                                        if (catalogDetails.collectionShippingChart.for1 == 0) {
                                            append("& Free Shipping ")
                                        }
                                        append("all over India!")
                                    } else {
                                        if (catalogDetails.collectionShippingChart.for1 == 0) {
                                            append("Free Shipping ")
                                        }
                                        append("all over India!")
                                    }
                                }
                                .append("*_")
                                .append("\n")
                                .append("Extra discount of \u20b9$shipping on prepaid orders!")
                                .apply {
                                    // Groups with a verification type above INTERESTED get an
                                    // extra quality line.
                                    if(dealershipArgs.group.verificationType > VerificationType.INTERESTED.value)
                                        append("\n")
                                        .append("\n(good quality items, at wholesale prices)")
                                }
                        }
                        else {
                            // The discount is (maxMrp + counterY − (counterX + counterY)) /
                            // (maxMrp + counterY) × 100, where maxMrp is the catalog's own. With
                            // maxMrp 1000.0, counterX 600 and counterY 0, toPercent receives 40.0
                            // and the price line reads ₹600 ~₹1000~.
                            val discount = "${NumberUtils.toPercent(((maxMrp + counterY) - (counterX + counterY)) /
                                    (catalogDetails.maxMrp + counterY) * 100)}% OFF"
                            builder.append("*Price: \u20b9${counterX + counterY} ~\u20b9${(catalogDetails.maxMrp + counterY).toInt()}")
                                .append("~ ($discount)*")
                                .append("\n")
                                .append("_Free Shipping! COD & Returns Available!_")
                                .append("\n")
                                .append("_Extra *\u20b9$shipping* charge for COD orders*_")
                                .append("\n")
                                .append("\n")
                                .append("(Assured quality at factory price)")
                        }
                    // The whole text is unescaped once and then shared with footerText after it.
                    // Without a context, nothing is shared.
                    context?.shareTextWithFooter(StringEscapeUtils.unescapeJava(builder.toString()),
                        footerText)
                }
            }
        }
    }

    override fun onNotImplemented() {
        TODO("Not yet implemented")
    }

    /**
     * Tracks the tap and opens the comment sheet, passing the group on to showAddCommentSheet as
     * its data.
     */
    fun showAddCommentBottomSheet(currentGroup: NewGroup) {
        (activity as MainActivity).sendTrackingEvent("CMTSEC",
            "ADDCMT",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(currentGroup, R.layout.bottomsheet_add_comment, requireActivity(),
            ::showAddCommentSheet)
    }

    /**
     * Tracks the tap and opens the review sheet, passing the group on to showAddReviewSheet as its
     * data.
     */
    fun showAddReviewBottomSheet(currentGroup: NewGroup) {
        (activity as MainActivity).sendTrackingEvent("CMTSEC",
            "ADDREV",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(currentGroup, R.layout.bottomsheet_add_review, requireActivity(),
            ::showAddReviewSheet)
    }

    /**
     * Tracks the tap and opens the connect sheet with the arguments' group, which
     * inflateRegisterForResellerBottomSheet uses to join.
     */
    fun showBecomeResellerBottomSheet() {
        (activity as MainActivity).sendTrackingEvent("CHATBT",
            "BERESEL",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(dealershipArgs.group,
            R.layout.non_connected_connect_bottomsheet, requireActivity(),
            ::inflateRegisterForResellerBottomSheet)
    }

    /**
     * Verified owners of this group get the warning about asking resellers to order in a chat
     * group. Everyone else gets the warning about dealing with brands over chat. Each warning
     * bolds its key phrases.
     */
    fun showWarningSheet() {
        val text =
            if(accountRepository.ownerStatus == UserStatus.VERIFIED.value && dealershipArgs.group.isOwner)
                SpannableString("Please do not ask resellers to join your WhatsApp group and place " +
                        "orders there. TradeNest doesn\u2019t appreciate such actions and may stop your promotion.")
                    .apply {
                        // The phrases passed to setSpanStyle are copied verbatim from the sentence above
                        // and must stay identical to it.
                        setSpanStyle(requireContext(), "ask resellers to join your WhatsApp group", R.font.poppins_semibold, true)
                        setSpanStyle(requireContext(), "stop your promotion", R.font.poppins_semibold, true)
                    }
            else
                SpannableString("Please do not deal with any brands over WhatsApp and place " +
                        "orders there. TradeNest doesn\u2019t provide any money safety in such cases.")
                    .apply {
                        setSpanStyle(requireContext(), "deal with any brands over WhatsApp", R.font.poppins_semibold, true)
                    }


        // Shown with inflateWarningSheet, which makes both the title and the button close the
        // sheet.
        showSheetDetails(R.drawable.alert_icon_onboard, null, R.layout.fragment_register_for_reseller_3,
            "Warning", text, "OKAY, GOT IT", "", false, true, requireActivity(), ::inflateWarningSheet)
    }

    /**
     * The image list's adapter. onImageClicked reads products through its source, which must be a
     * Catalog.
     */
    val catalogImageAdapter: CatalogAdapter get() = catalogAdapter

    lateinit var dialog: AlertDialog

    /**
     * Size data keyed by productId. placeOrder and updateSizeList act only for products that have
     * an entry here.
     */
    val productSizeInfoMap = HashMap<Int, ProductSizeInfo>()

    var label = ""

    /**
     * Writes the selected product's price, offer line and discount. Nothing changes until both
     * catalogDetails and catalogOffers are set. Existing unverified users see the sale price minus
     * any group offer. New or verified users see the price minus the prepaid discount, struck
     * through under the best coupon price when offers exist.
     */
    fun updatePriceLabels() {
        if (::catalogDetails.isInitialized) {
            val product = catalogDetails.products[selectedProductIndex]
            val productMrp = product.mrp!!
            // A missing sale_price falls back to price. The group offer then comes off in whole
            // units.
            var productMsp = if (product.sale_price == null) product.price else product.sale_price!!

            groupOffer?.offerAmount?.let { productMsp -= it.toInt() }
            if (::catalogOffers.isInitialized) {
                // A positive first-order amount takes precedence over the applied coupon discount
                // in the percentage below.
                val mCouponAmount = if (catalogOffers.firstOrder > 0) {
                    catalogOffers.firstOrder
                } else {
                    catalogOffers.couponDiscountApplied
                }

                if (!loginRepository.getIsNewUser() && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
                    // Existing, unverified users see the plain price and its discount on the MRP
                    val mspInt = productMsp.toInt()
                    _binding.hintText.text = "₹$mspInt"
                    val mrpInt = productMrp.toInt()
                    // The integer arithmetic truncates: an mrp of 999 and a price of 650 give 349
                    // × 100 / 999 = 34% OFF. An MRP of 0 leaves countText as it was.
                    val difference = mrpInt - mspInt
                    if (mrpInt > 0) {
                        _binding.countText.text = "${difference * 100 / mrpInt}% OFF"
                    }
                } else if (::catalogOffers.isInitialized) {
                    // price is rounded before the prepaid discount comes off, so 699.6 with a
                    // discount of 50 shows ₹650.
                    _binding.hintText.text = "₹${product.price.roundToInt() - catalogDetails.prepaidDiscount}"

                    if (catalogOffers.offerJson.size > 0) {
                        // Strike through the prepaid price and show the best coupon price below it
                        _binding.hintText.paintFlags = _binding.hintText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        _binding.labelText.visibility = View.VISIBLE
                        // Only the first entry of offerJson is used. A price of 700, a coupon of
                        // 100 and a prepaid discount of 50 give '₹550 with N offers', the text
                        // that addToCart later reads its price from.
                        val offerPrice = product.price.roundToInt() -
                            (catalogOffers.offerJson!![0].couponAmount + catalogDetails.prepaidDiscount)
                        _binding.labelText.text = "₹$offerPrice with ${catalogOffers.offerJson!!.size} offers"
                    } else {
                        _binding.labelText.visibility = View.GONE
                        _binding.hintText.setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    }

                    // The discount on the MRP after both the prepaid discount and the coupon. An
                    // mrp of 1000, a price of 700, a prepaid discount of 50 and a coupon of 100
                    // give 1000 − 550 = 450, shown as 45% OFF.
                    val discount = product.mrp!! - (product.price - (catalogDetails.prepaidDiscount + mCouponAmount))
                    _binding.countText.text = "${(discount * 100 / product.mrp!!).roundToInt()}% OFF"
                }
            }
        }
    }

    /**
     * Shows the size choices of the selected product, taken from productSizeInfoMap.
     */
    fun updateSizeList() {
        if (::catalogDetails.isInitialized) {
            // Products with no entry in productSizeInfoMap leave the size views as they were.
            if (productSizeInfoMap.containsKey(catalogDetails.products[selectedProductIndex].productId)) {
                val builder = StringBuilder("Sizes Available: ")
                productSizeInfoMap[catalogDetails.products[selectedProductIndex].productId]?.let { info ->
                    if (info.askForAvailability) {
                        // Products that ask for availability hide the size list, its title and its
                        // divider, and their size text is emptied.
                        _binding.bannerList.visibility = View.GONE
                        _binding.sectionText.visibility = View.GONE
                        _binding.sizeDivider.visibility = View.GONE
                        builder.setLength(0)
                    } else {
                        _binding.bannerList.visibility = View.VISIBLE
                        _binding.sectionText.visibility = View.VISIBLE
                        _binding.sizeDivider.visibility = View.VISIBLE
                        // The sizes are copied into a fresh list. The text lists only the sizes
                        // that have stock, while num adds up the stock of every size.
                        val arr = ArrayList<SizeInfo>()
                        val sizeInfo = info.sizeInfo
                        if (sizeInfo != null) {
                            var num = 0
                            sizeInfo.forEach {
                                arr.add(it)
                                if (it.quantityAvl > 0) {
                                    builder.append(it.size).append(", ")
                                }
                                num += it.quantityAvl
                            }

                            // A new layout manager and SizeAdapter replace the old ones on every
                            // call, and the adapter reports back to this fragment. A product with
                            // a single size has that size preselected.
                            val mLayoutManager = LinearLayoutSmoothManager(requireContext(), 0, false)

                            _binding.bannerList.layoutManager = mLayoutManager
                            if (arr.size == 1) arr[0].isSelected = true
                            sizeAdapter = SizeAdapter(requireContext(), arr, null, this)
                            _binding.bannerList.adapter = sizeAdapter
                            sizeAdapter.notifyDataSetChanged()
                            // For S with 2, M with 0 and L with 3, the text is 'Sizes Available:
                            // S, L, ' before deleteCharAt drops its last character. When no size
                            // has stock, 'Out of stock' is added instead.
                            if (num == 0) {
                                builder.append("Out of stock")
                            } else {
                                builder.deleteCharAt(builder.length - 1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStoryClicked(stories: SearchListStories?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    /**
     * A tap in the first list only scrolls listView to that position. Any other tap opens the
     * image in the zoom screen at its large size.
     */
    override fun onImageClicked(position: Int, imageView: ImageView, isFirst: Boolean) {
        if (isFirst) {
            _binding.listView.scrollToPosition(position)
        } else {
            // Every 'normal' becomes 'large' and every '.jpg' becomes '_large.jpg', so
            // '…/normal/a.jpg' gives '…/large/a_large.jpg'. productCode must be non-null.
            val imageUrl = (catalogImageAdapter.source as Catalog).products[position].imageUrl.replace(
                "normal",
                "large"
            ).replace(".jpg", "_large.jpg")
            ViewUtils.navigate(
                findNavController(),
                CatalogDetailsToZoomImageAction(
                    (catalogImageAdapter.source as Catalog).products[position].productCode!!,
                    Uri.parse(imageUrl),
                    position,
                    (catalogImageAdapter.source as Catalog).products[position].productId
                )
            )
        }
    }

    override fun onItemSelected(position: Int) {
    }

    override fun onStateChanged(state: ConversationState?) {
    }

    /**
     * Schedules a CatalogDetailsRunnable of kind 1 on the main looper, 100 ms later.
     */
    override fun onDataChanged() {
        Handler(Looper.getMainLooper()).postDelayed(
            CatalogDetailsRunnable(
                this,
                1
            ),
            100
        )
    }

    override fun onReelClicked(reels: SearchListReels?, position: Int, name: String) {
        TODO("Not yet implemented")
    }

    override fun onMediaClicked(position: Int, mediaId: Int, tuId: String?, id: String?) {
        ViewUtils.navigate(
            findNavController(),
            com.bumptech.glide.CommonSearchDirections.actionToCommonSearch(null, tuId, false, position, mediaId, id, tuId, null, 256)
        )
    }

    override fun onRefresh() {
    }

    /**
     * Sends a tracking event with the source and the tapped catalog's id, then opens that group's
     * catalog details at position 0. group.catalog must be non-null.
     */
    override fun onGroupClicked(position: Int, group: NewGroup, source: String?) {
        val mActivity = (requireActivity() as MainActivity)
        val groupId = group.groupId.toString()
        val catalog = group.catalog

        mActivity.sendTrackingEvent(
            source,
            "CTLIMG",
            catalog?.catalogId.toString(),
            groupId,
            position = position.toString()
        )

        ViewUtils.navigate(
            findNavController(),
            ActionToCatalogDetails(
                myGroupToGroup(group),
                group.catalog!!.catalogId,
                0,
                "position = $position, discover",
                source,
                ""
            )
        )
    }

    // A tap on a suggested catalog (SearchAdapter) opens its details, as onGroupClicked does.
    override fun forwardToCatalogs(title: String, index: Int) {
        // first throws when no row has that title, and that row's catalogs must be non-null. The
        // title is passed on as the source.
        onGroupClicked(index, (_binding.gridList.adapter as app.bridge.MultiViewAdapter).items.filterIsInstance<SearchList>().first { it.title == title }.catalogs!![index], title)
    }

    override fun onCategoryClicked(categories: TopCategories?, q: String?, sectionId: String) {
        TODO("Not yet implemented")
    }

    override fun onLoadMore() {
    }

    override fun onProductSelected(position: Int) {

        // The previous item is cleared before the new one is flagged, so a tap on the flagged item
        // keeps its flag. lastIndex is range-checked against the current list, but position is not.
        if (lastIndex >= 0 && lastIndex < catalogDetails.products.size) {
            catalogDetails.products[lastIndex].isSelected = false
        }
        catalogDetails.products[position].isSelected = true

        _binding.itemsList.scrollToPosition(position)
        detailsAdapter?.notifyDataSetChanged()

        selectedProductIndex = position

        // isVideo and isOrderable are asserted non-null. A product that is not a video and is
        // orderable releases any player and gets listener kinds 14 and 0. Videos and products that
        // cannot be ordered get kinds 12 and 13.
        if (!catalogDetails.products[selectedProductIndex].isVideo!!
            && catalogDetails.products[selectedProductIndex].isOrderable!!
        ) {
            PlayerCache.players
            AppHelpers.releasePlayer()
            _binding.primaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this,
                    14
                )
            )
            _binding.secondaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this@CatalogDetailsFragment,
                    0
                )
            )
        } else {
            _binding.primaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this,
                    12
                )
            )
            _binding.secondaryAction.setOnClickListener(
                CatalogDetailsClickListener(
                    this@CatalogDetailsFragment,
                    13
                )
            )
        }

        // The labels and sizes are redrawn only after selectedProductIndex holds the new position,
        // because both read it.
        updatePriceLabels()
        updateSizeList()
        if (selectedProductIndex >= catalogDetails.products.size) selectedProductIndex = 0
        // Remembered so that the next call clears this product's flag.
        lastIndex = position
    }

    override fun onBindViewHolder(state: ConversationState?, binding: i1.a_2?) {
    }

    /**
     * Injection runs before super.onAttach, as AndroidSupportInjection expects, so injected fields
     * are set before the later lifecycle steps read them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        selectedProductIndex = detailsArgs().position.coerceAtLeast(0) // the tapped product's picture; View more may pass -1
    }

    lateinit var groupInfoViewModel: GroupInfoViewModel

    lateinit var socialViewModel: SocialViewModel

    override fun onDismissClicked(conversationState: ConversationState) {}

    /**
     * Creates the view models, builds the screen from the catalog in the arguments or shows the
     * progress view, starts the suggestion and rating loads, and registers every observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissions = RxPermissions(this)
        // updatePaymentOptions only appends, so the list is emptied before a new view fills it
        // again.
        accountItems.clear()
        // baseViewModelFactory is read here, so it has to be set before the view is created.
        catalogViewModel = ViewModelProvider(this, baseViewModelFactory).get(CatalogViewModel::class.java)
        accountsViewModel = ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        shoppingCartViewmodel = ViewModelProvider(this, baseViewModelFactory)[CartViewModel::class.java]
        val hostActivity = requireActivity()
        val activityViewModelStore = hostActivity.viewModelStore
        val factory = baseViewModelFactory
        val creationExtras = hostActivity.defaultViewModelCreationExtras
        // MainActivityViewModel is taken from the activity's store, so this fragment shares it
        // with the activity. The other view models belong to this fragment.
        mainActivityViewModel = ViewModelProvider(activityViewModelStore, factory, creationExtras)[MainActivityViewModel::class.java]
        chatViewModel = ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        val coinViewModel = ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]

        groupMemberViewModel = ViewModelProvider(this, baseViewModelFactory)[BulkCouponViewModel::class.java]
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupInfoViewModel::class.java]
        loginViewModel = ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class.java]
        groupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        facebookShareViewModel = ViewModelProvider(this, baseViewModelFactory)[FacebookShareViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        socialViewModel = ViewModelProvider(this, baseViewModelFactory)[SocialViewModel::class.java]
        homeViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class.java]

        accountRepository.saveAppliedCoupon("")

        _toolbarBinding.root.isVisible = false
        mainActivityViewModel.updateNotificationClick(requireArguments(), NotificationLastAction.CLICKED)
        // With a catalog in the arguments, the screen is built right away. Without one, only the
        // progress view shows, and offers and easy return are loaded by catalogId instead of
        // sourceCatalogId.
        if (groupDealershipDirections.catalog != null) {
            catalogDetails = groupDealershipDirections.catalog!!
            catalogViewModel.loadOffersDetails(catalogDetails.sourceCatalogId)
            catalogViewModel.checkEasyReturnAvailability(catalogDetails.sourceCatalogId)
            // Move the first video product to the end of the list
            val reorderedProducts = catalogDetails.products.toMutableList()
            // Only the first video product moves. The break ends the loop right after the list
            // changes, so the loop's indices stay valid.
            for (i in reorderedProducts.indices) {
                if (reorderedProducts[i].isVideo == true) {
                    val videoProduct = reorderedProducts.removeAt(i)
                    reorderedProducts.add(videoProduct)
                    // The selected product keeps its place in the new order: a tapped video is now
                    // last, and an index after the video drops by one. For example, with five
                    // products, the video at 1 and an index of 3, it becomes 2. Index 0 stays where
                    // it is even when the video stood first: it is the catalog opened as a whole.
                    if (i > 0 && selectedProductIndex == i) {
                        selectedProductIndex = reorderedProducts.size - 1
                    } else if (selectedProductIndex in i + 1 until reorderedProducts.size) {
                        selectedProductIndex -= 1
                    }
                    break
                }
            }
            // The reordered list replaces the catalog's products before initViews reads them.
            catalogDetails.products = reorderedProducts
            initViews()
        } else {
            _binding.scrollView.isVisible = false
            _progressViewBinding.root.isVisible = true
            catalogViewModel.loadOffersDetails(groupDealershipDirections.catalogId)
            catalogViewModel.checkEasyReturnAvailability(groupDealershipDirections.catalogId)
        }

        val catalogId = groupDealershipDirections.catalogId
        // The suggestion request runs on io and reports to an ApiCallback of kind 4. That callback
        // is added to the view model's disposables so that it ends together with the view model.
        socialViewModel.loadingState.postValue(true)
        val suggestionRequest = socialViewModel.socialRepository.getCatalogSuggestionListData(catalogId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val suggestionListData = socialViewModel.moshi
        val suggestionObserver = ApiCallback(socialViewModel, suggestionListData, 4)
        suggestionRequest.subscribe(suggestionObserver)
        socialViewModel.disposables.add(suggestionObserver)
        // Ratings are loaded for the arguments' group in both branches above.
        groupInfoViewModel.loadGroupRatings(groupDealershipDirections.group.groupId)
        // Every observer is bound to viewLifecycleOwner. It is dropped when the view is destroyed,
        // so rebuilding the view registers it again without stacking duplicates.
        homeViewModel.dataState.observe(viewLifecycleOwner) { GroupChangeObserver(this)(it) }
        socialViewModel.newCategoryData.observe(viewLifecycleOwner) { CatalogDetailsFragmentObserveViewModelChanges2(this)(it as List<ProductOfCatalogs>?) }
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges3(this)::invoke)
        catalogViewModel.commentPosted.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges4(this)::invoke)
        groupInfoViewModel.ratingsData.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges5(this)::invoke)
        catalogViewModel.catalogData.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges6(this)::invoke)
        catalogViewModel.catalogOffersData.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges7(this)::invoke)
        catalogViewModel.catalogEasyReturnData.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges8(this)::invoke)
        groupMemberViewModel.avlCouponList.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges9(this)::invoke)
        catalogViewModel.actionDone.observe(viewLifecycleOwner) { FavoriteObserver(this)(it as Boolean?) }
        facebookShareViewModel.telegramUriList.observe(viewLifecycleOwner, TelegramShareObserver(this)::invoke)
        facebookShareViewModel.messangerUriList.observe(viewLifecycleOwner, MessengerShareObserver(this)::invoke)
        facebookShareViewModel.instagramUriList.observe(viewLifecycleOwner, InstagramShareObserver(this)::invoke)
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, WishlistIconObserver(this)::invoke)
        facebookShareViewModel.otherUriList.observe(viewLifecycleOwner, DefaultShareObserver(this)::invoke)
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner, ProgressVisibilityFlagObserver(this)::invoke)
        catalogViewModel.isLoading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this)::invoke)
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges18(this)::invoke)
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges19(this)::invoke)
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges20(this)::invoke)
        groupViewModel.groupJoinResponse.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges21(this)::invoke)
        catalogViewModel.loadingState.observe(viewLifecycleOwner) { CatalogDetailsFragmentObserveViewModelChanges22(this)(it as String?) }
        catalogViewModel.catalogSizes.observe(viewLifecycleOwner) { CatalogDetailsFragmentObserveViewModelChanges23(this)(it as List<ProductOfCatalogs>?) }
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner) { CatalogDetailsFragmentObserveViewModelChanges24(this)(it) }
        catalogViewModel.activeOffers.observe(viewLifecycleOwner) { CatalogDetailsFragmentObserveViewModelChanges25(this)(it as List<GroupOffer>?) }
        accountsViewModel.loading.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges26(this)::invoke)
        accountsViewModel.message.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges27(this)::invoke)
        accountsViewModel.walletBalance.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges28(this)::invoke)
        shoppingCartViewmodel.cartItems.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges29(this)::invoke)
        mainActivityViewModel.unreadCount.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges30(this)::invoke)
        catalogViewModel.codPaymentOption.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges31(this)::invoke)
        chatViewModel.unreadCount.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges32(this)::invoke)
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges33(this)::invoke)
        chatViewModel.isSending.observe(viewLifecycleOwner, CatalogDetailsFragmentObserveViewModelChanges34(this)::invoke)

        mainActivityViewModel.initBeldeTro(activity as MainActivity)
        _binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, 0))
    }

    // The names that the screen's listeners and observers read the arguments and repositories by.
    fun getCurrentState() = navArgs
    fun groupHeader() = navArgs
    fun detailsViewModel() = navArgs
    fun userInfo() = loginRepository
    val mainViewModel get() = mainActivityViewModel
    fun ownerInfo() = accountRepository

    /** Catalogs the user liked, keyed by collectionId; the wishlist icon follows it. */
    val wishlistedCollections = HashMap<Any, Boolean>()
    /**
     * Another name for wishlistedCollections; both return the same map.
     */
    val likedCatalogs get() = wishlistedCollections

    /** The comments page is the first tab, the reviews page the second. */
    var isCommentsTab = true
    val isReviewMode get() = !isCommentsTab

    var cartCollectionTitle = ""
    var cartGroupName = ""
    var cartStartingPrice = ""
    var maxCouponValue = 0
    var dealershipAvailable = false
    val groupOffers = ArrayList<GroupOffer>()
    /**
     * Counts the entries in groupOffers at the moment it is read.
     */
    val activeOfferCount get() = groupOffers.size

    /**
     * Delegates to the companion's private extension of the same name, which takes URIs and a
     * package name instead of a ShareSource.
     */
    fun shareImages(urls: List<Uri>, shareType: String) = shareCatalog(urls, shareType)

    // The main image list snaps onto one product at a time; the snapped one is the selected one.
    override fun onSnapPositionChanged(position: Int) = onProductSelected(position)

    // The screen inflates no toolbar menu, so no item is handled here.
    override fun onMenuItemClick(item: MenuItem): Boolean = false

    // The size list keeps its own selection, which addToCart reads.
    override fun updateSubmitState() {}

    /**
     * Dismiss only closes the sheet. Replace closes it and deletes this user's cart for
     * cartGroupId. The add-to-cart step is not started again here.
     */
    fun showBottomSheetReplaceCart(bottomSheetDialog: BottomSheetDialog, item: Any?) {
        bottomSheetDialog.findViewById<Button>(R.id.dismiss)?.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.findViewById<Button>(R.id.replace)?.setOnClickListener {
            bottomSheetDialog.dismiss()
            shoppingCartViewmodel.deleteShoppingCart(loginRepository.userId, cartGroupId)
        }
    }

    /**
     * Blank comments are ignored and leave the sheet open. data must be a NewGroup. The comment is
     * posted as kind 'Comment' with rating 0.
     */
    fun showAddCommentSheet(dialog: BottomSheetDialog, data: Any?) {
        val editText = dialog.findViewById<EditText>(R.id.editText)
        dialog.findViewById<ImageView>(R.id.sendButton)?.setOnClickListener {
            val comment = editText?.text.toString().trim()
            if (comment.isNotEmpty()) {
                catalogViewModel.postComment(data as NewGroup, comment, "Comment", 0)
                dialog.dismiss()
            }
        }
    }

    /**
     * Tapping star k sets the rating to k and selects the first k stars, so the third star gives a
     * rating of 3. Submitting needs more than three characters after trimming and a rating;
     * otherwise the error text is shown.
     */
    fun showAddReviewSheet(dialog: BottomSheetDialog, data: Any?) {
        val editText = dialog.findViewById<EditText>(R.id.editText)
        val stars = listOf(R.id.starOne, R.id.starTwo, R.id.starThree, R.id.starFour, R.id.starFive)
            .map { dialog.findViewById<ImageView>(it) }
        var rating = 0
        stars.forEachIndexed { index, star ->
            star?.setOnClickListener {
                rating = index + 1
                stars.forEachIndexed { i, s -> s?.isSelected = i < rating }
            }
        }
        dialog.findViewById<TextView>(R.id.button)?.setOnClickListener {
            val review = editText?.text.toString().trim()
            if (review.length > 3 && rating > 0) {
                catalogViewModel.postComment(data as NewGroup, review, "review", rating)
                dialog.dismiss()
            } else {
                dialog.findViewById<TextView>(R.id.error)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The join runs only when item is a Group. The button text is built from the same nullable
     * group.
     */
    fun inflateRegisterForResellerBottomSheet(dialog: BottomSheetDialog, item: Any?) {
        val group = item as? Group
        dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener { dialog.dismiss() }
        val joinButton = dialog.findViewById<TextView>(R.id.connect)
        joinButton?.text = "Connect to ${group?.groupName}"
        joinButton?.setOnClickListener {
            dialog.dismiss()
            if (group != null) joinGroupViewModel.joinGroupWithLogin(group.groupId, group.numOfCoins, "groupPromotion")
        }
    }

    /**
     * Binder for the offers sheet. data must be the List<Coupons> that bindCouponOffers casts it
     * to.
     */
    fun discountBottomsheet(dialog: BottomSheetDialog, data: Any?) = bindCouponOffers(this, dialog, data)

    // The price breakdown, the margin sheet and its share-images dialog, bound by the first commit's own classes.
    fun priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any?) = com.jallarel.app.view.nonloggedin.PriceBreakdownSheet(this)(dialog, data)

    fun inflateAddMarginSheet(dialog: BottomSheetDialog, data: Any?) {
        SetClickListenersElevenAction(2, this, CatalogDetailsFragment::class.java, "inflateAddMarginSheet", "", 0)(dialog, data)
    }

    fun inflateRegisterForReseller5(dialog: androidx.appcompat.app.AlertDialog, data: Any?) = MarginSheetShare(this)(dialog, data)
    var currentRate = 0
    var bottomSheetDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Read-only view of enabledI.
     */
    val shareAllProducts get() = enabledI
    val productIndex get() = selectedProductIndex
    val currentUser get() = loginRepository
    val ownerDetails get() = accountRepository
    /** The calling warning after a call reason: call asks for the phone permission, decline closes it. */
    fun showCallingWarning(dialog: androidx.appcompat.app.AlertDialog, data: Any?) {
        // A ClickDispatcher of kind 11 handles the call tap and is given the dialog.
        dialog.findViewById<TextView>(R.id.call)?.setOnClickListener(app.bridge.ClickDispatcher(11, this, dialog))
        dialog.findViewById<TextView>(R.id.decline)?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Both the title and the submit button close the sheet.
     */
    fun inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener { dialog.dismiss() }
    }

    /**
     * data is passed on as text, so null arrives as 'null'.
     */
    fun shownotAuthorizedToCall(dialog: AlertDialog, data: Any?) = NotAuthorizedDialogContent(this)(dialog, data.toString())

    // The reason dialog: done sends the reason and shows the calling warning (CatalogDialogClickListener kind 1).
    fun showreasonForCalling(dialog: AlertDialog, data: Any?) {
        ReasonForCallingDialogAction(2, this, CatalogDetailsFragment::class.java, "showreasonForCalling", "", 0)(dialog, data)
    }

    /**
     * Binds the layout and stores the root binding and its progress and toolbar parts before
     * returning the root, so that onViewCreated and initViews can use them.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        TabbedHomeBinding.bind(inflater.inflate(R.layout.tabbed_home, container, false))
            .also { _binding = it; _progressViewBinding = it.progressView; _toolbarBinding = it.toolbarLayout }.root

    // The parts of this screen read one binding, one set of arguments and one permission helper
    // under these names.
    val binding get() = _binding
    val progressViewBinding get() = _progressViewBinding
    val toolbarBinding get() = _toolbarBinding
    val rxPermissions get() = permissions
    val dealershipArgs get() = navArgs
    val groupDealershipDirections get() = navArgs
    fun detailsArgs() = navArgs
    fun loginRepository() = loginRepository
    fun accountRepository() = accountRepository

    companion object {
        /**
         * Fills the offers dialog with the given coupons and the resulting price, then shows it.
         */
        @JvmStatic
        fun bindCouponOffers(
            fragment: CatalogDetailsFragment,
            dialog: BottomSheetDialog,
            result: Any?
        ) {
            dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener {
                dialog.dismiss()
            }
            // The cast is unchecked, so a result that is not a list throws. dealsValue ends up
            // holding the last group-wide, site-wide or first-order coupon, and extraValue the
            // last coupon of any other type.
            val data = result as List<Coupons>
            val listSize = data.size
            var dealsValue = 0
            var extraValue = 0
            dialog.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility =
                View.GONE
            dialog.findViewById<ImageView>(R.id.arrow1)?.visibility =
                View.GONE
            for (index in 0 until data.size) {

                // groupwide, sitewide and firstOrder coupons fill the same applied-offer row in
                // the same way, so a later one overwrites an earlier one.
                when (data[index].couponType) {

                    "groupwide" -> {
                        dealsValue = data[index].couponAmount
                        dialog.findViewById<TextView>(R.id.appliedOffers)?.visibility =
                            View.VISIBLE
                        val dealsText =
                            "Flat \u20B9" + data[index].couponAmount + " Off"
                        val string = SpannableString(dealsText)
                        string.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        dialog.findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                            string
                        dialog.findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility =
                            View.GONE
                        dialog.findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility =
                            View.VISIBLE
                        var couponCode = "Use coupon code "
                        couponCode += data[index].couponCode
                        couponCode += " while placing order to get flat ₹"
                        couponCode += data[index].couponAmount
                        couponCode += " off."
                        val couponCodeText = SpannableString(couponCode)
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            fragment.navArgs.group.groupName,
                            R.font.poppins_semibold,
                            true
                        )
                        dialog.findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                            couponCodeText
                    }
                    "sitewide" -> {

                        dealsValue = data[index].couponAmount
                        dialog.findViewById<TextView>(R.id.appliedOffers)?.visibility =
                            View.VISIBLE

                        val dealsText =
                            "Flat \u20B9" + data[index].couponAmount + " Off"
                        val string = SpannableString(dealsText)
                        string.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        dialog.findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                            string
                        dialog.findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility =
                            View.GONE
                        dialog.findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility =
                            View.VISIBLE
                        var couponCode = "Use coupon code "
                        couponCode += data[index].couponCode
                        couponCode += " while placing order to get flat ₹"
                        couponCode += data[index].couponAmount
                        couponCode += " off."
                        val couponCodeText = SpannableString(couponCode)
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            fragment.navArgs.group.groupName,
                            R.font.poppins_semibold,
                            true
                        )
                        dialog.findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                            couponCodeText
                    }
                    "firstOrder" -> {
                        dealsValue = data[index].couponAmount
                        dialog.findViewById<TextView>(R.id.appliedOffers)?.visibility =
                            View.VISIBLE

                        val dealsText =
                            "Flat \u20B9" + data[index].couponAmount + " Off"
                        val string = SpannableString(dealsText)
                        string.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        dialog.findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                            string
                        dialog.findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility =
                            View.GONE
                        dialog.findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility =
                            View.VISIBLE
                        var couponCode = "Use coupon code "
                        couponCode += data[index].couponCode
                        couponCode += " while placing order to get flat ₹"
                        couponCode += data[index].couponAmount
                        couponCode += " off."
                        val couponCodeText = SpannableString(couponCode)
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            fragment.navArgs.group.groupName,
                            R.font.poppins_semibold,
                            true
                        )
                        dialog.findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                            couponCodeText
                    }
                    else -> {
                        // Any other type fills the third row as an extra discount coupon for sale.
                        // Tapping its row or its arrow closes the sheet.
                        extraValue = data[index].couponAmount
                        dialog.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<ImageView>(R.id.arrow2)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<TextView>(R.id.addOffers)?.visibility =
                            View.VISIBLE
                        val couponCode =
                            "Buy discount coupons from ${StringEscapeUtils.unescapeJava(fragment.navArgs.group.groupName)} and save on every order."
                        val couponCodeText = SpannableString(couponCode)
                        couponCodeText.setSpanStyle(
                            fragment.requireContext(),
                            fragment.navArgs.group.groupName,
                            R.font.poppins_semibold,
                            true
                        )

                        dialog.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<TextView>(R.id.subThirdOffer)?.text =
                            couponCodeText

                        val dealsText =
                            "Extra \u20B9" + data[index].couponAmount + " Off"
                        val string = SpannableString(dealsText)
                        string.setSpanStyle(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        dialog.findViewById<TextView>(R.id.thirdOffer)?.text =
                            string
                        dialog.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.findViewById<ImageView>(R.id.arrow2)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<ImageView>(R.id.arrow2)?.setOnClickListener {
                            dialog.dismiss()
                        }

                    }
                }

            }
            // A count of 0, or of 2 or more, reads 'Offers'.
            if (listSize == 1) {
                dialog.findViewById<TextView>(R.id.tittle)?.text =
                    "$listSize Offer Available"
            } else
                dialog.findViewById<TextView>(R.id.tittle)?.text =
                    "$listSize Offers Available"
            // The larger of the two values comes off startingPrice together with the prepaid
            // discount; equal values use extraValue. A startingPrice of 700, a prepaid discount of
            // 50 and a dealsValue of 100 give payPrice 550 and fullPrice 650.
            var payPrice = if (dealsValue > extraValue) {
                (fragment.catalogDetails.startingPrice
                    .toInt() - (fragment.catalogDetails.prepaidDiscount + dealsValue))
            } else {
                (fragment.catalogDetails.startingPrice
                    .toInt() - (fragment.catalogDetails.prepaidDiscount + extraValue))
            }
            val fullPrice = if (dealsValue > extraValue) {
                payPrice + dealsValue
            } else {
                payPrice + extraValue
            }
            var dealsText: String = if (dealsValue > extraValue) {
                "Extra \u20B9" + dealsValue + " saved & pay only \u20B9" + payPrice + " \u20B9" + fullPrice
            } else {
                "Extra \u20B9" + extraValue + " saved & pay only \u20B9" + payPrice + " \u20B9" + fullPrice
            }
            // Nothing saved yet: show the best of the first two coupons as the possible saving
            if (data.size > 0 && payPrice == fullPrice) {
                payPrice -=
                    if (data.size > 1) maxOf(data[0].couponAmount, data[1].couponAmount) else data[0].couponAmount
                dealsValue = fullPrice - payPrice
                dealsText = "Save upto \u20B9" + dealsValue + " & pay only \u20B9" + payPrice + " \u20B9" + fullPrice
            }
            val dealsString = SpannableString(dealsText)
            // After that fallback dealsValue can exceed extraValue, so the bolded saving follows
            // the updated values.
            if (dealsValue > extraValue) {
                dealsString.setSpanStyle(
                    fragment.requireContext(),
                    "\u20B9" + dealsValue,
                    R.font.inter_semibold, true
                )
            } else {
                dealsString.setSpanStyle(
                    fragment.requireContext(),
                    "\u20B9" + extraValue,
                    R.font.inter_semibold, true
                )
            }
            dealsString.setSpanStyle(
                fragment.requireContext(),
                "\u20B9" + payPrice,
                R.font.inter_semibold, true
            )
            dealsString.setSpanStyle(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                R.color.imageBack, false
            )
            dealsString.setSpanStyle(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                R.font.inter_regular, true
            )
            dealsString.setSpanStyle(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                0, true
            )
            // The bottom line is hidden only when no saving is left, for example when every coupon
            // amount is 0.
            if (payPrice == fullPrice) {
                dialog.findViewById<TextView>(R.id.bottomText)?.visibility =
                    View.GONE
            } else {
                dialog.findViewById<TextView>(R.id.bottomText)?.visibility =
                    View.VISIBLE
                dialog.findViewById<TextView>(R.id.bottomText)?.text =
                    dealsString
            }
            dialog.show()
        }

        /**
         * Builds one send-multiple intent holding the image URIs and the catalog text. It targets
         * the shareType package when that package is installed and opens a chooser either way.
         */
        private fun CatalogDetailsFragment.shareCatalog(
            urls: List<Uri>,
            shareType: String
        ) {
            val imageUris: ArrayList<Uri?> = ArrayList<Uri?>()
            imageUris.addAll(urls)
            val isAppInstalled = with(facebookShareViewModel) {
                isPackageInstalled(requireContext(), shareType)
            }
            val share = Intent(Intent.ACTION_SEND_MULTIPLE)
            share.setType("image/*")
            // setFlags grants the receiving app read access to the content URIs.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(Intent.EXTRA_STREAM, imageUris)
            share.putExtra(
                Intent.EXTRA_TEXT,
                buildCatalogText(
                    catalogDetails,
                    requireCatalogArgs().group,
                    true,
                    requireActivity(), addWhatsAppLink = false, ""
                )
            )
            // When the package is not installed, the intent stays open to any app that handles it
            // in the chooser.
            if (isAppInstalled) {
                share.setPackage(shareType)
            }
            requireActivity().startActivity(Intent.createChooser(share, "Share Catalog"))
        }

        /**
         * Merges loaded payment options into accountItems and refreshes accountAdapter. A null or
         * empty list changes nothing.
         */
        @JvmStatic
        fun updatePaymentOptions(fragment: CatalogDetailsFragment, paymentOptions: List<PaymentOptions?>?) = fragment.run {
            if (paymentOptions.isNullOrEmpty()) {
                return@run
            }
            // A single COD option is appended, and an existing card entry then moves to index 2,
            // so [A, Cards, B] plus COD gives [A, B, Cards, COD]. The move needs more than two
            // entries, which keeps add(2) within range after the removal.
            if (paymentOptions.size == 1 && (paymentOptions.get(0)!!.accountProvider.toInt() == PaymentOptionType.COD.value)) {
                val options = accountItems.firstOrNull {
                    it!!.accountProvider.toInt() == PaymentOptionType.Cards.value
                }
                this@run.accountItems.add(paymentOptions.get(0)!!)
                // Keep the card option in the third slot
                if (options != null && this@run.accountItems.size > 2) {
                    this@run.accountItems.remove(options)
                    this@run.accountItems.add(2, options)
                }
            } else {
                this@run.accountItems.addAll(
                    paymentOptions.filterNotNull()
                )
                val options = accountItems.firstOrNull {
                    it!!.accountProvider.toInt() == PaymentOptionType.Cards.value
                }
                // The same card move to index 2 as above, applied after all non-null options have
                // been appended.
                if (options != null && this@run.accountItems.size > 2) {
                    this@run.accountItems.remove(options)
                    this@run.accountItems.add(2, options)
                }
                // The four app payment entries are appended unless the list consists of exactly
                // one Dealership option.
                if (!(this@run.accountItems.size == 1 && this@run.accountItems.get(
                        0
                    )!!.accountProvider.toInt() == PaymentOptionType.Dealership.value)
                ){
                    this@run.accountItems.add(GooglePayPaymentOption(GooglePay(""),true,""))
                    this@run.accountItems.add(PhonePePaymentOption(PhonePe(""),true,""))
                    this@run.accountItems.add(BhimUPIPaymentOption(BhimUPI(""),true,""))
                    this@run.accountItems.add(PaytmPaymentOption(PayTM(""),true,""))
                }
            }

            this@run.accountAdapter?.notifyDataSetChanged()
        }
    }
}
