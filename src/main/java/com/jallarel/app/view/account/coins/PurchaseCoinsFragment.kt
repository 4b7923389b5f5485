/*
 * Shows coin purchase plans in a two-column grid above a list of payment options, and turns the
 * user's choice into either a wallet payment or a Paytm transaction. onCreateView binds the
 * layout's views by ID. onViewCreated sets up both lists, starts loading the plans and the wallet
 * balance, and registers observers on three view models. Those observers refill the shared plan
 * and option lists, drive one progress bar, toast errors, start the Paytm SDK once a checksum
 * arrives, and navigate to the coins screen when the order succeeds. Picking an option calls
 * onOptionsSelected, which reads the selected plan and the payable amount from the two adapters
 * and asks the order view model to pay.
 */
package com.jallarel.app.view.account.coins

import androidx.viewbinding.ViewBindings

import app.group.ui.MixedListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coins.CoinRequestObserver
import app.viewmodel.support.CoinViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.group.catalog.TypeOfView
import com.jallarel.app.viewmodel.account.AccountViewModel
import app.bridge.GridSpacingItemDecoration
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import mainthread.MainThreadSchedulers
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import orders.OrderViewModel
import app.payment.ui.PaymentOptionsCallback
import app.adapter.ActivityResultValue
import app.adapter.DelegatingHandler
import app.res.LayoutIds
import app.res.ViewIds
import io.reactivex.schedulers.Schedulers
import com.paytm.pgsdk.TransactionManager
import app.crash.events.CatalogItemBinding

/**
 * Acts as the PaymentOptionsCallback for both adapters, which are given this fragment, so option
 * picks come back to onOptionsSelected.
 */
class PurchaseCoinsFragment : Fragment(), PaymentOptionsCallback {

    /**
     * Filled by AndroidSupportInjection in onAttach, and used in onViewCreated to build all three
     * view models.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var coinsViewModel: CoinViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var orderViewModel: OrderViewModel

    lateinit var purchaseCoinsAdapter: MixedListAdapter
    lateinit var accountAdapter: AccountAdapter
    /**
     * Holds Any because the coin transactions are added as they are, while onOptionsSelected only
     * accepts items that are CoinPurchaseEntity.
     */
    lateinit var coinsPackList: ArrayList<Any>
    lateinit var paymentOptions: ArrayList<PaymentOptions>

