/*
 * Shows one account history in a paged list: wallet entries led by a balance summary row, or bank
 * transfers. AccountViewModel supplies each page, the loading flag, messages and the current
 * balance, and each page is appended to the adapter and counted into page, the offset of the next
 * request. For a wallet top-up, startWalletTopUp asks OrderViewModel for a checksum, and the
 * transaction that comes back goes to the payment gateway SDK. onViewCreated builds the view
 * models from the factory injected in onAttach before the first load.
 */
package com.jallarel.app.view.account

import dagger.android.support.AndroidSupportInjection
import app.account.AccountFragmentBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.feed.DispatchingListener
import app.group.ui.FragmentLoadMoreListener
import app.payment.ui.AmountCallback
import app.payment.ui.HistoryFragmentArgs
import app.payment.ui.TransferToBankAction
import androidx.navigation.fragment.findNavController
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils.navigate
import androidx.navigation.ActionOnlyNavDirections
import app.payment.ui.WalletHistoryAdapter
import com.beldetro.chatuikit.messages.PagerController
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils.setupToolbar
import com.jallarel.app.viewmodel.account.AccountViewModel
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import app.adapter.ActivityResultValue
import app.adapter.DelegatingHandler
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import orders.OrderViewModel
import com.paytm.pgsdk.TransactionManager

/**
 * The history of one HistoryOptions (args historyOptions): wallet or bank transfers. Wallet history
 * starts with a summary row of the balance (args walletAmount), and its button adds money.
 */
class HistoryFragment : Fragment(), AmountCallback {

    /**
     * Set by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelMapFactory
    @Inject lateinit var loginRepository: LoginRepository
    @Inject lateinit var accountRepository: AccountRepository
    val navArgs by navArgs<HistoryFragmentArgs>()
    lateinit var binding: AccountFragmentBinding
    lateinit var accountViewModel: AccountViewModel
    lateinit var orderViewModel: OrderViewModel
    lateinit var codWalletAndTransferHistoryAdapter: WalletHistoryAdapter
    /** The adapter's rows: the summary row, if any, then the history. */
    val summaryItems: ArrayList<Parcelable> = ArrayList()
    /** History rows received over all pages: the offset of the next load. */
    var page = 0
    /** The page last appended, so that a redelivery to a new view is not appended again. */
    private var lastHistories: Any? = null

    /** The summary row's history button: the bank transfers. */
    override fun onReset() {
        navigate(findNavController(), ActionOnlyNavDirections(R.id.action_historyFragment_to_bankTransferHistoryFragment))
    }

