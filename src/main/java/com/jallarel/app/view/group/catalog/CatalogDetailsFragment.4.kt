package com.jallarel.app.view.group.catalog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.g_2
import android.text.SpannableString
import android.widget.Toast
import androidx.appcompat.widget.o1_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.z_2
import app.bridge.AddImageInterface
import app.catalog.adapter.CatalogDetailsRunnable
import catalog.CatalogItemCallback
import app.catalog.adapter.GroupFacebookShareAction
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SnapPositionCallback
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.navigate
import com.jallarel.app.view.shareText
import com.jallarel.app.view.shareTextWithFooter
import com.jallarel.app.view.showBottomSheet
import com.jallarel.app.view.showIconMessage
import com.jallarel.app.view.showWarningDialog
import com.jallarel.app.view.style
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.group.viewmodel.BulkCouponViewModel
import app.databinding.TabbedHomeBinding
import app.feed.CommentsActionListener
import util.NumberUtils
import org.apache.commons.text.StringEscapeUtils
import app.nav.args.ProductPagerAdapter
import permissions.PermissionRequester
import player.PlayerStateCallback
import products.asProductList
import res.R
import app.weights.ConversationState

/**
 * Lint's SetTextI18n warning is suppressed for the whole class, since text here is built by
 * concatenation rather than from string resources.
 */
