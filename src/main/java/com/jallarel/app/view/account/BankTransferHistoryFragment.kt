/*
 * Shows a paged list of bank transfer history in a RecyclerView. onAttach injects the repositories
 * and view model factory. onViewCreated then builds the view model, wires the list, refresh and
 * back handling, asks for the first page and observes the view model's loading, message and
 * history values. Each history page is appended to the adapter and added to itemCount, which both
 * sets the offset of the next request and decides where the progress bar sits and whether the
 * empty state shows.
 */
package com.jallarel.app.view.account

import dagger.android.support.AndroidSupportInjection
import app.account.AccountFragmentBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.feed.DispatchingListener
import app.group.ui.FragmentLoadMoreListener
import app.payment.ui.AmountCallback
import app.payment.ui.WalletHistoryAdapter
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.model.source.local.entity.UserStatus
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

// Shows the bank transfer history to users in a RecyclerView.
class BankTransferHistoryFragment : Fragment(), AmountCallback {

    val binding: AccountFragmentBinding get() = _binding
    private lateinit var _binding: AccountFragmentBinding
    @Inject internal lateinit var baseViewModelFactory: ViewModelMapFactory
    @Inject internal lateinit var loginRepository: LoginRepository
    @Inject internal lateinit var accountRepository: AccountRepository
    private lateinit var accountViewModel: AccountViewModel
    lateinit var codWalletAndTransferHistoryAdapter: WalletHistoryAdapter
    /**
     * Rows appended so far by the history observer, and the offset sent with each load; pages of
     * 10 and then 7 rows give 17, so the next request starts at 17.
     */
    var itemCount = 0
    private val historyItems: ArrayList<Parcelable> = ArrayList()


    override fun onReset() { }

    override fun onAmountSet(amount: Float) { }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every injected field is set before onViewCreated
        // reads baseViewModelFactory and the repositories.
        AndroidSupportInjection.inject (this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding getter throws until this assignment runs, so nothing may read binding before
        // onCreateView.
        _binding = AccountFragmentBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return binding.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(this, binding.toolbar)
        // The view model belongs to the fragment rather than its view, so its history value
        // outlives a rebuilt view.
        accountViewModel = ViewModelProvider (this, baseViewModelFactory)[AccountViewModel::class]
        if (!loginRepository.isNewUser && accountRepository.getOwnerStatus() != UserStatus.VERIFIED.value) {
            binding.toolbar.title = "Bank Trasnfer History"
        } else binding.toolbar.title = "Bank Transfer History"

        // Recycler view initialisation and its scroll listener.
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.paymentOptions.layoutManager = linearLayoutManager
        binding.paymentOptions.isNestedScrollingEnabled = false
        binding.paymentOptions.setHasFixedSize(true)
        binding.paymentOptions.itemAnimator = DefaultItemAnimator()
        binding.paymentOptions.addOnScrollListener(
            FragmentLoadMoreListener (linearLayoutManager, this, 13)
        )
        codWalletAndTransferHistoryAdapter = WalletHistoryAdapter(
            requireActivity(), historyItems, this, loginRepository, accountRepository
        )
        binding.paymentOptions.adapter = codWalletAndTransferHistoryAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(DispatchingListener(this, 25))

        // Initialising back pressed call back using dispatcher of 'OnBackPressedDispatcher' class
        val onBackPressedCallback = FragmentBackPressedCallback(this, 23)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // rebuilt views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // A view made anew finds the last page still held: its rows are in the list already, or
        // come again with the load below.
        val heldPage = accountViewModel.history.value
        // The request uses the current itemCount as its offset, and it also shows the progress bar
        // before any observer is attached.
        loadHistory()
        // INVISIBLE hides the bar but keeps its layout space; showProgress also moves the bar
        // before showing it.
        accountViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress()
            else binding.progressBar.visibility = View.INVISIBLE
        }

        accountViewModel.message.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(
                context, message, Toast.LENGTH_SHORT
            ).show()
        }

        accountViewModel.history.observe(viewLifecycleOwner) { transferHistories ->
            if (transferHistories === heldPage) return@observe
            binding.paymentOptions.visibility = View.VISIBLE
            synchronized(codWalletAndTransferHistoryAdapter) {
                // The old size is read before appending, so the inserted range starts at the old
                // end: 10 rows plus a page of 5 notifies position 10, count 5.
                val prevItemCount = codWalletAndTransferHistoryAdapter.items.size
                for (transferHistory in transferHistories) {
                    codWalletAndTransferHistoryAdapter.items.add(transferHistory)
                }
                // Posting defers the notification to the list's message queue instead of running
                // it inside the observer callback.
                binding.paymentOptions.post {
                    codWalletAndTransferHistoryAdapter.notifyItemRangeInserted(
                        prevItemCount, transferHistories.size
                    )
                }
            }
            itemCount += transferHistories.size
            binding.progressBar.visibility = View.INVISIBLE
            // The empty state shows only when no rows have arrived at all, for example when the
            // first page is empty.
            if (itemCount == 0) binding.emptyStateLayout.visibility = View.VISIBLE
            else binding.emptyStateLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the progress bar, then asks for bank transfer entries starting after the itemCount
     * rows already shown.
     */
    fun loadHistory() {
        showProgress()
        accountViewModel.loadHistory(itemCount, HistoryOptions.BANK_TRANSFER)
    }

    private fun showProgress() {
        // With rows present the bar's top-to-top constraint is removed; with none it is pinned to
        // the parent's top.
        if (itemCount > 0) {
            val progressLayoutParams: ConstraintLayout.LayoutParams =
                binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            progressLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            binding.progressBar.layoutParams = progressLayoutParams
        } else {
            val progressLayoutParams: ConstraintLayout.LayoutParams =
                binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
                progressLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                binding.progressBar.layoutParams = progressLayoutParams
        }
        binding.progressBar.visibility = View.VISIBLE
    }
}
