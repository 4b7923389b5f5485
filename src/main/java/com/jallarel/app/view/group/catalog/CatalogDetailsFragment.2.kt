package com.jallarel.app.view.group.catalog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.widget.o1_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bridge.AddImageInterface
import catalog.CatalogAdapter
import catalog.CatalogClickListener
import app.catalog.adapter.CatalogDetailsFragmentArgs
import app.catalog.adapter.CatalogDetailsToAddToCartAction
import app.catalog.adapter.SearchActions
import catalog.SizeAdapter
import app.catalog.adapter.SnapPositionCallback
import app.databinding.TabbedHomeBinding
import app.callbacks.ViewModelMapFactory
import app.feed.CommentsActionListener
import app.nav.args.ProductPagerAdapter
import player.PlayerStateCallback
import res.R
import app.group.viewmodel.BulkCouponViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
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
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.buildShareMessage
import com.jallarel.app.view.cart.AddToCartFragment
import com.jallarel.app.view.copyToClipboard
import com.jallarel.app.view.isPackageInstalled
import com.jallarel.app.view.navigateSafely
import com.jallarel.app.view.parseNumbers
import com.jallarel.app.view.showBottomSheet
import com.jallarel.app.view.showIconToast
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import java.util.ArrayList
import org.apache.commons.text.StringEscapeUtils

