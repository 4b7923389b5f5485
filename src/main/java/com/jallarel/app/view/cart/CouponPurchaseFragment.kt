/*
 * Lets a user pay for one bulk coupon that arrives in the navigation arguments, using a wallet,
 * UPI apps, cards, net banking or the payment SDK's transaction flow. onCreateView checks and
 * binds the layout, and onViewCreated builds the ViewModels and the payment option list and
 * registers every LiveData observer. Choosing an option in the adapter calls back
 * onOptionsSelected, which leads either to a full wallet payment or to startPayment. startPayment
 * asks orderViewModel for a checksum, and the transactionResult and pendingResult observers then
 * launch the external payment. Its outcome comes back through onActivityResult or through
 * txnStatus and booleanResult, which show the success sheet. bulkCoupon and orderViewModel.txnTime
 * are shared state: both must be set before payments run or results are checked.
 */
package com.jallarel.app.view.cart

import dagger.android.support.AndroidSupportInjection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.account.AccountFragmentBinding
import app.callbacks.ViewModelMapFactory
import app.databinding.WalletHistoryBinding
import com.paytm.pgsdk.TransactionManager
import androidx.appcompat.widget.I0
import app.feed.DismissDialogClickListener
import app.feed.MultiClickListener
import app.group.ui.MultiDialogClickListener
import app.group.viewmodel.BulkCouponViewModel
import app.payment.ui.PaymentOptionsCallback
import app.adapter.ActivityResultValue
import app.adapter.DelegatingHandler
import app.view.payment.CouponPurchaseFragmentArgs
import orders.OrderViewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.BhimUPI
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePay
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import com.jallarel.app.model.source.local.entity.PayTM
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePe
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.model.source.local.entity.paymentOptionType
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGBody
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel

import java.sql.Timestamp

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.apache.commons.text.StringEscapeUtils

/**
 * Implements PaymentOptionsCallback so that AccountAdapter can report the user's choice back into
 * this fragment; the wallet dialog's listener calls in through the public helpers further down.
 */
