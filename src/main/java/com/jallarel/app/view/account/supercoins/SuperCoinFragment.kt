/*
 * Shows a paged cashback history in a two-column grid, with a balance entry kept at the top.
 * Scrolling makes loadCashbackHistory request the next page from the view model's service. Pages
 * come back through the cashbackHistory LiveData, whose observer appends them and advances
 * cashbackCount, the offset for the next request. The balance is fetched when the view is created
 * and on pull-to-refresh. The balance observer either updates the first adapter item or inserts
 * one there. binding and superCoinViewModel are set in onCreateView/onViewCreated, so
 * loadCashbackHistory must not run before those.
 */
package com.jallarel.app.view.account.supercoins

import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import app.bridge.FragmentBackPressedCallback
import dagger.android.support.AndroidSupportInjection
import app.databinding.WalletHistoryBinding
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.MixedListAdapter
import viewmodel.CashbackObserver
import app.viewmodel.support.CashbackViewModel
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

class SuperCoinFragment: BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    /**
     * Running total of history entries received, used as the request offset; the balance entry at
     * the top is not counted.
     */
    private var cashbackCount: Int = 0
    /**
     * Last history list appended, compared by reference, so a LiveData re-delivery of the same
     * list (as when observing again after view recreation) is not appended twice.
     */
    private var lastCashbackPage: Any? = null
    private lateinit var superCoinViewModel: CashbackViewModel
    private lateinit var binding: WalletHistoryBinding
    private val items = mutableListOf<Any>()
    private lateinit var superCoinAdapter: MixedListAdapter

    /**
     * Shows the bar, flags loading, then fetches on the IO scheduler and delivers on the main
     * thread; the observer goes into the view model's disposables so it can be disposed with them.
     */
    fun loadCashbackHistory() {
        updateProgressBarLayout()
        val viewModel = superCoinViewModel
        viewModel.loading.value = true
        // Fetch the next page starting at the number of entries already shown
        val observer = CashbackObserver(viewModel, viewModel.context, 1)
        viewModel.apiService.getCashbackHistory(cashbackCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        viewModel.disposables.add(observer)
    }

    /**
     * Places the bar by progress: with cashbackCount 0 it is pinned to the parent's top; with 20
     * entries that top constraint is removed.
     */
    private fun updateProgressBarLayout(){
        if (cashbackCount > 0) {
            val params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            binding.progressBar.layoutParams = params
        } else {
            val params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            // 0 equals ConstraintLayout.LayoutParams.PARENT_ID.
            params.topToTop = 0 //parent
            binding.progressBar.layoutParams = params
        }
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WalletHistoryBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setupToolbar(this, binding.toolbar)
        // Each new view starts from an empty list and offset 0, while lastCashbackPage is kept.
        items.clear()
        cashbackCount = 0
        binding.cartView.visibility = View.GONE

        // Scoped to the fragment, so the view model outlives view recreation.
        superCoinViewModel = ViewModelProvider(this, viewModelFactory)[CashbackViewModel::class.java]

        binding.toolbar.title = "Your Cashback History"

        val mLayoutManager = GridLayoutManager(context, 2)
        val gridLayoutManager = mLayoutManager
        // DefaultSpanSizeLookup gives every item one span, so each item takes one of the two
        // columns.
        gridLayoutManager.setSpanSizeLookup(GridLayoutManager.DefaultSpanSizeLookup())
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        binding.recyclerView.addOnScrollListener(
                FragmentLoadMoreListener(
                        mLayoutManager,
                        this
                ) {
                    // Loads when the bar is not VISIBLE (GONE or INVISIBLE, as each finished page
                    // leaves it), or VISIBLE with entries already loaded.
                    if((binding.progressBar.visibility == View.VISIBLE &&  cashbackCount > 0)
                            || binding.progressBar.visibility != View.VISIBLE){
                        // While cashbackCount is 0 this visibility makes the condition fail, so a
                        // second trigger waits until the first page arrives.
                        binding.progressBar.visibility = View.VISIBLE
                        loadCashbackHistory()
                    }
                })
        superCoinAdapter = MixedListAdapter(requireActivity(), items, SuperCoinAdapterOptions.ADAPTER_CASHBACK_HISTORY)
        binding.recyclerView.adapter = superCoinAdapter
        binding.refreshLayout.setOnRefreshListener {
            // The spinner stops at once; refresh reloads only the balance, not the history.
            binding.refreshLayout.isRefreshing = false
            superCoinViewModel.loadCashbackBalance()
        }
        // Only loadCashbackHistory requests history pages; this call fetches the balance alone.
        superCoinViewModel.loadCashbackBalance()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback( this) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
        binding.balanceText.visibility = View.GONE

        //========Observers
        superCoinViewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                updateProgressBarLayout()
            }else{
                // INVISIBLE keeps the bar's layout space, unlike GONE.
                binding.progressBar.visibility = View.INVISIBLE
            }
        })
        superCoinViewModel.cashbackHistory.observe(viewLifecycleOwner, Observer { cashback ->
            if (cashback != null && cashback !== lastCashbackPage) {
                lastCashbackPage = cashback
                // The count is updated before the checks below, so cashbackCount is 0 here only
                // when every page so far, this one included, was empty.
                cashbackCount += cashback.size
                if (cashbackCount == 0 && cashback.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.counterText.text = "Please place your order to start receiving cashback"
                } else if (cashbackCount == 0 && cashback.isNotEmpty()) {
                    binding.emptyView.visibility = View.GONE
                }
                binding.recyclerView.visibility = View.VISIBLE
                items.addAll(cashback)
                // Range starts after the existing entries. Example: items holds 11 and a page of 5
                // arrives, so size becomes 16 and insertion is notified at 11 for 5 items.
                superCoinAdapter.notifyItemRangeInserted(items.size - cashback.size, cashback.size)
                binding.progressBar.visibility = View.INVISIBLE
            }
        })
        superCoinViewModel.cashbackBalance.observe(viewLifecycleOwner, Observer { balance ->
            if (balance != null) {
                // A balance with a null amount changes nothing.
                balance.amount?.let {
                        superCoinAdapter.setSelectedPosition(superCoinAdapter.getSelectedPosition())
                        val cashbackBalance = superCoinAdapter.getItems()
                        // If the first item is already a balance it is updated in place, otherwise
                        // one is inserted. Repeated loads therefore keep a single balance entry at
                        // the top, unless something else inserts at position 0.
                        if (cashbackBalance.size > 0 && cashbackBalance[0] is CashbackBalanceEntity) {
                            (cashbackBalance[0] as CashbackBalanceEntity).amount = it
                            superCoinAdapter.notifyItemChanged(0)
                        } else {
                            cashbackBalance.add(
                                0,
                                CashbackBalanceEntity(it)
                            )
                            // Inserting at 0 shifts every history entry one position down.
                            superCoinAdapter.notifyItemInserted(0)
                        }
                }
            }
        })
        // Each non-null error message is shown as a short toast.
        superCoinViewModel.error.observe(viewLifecycleOwner, Observer { error ->
            error?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