    /**
     * Set only in onCreateView, so reading binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: CatalogItemBinding
    val binding get() = _binding

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so baseViewModelFactory is set before any later
        // lifecycle call reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(LayoutIds.fragment_purchase_coins, container, false)
        // Bind the layout's views, failing on the first one that is missing
        var viewId = ViewIds.appbar
        if ((ViewBindings.findChildViewById<View>(root, viewId) as AppBarLayout?) != null) {
            viewId = ViewIds.choose_payment
            val choosePayment = ViewBindings.findChildViewById<View>(root, viewId) as TextView?
            if (choosePayment != null) {
                viewId = ViewIds.coins_items
                val coinsItems = ViewBindings.findChildViewById<View>(root, viewId) as RecyclerView?
                if (coinsItems != null) {
                    viewId = ViewIds.info_choose_plan
                    if ((ViewBindings.findChildViewById<View>(root, viewId) as TextView?) != null) {
                        viewId = ViewIds.info_choose_plan_text
                        if ((ViewBindings.findChildViewById<View>(root, viewId) as TextView?) != null) {
                            viewId = ViewIds.payment_options
                            val paymentOptionsList = ViewBindings.findChildViewById<View>(root, viewId) as RecyclerView?
                            if (paymentOptionsList != null) {
                                viewId = ViewIds.progress_bar
                                val progressBar = ViewBindings.findChildViewById<View>(root, viewId) as ProgressBar?
                                if (progressBar != null) {
                                    viewId = ViewIds.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(root, viewId) as Toolbar?
                                    if (toolbar != null) {
                                        // Only the views the fragment uses are passed on, while
                                        // appbar and the two info texts are only checked for
                                        // presence.
                                        _binding = CatalogItemBinding(
                                            root as CircularRevealCoordinatorLayout,
                                            choosePayment,
                                            coinsItems,
                                            paymentOptionsList,
                                            progressBar,
                                            toolbar
                                        )
                                        (activity as MainActivity).logScreen(this)
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the ID of the first lookup that returned null, so the exception names
        // the view that is actually missing.
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, binding.toolbar)
        coinsPackList = ArrayList()
        paymentOptions = ArrayList()
        // The list starts with only the net banking option, and the wallet option is put in front
        // once a usable balance arrives.
        paymentOptions.add(NetBankingPaymentOption("",
            true,
            java.sql.Timestamp(System.currentTimeMillis()).toString()))
        // Initialize
        coinsViewModel = ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]
        accountViewModel = ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        orderViewModel = ViewModelProvider(this, baseViewModelFactory)[OrderViewModel::class.java]

        binding.toolbar.title = "Purchase Coins"
        // Setup coins items list
        binding.coinsItems.layoutManager = GridLayoutManager(activity, 2)
        // Fixed size and disabled nested scrolling are set the same way on both lists, so they
        // scroll with their parent instead of on their own.
        binding.coinsItems.setHasFixedSize(true)
        binding.coinsItems.isNestedScrollingEnabled = false
        binding.coinsItems.itemAnimator = DefaultItemAnimator()
        // The span of 2 matches the GridLayoutManager, and the 1dp gap goes through dpToPx before
        // use. Index -1 appends the decoration after any existing ones.
        binding.coinsItems.addItemDecoration(GridSpacingItemDecoration(2, ViewUtils.dpToPx(1)), -1)
        // The adapter is created only when context is non-null. It gets coinsPackList, the same
        // list the coinTransactions observer refills.
        context?.let {
            purchaseCoinsAdapter = MixedListAdapter(it, coinsPackList, this)
            binding.coinsItems.adapter = purchaseCoinsAdapter
        }
        // Setup payment options
        binding.paymentOptionsList.layoutManager =
            LinearLayoutManager(activity)
        binding.paymentOptionsList.isNestedScrollingEnabled = false
        binding.paymentOptionsList.setHasFixedSize(true)
        binding.paymentOptionsList.itemAnimator = DefaultItemAnimator()
        // Receives paymentOptions, so the wallet option added to that list later belongs to the
        // list this adapter was given.
        accountAdapter = AccountAdapter(requireActivity(), paymentOptions,
            null, TypeOfView.TYPE_MAKE_PAYMENT, this, false, 0, 0)
        binding.paymentOptionsList.adapter = accountAdapter
        // Start request: load the coin purchase plans off the main thread
        coinsViewModel.loading.postValue(true)
        // The plan request runs on the io scheduler, and its results are observed on the main
        // thread, which the view updates need.
        val coinPlanRequest = coinsViewModel.repository.getCoinPurchasePlan()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.main())
        val coinPlanObserver = CoinRequestObserver(coinsViewModel, coinsViewModel.errorHandler, 2)
        coinPlanRequest.subscribe(coinPlanObserver)
        // The observer is also added to the view model's composite disposable, which holds the
        // subscription.
        coinsViewModel.compositeDisposable.add(coinPlanObserver)
        accountViewModel.loadWalletBalance()

        // Two observers share one progress bar, so whichever of the two loading flags emitted last
        // sets its visibility.
        coinsViewModel.loading.observe(viewLifecycleOwner) {
            if (it) binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.INVISIBLE
        }
        // A null loading value leaves the bar unchanged.
        orderViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) binding.progressBar.visibility = View.VISIBLE
                else binding.progressBar.visibility = View.INVISIBLE
            }
        }
        orderViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        coinsViewModel.coinError.observe(viewLifecycleOwner) {
            if (it != null) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // Null or empty balances are skipped.
        accountViewModel.walletBalance.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    try {
                        // A balance string such as "150.5" is parsed to 150.5f and formatted for
                        // the adapter. A non-numeric string throws NumberFormatException in
                        // toFloat, and the catch then skips both the balance display and the
                        // wallet option.
                        accountAdapter.walletAmount = ViewUtils.formatAmount(2, it.toFloat())
                        accountAdapter.notifyDataSetChanged()
                        // The none check keeps the wallet option to a single entry, even though
                        // the balance can emit more than once.
                        if (paymentOptions.none { option -> option is ResellMeWalletPaymentOption })
                            paymentOptions.add(0, ResellMeWalletPaymentOption("",
                                true,
                                java.sql.Timestamp(System.currentTimeMillis()).toString()))
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }
        // An empty or null list leaves the plans already shown in place, while a non-empty one
        // replaces them all.
        coinsViewModel.coinTransactions.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    coinsPackList.clear()
                    coinsPackList.addAll(it)
                    purchaseCoinsAdapter.notifyDataSetChanged()
                }
            }
        }

        orderViewModel.transactionResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The Paytm flow starts only when a checksum is present and payTStatus is 1. Any
                // other result shows the fallback toast.
                if (result.checkSum.isNotEmpty() && result.payTStatus == 1) {
                    // Throws NullPointerException when the result has no payment option, so the
                    // transaction is not started.
                    result.paymentOption!!
                    // The flag is the inverse of the stored preference, so an unset or false
                    // preference selects the first MID and callback URL.
                    val isTestEnvironment = !orderViewModel.prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")
                    // Joins the order ID and its timestamp with an underscore, so order 42 at
                    // timestamp 1700 becomes "42_1700".
                    val orderId = "${result.orderId}_${result.timeStamp}"
                    val mid = if (isTestEnvironment) "YOUR_PAYTM_MID" else "YOUR_PAYTM_MID_ALT"
                    val txnToken = result.txnToken
                    // This is the amount stored by onOptionsSelected before the checksum was
                    // requested.
                    val walletAmount = orderViewModel.payableAmount
                    val callbackUrl = if (isTestEnvironment) "https://orders.example/OrderEngine/PaytmCallbackPageCustom.jsp"
                    else "https://orders.example/OrderEngine/PaytmResellMeTechCustom.jsp"
                    TransactionManager(
                        DelegatingHandler(orderId,
                            mid,
                            txnToken,
                            walletAmount.toString(),
                            callbackUrl),
                        ActivityResultValue(this@PurchaseCoinsFragment, 13)
                    )
                        .startTransaction(
                            requireActivity(),
                            118
                        )
                } else {
                    Toast.makeText(
                        context,
                        "An error occurred while processing, Please use other payment options",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Only a true result counts as success: it shows the toast and moves to the coins screen,
        // while false and null do nothing.
        orderViewModel.booleanResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    Toast.makeText(context, "Coins added successfully!", Toast.LENGTH_SHORT)
                        .show()
                    val mNavController = NavHostFragment.findNavController(this)
                    ViewUtils.navigateSafely(
                        mNavController,
                        ActionOnlyNavDirections(ViewIds.action_purchaseCoinsFragment_to_coinsFragment)
                    )
                }
            }
        }
    }

    /** Buys the picked plan (the repository's order type "coinTopup", the plan's price as its order id) with the picked option. */
    override fun onOptionsSelected(option: PaymentOptions?) {
        // Returns without paying when selectedPosition is out of range (for example -1, or any
        // index into an empty list) or when the item there is not a CoinPurchaseEntity.
        val plan = coinsPackList.getOrNull(purchaseCoinsAdapter.selectedPosition) as? CoinPurchaseEntity ?: return
        // Stored here so the transactionResult observer can pass the same amount to the Paytm SDK
        // later.
        orderViewModel.payableAmount = accountAdapter.payableAmount
        // The wallet option pays at once through payFromWallet. Every other option first requests
        // a checksum, whose result arrives through transactionResult. A null option takes the
        // second path and throws at option!!.
        if (option is ResellMeWalletPaymentOption) orderViewModel.payFromWallet(plan.value, accountAdapter.payableAmount, "coinTopup", -1, 0, 0)
        else orderViewModel.requestCheckSum(System.currentTimeMillis(), plan.value, accountAdapter.payableAmount, 0f, 0, -1, 0, "coinTopup", option!!)
    }

    /**
     * Nothing happens when no option is picked, so no order is made.
     */
    override fun onNoOptionSelected() {
    }

    /**
     * Changes to option details are ignored, because payment reads only the option object and the
     * adapter's payable amount.
     */
    override fun onOptionDetailsChanged(paymentOptionType: PaymentOptionType, paymentOptionStr: String) {
    }
}
