/*
 * Shows a dealership's wallet history as a paged list whose first row carries the balance from the
 * navigation arguments, with later rows appended as pages arrive. loadNextPage marks a request as
 * pending, shows the loading view and asks the account repository for the page at the current
 * offset on an IO thread, with delivery on the main thread. The observer on the activity's account
 * view model historyList appends a value only while a request is pending. offset and awaitingPage
 * are the state that ties each request to one delivery. onReset and onAmountSet navigate on to the
 * bank-transfer screens.
 */
package com.jallarel.app.view.account

import app.callbacks.ViewModelMapFactory
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.view.account.dialogFragments.compositeDisposable
import com.jallarel.app.view.account.supercoins.adapter
import com.jallarel.app.view.account.supercoins.itemAnimator
import com.jallarel.app.view.account.supercoins.layoutManager
import com.jallarel.app.view.account.supercoins.setHasFixedSize
import com.jallarel.app.view.account.supercoins.setOnRefreshListener
import com.jallarel.app.view.account.supercoins.title
import com.jallarel.app.view.account.supercoins.visibility
import com.jallarel.app.view.group.i
import com.jallarel.app.view.group.j
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.FragmentBackPressedCallback
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.GroupUserCountDealership
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.ViewUtils.formatAmount
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.ViewUtils.setupToolbar
import app.databinding.WalletHistoryBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.feed.DispatchingListener
import androidx.navigation.ActionOnlyNavDirections
import observers.ResponseObserver
import orders.OrderViewModel
import app.group.ui.FragmentLoadMoreListener
import app.payment.ui.AmountCallback
import app.payment.ui.DealershipHistoryFragmentArgs
import app.payment.ui.TransferToBankAction
import app.payment.ui.WalletHistoryAdapter

