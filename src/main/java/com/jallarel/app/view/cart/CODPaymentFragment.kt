/*
 * Runs the security-deposit payment screen for a cash-on-delivery order: it loads payment options,
 * wallet details and active offers through view models and shows them in a list backed by
 * AccountAdapter. The adapter reports choices back through onOptionsSelected, which rewrites the
 * footer and the pay button's listener. selectPaymentOption then settles the deposit in one of two
 * ways: submitCodPayment charges the wallet alone through processWalletOrder, while placeCodOrder
 * asks for a gateway checksum. Results arrive through LiveData observers and onActivityResult, and
 * each outcome reuses the same `empty` overlay (placed, failed or pending). The methods share the
 * coupon, walletBalance, applyWalletBalance and orderPlaced fields, and
 * orderViewModel.lastSelectedId, which is joined to the order id to form the key every
 * payment-status check uses.
 */
package com.jallarel.app.view.cart

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.facebook.appevents.AppEventsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.FragmentBackPressedCallback
import app.payment.ui.PaymentOptionsCallback
import app.group.ui.ScopeClickListener
import app.view.payment.CodNavigationClickListener
import app.view.payment.CODPaymentFragmentArgs
import app.viewmodel.support.CoinViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.SharedViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.group.viewmodel.BulkCouponViewModel
import databinding.FragmentCodPaymentBinding
import app.callbacks.ViewModelMapFactory
import app.util.text.CommonHelpers
import app.binding.parts.ProgressViewBinding
import app.feed.MultiClickListener
import orders.OrderCallback
import orders.OrderViewModel
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import javax.inject.Inject

/**
 * Implements PaymentOptionsCallback because it is handed to AccountAdapter as `this`, so the
 * list's selections come back to the callbacks below.
 */
class CODPaymentFragment : Fragment(), PaymentOptionsCallback {


    /**
     * Set only by showOrderPlaced, after either the wallet path or the gateway path reports
     * success.
     */
    var orderPlaced: Boolean = false
    /** Once the order is placed, back goes to the orders screen (FragmentBackPressedCallback reads this). */
    val fromOrder get() = orderPlaced
    /**
     * Assigned only in onViewCreated when the repository holds a non-empty saved coupon, so every
     * read is guarded with ::coupon.isInitialized.
     */
    lateinit var coupon: Coupon

    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    /**
     * Carries orderData, codPOption (whose refusalAmount is the deposit shown and charged) and
     * amountToCollect for the amount arithmetic below.
     */
    val navArgs by navArgs<CODPaymentFragmentArgs>()

    lateinit var paymentOptionsViewModel: BulkCouponViewModel
    lateinit var orderViewModel: OrderViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var shoppingCartViewModel: CartViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var accountAdapter: AccountAdapter
    /**
     * Holds the first active GroupOffer, or null, from catalogViewModel.activeOffers, not a
     * number. Local vals of the same name in the payment methods shadow it once they are declared.
     */
    var walletBalance: GroupOffer? = null
    /**
     * Assigned in onCreateView and read by every UI update here, so these methods must not run
     * before the view exists.
     */
    lateinit var _binding: FragmentCodPaymentBinding
    private lateinit var progressBinding: ProgressViewBinding

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var prefs: Prefs
    val bhimPackageName: String = "in.org.npci.upiapp"
    val googlePayPackageName: String = "com.google.android.apps.nbu.paisa.user"
    val phonePePackageName: String = "com.phonepe.app"
    val paytmPackageName: String = "net.one97.paytm"
    /**
     * onActivityResult branches on these three request codes and ignores any other.
     */
    val paytmRequestCode = 119
    val upiRequestCode = 120
    val otherAppRequestCode = 122
    /**
     * Becomes true only when the user accepts the wallet offer in the bottom sheet. Once set it
     * stays true for this fragment instance, so later selections also take the apply-wallet
     * branch.
     */
    private var applyWalletBalance : Boolean = false
    /**
     * The same list instance is given to AccountAdapter, so adding to it here changes what the
     * adapter shows.
     */
    val paymentOptionList = ArrayList<PaymentOptions>()
    /**
     * Inverse of the stored preference flag: a missing or false flag means the gateway is used.
     */
    var payThroughGateway: Boolean = true

