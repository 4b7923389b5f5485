package com.jallarel.app.view.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.parts.ProgressViewBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.group.viewmodel.BulkCouponViewModel
import app.payment.ui.PaymentOptionsCallback
import app.res.LayoutIds
import app.util.text.CommonHelpers
import app.view.payment.ActionPaymentFragmentToUploadScreenshotFragment
import app.view.payment.AmountTextWatcher
import app.view.payment.PaymentActionClickListener
import app.view.payment.PaymentFragmentArgs
import app.view.payment.PaymentOptionClickListener4
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.databinding.FragmentPaymentBinding
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import dagger.android.support.AndroidSupportInjection
import orders.OrderViewModel
import org.json.JSONObject
import javax.inject.Inject

/**
 * Pays for a created order (args orderData): lists the group owner's payment options, the wallet
 * and the group offer, and sends the chosen option to the gateway or the wallet. The helpers in
 * this package and app/view/payment do the sheets and observers; this class holds their state.
 */
class PaymentFragment : Fragment(), PaymentOptionsCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    @Inject
    lateinit var appEventsLogger: AppEventsLogger
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var loginRepository: LoginRepository
    @Inject
    lateinit var accountRepository: AccountRepository

    val navArgs by navArgs<PaymentFragmentArgs>()
    lateinit var _binding: FragmentPaymentBinding
    lateinit var progressViewBinding: ProgressViewBinding

    lateinit var orderViewModel: OrderViewModel
    lateinit var shoppingCartViewModel: CartViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var accountAdapter: AccountAdapter
    /** Restored from the coupon applied in the cart; left unset when there is none. */
    lateinit var coupon: Coupon

    /** The options shown: COD and wallet first, then the gateway options. */
    val codPaymentOptions = ArrayList<PaymentOptions>()
    var groupOffer: GroupOffer? = null
    var marginAmount = 0
    var enteredAmount = 0
    /** Products with easy return plus shipping, in whole rupees. */
    var orderTotal = 0
    /** What the buyer pays: the order total, plus the margin once it is confirmed for cash on delivery. */
    var payableAmount = 0
    var walletApplied = false
    var walletRequested = false
    var isPaymentSelected = false
    var dismissed = false
    var usePrimaryMerchant = true

    val googlePayPackage = "com.google.android.apps.nbu.paisa.user"
    val phonePePackage = "com.phonepe.app"
    val upiAppPackage = "in.org.npci.upiapp"
    val paytmPackage = "net.one97.paytm"
    /** onActivityResult dispatches on these codes, so they must stay distinct. */
    val paytmRequestCode = 119
    val upiRequestCode = 120
    val googlePayRequestCode = 121
    val ppRequestCode = 123

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        progressViewBinding = _binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = navArgs.orderData.orderCreatedData
        orderViewModel = ViewModelProvider(this, viewModelFactory)[OrderViewModel::class.java]
        shoppingCartViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CartViewModel::class.java]
        accountViewModel = ViewModelProvider(this, viewModelFactory)[AccountViewModel::class.java]
        catalogViewModel = ViewModelProvider(this, viewModelFactory)[CatalogViewModel::class.java]
        groupMemberViewModel = ViewModelProvider(this, viewModelFactory)[BulkCouponViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]

        // An empty stored coupon means none: it is cleared once an order is paid.
        val appliedCoupon = accountRepository.getAppliedCoupon()
        if (!appliedCoupon.isNullOrEmpty()) {
            coupon = Gson().fromJson(appliedCoupon, Coupon::class.java)
            _binding.priceText.text = "Coupon applied"
        }

        (activity as AppCompatActivity).setSupportActionBar(_binding.toolbar)
        _binding.toolbar.title = "Payment"
        _binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 28))

        codPaymentOptions.clear()
        accountAdapter = AccountAdapter(requireContext(), codPaymentOptions, null, TypeOfView.TYPE_MAKE_PAYMENT, this,
            false, 0, order.prepaidDiscountApplicable)
        _binding.paymentOptions.layoutManager = LinearLayoutManager(activity)
        _binding.paymentOptions.isNestedScrollingEnabled = false
        _binding.paymentOptions.adapter = accountAdapter

        orderTotal = (CommonHelpers.addReturnAmount(navArgs.orderData, order.productAmount) + order.shippingAmount).toInt()
        payableAmount = orderTotal
        accountAdapter.orderAmount = payableAmount.toFloat()
        _binding.actionItem.priceText.text = "₹$payableAmount"
        _binding.infoLayout.setOnClickListener(PaymentActionClickListener(this, 6))
        _binding.actionItem.applyButton.setOnClickListener {
            Toast.makeText(requireContext(), "Please select a payment mode", Toast.LENGTH_SHORT).show()
        }

        accountViewModel.paymentOptions.observe(viewLifecycleOwner, Observer(PaymentOptionsListObserver(this)))
        accountViewModel.walletBalance.observe(viewLifecycleOwner, Observer(ObserveAccountAmount(this)))
        accountViewModel.loading.observe(viewLifecycleOwner, Observer(ProgressVisibilityObserver(this)))
        accountViewModel.message.observe(viewLifecycleOwner, Observer(ObserveToastMessage(this)))
        accountViewModel.codDepositLiveData.observe(viewLifecycleOwner, Observer(ObserveCodDeposit(this)))
        orderViewModel.isLoading.observe(viewLifecycleOwner, Observer(ProgressVisibilityObserver2(this)))
        orderViewModel.errorMessage.observe(viewLifecycleOwner, Observer(ObserveToastMessage(this)))
        orderViewModel.checkSumData.observe(viewLifecycleOwner, Observer(ObserveCheckSum(this)))
        orderViewModel.txnStatus.observe(viewLifecycleOwner, Observer(ObservePaymentDone(this)))
        orderViewModel.booleanResult.observe(viewLifecycleOwner, Observer(PaymentResultObserver(this)))
        catalogViewModel.isLoading.observe(viewLifecycleOwner, Observer(ProgressVisibilityObserver3(this)))
        catalogViewModel.codPaymentOption.observe(viewLifecycleOwner) { CodOptionObserver(this)(it as CODPaymentOption?) }
        @Suppress("UNCHECKED_CAST")
        catalogViewModel.activeOffers.observe(viewLifecycleOwner) { GroupOfferObserver(this)(it as List<GroupOffer>?) }

        accountViewModel.loadAccountsOfOwner(order.groupId, order.includeCOD)
        // The COD option reaches the list through codPaymentOption (CodOptionObserver), from the group's COD terms for this order.
        catalogViewModel.loadCodAvailability(order.groupId, order.sourceCatalogId, order.orderId)
    }

    /** A payment option paid outside the app (the owner's bank account) is paid by uploading its screenshot. */
    override fun onOptionDetailsChanged(optionType: PaymentOptionType, details: String) {
        ViewUtils.navigate(findNavController(), ActionPaymentFragmentToUploadScreenshotFragment(payableAmount.toFloat(),
            navArgs.orderData.orderCreatedData.orderId, details, optionType))
    }

    override fun onNoOptionSelected() {}

    override fun onOptionsSelected(options: PaymentOptions?) {
        walletRequested = false
        if (options != null) selectPaymentOption(options)
    }

    /**
     * COD asks for the margin first; with a usable wallet the wallet sheet decides; any other
     * option is paid in full by the pay button.
     */
    fun selectPaymentOption(paymentOption: PaymentOptions) {
        isPaymentSelected = true
        if (paymentOption is CODPaymentOption) {
            ViewUtils.showBottomSheet(paymentOption, LayoutIds.cod_popup_w_details, requireActivity(), CodAlertSheet(this))
        } else if (accountAdapter.walletBalance > 0.02f && !walletApplied && !walletRequested) {
            ViewUtils.showBottomSheet(paymentOption, LayoutIds.popup_info_wallet_payment, requireActivity(), PayUsingPgSheet(this))
        } else {
            _binding.actionItem.applyButton.setOnClickListener(PaymentOptionClickListener4(1, paymentOption, this))
        }
    }

    /** The wallet is applied: the row shows it and the option waits for the pay button. */
    fun applyWalletPayment(option: Any?) {
        walletApplied = true
        accountAdapter.notifyDataSetChanged()
    }

    /**
     * Asks the gateway for a checksum for amount; the coupon, else the group offer, is the
     * discount. The millisecond id forms the "<orderId>_<id>" reference checked on return.
     */
    fun processPayment(amount: Float, walletDeduction: Int, filter: String, paymentOption: PaymentOptions) {
        val discount = discount()
        orderViewModel.lastSelectedId = System.currentTimeMillis()
        orderViewModel.currentFilter = filter
        orderViewModel.walletBalance = amount
        orderViewModel.requestCheckSum(
            orderViewModel.lastSelectedId, navArgs.orderData.orderCreatedData.orderId, amount,
            walletDeduction.toFloat(), discount.first, discount.second, enteredAmount, null, paymentOption
        )
    }

    /**
     * Stores the amount and margin, then asks the user to confirm the order. The confirm sheet sends
     * payableAmount less the discounted total as the COD margin, so the margin is added to it here.
     */
    fun confirmOrder(amount: Float, margin: Int, filter: String, paymentOption: PaymentOptions) {
        orderViewModel.walletBalance = amount
        orderViewModel.currentFilter = filter
        marginAmount = margin
        payableAmount = orderTotal + margin
        ViewUtils.showBottomSheet(paymentOption, LayoutIds.confirm_order_with_margin_bottomsheet, requireActivity(), ::inflateConfirmOrderSheet)
    }

    fun inflateConfirmOrderSheet(dialog: BottomSheetDialog, data: Any?) {
        ConfirmOrderSheetInitializer(2, this, PaymentFragment::class.java, "inflateConfirmOrderSheet",
            "inflateConfirmOrderSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
            .invoke(dialog, data)
    }

    fun addMarginSheet(dialog: BottomSheetDialog, paymentOption: Any?) = showMarginDialog(dialog, paymentOption)

    /** The margin sheet: the typed amount is checked against the order total on every edit. */
    fun showMarginDialog(dialog: BottomSheetDialog, paymentOption: Any?) {
        val summary = SpannableString("Order total ₹$orderTotal")
        dialog.findViewById<TextView>(app.res.ViewIds.marginOrderDetails)?.text = summary
        val editText = dialog.findViewById<EditText>(app.res.ViewIds.marginAmount)!!
        editText.addTextChangedListener(AmountTextWatcher(editText, orderTotal.toFloat(), dialog, summary, this,
            dialog.findViewById<LinearLayout>(app.res.ViewIds.errorTextLay), 0, paymentOption!!))
        dialog.show()
    }

    /** Called with the margin entered for COD: the order is confirmed with it. */
    companion object {
        @JvmStatic
        fun selectPaymentOption(optionType: Int, paymentOption: PaymentOptions, fragment: PaymentFragment) {
            fragment.confirmOrder(fragment.orderViewModel.walletBalance, fragment.marginAmount,
                if (optionType == 0) "codOrder" else "onlineOrder", paymentOption)
        }
    }

    fun openCoupons() = PaymentActionClickListener(this, -1).onClick(null)

    /** The coupon, else the group offer, as (amount, couponId); (0, -1) when there is neither. */
    private fun discount() = if (::coupon.isInitialized) Pair(coupon.couponAmount.toInt(), coupon.couponId)
        else Pair(groupOffer?.offerAmount ?: 0, groupOffer?.couponId ?: -1)

    /**
     * The pay button once the applied wallet covers the order: it pays the order, less the prepaid
     * discount and the discount, from the wallet; PaymentResultObserver then opens the orders.
     */
    fun goBack() {
        val discount = discount()
        orderViewModel.processWalletOrder(navArgs.orderData.orderCreatedData.orderId,
            orderTotal.toFloat() - navArgs.orderData.orderCreatedData.prepaidDiscountApplicable, "online", discount.second, discount.first, 0)
    }

    fun handleBackPress() {
        ViewUtils.showBottomSheet(null, LayoutIds.unconnect_option_bottomsheet, requireActivity(),
            CancelTransactionSheet(2, this, PaymentFragment::class.java, "cancelTransactionSheet",
                "cancelTransactionSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0))
    }

    /** The order is paid: the stored coupon is cleared and the orders screen opened. */
    fun handlePaymentSuccess() {
        accountRepository.saveAppliedCoupon("")
        Toast.makeText(requireContext(), "Order Placed", Toast.LENGTH_SHORT).show()
        PaymentActionClickListener(this, 2).onClick(null)
    }

    fun showPaymentFailed() {
        accountAdapter.notifyDataSetChanged()
        Toast.makeText(requireContext(), "Payment failed. Please try again", Toast.LENGTH_SHORT).show()
    }

    fun onPaymentFailed() = showPaymentFailed()

    fun onPaymentSuccess() = handlePaymentSuccess()

    /** A pending payment is confirmed with the server, as a returned one is. */
    fun onPaymentPending() =
        orderViewModel.checkPaymentStatus("${navArgs.orderData.orderCreatedData.orderId}_${orderViewModel.lastSelectedId}", false)

    /**
     * UPI apps return a "Status" extra; Paytm returns a "response" JSON with STATUS. Success is
     * confirmed with the server; anything else shows the failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val reference = "${navArgs.orderData.orderCreatedData.orderId}_${orderViewModel.lastSelectedId}"
        try {
            val success = when (requestCode) {
                upiRequestCode, googlePayRequestCode -> data?.getStringExtra("Status").equals("Success", ignoreCase = true)
                paytmRequestCode, ppRequestCode -> JSONObject(data?.getStringExtra("response")!!).getString("STATUS") == "TXN_SUCCESS"
                else -> return
            }
            if (success) orderViewModel.checkPaymentStatus(reference, false) else showPaymentFailed()
        } catch (e: Exception) {
            showPaymentFailed()
        }
    }
}