class DealershipHistoryFragment : BaseFragment(), AmountCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    /**
     * Opens the bank-transfer history screen through a fixed action id.
     */
    override fun onReset() {
        navigate(
            findNavController(),
            ActionOnlyNavDirections(R.id.action_historyFragment_to_bankTransferHistoryFragment)
        )
    }

    /**
     * Injection runs before super.onAttach so the injected fields are set before the rest of the
     * fragment lifecycle uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private lateinit var _binding: WalletHistoryBinding
    val binding: WalletHistoryBinding
        get() = _binding
    /**
     * Reads the same argument type as dealershipArgs, and both are read for the same
     * dealershipDetails below.
     */
    private val balanceArgs by navArgs<DealershipHistoryFragmentArgs>()

    /**
     * Backs the adapter directly, so each change here must be followed by a notify call. Index 0
     * is the balance row and pages follow it. The list is a fragment field, so it outlives the
     * view.
     */
    val historyItems = ArrayList<Parcelable>()
    @Inject
    lateinit var loginRepository: LoginRepository
    @Inject
    lateinit var accountRepository: AccountRepository
    lateinit var codWalletAndTransferHistoryAdapter: WalletHistoryAdapter
    val dealershipArgs by navArgs<DealershipHistoryFragmentArgs>()
    /**
     * Counts history entries received so far and is sent as the paging offset. The balance row is
     * not counted, so two pages of 10 give 20.
     */
    var offset = 0
    // True while a page requested by loadNextPage has not yet been added to the list.
    private var awaitingPage = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WalletHistoryBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(this, binding.toolbar)
        binding.cartView.visibility = View.GONE
        ViewModelProvider(this@DealershipHistoryFragment, viewModelFactory).get(OrderViewModel::class.java)
        binding.toolbar.title = "Your Dealership Wallet"
        val layoutManager = LinearLayoutManager(activity)
        binding.emptyView.layoutManager = layoutManager
        binding.emptyView.setHasFixedSize(true)
        binding.emptyView.itemAnimator = DefaultItemAnimator()
        binding.emptyView.k(FragmentLoadMoreListener(layoutManager, this, 14))
        // The adapter gets the same historyItems list, so appends in the observer appear once
        // notified.
        codWalletAndTransferHistoryAdapter = WalletHistoryAdapter(requireActivity(), historyItems, this, loginRepository, accountRepository)
        binding.emptyView.adapter = codWalletAndTransferHistoryAdapter
        binding.listView.setOnRefreshListener(DispatchingListener(this, 26))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 24))
        binding.balanceText.visibility = View.GONE
        // Active dealerships show the formatted wallet balance in row 0. Other dealerships get an
        // unlockAmount of 0 instead.
        if (dealershipArgs.dealershipDetails.isActive) {
            codWalletAndTransferHistoryAdapter.walletAmount = formatAmount(2, dealershipArgs.dealershipDetails.walletBalance)
            codWalletAndTransferHistoryAdapter.notifyItemChanged(0)
        } else {
            codWalletAndTransferHistoryAdapter.unlockAmount = 0f
            codWalletAndTransferHistoryAdapter.notifyItemChanged(0)
        }
        // The balance row is added only when the list is empty, because historyItems survives view
        // recreation and would otherwise gain a second header.
        if (historyItems.size == 0) {
            historyItems.add(
                GroupUserCountDealership(
                    balanceArgs.dealershipDetails.walletBalance.toString()
                )
            )

        }
        val viewModel = (activity as MainActivity).accountViewModel
        // Null messages are ignored, so clearing the value shows no toast.
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.historyList.observe(viewLifecycleOwner) { historyList ->
            historyList?.takeIf { awaitingPage }?.let {
                awaitingPage = false
                // Only the first page (offset 0) decides the state of binding.recyclerView:
                // visible when that page is empty and hidden when it has entries.
                if (offset == 0 && it.isEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                } else if (offset == 0 && it.isNotEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                }
                binding.emptyView.visibility = View.VISIBLE
                historyItems.addAll(it)
                // The insert starts after the old items. For example, a header plus 10 entries
                // followed by a page of 5 gives a size of 16, a start of 11 and a count of 5.
                codWalletAndTransferHistoryAdapter.notifyItemRangeInserted(historyItems.size - it.size, it.size)
                offset = offset + it.size

                // Hides the loading view that loadNextPage made visible.
                binding.refreshLayout.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * Requests the next page at the current offset. The result is handled by the historyList
     * observer, so two calls before a delivery both pass the same offset.
     */
    fun loadNextPage() {

        // On the first load the refreshLayout constraint is set to the parent, and on later loads
        // it is unset, so the loading view is placed differently.
        if (offset > 0) {
            var layoutParams1 = binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.i = ConstraintLayout.LayoutParams.UNSET
            binding.refreshLayout.layoutParams = layoutParams1
        } else {
            var layoutParams1 = binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.i = ConstraintLayout.LayoutParams.PARENT_ID
            binding.refreshLayout.layoutParams = layoutParams1
        }

        binding.refreshLayout.visibility = View.VISIBLE
        // Set before the request so that the observer accepts the page that arrives.
        awaitingPage = true
        val viewModel = (activity as MainActivity).accountViewModel
        val dealershipId = dealershipArgs.dealershipDetails.dealershipId
        when (HistoryOptions.DEALERSHIP_WALLET) {
            HistoryOptions.DEALERSHIP_WALLET -> {
                viewModel.isLoading.j(true)
                val userId = viewModel.loginRepository.getUserId()
                // Load the page off the main thread and deliver the result on the main thread
                val history = viewModel.accountRepository
                    .getDealershipWalletTransferHistory(dealershipId, userId, offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = ResponseObserver(viewModel, viewModel.application, 5)
                history.j(observer)
                viewModel.compositeDisposable.b(observer)
            }
            else -> {
            }
        }
    }

    /**
     * Passes the amount chosen in the adapter to the transfer-to-bank destination.
     */
    override fun onAmountSet(amount: Float) {
        navigate(findNavController(), TransferToBankAction(amount))
    }
}