    override fun onNoOptionSelected() {

    }

    override fun onOptionDetailsChanged(paymentOptionType: PaymentOptionType, paymentOptionStr: String) {

    }

    /**
     * First resets the footer to the neutral deposit message and switches the button to its active
     * background, then specialises by option type. Wallet picks show the deposit as applied, set
     * the cash total to ₹0 and wire the button to CodNavigationClickListener(this, 4). Any other
     * pick shows the full deposit; if the adapter reports more than 0.02 of wallet balance, it
     * opens the apply-wallet sheet instead of rewiring the button.
     */
    override fun onOptionsSelected(paymentOption: PaymentOptions?) {
        _binding.footer.paymentInfo.cartView.visibility = View.VISIBLE
        _binding.footer.paymentInfo.coloredTextView.visibility = View.GONE
        _binding.footer.paymentInfo.refreshText.visibility = View.VISIBLE
        _binding.footer.paymentInfo.refreshText.text = "Deposit will be refunded upon order delivery"
        _binding.footer.paymentInfo.refreshText.setTextColor(
            requireContext().resources.getColor(
                R.color.neutral
            )
        )
        _binding.footer.paymentInfo.refreshText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.info_icon_4_details, 0, 0, 0
        )
        _binding.footer.pError.setBackgroundResource(R.drawable.new_button_background)
        if (paymentOption is ResellMeWalletPaymentOption) {
            _binding.footer.paymentInfo.cartView.visibility = View.VISIBLE
            _binding.footer.paymentInfo.coloredTextView.visibility = View.GONE
            _binding.footer.paymentInfo.refreshText.visibility = View.VISIBLE
            _binding.footer.paymentInfo.refreshText.setTextColor(
                requireContext().resources.getColor(
                    R.color.color_blue_light
                )
            )
            _binding.footer.paymentInfo.refreshText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.wallet_icon_blue, 0, 0, 0
            )
            // Only the "₹<amount>" prefix gets the semibold span, because the same string is
            // passed as the target text to applySpan.
            val spannableString = SpannableString("₹" + navArgs.codPOption.refusalAmount + " wallet balance applied")
            ViewUtils.applySpan(spannableString, requireContext(), "₹" + navArgs.codPOption.refusalAmount, R.font.inter_semibold, true)
            _binding.footer.paymentInfo.refreshText.text = spannableString
            _binding.footer.cashTotal.text = "₹0"
            _binding.footer.pError.setOnClickListener(CodNavigationClickListener(this, 4))
        } else {
            CommonHelpers.setStringIntText("₹", navArgs.codPOption.refusalAmount, _binding.footer.cashTotal)
            // 0.02 is treated as zero to absorb float rounding. A balance of 0.01 goes straight to
            // MultiClickListener, while 0.05 opens the sheet and leaves the button's earlier
            // listener in place.
            if (accountAdapter.walletBalance > 0.02f){
                ViewUtils.showBottomSheet(
                    paymentOption,
                    R.layout.bottomsheet_apply_wallet_balance,
                    requireActivity(),
                    ::showApplyWalletSheet
                )
            }else{
                _binding.footer.pError.setOnClickListener(MultiClickListener(12, this, paymentOption))
            }

        }
    }


    /**
     * Branches on the adapter's wallet balance in three ways: above 0.02, below 0, and otherwise
     * (0 to 0.02). The amount due is addReturnAmount(orderData, productAmount) + shipping −
     * selected offer − prepaid discount. Example: R=500, shipping 50, offer 100 and discount 20
     * give 430. With applyWalletBalance set, a balance of 450 calls submitCodPayment, while a
     * balance of 300 calls placeCodOrder(300). Without it, 430 is not below 0.02, so the call is
     * placeCodOrder(0).
     */
    fun selectPaymentOption(paymentOption: PaymentOptions) {
        val walletBalance = accountAdapter.walletBalance
        if (walletBalance > 0.02f) {
            val offer = accountAdapter.selectedOffer
            // The offer amount is truncated to Int, so an offer of 99.9 reduces the amount due by
            // 99.
            val finalWalletBalance = if (offer != null) {
                offer.offerAmount?.toInt() ?: 0
            } else {
                0
            }
            if (applyWalletBalance) {
                if (accountAdapter.walletBalance >= (CommonHelpers.addReturnAmount(
                        navArgs.orderData,
                        navArgs.orderData.orderCreatedData.productAmount
                    ) + navArgs.orderData.orderCreatedData.shippingAmount) - finalWalletBalance - navArgs.orderData.orderCreatedData.prepaidDiscountApplicable
                ) {
                    submitCodPayment()
                } else {
                    placeCodOrder(accountAdapter.walletBalance, paymentOption)
                }
            } else {
                if ((CommonHelpers.addReturnAmount(
                        navArgs.orderData,
                        navArgs.orderData.orderCreatedData.productAmount
                    ) + navArgs.orderData.orderCreatedData.shippingAmount) - finalWalletBalance - navArgs.orderData.orderCreatedData.prepaidDiscountApplicable  < 0.02f){
                    submitCodPayment()
                }else {
                    placeCodOrder(0.0f, paymentOption)
                }
            }
        } else if (walletBalance < 0f) {
            val amountToAdd = walletBalance * (-1)
            val confirmationText =
                "You need to add ₹$amountToAdd to your wallet before placing any order.\n\nClick 'Add Now' to proceed!"
            ViewUtils.showAlertDialog(
                amountToAdd, null,
                "Add Now",
                "Cancel", "Negative Wallet Balance!", confirmationText,
                requireContext(), ::addWalletBalance, { dialog, _ -> dialog.dismiss() }
            )
        } else {
            // Balances from 0 to 0.02 count as empty, so nothing is taken from the wallet.
            placeCodOrder(0.0f, paymentOption)
        }
    }

    /**
     * Positive action of the negative-balance dialog. The amount argument is ignored and only the
     * dialog is closed.
     */
    private fun addWalletBalance(amount: Any?, dialog: AlertDialog?) {
        dialog?.dismiss()
    }

    /**
     * Fills the bottom sheet inflated from bottomsheet_apply_wallet_balance. The `!!` lookups
     * throw if that layout lacks close_text, refusal_text or paperCut. paymentOptions is the
     * option that onOptionsSelected passed to ViewUtils.showBottomSheet.
     */
    private fun showApplyWalletSheet(dialog: BottomSheetDialog, paymentOptions: Any?) {
        val closeText: TextView = dialog.findViewById(R.id.close_text)!!
        val refusalText: TextView = dialog.findViewById(R.id.refusal_text)!!
        val paperCut: ImageView = dialog.findViewById(R.id.paperCut)!!

        // The label shows the adapter's selected offer amount, or "₹0" when no offer is selected,
        // and the same text is bolded by the span below.
        val offer = accountAdapter.selectedOffer
        val walletBalance = if (offer != null) {
            "₹" + offer.offerAmount
        } else {
            "₹0"
        }
        val walletBalanceText = SpannableString("Use $walletBalance and continue payment")
        ViewUtils.applySpan(
            walletBalanceText,
            requireContext(),
            walletBalance,
            R.font.inter_extra_bold,
            true
        )


        refusalText.text = walletBalanceText


        // Declining re-enters selectPaymentOption with applyWalletBalance unchanged, so when it is
        // still false the wallet is not applied.
        closeText.setOnClickListener {
            dialog.dismiss()
            selectPaymentOption(paymentOptions as PaymentOptions)
        }


        // Dismisses without any payment call, leaving the footer as onOptionsSelected set it.
        paperCut.setOnClickListener { dialog.dismiss() }

        // The flag must be set before selectPaymentOption runs, because that method reads it to
        // choose the apply-wallet branch.
        refusalText.setOnClickListener {
            dialog.dismiss()
            applyWalletBalance = true
            selectPaymentOption(paymentOptions as PaymentOptions)
        }
    }


    private fun placeCodOrder(appliedAmount: Float, paymentOptions: PaymentOptions) {
        val payableAmount = navArgs.orderData.orderCreatedData.productAmount + navArgs.orderData.orderCreatedData.shippingAmount
        val finalPayableAmount = if (walletBalance != null){
            payableAmount - (walletBalance?.offerAmount ?: 0)
        }else{
            payableAmount
        }
        val amountDeductAfterSelection =
            (navArgs.amountToCollect.toInt() -  navArgs.orderData.orderCreatedData.easyReturnAmount) * 1.0f - finalPayableAmount
        // A saved coupon takes priority over the adapter's selected offer. Pair(0, −1) is sent
        // when neither exists, and a missing offer amount or id falls back to 0 or −1.
        val walletBalance = if (::coupon.isInitialized) {
            Pair(coupon.couponAmount.toInt(), coupon.couponId)
        } else {
            val offer = accountAdapter.selectedOffer
            if (offer != null){
                Pair(offer.offerAmount?.toInt() ?: 0,offer.couponId ?: -1)

            }else{
                Pair(0,-1)
            }
        }

        // The timestamp must be stored before requestCheckSum, because the later status checks
        // rebuild the key "<orderId>_<lastSelectedId>" from this field. A new selection replaces
        // the previous key.
        orderViewModel.lastSelectedId = System.currentTimeMillis()
        orderViewModel.currentFilter = "codOrder"
        // Both operands use the deposit rounded to 2 places. A deposit of 430 with 300 applied
        // gives 130, which is also the amount passed to requestCheckSum just below.
        orderViewModel.walletBalance = ViewUtils.roundOff(2, navArgs.codPOption.refusalAmount.toFloat()) - appliedAmount
        orderViewModel.requestCheckSum(
            orderViewModel.lastSelectedId,
            navArgs.orderData.orderCreatedData.orderId,
            ViewUtils.roundOff(2, navArgs.codPOption.refusalAmount.toFloat()) - ViewUtils.roundOff(2, appliedAmount),
            appliedAmount,walletBalance.first,walletBalance.second,
            amountDeductAfterSelection.toInt(),
            "codOrder",
            paymentOptions
        )

    }

    /**
     * Charges the deposit entirely through the wallet with processWalletOrder("cod"), and the
     * result arrives through the codOrderResponse observer. Unlike placeCodOrder, the discount
     * used for finalPayableAmount prefers the saved coupon and falls back to the active-offer
     * field.
     */
    fun submitCodPayment() {
        val payableAmount: Float
        val walletBalance = if (::coupon.isInitialized) {
            payableAmount = navArgs.orderData.orderCreatedData.productAmount + navArgs.orderData.orderCreatedData.shippingAmount
            coupon.couponAmount.toInt()
        } else {
            payableAmount = navArgs.orderData.orderCreatedData.productAmount + navArgs.orderData.orderCreatedData.shippingAmount
            val offer = this.walletBalance
            if (offer != null){
                offer.offerAmount ?: 0
            }else{
                0
            }
        }
        // Example: product 500, shipping 50 and a coupon of 100 give 450. With 700 to collect and
        // 50 easy return, amountDeductAfterSelection is 200.
        val finalPayableAmount = payableAmount - walletBalance

        val amountDeductAfterSelection =
            ((navArgs.amountToCollect.toInt() - navArgs.orderData.orderCreatedData.easyReturnAmount) * 1.0f - finalPayableAmount).toInt()


        // The coupon and offer ids sent follow the same priority as placeCodOrder: coupon first,
        // then the adapter's selected offer, else −1 and 0.
        if (::coupon.isInitialized || accountAdapter.selectedOffer != null) {
            if (::coupon.isInitialized){
                orderViewModel.processWalletOrder(
                    navArgs.orderData.orderCreatedData.orderId,
                    ViewUtils.roundOff(2, navArgs.codPOption.refusalAmount.toFloat()),
                    "cod",
                    coupon.couponId,
                    coupon.couponAmount.toInt(),
                    amountDeductAfterSelection
                )
            }else{
                orderViewModel.processWalletOrder(
                    navArgs.orderData.orderCreatedData.orderId,
                    ViewUtils.roundOff(2, navArgs.codPOption.refusalAmount.toFloat()),
                    "cod",
                    accountAdapter.selectedOffer?.couponId,
                    accountAdapter.selectedOffer?.offerAmount,
                    amountDeductAfterSelection
                )
            }
        } else {

            orderViewModel.processWalletOrder(
                navArgs.orderData.orderCreatedData.orderId,
                ViewUtils.roundOff(2, navArgs.codPOption.refusalAmount.toFloat()),
                "cod",
                -1,
                0,
                amountDeductAfterSelection
            )
        }

    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that prefs, viewModelFactory and the repository
        // are set before any later lifecycle callback reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // MainActivity's menu_main is on its own toolbar; the action bar here is this screen's toolbar, without those items.
        menu.findItem(R.id.cartMenu)?.isVisible = false
        menu.findItem(R.id.myGroups)?.isVisible = false
        menu.findItem(R.id.chat)?.isVisible = false


        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Inflates without attaching (attachToRoot false). setHasOptionsMenu is what makes
     * onCreateOptionsMenu run, and the cast assumes the host activity is MainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCodPaymentBinding.inflate(inflater, container, false)
        progressBinding = _binding.progressViewBind

        setHasOptionsMenu(true)
        (activity as MainActivity).logScreen(this)

        return _binding.root
    }

    /**
     * The request code selects how the returned Intent is read. A success is never trusted on its
     * own; it only triggers orderViewModel.checkPaymentStatus with the
     * "<orderId>_<lastSelectedId>" key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == upiRequestCode) {
            try {
                val status = data?.getStringExtra("Status")
                // Kotlin's String?.equals accepts null, so missing data or a missing "Status"
                // extra simply fails the comparison and reaches onPaymentFailed.
                if (status.equals("Success", ignoreCase = true)) {
                    val orderId = navArgs.orderData.orderCreatedData.orderId
                    orderViewModel.checkPaymentStatus("${orderId}_${ orderViewModel.lastSelectedId}",false)
                } else {
                    onPaymentFailed()
                }
            }catch (e:Exception){
                onPaymentFailed()
            }


        }else if (requestCode == otherAppRequestCode) {
            try {
                val status = data?.getStringExtra("Status")
                if (status.equals("Success", ignoreCase = true)) {
                    val orderId = navArgs.orderData.orderCreatedData.orderId
                    orderViewModel.checkPaymentStatus("${orderId}_${ orderViewModel.lastSelectedId}",true)
                } else if (status != null){
                    onPaymentFailed()
                }else{
                    val orderId = navArgs.orderData.orderCreatedData.orderId
                    orderViewModel.checkPaymentStatus("${orderId}_${ orderViewModel.lastSelectedId}",true)

                }
            }catch (e:Exception){
                val orderId = navArgs.orderData.orderCreatedData.orderId
                orderViewModel.checkPaymentStatus("${orderId}_${ orderViewModel.lastSelectedId}",true)
            }

        }

        else if (requestCode == paytmRequestCode){
            // When no Intent comes back for this request code, nothing happens and the screen
            // stays as it was.
            if (data != null){
                try {
                    val response = data.getStringExtra("response")
                    // A missing "response" leaves txStatus null, so every comparison below fails
                    // and onPaymentFailed runs. A JSON object without "STATUS" makes getString
                    // throw, which is caught and also reported as failed.
                    val responseJson = if (response != null) JSONObject(response) else null
                    val txStatus = responseJson?.getString("STATUS")

                    // These comparisons are case-sensitive, unlike the "Status" checks above, so
                    // "txn_success" counts as a failure.
                    if (txStatus.equals("TXN_SUCCESS", ignoreCase = false)){
                        onPaymentSuccess()
                    }else if (txStatus.equals("TXN_FAILURE", ignoreCase = false)){
                        onPaymentFailed()
                    }else if (txStatus.equals("PENDING", ignoreCase = false)){
                        onPaymentPending()
                    }else{
                        onPaymentFailed()

                    }
                }catch (e:Exception){
                    onPaymentFailed()
                }
            }
        }

    }


    /**
     * The order of steps matters: view models come first because the observers and the adapter use
     * them, and the adapter must exist before any observer can fire into onOptionsSelected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing preference yields the default of getAsBoolean, whatever Prefs defines.
        payThroughGateway = !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")


        orderViewModel = ViewModelProvider(this, viewModelFactory)[OrderViewModel::class.java]
        val sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]
        accountViewModel = ViewModelProvider(this, viewModelFactory)[AccountViewModel::class.java]
        catalogViewModel = ViewModelProvider(this, viewModelFactory)[CatalogViewModel::class.java]
        shoppingCartViewModel = ViewModelProvider(this, viewModelFactory)[CartViewModel::class.java]
        val userViewModel = ViewModelProvider(this, viewModelFactory)[CoinViewModel::class.java]
        paymentOptionsViewModel = ViewModelProvider(this, viewModelFactory)[BulkCouponViewModel::class.java]


        // Restore a coupon that was applied earlier in the checkout flow
        if (accountRepository.appliedCoupon != null) {
            // An empty string is skipped as well as null. The codOrderResponse observer later
            // stores "" so that a used coupon is not restored.
            if (accountRepository.appliedCoupon?.isNotEmpty()!!) {
                val gson = Gson()
                coupon = gson.fromJson(accountRepository.appliedCoupon, Coupon::class.java)
            }
        }

        val userId = prefs.getAsInteger("com.jallarel.app.user_id")
        val orderId = navArgs.orderData.orderCreatedData.orderId

        // Shows the progress overlay through the isLoading observer registered below, because
        // LiveData delivers the latest value on registration.
        orderViewModel.isLoading.postValue(true)

        // The callback is added to the view model's disposables so it is tracked with the view
        // model's other subscriptions. The request runs on the io scheduler and delivers on the
        // main thread.
        val orderCallback = OrderCallback(orderViewModel, orderViewModel.moshi, 5)
        orderViewModel.orderRepository.logOrderForCODChargesExplanation(userId,orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(orderCallback)
        orderViewModel.disposables.add(orderCallback)


        // The list is a fragment field and outlives a recreated view, so clearing it before
        // reloading keeps options from appearing twice.
        paymentOptionList.clear()
        accountViewModel.loadAccountsOfOwner(
            navArgs.orderData.orderCreatedData.groupId, false)
        if (activity != null) {
            (activity as AppCompatActivity).setSupportActionBar(_binding.toolbar)
            if ((activity as AppCompatActivity).supportActionBar != null) {
                (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                (activity as AppCompatActivity).supportActionBar!!.show()
            }
        }

        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity)
        _binding.paymentOptions.layoutManager = layoutManager
        _binding.paymentOptions.isNestedScrollingEnabled = false
        _binding.paymentOptions.setHasFixedSize(true)
        val itemAnimator = DefaultItemAnimator()
        _binding.paymentOptions.itemAnimator = itemAnimator
        // The adapter receives the shared option list, this fragment as its callback, and the
        // prepaid discount it takes into account.
        accountAdapter = AccountAdapter(requireContext(),paymentOptionList, null,
            TypeOfView.TYPE_MAKE_PAYMENT,this,
            false,0,navArgs.orderData.orderCreatedData.prepaidDiscountApplicable)
            .apply {
                ownerGroupStatus = navArgs.orderData.orderCreatedData.ownerStatus
                showAddWalletText = false
            }
        _binding.paymentOptions.adapter = accountAdapter


        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 27))


        // Until an option is picked, the button shows the non-clickable background and
        // ScopeClickListener(7). onOptionsSelected replaces both.
        _binding.footer.pError.text = "MAKE PAYMENT"
        _binding.footer.pError.setBackgroundResource(R.drawable.button_background_non_click)
        _binding.footer.pError.setOnClickListener(ScopeClickListener(7))

        CommonHelpers.setStringIntText("₹",navArgs.codPOption.refusalAmount,_binding.footer.cashTotal)


        _binding.footer.paymentInfo.cartView.visibility = View.VISIBLE
        _binding.footer.paymentInfo.coloredTextView.visibility = View.GONE
        _binding.footer.paymentInfo.refreshText.visibility = View.VISIBLE
        _binding.footer.paymentInfo.refreshText.text = "Please select a payment mode"
        _binding.footer.paymentInfo.refreshText.setTextColor(
            requireContext().resources.getColor(
                R.color.yellowColor
            )
        )
        _binding.footer.paymentInfo.refreshText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.warning_icon, 0, 0, 0
        )


        // Any non-null transaction status counts as a confirmed payment: the cart is cleared and
        // the success overlay shown. An exception while doing so shows the failure overlay
        // instead.
        orderViewModel.txnStatus.observe(viewLifecycleOwner) {
            try {
                if (it != null){
                    shoppingCartViewModel.clearCart()
                    showOrderPlaced()
                }
            }catch (e:Exception){
                onPaymentFailed()
            }
        }

        accountViewModel.paymentOptions.observe(viewLifecycleOwner) { ObserveViewModelChanges5(this)(it) }
        // Appends the deposit option to the list that the adapter also holds.
        accountViewModel.depositDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                paymentOptionList.add(it)
                if (paymentOptionList.isNotEmpty()){
                    accountAdapter.notifyItemInserted(0)
                }
            }
        }

        catalogViewModel.activeOffers.observe(viewLifecycleOwner) {
            // Keeps only the first offer (or null for an empty list), which placeCodOrder and
            // submitCodPayment read as their offer discount.
            walletBalance = (it as List<*>?)?.firstOrNull() as GroupOffer?
        }

        orderViewModel.isLoading.observe(viewLifecycleOwner) {
            progressBinding.root.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        accountViewModel.walletDetails.observe(viewLifecycleOwner) { ObserveViewModelChanges9(this)(it) }

        // These empty observers only register lifecycle-bound observations; their values are not
        // used on this screen.
        catalogViewModel.groupOffers().observe(viewLifecycleOwner) {}

        catalogViewModel.offerMessage().observe(viewLifecycleOwner) {}

        // The wallet-path success: the saved coupon is cleared with "" so the restore step skips
        // it next time, then the success overlay is shown.
        orderViewModel.codOrderResponse.observe(viewLifecycleOwner) {
            it?.let {
                accountRepository.appliedCoupon = ""
                showOrderPlaced()
            }
        }

        accountViewModel.depositResponse.observe(viewLifecycleOwner) {}

        orderViewModel.razorPayOrderId.observe(viewLifecycleOwner) {}

        orderViewModel.paytmTransaction.observe(viewLifecycleOwner) {}

        orderViewModel.checkSumResponse.observe(viewLifecycleOwner) { ObserveViewModelChanges12(this)(it) }

        orderViewModel.errorMessage.observe(viewLifecycleOwner) { ObserveViewModelChanges8(this)(it) }

        orderViewModel.pendingResult.observe(viewLifecycleOwner) { ObserveViewModelChanges10(this)(it) }

        ViewUtils.setupToolbar(this, _binding.toolbar)
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        // The toolbar's back action goes through CodNavigationClickListener with mode 2.
        _binding.toolbar.setNavigationOnClickListener(CodNavigationClickListener(this, 2))
        _binding.toolbar.title = "Security Deposit"
        _binding.footer.totalLabel.text = "DEPOSIT TOTAL"
    }


    /** A successful payment is checked with the server before the order counts as paid. */
    fun onPaymentSuccess() {
        // The key must match the one built in onActivityResult, so it depends on lastSelectedId
        // still holding the value set by placeCodOrder.
        val orderId = navArgs.orderData.orderCreatedData.orderId
        orderViewModel.checkPaymentStatus("${orderId}_${ orderViewModel.lastSelectedId}",false)
    }

    /**
     * Only reveals the overlay and sets the retry or back action (mode 0). The image and texts are
     * left as the layout or an earlier call set them.
     */
    fun onPaymentFailed() {
        _binding.empty.visibility = View.VISIBLE
        _binding.view7.setOnClickListener(CodNavigationClickListener(this,0))

    }

    /**
     * Reuses the result overlay with success content and sets view7 to mode 3. The purchase event
     * truncates each amount before adding them, so 499.9 + 49.5 is logged as 548 INR. orderPlaced
     * is set last, and this method is reached from both the txnStatus and the codOrderResponse
     * observers.
     */
    fun showOrderPlaced(){
        _binding.empty.visibility = View.VISIBLE
        _binding.image.setImageResource(R.drawable.big_tick_greenback)
        val groupName = ViewUtils.formatName(navArgs.orderData.orderCreatedData.groupName)
        val text = "Yay! $groupName has received your Order #${navArgs.orderData.orderCreatedData.orderId}. Please check the status."
        val spannableString = SpannableString(text
        )
        ViewUtils.applySpan(
            spannableString,
            requireContext(),
            "Order #${navArgs.orderData.orderCreatedData.orderId}",
            R.font.poppins_semibold,
            true
        )
        _binding.subTitle.text = spannableString
        _binding.titleText.text = "Order Placed"
        _binding.back.text = "VIEW ORDER"
        _binding.back.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.shop_icon_white,
            0,
            0,
            0
        )
        _binding.view7.setOnClickListener(CodNavigationClickListener(this,3))
        appEventsLogger.logPurchase(
            BigDecimal(navArgs.orderData.orderCreatedData.productAmount.toInt().plus(navArgs.orderData.orderCreatedData.shippingAmount.toInt())),
            Currency.getInstance("INR")
        )
        orderPlaced = true
    }


    /**
     * Shown only for a PENDING result from the request-code branch in onActivityResult. "Need
     * Help?" gets two spans: a font in the first call, and colorPrimary with `false` in the
     * second.
     */
    fun onPaymentPending() {
        _binding.empty.visibility = View.VISIBLE
        _binding.image.setImageResource(R.drawable.large_icon_pending)
        val spannableString = SpannableString("Your payment is awaiting confirmation. Please wait while we process it. Need Help?")
        ViewUtils.applySpan(
            spannableString,
            requireContext(),
            "Need Help?",
            R.font.poppins_semibold,
            true
        )
        ViewUtils.applySpan(
            spannableString,
            requireContext(),
            "Need Help?",
            R.color.colorPrimary,
            false
        )
        _binding.subTitle.text = spannableString
        _binding.titleText.text = "Payment Processing"
        _binding.back.text = "VIEW ORDER"
        _binding.back.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.shop_icon_white,
            0,
            0,
            0
        )
        _binding.view7.setOnClickListener(CodNavigationClickListener(this,1))
    }

}