class CouponPurchaseFragment : Fragment(),
    PaymentOptionsCallback {

    /**
     * Filled by AndroidSupportInjection in onAttach, and used as the factory for all four
     * ViewModels in onViewCreated.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned from the navigation arguments in onViewCreated, so startPayment, payWithWallet and
     * onActivityResult throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var bulkCoupon: BulkCoupon
    private lateinit var binding: AccountFragmentBinding
    /**
     * Bound to the toolbar_view child in onCreateView and also handed to the
     * AccountFragmentBinding constructor, so both names refer to the same views.
     */
    private lateinit var toolbarBinding: WalletHistoryBinding // inside binding
    /**
     * The adapter is given this same list object, so options added here after setup, such as the
     * wallet entry at index 0, become rows once the adapter refreshes.
     */
    private lateinit var paymentOptions: ArrayList<PaymentOptions>
    private lateinit var accountAdapter: AccountAdapter
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    /**
     * Replaced each time avlCouponList emits a non-null list.
     */
    private lateinit var couponList: List<BulkCoupon>
    /**
     * Used both to test whether the app is installed and as the target package for the UPI intent.
     */
    private val googlePayPackage = "com.google.android.apps.nbu.paisa.user"
    private val phonePePackage = "com.phonepe.app"

    private lateinit var accountViewModel: AccountViewModel
    private lateinit var orderViewModel: OrderViewModel
    /**
     * The request code for UPI intents, matched in onActivityResult.
     */
    private val upiRequestCode = 115
    /**
     * Passed to TransactionManager.start and to the chooser-free flow; a result with this code
     * always opens the success sheet.
     */
    private val successSheetRequestCode = 116
    /**
     * Supplies groupName, groupId and bulkCoupon; bulkCoupon is force-unwrapped below, so
     * navigating here without it crashes.
     */
    val navArgs: CouponPurchaseFragmentArgs by navArgs()

    @Inject
    lateinit var prefs: Prefs
    /**
     * Picks the merchant id and the callback URL in every payment branch; it starts true and is
     * replaced in onViewCreated from a stored preference.
     */
    private var usePaytmMerchant = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the injected fields are ready before any
        // fragment lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The menu must contain all four ids, because findItem returns null for a missing item and
     * setting isVisible on it would throw.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.findItem(R.id.cartMenu).isVisible = false
        menu.findItem(R.id.chat).isVisible = false
        menu.findItem(R.id.myGroups).isVisible = false
        menu.findItem(R.id.notification).isVisible = false
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_coupon_purchase, container, false)
        val appbar = rootView.findViewById<AppBarLayout>(R.id.appbar)
        val choosePayment = rootView.findViewById<TextView>(R.id.choose_payment)
        val contentBottom = rootView.findViewById<TextView>(R.id.content_bottom)
        val contentHead = rootView.findViewById<TextView>(R.id.content_head)
        val couponList = rootView.findViewById<LinearLayout>(R.id.coupon_list)
        val nestedScrollview = rootView.findViewById<NestedScrollView>(R.id.nested_scrollview)
        val paymentOptionsList = rootView.findViewById<RecyclerView>(R.id.payment_options)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
        val toolbar = rootView.findViewById<View>(R.id.toolbar_view)
        // First required view that the layout lacks
        val missingViewId = when {
            appbar == null -> R.id.appbar
            choosePayment == null -> R.id.choose_payment
            contentBottom == null -> R.id.content_bottom
            contentHead == null -> R.id.content_head
            couponList == null -> R.id.coupon_list
            nestedScrollview == null -> R.id.nested_scrollview
            paymentOptionsList == null -> R.id.payment_options
            progressBar == null -> R.id.progress_bar
            toolbar == null -> R.id.toolbar_view
            else -> 0
        }
        // Only the first missing id is reported; for example, if both appbar and toolbar_view are
        // absent, the message names appbar.
        if (missingViewId != 0) {
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingViewId)
            )
        }
        // The toolbar binding has to exist before the main binding, because it is a constructor
        // argument.
        toolbarBinding = WalletHistoryBinding.bind(toolbar)

        // The layout root must be a CircularRevealCoordinatorLayout or this cast throws
        // ClassCastException; appbar and nestedScrollview are checked above but not passed on.
        binding = AccountFragmentBinding(
            rootView as CircularRevealCoordinatorLayout,
            choosePayment,
            contentBottom,
            contentHead,
            couponList,
            paymentOptionsList,
            progressBar,
            toolbarBinding
        )
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each ViewModel comes from this fragment's own viewModelStore, so it is scoped to this
        // fragment and survives configuration changes.
        groupMemberViewModel =
            ViewModelProvider(
                viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
            )[BulkCouponViewModel::class.java]
        val vm = ViewModelProvider(
            viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
        )[GroupCommunicationViewModel::class.java]
        accountViewModel =
            ViewModelProvider(
                viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
            )[AccountViewModel::class.java]
        orderViewModel =
            ViewModelProvider(
                viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
            )[OrderViewModel::class.java]


        ((toolbarBinding.cartView as I0).p as View).visibility = View.GONE
        // unescapeJava turns Java escape sequences in groupName into real characters; for example,
        // a backslash followed by n becomes a line break in the heading.
        var title = "Discount Coupons for ${
            StringEscapeUtils.unescapeJava(
                navArgs.groupName
            )
        }!"
        (binding.yearStyle as TextView).text = title
        //payment options
        usePaytmMerchant = !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")
        // Options are built in this order: cards, the installed UPI apps in the array's order, the
        // two always-shown apps, then net banking. The wallet entry is added at the front later,
        // once a balance arrives.
        paymentOptions = arrayListOf()
        // The third argument is the current time rendered by java.sql.Timestamp.toString.
        paymentOptions.add(CardsPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString()))
        // UPI apps are offered only when installed
        arrayOf(googlePayPackage, phonePePackage).asList().forEach { packgeName ->
            if (ViewUtils.isPackageInstalled(requireContext(), packgeName)) {
                when (packgeName) {
                   googlePayPackage -> paymentOptions.add(
                        GooglePayPaymentOption(
                            GooglePay(""),
                            true,
                            ""
                        )
                    )
                    phonePePackage -> paymentOptions.add(
                        PhonePePaymentOption(
                            PhonePe(""),
                            true,
                            ""
                        )
                    )
                }
            }
        }
        paymentOptions.add(
            PaytmPaymentOption(
                PayTM(""),
                true,
                ""
            )
        )
        paymentOptions.add(
            BhimUPIPaymentOption(
                BhimUPI(""),
                true,
                ""
            )
        )
        paymentOptions.add(NetBankingPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString()))


        ///Screen data

        title = StringEscapeUtils.unescapeJava("Special Offer")
        toolbarBinding.counterText.text = title
        var subTitle = "From - ${navArgs.groupName}"
        toolbarBinding.balanceText.text = subTitle
        toolbarBinding.rootLayout.setOnClickListener {
            if (navArgs.groupId == 0) return@setOnClickListener
        }
        // The results arrive asynchronously through avlCouponList and couponsLoading, observed
        // below.
        groupMemberViewModel.loadAvlBulkCoupons(navArgs.groupId)
        // Hide not needed indicators
        toolbarBinding.listView.visibility = View.GONE
        //payment options list
        binding.apply {
            // Nested scrolling is turned off so that the list scrolls with the surrounding
            // NestedScrollView instead of by itself.
            val layoutManager = LinearLayoutManager(activity)
            (yearTodayStyle as RecyclerView).layoutManager = layoutManager
            (yearTodayStyle as RecyclerView).isNestedScrollingEnabled = false
            (yearTodayStyle as RecyclerView).setHasFixedSize(true)
            val animator = DefaultItemAnimator()
            (yearTodayStyle as RecyclerView).itemAnimator = animator
            // The fragment is passed as the PaymentOptionsCallback, so a tap on a row ends in
            // onOptionsSelected.
            accountAdapter =
                AccountAdapter(
                    requireActivity(),
                    this@CouponPurchaseFragment.paymentOptions,
                    null,
                    TypeOfView.TYPE_MAKE_PAYMENT,
                    this@CouponPurchaseFragment, false, 0, 0
                )
            (yearTodayStyle as RecyclerView).adapter = accountAdapter
        }
        //load wallet balance
        accountViewModel.loadWalletBalance()
        //selected coupon
        val bulkCoupon = navArgs.bulkCoupon!!
        // payWithWallet compares this figure with the wallet balance, so it must be set before the
        // user can pick the wallet.
        accountAdapter.payableAmount = bulkCoupon.amount
        binding.yearTodayStyle.visibility = View.VISIBLE
        binding.todayStyle.visibility = View.GONE
        // The amount is truncated by toInt; for example, 10 coupons at 50 with an amount of 450.7
        // read "Pay ₹450 using:".
        val textData = "You have selected ${bulkCoupon.couponCount} Coupons for ₹${bulkCoupon.couponValue} each\nPay ₹${bulkCoupon.amount.toInt()} using:"
        (binding.webView as TextView).text = textData
        binding.webView.visibility = View.VISIBLE
        // The local shadows the field, so the field is copied here explicitly for later methods.
        this.bulkCoupon = bulkCoupon
        //load available coupons
        groupMemberViewModel.avlCouponList.observe(viewLifecycleOwner, Observer {
            // A null emission is ignored; a non-null one clears the coupon container before the
            // list is replaced.
            it?.let {
                (binding.yearSelectedStyle as LinearLayout).removeAllViews()
                this@CouponPurchaseFragment.couponList = it as List<BulkCoupon>
                this@CouponPurchaseFragment.couponList.forEachIndexed { index, bulkCoupon ->

                }
                return@Observer
            }
        })

        //coupons loading
        groupMemberViewModel.couponsLoading.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    // Both couponsLoading and orderViewModel.isLoading drive the same progress
                    // view, so the state from whichever emits last wins.
                    binding.invalidDayStyle.visibility = if (it) View.VISIBLE else View.GONE
                        }
        })
        //order is loading on startpayment
        orderViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.invalidDayStyle.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        //transaction failed
        orderViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Every non-null error is shown as a short toast.
                Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
            } })


        //wallet balance
        accountViewModel.walletBalance.observe(
            viewLifecycleOwner,
            Observer {
            // The balance is rounded to two places by ViewUtils.roundAmount. If the text does not
            // parse as a float, the exception is swallowed and neither the balance nor the wallet
            // option is set.
            it?.let {
                if (it.toString().isNotEmpty() && it.toString().length > 0)
                    try {
                        accountAdapter.walletBalance = ViewUtils.roundAmount(2, it.toString().toFloat())
                        accountAdapter.notifyDataSetChanged()
                        paymentOptions.add(0, ResellMeWalletPaymentOption("", true, Timestamp(System.currentTimeMillis()).toString()))
                    } catch (_: Exception) {
                    }

                return@Observer
            }
        })
        orderViewModel.transactionResult.observe(
            viewLifecycleOwner, Observer {
                it?.let {
                    // A checksum is only usable when it is non-empty and payTStatus equals 1;
                    // anything else shows the generic error toast.
                    if (it.checkSum.isNotEmpty() && it.payTStatus == 1) {
                        val paymentOption = it.paymentOption!!
                        // The two app-specific UPI branches apply only if the app is still
                        // installed at this moment; otherwise those options, like cards and net
                        // banking, fall to the SDK transaction flow in the last branch.
                        when {
                            paymentOption is PhonePePaymentOption && ViewUtils.isPackageInstalled(requireContext(), phonePePackage) -> {
                                // The order id sent is orderId and timeStamp joined by an
                                // underscore, for example 812 and 1234 give "812_1234"; the reply
                                // comes back through pendingResult.
                                orderViewModel.startUpiPayment(
                                    it,
                                    usePaytmMerchant,
                                    ProcessTxnPGBody(
                                        "NATIVE",
                                        if (usePaytmMerchant) "YOUR_PAYTM_MID" else "YOUR_PAYTM_TECH_MID",
                                        "${it.orderId}_${it.timeStamp}",
                                        "UPI_INTENT", null, null, null, null
                                    ,
                                        "1", null
                                    )
                                )
                            }

                            paymentOption is GooglePayPaymentOption && ViewUtils.isPackageInstalled(requireContext(), googlePayPackage) -> {
                                orderViewModel.startUpiPayment(
                                    it,
                                    usePaytmMerchant,
                                    ProcessTxnPGBody(
                                        "NATIVE",
                                        if (usePaytmMerchant) "YOUR_PAYTM_MID" else "YOUR_PAYTM_TECH_MID",
                                        "${it.orderId}_${it.timeStamp}",
                                        "UPI_INTENT", null, null, null, null
                                        ,
                                        "1", null
                                    )
                                )
                            }

                            // This UPI option needs no installed-app check, because its intent
                            // later goes through a chooser.
                            paymentOption is BhimUPIPaymentOption -> {
                                orderViewModel.startUpiPayment(
                                    it,
                                    usePaytmMerchant,
                                    ProcessTxnPGBody(
                                        "NATIVE",
                                        if (usePaytmMerchant) "YOUR_PAYTM_MID" else "YOUR_PAYTM_TECH_MID",
                                        "${it.orderId}_${it.timeStamp}",
                                        "UPI_INTENT", null, null, null, null
                                        ,
                                        "1", null
                                    )
                                )
                            }

                            else -> {
                                // Other options go through the Paytm transaction flow
                                TransactionManager(
                                    DelegatingHandler(
                                        "${it.orderId}_${it.timeStamp}",
                                        if (usePaytmMerchant) "YOUR_PAYTM_MID" else "YOUR_PAYTM_TECH_MID",
                                        it.txnToken,
                                        orderViewModel.payableAmount.toString(),
                                        if (usePaytmMerchant) "https://payments.example/OrderEngine/PaytmCallbackPageCustom.jsp" else "https://payments.example/OrderEngine/PaytmTechCallbackCustom.jsp"
                                    ),
                                    ActivityResultValue(this@CouponPurchaseFragment, 21)
                                ).start(
                                    requireActivity(),
                                    successSheetRequestCode
                                )
                            }
                        }
                    } else Toast.makeText(context, "An error occurred while processing, Please use other payment options", Toast.LENGTH_SHORT).show()
                    return@Observer
                }

            }
        )
        // Launches the UPI link from the pending result according to the option's type; types
        // other than these three are ignored here.
        orderViewModel.pendingResult.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    // A chooser lets any installed UPI app handle the link.
                    if (paymentOptionType(it.paymentOption)==PaymentOptionType.BhimUPI) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))
                        intent.data = Uri.parse(it.uri)
                        startActivityForResult(Intent.createChooser(intent, "Pay via UPI"), upiRequestCode)
                    } else if (paymentOptionType(it.paymentOption)==PaymentOptionType.GooglePay) {
                        // Trying to open with Google Pay app
                        try {
                            // Limiting the intent to one package makes the launch throw if that
                            // app cannot handle it, and the catch then falls back to the chooser.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))
                            intent.data = Uri.parse(it.uri)
                            intent.setPackage(googlePayPackage)
                            startActivityForResult(intent, upiRequestCode)
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), "UPI id is not active on Google Pay. Please choose another upi app", Toast.LENGTH_SHORT).show()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))
                            intent.data = Uri.parse(it.uri)
                            startActivityForResult(Intent.createChooser(intent, "Pay via UPI"), upiRequestCode)
                        }
                    } else if (paymentOptionType(it.paymentOption)==PaymentOptionType.PhonePe) {
                        // Trying to open with PhonePe app
                        try {
                            // Same targeted launch and chooser fallback as the branch above, for
                            // the other package.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))
                            intent.data = Uri.parse(it.uri)
                            intent.setPackage(phonePePackage)
                            startActivityForResult(intent, upiRequestCode)
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), "UPI id is not active on PhonePe. Please choose another upi app", Toast.LENGTH_SHORT).show()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.uri))
                            intent.data = Uri.parse(it.uri)
                            startActivityForResult(Intent.createChooser(intent, "Pay via UPI"), upiRequestCode)
                        }
                    }
                    return@Observer
                }

            }
        )
        // Only a true status opens the success sheet; false and null are ignored.
        orderViewModel.txnStatus.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    if (it)
                        showPaymentSuccessSheet()
                    else return@Observer
                }

            }
        )
        // This is a second source of success that leads to the same sheet as txnStatus.
        orderViewModel.booleanResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it)
                    showPaymentSuccessSheet()
                return@Observer
            }
        })
    }

    /**
     * Choosing the wallet option pays in full from the wallet. Any other option first offers the
     * wallet balance in a dialog, but only when it is above 0.02; for example, a balance of 0.02
     * goes straight to startPayment with no wallet share, and 0.03 opens the dialog.
     */
    override fun onOptionsSelected(paymentOption: PaymentOptions) {
        when (paymentOption) {
            is ResellMeWalletPaymentOption -> { payWithWallet() }
           else -> {
               // A mutable boolean holder given to the dialog listener, which it can set while the
               // dialog is open; it starts as false.
               val ref = Ref.BooleanRef()
               if (accountAdapter.walletBalance > 0.02f) {
                   MaterialAlertDialogBuilder(
                       this@CouponPurchaseFragment.requireContext(), 0
                   ).apply {
                       setTitle("You have ₹ ${accountAdapter.walletBalance} balance in your wallet")
                       // The custom layout holds the checkbox shown in the wallet dialog.
                       setView(R.layout.custom_wallet_checkbox)
                       setPositiveButton(
                           "Pay Now",
                           MultiDialogClickListener(
                               this@CouponPurchaseFragment,
                               ref,
                               paymentOption
                           )
                       ).show()
                   }
               }else startPayment(0f, paymentOption)

           }
        }
    }

    /** The wallet dialog's names (MultiDialogClickListener): the options adapter, the coupon being bought and the two ways to pay. */
    val accountInfo get() = accountAdapter
    /**
     * Returns the coupon object set in onViewCreated, not a number.
     */
    fun payableAmount() = bulkCoupon
    fun placeFullWalletOrder() = payWithWallet()
    fun placeOrder(walletBalance: Float, paymentOptions: PaymentOptions) = startPayment(walletBalance, paymentOptions)

    override fun onNoOptionSelected() {
    }

    override fun onOptionDetailsChanged(
        paymentOptionType: PaymentOptionType,
        paymentOptionStr: String
    ) {
    }

    /**
     * Works out the amount to charge as the coupon amount minus the applied offer and the wallet
     * share. For example, an amount of 500 with an offer of 49.9, truncated to 49, and a wallet
     * share of 100 gives 351. couponId is -1 when no offer is applied.
     */
    fun startPayment(walletBalance: Float, paymentOptions: PaymentOptions) {
        val offer = accountAdapter.appliedOffer
        val couponAmount = offer?.offerAmount?.toInt() ?: 0
        val couponId = offer?.couponId?.toInt() ?: -1
        val currentTimeMillis = System.currentTimeMillis()
        // onActivityResult rebuilds the order id from bulkCouponId and this time, so it must be
        // stored before the checksum request.
        orderViewModel.txnTime = currentTimeMillis
        orderViewModel.orderType = "bulkCoupPur"
        // The SDK branch of the transactionResult observer later sends this stored figure as the
        // amount string.
        orderViewModel.payableAmount = (bulkCoupon.amount - couponAmount - walletBalance)
        orderViewModel.requestCheckSum(
            currentTimeMillis,
            bulkCoupon.bulkCouponId,
            bulkCoupon.amount - couponAmount - walletBalance,
            walletBalance,
            couponAmount,
            couponId,
            0,
            "bulkCoupPur",
            paymentOptions
        )
    }

    /**
     * The balance must at least equal the payable amount, and equality passes; for example, 450
     * against a balance of 450 pays from the wallet.
     */
    fun payWithWallet() {
        if(accountAdapter.payableAmount> accountAdapter.walletBalance)
            Toast.makeText(
                context,
                "Insufficient wallet balance!",
                Toast.LENGTH_SHORT
            ).show()
        else
            orderViewModel.payFromWallet(
                bulkCoupon.bulkCouponId,
                accountAdapter.payableAmount,
                "bulkCoupPur",
                -1,
                0, 0
            )
    }

    /**
     * No data is passed, so inflateWarningSheet fills the sheet only from navArgs.
     */
    fun showPaymentSuccessSheet() {
        ViewUtils.showBottomSheet(null, R.layout.fragment_register_for_reseller_3,requireActivity(), ::inflateWarningSheet)
    }
    /**
     * Every view lookup is null-safe, so a view missing from the sheet layout is skipped instead
     * of crashing.
     */
    private fun inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) {
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(
            DismissDialogClickListener(
                dialog,
                29
            )
        )
        dialog.findViewById<TextView>(R.id.tittle)?.text = "Payment Successful"
        val bulkCoupon = navArgs.bulkCoupon!!
        val text = "You have purchased 5 coupons worth ₹${bulkCoupon.couponValue} each!\n\nYou can use these coupons while ordering with ${ViewUtils.formatGroupName(navArgs.groupName)}"
        val spannable = SpannableString(text)
        // Each styled substring is built the same way as in text, so it appears in that string.
        ViewUtils.applySpan(spannable, requireContext(), ViewUtils.formatGroupName(navArgs.groupName), R.font.poppins_semibold,true)
        ViewUtils.applySpan(spannable, requireContext(), "₹${bulkCoupon.couponValue}", R.font.inter_semibold,true)
        ViewUtils.applySpan(spannable, requireContext(), "₹${bulkCoupon.couponValue}", R.color.colorPrimary, false)
        ViewUtils.applySpan(spannable, requireContext(), "5", R.font.inter_semibold, true)
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.text =spannable
        dialog.findViewById<TextView>(R.id.submit_btn)?.text = "OKAY"
        dialog.findViewById<TextView>(R.id.view2)?.visibility = View.GONE
        dialog.findViewById<ConstraintLayout>(R.id.lay)?.visibility = View.GONE
        dialog
            .findViewById<TextView>(R.id.submit_btn)
            ?.setOnClickListener(MultiClickListener(14, this,dialog))
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        dialog.show()
    }

    /**
     * Handles results from both the UPI intents and the SDK transaction flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            upiRequestCode -> {
                try {
                    // With null data, status is null, the case-insensitive comparison is false,
                    // and the failure toast is shown.
                    val status = data?.getStringExtra("Status")
                    if (status.equals("Success", ignoreCase = true)) {
                        // Verification uses the id bulkCouponId joined by an underscore to the
                        // txnTime stored in startPayment.
                        orderViewModel.checkPaymentStatus("${bulkCoupon.bulkCouponId}_${orderViewModel.txnTime}", false)
                    }else Toast.makeText(
                        activity,
                        "Payment unsuccessful, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()

                } catch (_: Exception) {
                    Toast.makeText(
                        activity,
                        "Payment unsuccessful, Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            successSheetRequestCode ->{
                // The sheet is shown whatever resultCode the transaction flow returns.
                showPaymentSuccessSheet()
            }
        }
    }

}