    /** The summary row's transfer button, with the balance: the transfer to the bank. */
    override fun onAmountSet(amount: Float) {
        navigate(findNavController(), TransferToBankAction(amount))
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so every injected field is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountFragmentBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(this, binding.toolbar)
        // Both view models are scoped to this fragment, so they outlive a recreated view but a new
        // fragment instance gets fresh ones.
        accountViewModel = ViewModelProvider(this, viewModelFactory)[AccountViewModel::class]
        orderViewModel = ViewModelProvider(this, viewModelFactory)[OrderViewModel::class]
        // This flag decides the title, the summary row, the button's visibility and whether the
        // balance is requested.
        val wallet = navArgs.historyOptions == HistoryOptions.WALLET
        binding.toolbar.title = if (wallet) "Wallet History" else "Transfer History"

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.paymentOptions.layoutManager = linearLayoutManager
        binding.paymentOptions.itemAnimator = DefaultItemAnimator()
        binding.paymentOptions.addOnScrollListener(FragmentLoadMoreListener(linearLayoutManager, this, 15))
        // summaryItems is a fragment field that survives view recreation, so the emptiness check
        // keeps a second summary row from being added; a walletAmount of 250.0 becomes the text
        // "250.0".
        if (wallet && summaryItems.isEmpty()) summaryItems.add(GroupUserCount(navArgs.walletAmount.toString()))
        codWalletAndTransferHistoryAdapter = WalletHistoryAdapter(
            requireActivity(), summaryItems, this, loginRepository, accountRepository
        )
        binding.paymentOptions.adapter = codWalletAndTransferHistoryAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(DispatchingListener(this, 27))
        binding.fab.visibility = if (wallet) View.VISIBLE else View.GONE
        binding.fab.setOnClickListener(PagerController(this, 13))
        // Bound to viewLifecycleOwner, the callback is removed when the view is destroyed, so
        // recreated views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 25))

        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        accountViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
        accountViewModel.message.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // Each page is appended; the empty state shows only while no history row came.
        accountViewModel.history.observe(viewLifecycleOwner) { histories ->
            if (histories === lastHistories) return@observe
            // LiveData hands its last value to each new observer, so the identity check above
            // stops a recreated view from appending the same page twice.
            lastHistories = histories
            // Rows go after what the adapter already holds: with the summary row and 15 history
            // rows, start is 16, and a page of 15 is inserted at positions 16 to 30.
            val start = codWalletAndTransferHistoryAdapter.items.size
            codWalletAndTransferHistoryAdapter.items.addAll(histories)
            codWalletAndTransferHistoryAdapter.notifyItemRangeInserted(start, histories.size)
            // page counts history rows, not pages, and leaves out the summary row: after pages of
            // 15 and 15 it is 30, the offset of the next load.
            page += histories.size
            binding.progressBar.visibility = View.INVISIBLE
            // The empty state depends only on history rows received, so a wallet screen that has
            // only its summary row still shows it.
            binding.emptyStateLayout.visibility = if (page == 0) View.VISIBLE else View.GONE
        }
        // The summary row shows the balance that the backend holds now.
        accountViewModel.walletBalance.observe(viewLifecycleOwner) { balance ->
            balance?.toFloatOrNull()?.let {
                // Only a balance that parses as a number is applied; null or non-numeric text
                // leaves the row as it was. In wallet mode, position 0 is the summary row.
                codWalletAndTransferHistoryAdapter.walletAmount = it
                codWalletAndTransferHistoryAdapter.notifyItemChanged(0)
            }
        }
        if (wallet) accountViewModel.loadWalletBalance()
        orderViewModel.errorMessage.observe(viewLifecycleOwner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        // The top-up's transaction goes to the payment gateway.
        orderViewModel.transactionResult.observe(viewLifecycleOwner) {
            it?.let {
                // The order reference is "<orderId>_<timeStamp>", and the amount is the
                // payableAmount that startWalletTopUp stored before requesting the checksum.
                TransactionManager(DelegatingHandler("${it.orderId}_${it.timeStamp}", "YOUR_PAYTM_MID", it.txnToken, orderViewModel.payableAmount.toString(),
                    "https://orders.example/OrderEngine/PaytmCallbackPageCustom.jsp"), ActivityResultValue(this, 13)).startTransaction(requireActivity(), 118)
            }
        }
        showProgressBar()
        // The first request uses page, which is 0 for a new fragment but keeps its count when only
        // the view is recreated.
        accountViewModel.loadHistory(page, navArgs.historyOptions)
    }

    fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Only shows the progress bar; the next page's request is not made here.
     */
    fun prepareLoadMore() = showProgressBar()

    /** Adds money to the wallet through the payment gateway (online payment, the order type "walletTopup"). */
    fun startWalletTopUp(amount: String) {
        val value = amount.toFloatOrNull()
        // Text that doesn't parse, zero and negative amounts stop here with a toast: "abc", "0"
        // and "-5" all do, while "100" goes on.
        if (value == null || value <= 0f) return Toast.makeText(context, "Please enter a valid amount", Toast.LENGTH_SHORT).show()
        // Stored first, because the transactionResult observer reads payableAmount when the
        // gateway transaction starts.
        orderViewModel.payableAmount = value
        orderViewModel.requestCheckSum(System.currentTimeMillis(), 0, value, 0f, 0, -1, 0, "walletTopup",
            NetBankingPaymentOption("", true, java.sql.Timestamp(System.currentTimeMillis()).toString()))
    }
}