@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), o1_2, AddImageInterface, SnapPositionCallback,
    PlayerStateCallback, CatalogItemCallback, CommentsActionListener, SearchActions {

    lateinit var adapter: ProductPagerAdapter
    lateinit var joinGroupViewModel: GroupViewModel
    private lateinit var groupViewModel : GroupActionViewModel
    lateinit var catalogViewModel: CatalogViewModel
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var chatViewModel: ChatViewModel
    private lateinit var rxPermissions: PermissionRequester
    private lateinit var binding : TabbedHomeBinding
    private lateinit var catalogDetails: Catalog
    private var flagT = false
    /**
     * Index into catalogDetails.products. Every use indexes directly, so it must stay within the
     * list's bounds.
     */
    private var selectedProductIndex = 0

    private var actionType: ActionType? = null

    private var counterX = 0
    private var counterY = 0
    /**
     * Size info keyed by productId. placeOrder can only add a product to the cart when its id has
     * an entry here.
     */
    private val mapX = HashMap<Int, ProductSizeInfo>()
    private var footerText = ""
    private val enabledI = false



    private fun shareToChat() {
        groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_CATALOG_DETAILS,
            dealershipArgs.group.groupId)
        // The result is discarded; the call only throws IllegalStateException if the fragment is
        // no longer attached.
        requireContext()
        if (dealershipArgs.group.isVisitor)
            (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value, "", "", "", "")
        else {
            // The toast goes up before the send starts, because sending the image may take a
            // while.
            Toast.makeText(context, "Sending Catalog Image, This may take a while",
                Toast.LENGTH_LONG).show()
            (activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_CATALOG_DETAIL.value, "", "", "", "")
            chatViewModel.sendMessageWithImage(
                "${dealershipArgs.group.ownerId}",
                dealershipArgs.group.ownerName,
                dealershipArgs.group.chatNumber,
                catalogDetails.products[selectedProductIndex],
                rxPermissions)
        }
    }

    private fun openGroupDetails() {
        // With no current destination there is nothing to pop, so the group details screen is
        // opened through a fresh navigation action instead.
        if(findNavController().currentDestination != null)
            findNavController().navigateUp()
        else
            navigate(findNavController(),
                g_2.b(dealershipArgs.group))
    }

    override fun onDataEvent(conversationState: ConversationState?) {

    }

    private fun placeOrder(onboarding: Boolean) {
        (activity as MainActivity).sendTrackingEvent("FOOTR",
            "ORDNOW",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        // During onboarding this only shows a hint; nothing is joined or added to the cart.
        if(onboarding){
            showIconMessage(requireContext(),
                R.drawable.alert_icon_onboard,
                "To place order, select any main image in this catalog")
        }
        else {
            if (dealershipArgs.group.isVisitor) {
                // Remembers that the pending action is add-to-cart while the visitor joins the
                // group.
                actionType = ActionType.USER_GROUP_ACTIVITY_ADD_TO_CART
                (activity as MainActivity).sendTrackingEvent(
                    "CATALOG", "ORDERNOW", "${dealershipArgs.position}", "${dealershipArgs.group.groupId}"
                )
                joinGroupViewModel.joinGroupWithLogin(
                    dealershipArgs.group.groupId,
                    dealershipArgs.group.numOfCoins, "groupPromotion"
                )
                // The runnable runs on the main thread after a fixed 500 ms. The delay is not tied
                // to when the join call finishes.
                Handler(Looper.getMainLooper()).postDelayed(
                    CatalogDetailsRunnable(
                        this,
                        2
                    ), 500
                )
            }
            else
                mapX[catalogDetails.products[selectedProductIndex].productId]?.let {
                    addSizeToCart(
                        it, catalogDetails.products[selectedProductIndex].productId, catalogDetails, selectedProductIndex
                    )
                }
        }

    }

    private fun shareCatalog(it: ShareSource) {
        for (i in 0 until catalogDetails.products.size) {
            val product = catalogDetails.products[i]
            if (product.isVideo == true) {
                product.videoUrl
            }
        }

        when (it) {
            ShareSource.SHARE_BRODO_CATALOG -> {
                navigate(findNavController(),
                    z_2.a(0, dealershipArgs.group, catalogDetails))
            }
            ShareSource.SHARE_REGULAR_FRAGMENT -> {
                val products = mutableListOf<Product>()
                // enabledI is a constant false, so only the selected product is passed on, never
                // the whole catalog.
                if(enabledI)
                    catalogDetails.products.let {
                        products.addAll(it)
                    }
                else
                    products.addAll(asProductList(catalogDetails.products[selectedProductIndex]))

                catalogViewModel.downloadAndShareImages(it, products, rxPermissions)
            }
            ShareSource.SHARE_WA -> {
                val products = mutableListOf<Product>()
                if (enabledI)
                    catalogDetails.products.let {
                        products.addAll(it)
                    }
                else
                    products.addAll(asProductList(catalogDetails.products[selectedProductIndex]))

                catalogViewModel.downloadAndSaveImages(products, rxPermissions)
                catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA,
                    catalogDetails)

                val splitHeader = "Catalog Name: *${catalogDetails.collectionTitle}*\n\n" +
                        "${catalogDetails.collectionDesc}\n\n" +
                        "Brand Name: *${dealershipArgs.group.groupName}*\n\n"

                // New users and verified owners get the full fixed footer. Everyone else gets a
                // footer built from the shipping chart and the group's COD flag, which may be
                // empty.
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
                            // The leading space only matters when the free-shipping text comes
                            // first. For1 == 0 with COD gives "_*Free Shipping.*_ _*COD
                            // Available.*_", while COD alone gives "_*COD Available.*_".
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

                // A null context (fragment detached) means nothing is shared.
                context?.shareText(splitHeader+splitFooter)

            }
            ShareSource.SHARE_FBS -> {
                navigate(findNavController(),
                    GroupFacebookShareAction(catalogDetails, dealershipArgs.group, 0, enabledI, ""))
            }
            else -> {
                flagT = false
                // True exactly when the user is neither new nor verified, the same users who get
                // the built footer in the WhatsApp branch.
                val separator = !loginRepository.isNewUser && accountRepository.ownerStatus != UserStatus.VERIFIED.value


                catalogDetails.run {
                    val builder = StringBuilder()
                    val shipping = prepaidDiscount
                    // unescapeJava turns escape sequences stored in the title and description into
                    // real characters. The whole text is unescaped once more before sharing.
                    builder.append("Catalog Name: *")
                        .append(StringEscapeUtils.unescapeJava(collectionTitle.trim()))
                        .append("*")
                        .append("\n")
                        .append("\n")
                        .append(StringEscapeUtils.unescapeJava(collectionDesc))
                        .append("\n")
                        .append("\n")
                        // Asterisks and underscores are WhatsApp bold and italic markers, so the
                        // opening "_*" must be matched by the "*_" appended after the shipping
                        // line.
                        if (separator) {
                            builder.append("_*")
                                .apply {
                                    // With COD free and for1 == 0 the line reads "_*Free COD &
                                    // Free Shipping all over India!*_". With neither it is just
                                    // "all over India!".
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
                                    // The wholesale tagline is only added for groups whose
                                    // verification type ranks above INTERESTED.
                                    if(dealershipArgs.group.verificationType > VerificationType.INTERESTED.value)
                                        append("\n")
                                        .append("\n(good quality items, at wholesale prices)")
                                }
                        }
                        else {
                            // counterY cancels in the numerator, so this is (maxMrp - counterX) /
                            // (maxMrp + counterY) * 100. For example, maxMrp 1000, counterX 600
                            // and counterY 100 give 400 / 1100 * 100 ≈ 36.4 before toPercent.
                            val discount = "${NumberUtils.toPercent(((maxMrp + counterY) - (counterX + counterY)) /
                                    (catalogDetails.maxMrp + counterY) * 100)}% OFF"
                            // The selling price is counterX + counterY. The MRP with counterY
                            // added sits between tildes, which WhatsApp renders as strikethrough.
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
                    context?.shareTextWithFooter(StringEscapeUtils.unescapeJava(builder.toString()),
                        footerText)
                }
            }
        }
    }

    override fun onNotImplemented() {
        TODO("Not yet implemented")
    }

    private fun showAddCommentBottomSheet(currentGroup: NewGroup) {
        (activity as MainActivity).sendTrackingEvent("CMTSEC",
            "ADDCMT",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(currentGroup, R.layout.bottomsheet_add_comment, requireActivity(),
            ::showAddCommentSheet)
    }


    private fun showAddReviewBottomSheet(currentGroup: NewGroup) {
        (activity as MainActivity).sendTrackingEvent("CMTSEC",
            "ADDREV",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(currentGroup, R.layout.bottomsheet_add_review, requireActivity(),
            ::showAddReviewSheet)
    }


    private fun showBecomeResellerBottomSheet() {
        (activity as MainActivity).sendTrackingEvent("CHATBT",
            "BERESEL",
            dealershipArgs.position.toString(),
            "${dealershipArgs.group.groupId}")
        showBottomSheet(dealershipArgs.group,
            R.layout.non_connected_connect_bottomsheet, requireActivity(),
            ::inflateRegisterForResellerBottomSheet)
    }



    private fun showWarningSheet() {
        // Verified owners get the warning about asking resellers to order over WhatsApp; everyone
        // else gets the warning about dealing with brands there.
        val text =
            if(accountRepository.ownerStatus == UserStatus.VERIFIED.value && dealershipArgs.group.isOwner)
                SpannableString("Please do not ask resellers to join your WhatsApp group and place " +
                        "orders there. TradeNest doesn\u2019t appreciate such actions and may stop your promotion.")
                    .apply {
                        // The phrases passed to style are copied verbatim from the sentence above
                        // and must stay identical to it.
                        style(requireContext(), "ask resellers to join your WhatsApp group", R.font.poppins_semibold, true)
                        style(requireContext(), "stop your promotion", R.font.poppins_semibold, true)
                    }
            else
                SpannableString("Please do not deal with any brands over WhatsApp and place " +
                        "orders there. TradeNest doesn\u2019t provide any money safety in such cases.")
                    .apply {
                        style(requireContext(), "deal with any brands over WhatsApp", R.font.poppins_semibold, true)
                    }


        showWarningDialog(R.drawable.alert_icon_onboard, null, R.layout.fragment_register_for_reseller_3,
            "Warning", text, "OKAY, GOT IT", "", false, true, requireActivity(), ::inflateWarningSheet)
    }


}