@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(R.layout.tabbed_home), o1_2,
    AddImageInterface,SnapPositionCallback,PlayerStateCallback,CatalogClickListener,
    CommentsActionListener, SearchActions {
    private val args by navArgs<CatalogDetailsFragmentArgs>()
    private lateinit var _binding: TabbedHomeBinding
    private lateinit var catalogAdapter: CatalogAdapter
    private lateinit var sizeAdapter: SizeAdapter
    private var returnSelectionStatus = AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value
    private lateinit var catalogDetails: Catalog
    private lateinit var accountRepository: AccountRepository
    private lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var joinGroupViewModel: GroupViewModel
    private lateinit var catalogOffers: CatalogOffers
    private lateinit var catalogEasyReturn: CatalogEasyReturn
    private lateinit var loginRepository: LoginRepository
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    /**
     * -1 marks a cart group that is not known yet. addToCart refuses to proceed while it holds
     * this value.
     */
    private var cartGroupId = -1
    private lateinit var homeViewModel: GroupHomeViewModel
    private lateinit var facebookShareViewModel: FacebookShareViewModel
    /**
     * Payment options shown by accountAdapter. updatePaymentOptions keeps the card option at index
     * 2 whenever there are more than two entries.
     */
    private val accountItems = ArrayList<PaymentOptions?>()
    var accountAdapter: AccountAdapter? = null
    private var counterX: Int = 0
    private lateinit var adapter: ProductPagerAdapter
    var list: List<CommentsAndReviews?>? = null

    fun addToCart(
        size: ProductSizeInfo?,
        position: Int,
        catalog: Catalog,
        groupPosition: Int
    ) {
        // -1 means the cart's group is still unknown, so nothing is added. A positive id from
        // another group asks to replace the cart instead. 0 and every other value go on to add.
        if (cartGroupId == -1) {
            Toast.makeText(context, "An error occurred, Please try again!", Toast.LENGTH_SHORT).show()
            return
        } else if (cartGroupId > 0 && cartGroupId != requireCatalogArgs().group.groupId) {
            showBottomSheet(bottomSheetTvHeading = R.layout.replace_item_bottomsheet, ctx = requireActivity(), showBottomSheet = ::showBottomSheetReplaceCart)
            return
        }
        // The order action is recorded before the initialization check below, so it is logged even
        // when no navigation follows.
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_ORDER_CATALOG, requireCatalogArgs().catalog?.collectionId
                ?: requireCatalogArgs().catalogId
        )
        // Commission is the first number in the shown offer label when offerJson is non-empty,
        // otherwise the first number in the hint text. offerJson must be non-null here.
        val hint = if (catalogOffers.offerJson!!.isNotEmpty()) {
            _binding.labelText.text.toString().parseNumbers()[0].toInt()
        } else {
            _binding.hintText.text.toString().parseNumbers()[0].toInt()
        }
        // If either adapter or easy-return data is not yet set, the call ends here without any
        // message.
        if (this::sizeAdapter.isInitialized && this::catalogEasyReturn.isInitialized) {
            findNavController().navigateSafely(
                CatalogDetailsToAddToCartAction(
                    group = requireCatalogArgs().group,
                    catalog = catalog,
                    productSizeInfo = size,
                    productId = position,
                    catalog.products[groupPosition].imageUrl,
                    cashback = catalog.products[groupPosition].cashbackPerOrder,
                    discount = (catalog.products[groupPosition].suggestedCustomerPrice!! - catalog.products[groupPosition].sale_price!!).toInt(),
                    catalogEasyReturn = catalogEasyReturn,
                    commision = hint,
                    returnStatus = returnSelectionStatus,
                    selectedSizePosition = sizeAdapter.selectedSizePosition,
                    false
                )
            )
        }
    }


    fun requireCatalogArgs() = args

    private fun requireLoginRepository() = loginRepository
    private fun requireAccountRepository() = accountRepository
    private fun requireBaseViewModelFactory() = baseViewModelFactory

    override fun onReplyClick(reviews: CommentsAndReviews?) {
        val fragmentPosition = _binding.pager.currentItem
        // The pager index selects the page, and only the comments page can show the reply sheet.
        // On other pages a reply tap does nothing.
        val fragment = (adapter.getItems())[fragmentPosition]
        if (fragment is CommentsAndReviewsFragment) {
            fragment.showAddCommentBottomSheet(reviews)
        }
    }

    override fun onSeeAllGroupsClick(groupId: Int, groupName: String) {
        // The cast requires the host activity to be MainActivity and throws otherwise.
        MainActivity.sendTrackingEvent(
            (requireActivity() as MainActivity),
            "SELGRP",
            "SEEALL"
        )
        homeViewModel.loadSingleGroup(groupId)
    }


    private fun copyCatalogDescription() {
        val catalog = StringBuilder()
        var message = StringBuilder()
        catalog.append("Catalog Name: *")
            .append(StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle))
            .append("*\n\n")
            .append(
                StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)
            )
        // append returns the same builder, so message and catalog are one object. Later appends to
        // message also land in the copied text.
        message = catalog.append("\n\nBrand Name: *")
            .append(StringEscapeUtils.unescapeJava(requireCatalogArgs().group.groupName))
            .append("*\n\n")
        // New users and verified owners get the fixed shipping and highlights text. Others get
        // text built from the shipping chart and the group's COD flag.
        if (requireLoginRepository().isNewUser || requireAccountRepository().ownerStatus == UserStatus.VERIFIED.value) {
            catalog.append(
                "_*Free Shipping! COD Available! Returns Available!*_\nExtra ₹${catalogDetails.prepaidDiscount}charge for cash on delivery (COD) orders\n\n"
            )
                .append(
                    "*Key Highlights*\n" +
                            "* Made in India, by a small brand\n" +
                            "* Factory prices & assured quality"
                )


        } else {
            // for1 == 0 is taken as free shipping.
            if (catalogDetails.collectionShippingChart.for1 == 0) {
                message.append("_*Free Shipping.*_")
            }
            // The leading space only appears when COD follows the free shipping text.
            if (requireCatalogArgs().group.isCodAvailable && catalogDetails.collectionShippingChart.for1 == 0) {
                message.append(" _*COD Available.*_")
            } else {
                if (requireCatalogArgs().group.isCodAvailable) {
                    message.append("_*COD Available.*_")
                }
            }
        }

        context?.copyToClipboard(
            StringEscapeUtils.unescapeJava(message.toString())
        )
        this@CatalogDetailsFragment.requireContext()
            .showIconToast(R.drawable.copy_icon_new, "Description copied")
    }


    /**
     * These are extension functions on the fragment, so they use its private fields and need it
     * attached to an activity.
     */
    companion object {
        private fun CatalogDetailsFragment.shareCatalog(
            urls: List<Uri>,
            shareType: String
        ) {
            val imageUris: ArrayList<Uri?> = ArrayList<Uri?>()
            imageUris.addAll(urls)
            // When the target package is missing, setPackage is skipped and the chooser lists
            // every matching app.
            val isAppInstalled = with(facebookShareViewModel) {
                isPackageInstalled(requireContext(), shareType)
            }
            val share = Intent(Intent.ACTION_SEND_MULTIPLE)
            share.setType("image/text/plain")
            // Lets the chosen app read the content URIs passed in EXTRA_STREAM.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(Intent.EXTRA_STREAM, imageUris)
            share.putExtra(
                Intent.EXTRA_TEXT,
                buildShareMessage(
                    catalogDetails,
                    requireCatalogArgs().group,
                    true,
                    requireActivity(), isCustomerShare = false, ""
                )
            )
            if (isAppInstalled) {
                share.setPackage(shareType)
            }
            requireActivity().startActivity(Intent.createChooser(share, "Share Catalog"))
        }

        fun CatalogDetailsFragment.updatePaymentOptions(paymentOptions: List<PaymentOptions?>?) {
            // A null or empty input leaves accountItems unchanged and skips the adapter refresh.
            if (paymentOptions.isNullOrEmpty()) {
                return
            }
            if (paymentOptions.size == 1 && (paymentOptions.get(0)!!.accountProvider.toInt() == PaymentOptionType.COD.value)) {
                // The card option is looked up before COD is appended. A null entry in
                // accountItems throws here.
                val options = accountItems.firstOrNull {
                    it!!.accountProvider.toInt() == PaymentOptionType.Cards.value
                }
                // Example: [A, Card, B] plus COD gives [A, Card, B, COD], and moving Card gives
                // [A, B, Card, COD].
                this@updatePaymentOptions.accountItems.add(paymentOptions.get(0))
                // Keep the card option in the third slot
                if (options != null && this@updatePaymentOptions.accountItems.size > 2) {
                    this@updatePaymentOptions.accountItems.remove(options)
                    this@updatePaymentOptions.accountItems.add(2, options)
                }
            } else {
                // accountItems is never cleared in this function, so every call adds to what
                // earlier calls put there.
                this@updatePaymentOptions.accountItems.addAll(
                    paymentOptions
                )
                val options = accountItems.firstOrNull {
                    it!!.accountProvider.toInt() == PaymentOptionType.Cards.value
                }
                if (options != null && this@updatePaymentOptions.accountItems.size > 2) {
                    this@updatePaymentOptions.accountItems.remove(options)
                    this@updatePaymentOptions.accountItems.add(2, options)
                }
                // The four UPI entries are added unless the list holds exactly one Dealership
                // entry. They go after the card move, so the card keeps index 2.
                if (!(this@updatePaymentOptions.accountItems.size == 1 && this@updatePaymentOptions.accountItems.get(
                        0
                    )!!.accountProvider.toInt() == PaymentOptionType.Dealership.value)
                ){
                    this@updatePaymentOptions.accountItems.add(GooglePayPaymentOption(GooglePay(""),true,""))
                    this@updatePaymentOptions.accountItems.add(PhonePePaymentOption(PhonePe(""),true,""))
                    this@updatePaymentOptions.accountItems.add(BhimUPIPaymentOption(BhimUPI(""),true,""))
                    this@updatePaymentOptions.accountItems.add(PaytmPaymentOption(PayTM(""),true,""))
                }
            }

            // With no adapter set, the list still changes but nothing is redrawn.
            this@updatePaymentOptions.accountAdapter?.notifyDataSetChanged()
        }
    }
}
