package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog as h_2
import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.o1_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.parts.ProgressViewBinding
import app.bridge.AddImageInterface
import app.callbacks.ViewModelMapFactory
import app.catalog.adapter.CatalogAdapter
import app.catalog.adapter.CatalogDetailsFragmentArgs
import app.catalog.adapter.CatalogItemCallback
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SnapPositionCallback
import app.catalog.helper.CatalogHelper
import app.databinding.TabbedHomeBinding
import app.databinding.WalletHistoryBinding
import app.feed.CommentsActionListener
import app.nav.args.ProductPagerAdapter
import app.player.PlayerStateCallback
import app.ui.ScreenController
import app.ui.ScreenHelper
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.Coupons
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.applyColor
import com.jallarel.app.view.cart.AddToCartFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import androidx.appcompat.app.AlertDialog as j_2
import org.apache.commons.text.StringEscapeUtils
import u8.b_2

/**
 * SetTextI18n is suppressed because display texts here are built by string concatenation, as in
 * bindCouponOffers. The fragment implements its listener interfaces itself.
 */
@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), o1_2,
    AddImageInterface,
    SnapPositionCallback, PlayerStateCallback,
    CatalogItemCallback, CommentsActionListener , SearchActions {
    lateinit var binding: TabbedHomeBinding
    /**
     * Must be assigned before bindCouponOffers runs, which reads startingPrice and prepaidDiscount
     * from it. Reading any lateinit field early throws UninitializedPropertyAccessException.
     */
    lateinit var catalogDetails: Catalog
    lateinit var catalogOffers: CatalogOffers
    lateinit var catalogEasyReturn: CatalogEasyReturn
    var selectedPosition = 0
    lateinit var prefs: Prefs
    lateinit var progressViewBinding: ProgressViewBinding
    lateinit var toolbarBinding: WalletHistoryBinding
    lateinit var loginRepository: LoginRepository
    lateinit var adapter: ProductPagerAdapter
    lateinit var groupOffer: GroupOffer
    lateinit var groupDealershipDetails: GroupDealershipDetails
    val accountItems = arrayListOf<Any>()
    lateinit var actionType: ActionType
    val items = arrayListOf<Any>()
    val pendingList = arrayListOf<Any>()
    var selectedProductIndex = 0
    var currentPage = 0
    val callPermissionRequestCode = 5
    var visibleItemCount = 0
    var totalItemCount = 0

    lateinit var sizeAdapter: SizeAdapter

    lateinit var  list: List<*>
    /**
     * Arguments are read lazily on first access, and access throws if the fragment has no
     * arguments.
     */
    val navArgs by navArgs<CatalogDetailsFragmentArgs>()

    /**
     * Starts at -1, which no list position can equal.
     */
    var lastIndex = -1
    val selectionMap = hashMapOf<Any, Any>()
    val quantityMap = hashMapOf<Any, Any>()
    /**
     * Starts at -1, which no list position can equal.
     */
    var cartIndex = -1
    /**
     * Starts at -1, which no list position can equal.
     */
    var selectedIndex = -1
    /**
     * Starts from the EMPTY_CART status value of AddToCartFragment.
     */
    var returnSelectionStatus = AddToCartFragment.ReturnSelectionStatus.EMPTY_CART.value
    var shareText = ""
    var catalogLink = ""
    var sourceName = ""
    var selectedSize = ""
    var defaultText = ""
    var footerText = ""
    val enabled: Boolean = true
    var isFirstLoad: Boolean = true
    var isLastPage: Boolean = false
    var isLoading: Boolean = false

    lateinit var joinGroupViewModel: GroupViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var loginViewModel : LoginViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var catalogAdapter: CatalogAdapter
    lateinit var detailsAdapter: MultiViewAdapter
    lateinit var accountsViewModel: AccountViewModel
    lateinit var accountAdapter: AccountAdapter
    lateinit var shoppingCartViewModel: CartViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var catalogHelper: CatalogHelper
    lateinit var viewModelFactory: ViewModelMapFactory
    lateinit var accountRepository: AccountRepository
    lateinit var permissions: b_2
    lateinit var groupViewModel: GroupActionViewModel
    lateinit var facebookShareViewModel: FacebookShareViewModel
    lateinit var groupHomeViewModel: GroupHomeViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    lateinit var alertDialog: j_2
    lateinit var screenHelper: ScreenHelper
    lateinit var screenController: ScreenController

    companion object {
        /**
         * Fills the offers dialog with the given coupons and the resulting price, then shows it.
         */
        @JvmStatic
        fun bindCouponOffers(
            fragment: CatalogDetailsFragment,
            dialog: h_2,
            result: Any?
        ) {
            // The fragment must be attached and have catalogDetails set, since requireContext and
            // the lateinit read below throw otherwise.
            dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener {
                dialog.dismiss()
            }
            // result must be a List of Coupons. A null or non-list value throws here, while the
            // element type is unchecked and fails only when an element is read.
            val data = result as List<Coupons>
            val listSize = data.size
            var dealsValue = 0
            var extraValue = 0
            // secondOfferLayout and arrow1 are hidden up front and never shown again by this
            // method.
            dialog.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility =
                View.GONE
            dialog.findViewById<ImageView>(R.id.arrow1)?.visibility =
                View.GONE
            // Each coupon overwrites the running value and the same views for its slot. When
            // several coupons share a slot, the last one in the list is what the dialog shows and
            // what the price uses.
            for (index in 0 until data.size) {

                // groupwide, sitewide and firstOrder all fill the first-offer slot and set
                // dealsValue. Every other type, unknown ones included, goes to the third slot and
                // sets extraValue.
                when (data[index].couponType) {

                    "groupwide" -> {
                        dealsValue = data[index].couponAmount
                        dialog.findViewById<TextView>(R.id.appliedOffers)?.visibility =
                            View.VISIBLE
                        val dealsText =
                            "Flat \u20B9" + data[index].couponAmount + " Off"
                        val string = SpannableString(dealsText)
                        string.applyColor(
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
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.applyColor(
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
                        string.applyColor(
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
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.applyColor(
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
                        string.applyColor(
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
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            data[index].couponCode.toString(),
                            R.font.poppins_semibold,
                            true
                        )
                        couponCodeText.applyColor(
                            fragment.requireContext(),
                            fragment.navArgs.group.groupName,
                            R.font.poppins_semibold,
                            true
                        )
                        dialog.findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                            couponCodeText
                    }
                    else -> {
                        extraValue = data[index].couponAmount
                        dialog.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<ImageView>(R.id.arrow2)?.visibility =
                            View.VISIBLE
                        dialog.findViewById<TextView>(R.id.addOffers)?.visibility =
                            View.VISIBLE
                        // The visible name is passed through Java unescaping, while the span below
                        // searches for the raw groupName.
                        val couponCode =
                            "Buy discount coupons from ${StringEscapeUtils.unescapeJava(fragment.navArgs.group.groupName)} and save on every order."
                        val couponCodeText = SpannableString(couponCode)
                        couponCodeText.applyColor(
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
                        string.applyColor(
                            fragment.requireContext(),
                            "₹" + data[index].couponAmount,
                            R.font.inter_semibold, true
                        )
                        dialog.findViewById<TextView>(R.id.thirdOffer)?.text =
                            string
                        // Tapping the third offer row or its arrow only closes the dialog.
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
            // An empty list falls into the plural branch and reads "0 Offers Available".
            if (listSize == 1) {
                dialog.findViewById<TextView>(R.id.tittle)?.text =
                    "$listSize Offer Available"
            } else
                dialog.findViewById<TextView>(R.id.tittle)?.text =
                    "$listSize Offers Available"
            // The larger of dealsValue and extraValue is taken off the catalog's starting price
            // after the prepaid discount. On a tie the extra branch runs, which gives the same
            // number. Example: startingPrice 500, prepaidDiscount 20, dealsValue 50 and extraValue
            // 30 give payPrice 500 - (20 + 50) = 430.
            var payPrice = if (dealsValue > extraValue) {
                (fragment.catalogDetails.startingPrice
                    .toInt() - (fragment.catalogDetails.prepaidDiscount + dealsValue))
            } else {
                (fragment.catalogDetails.startingPrice
                    .toInt() - (fragment.catalogDetails.prepaidDiscount + extraValue))
            }
            // Adding the same value back means fullPrice is always startingPrice minus
            // prepaidDiscount. With the numbers above it is 480, and the text reads "Extra ₹50
            // saved & pay only ₹430 ₹480".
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
                // Only the first two coupons are compared, whatever their type. Example: with both
                // running values 0, fullPrice 480 and amounts 40 and 60 give payPrice 420 and
                // "Save upto ₹60 & pay only ₹420 ₹480".
                payPrice -=
                    if (data.size > 1) maxOf(data[0].couponAmount, data[1].couponAmount) else data[0].couponAmount
                // dealsValue is rewritten so the highlight below picks this saving. With
                // extraValue still 0, any positive amount makes dealsValue the larger.
                dealsValue = fullPrice - payPrice
                dealsText = "Save upto \u20B9" + dealsValue + " & pay only \u20B9" + payPrice + " \u20B9" + fullPrice
            }
            val dealsString = SpannableString(dealsText)
            if (dealsValue > extraValue) {
                dealsString.applyColor(
                    fragment.requireContext(),
                    "\u20B9" + dealsValue,
                    R.font.inter_semibold, true
                )
            } else {
                dealsString.applyColor(
                    fragment.requireContext(),
                    "\u20B9" + extraValue,
                    R.font.inter_semibold, true
                )
            }
            dealsString.applyColor(
                fragment.requireContext(),
                "\u20B9" + payPrice,
                R.font.inter_semibold, true
            )
            dealsString.applyColor(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                R.color.imageBack, false
            )
            dealsString.applyColor(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                R.font.inter_regular, true
            )
            dealsString.applyColor(
                fragment.requireContext(),
                "\u20B9" + fullPrice,
                0, true
            )
            // Equal prices mean no coupon lowers the price, including when the fallback above
            // subtracted 0. In that case the summary line is hidden rather than showing a zero
            // saving.
            if (payPrice == fullPrice) {
                dialog.findViewById<TextView>(R.id.bottomText)?.visibility =
                    View.GONE
            } else {
                dialog.findViewById<TextView>(R.id.bottomText)?.visibility =
                    View.VISIBLE
                dialog.findViewById<TextView>(R.id.bottomText)?.text =
                    dealsString
            }
            // Shown only after every view has been filled, so the dialog never appears partly
            // built.
            dialog.show()
        }
    }
}
