/*
 * Pages through the user's coin history in a RecyclerView. loadMoreHistory subscribes to the
 * repository's page request for the current offset on the io scheduler and hands results on the
 * main thread to a CoinBalanceCallback tied to the view model. The coinHistory observer appends
 * each page, advances offset by that page's size and clears the loading flag. That flag stops a
 * new request while one is running. The fab navigates to the coins screen, and swipe refresh is
 * handled by a DispatchingListener given this fragment.
 */
package com.jallarel.app.view.account.coins

import app.account.AccountFragmentBinding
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ViewModelMapFactory
import app.coins.ui.CoinsHistoryAdapter
import coins.CoinsHistoryFragmentArgs
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.accounts.CoinHistoryEntity
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.initializeToolbarForNavigation
import dagger.android.support.AndroidSupportInjection
import app.feed.DispatchingListener
import javax.inject.Inject
import schedulers.RxSchedulers
import mainthread.MainThreadSchedulers
import app.viewmodel.support.CoinBalanceCallback
import app.viewmodel.support.CoinViewModel

class CoinsHistoryFragment : Fragment() {

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var _binding: AccountFragmentBinding
    val binding get() = _binding
    /**
     * Supplies type, which is passed on to the adapter.
     */
    private val navArgs: CoinsHistoryFragmentArgs by navArgs()
    private lateinit var accountViewModel: CoinViewModel

    lateinit var codWalletAndTransferHistoryAdapter: CoinsHistoryAdapter
    lateinit var historyList: MutableList<Parcelable>
    /**
     * Count of history items appended so far. It is sent as the start of the next page and lets
     * showLoading tell a first load from a later one.
     */
    var offset = 0
    /**
     * True while a page request is in flight. It is reset when coinHistory emits data or
     * coinError emits a message.
     */
    private var loading = false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = binding.toolbar
        initializeToolbarForNavigation(actionBar)
        historyList = mutableListOf()
        // Reset along with the new empty list, so a recreated view requests from the start again.
        offset = 0
        accountViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[CoinViewModel::class.java]
        binding.toolbar.title = "Your Coin History"
        val linearLayoutManager = LinearLayoutManager(activity)

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.fab.visibility = View.VISIBLE
        binding.fab.setOnClickListener {
            findNavController().navigate(R.id.coinsFragment)
        }
        val type = navArgs.type
        codWalletAndTransferHistoryAdapter = CoinsHistoryAdapter(
            requireActivity(),
            historyList,
            type
        )

        binding.recyclerView.adapter = codWalletAndTransferHistoryAdapter

        binding.swipeRefreshLayout.setOnRefreshListener(DispatchingListener(this, 28))

        // The result is delivered later on the main thread, so the observers below are attached
        // before it can arrive.
        loadMoreHistory()
        accountViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }
        accountViewModel.coinError.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show()
                loading = false
            }
        }
        // A page still held from an earlier view is not appended to the fresh list again.
        val staleHistory = accountViewModel.coinHistory.value
        // Example: with 20 rows held and a 10-item page, the insert starts at 30 - 10 = 20 with
        // count 10, and offset goes from 20 to 30.
        accountViewModel.coinHistory.observe(viewLifecycleOwner) { data ->
            if (data === staleHistory) return@observe

            data?.let {
                binding.recyclerView.visibility = View.VISIBLE
                historyList.addAll(data as List<Parcelable>)
                codWalletAndTransferHistoryAdapter.notifyItemRangeInserted(historyList.size - data.size, data.size)
                offset += data.size
                binding.progressBar.visibility = View.INVISIBLE
                loading = false
            }


        }


    }

    fun loadMoreHistory() {


        // When a request is in flight the call does nothing, so repeated triggers cannot fetch the
        // same offset twice.
        if (!loading) {
            loading = true
            showLoading()
            // Requests the next page of coin history starting at the current offset
            val viewModel = accountViewModel
            // Setting the view model's loading LiveData directly makes the loading observer show
            // the progress bar as well.
            viewModel.loading.value = true
            val coinsHistory = viewModel.accountRepository.getCoinsHistory(offset)
            val request = coinsHistory
                .subscribeOn(RxSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())
            val observer = CoinBalanceCallback(viewModel, viewModel.moshi, 1)
            request.subscribe(observer)
            // The subscription is kept in the view model's disposables, not in anything tied to
            // this fragment's view.
            viewModel.disposables.add(observer)
        }


    }

    /**
     * When offset > 0, rows are already shown, so topToTop is set to -1 (ConstraintLayout's unset
     * value) and the bar is placed by its other constraints. On the first load, 0 pins it to the
     * parent's top.
     */
    fun showLoading() {
        if (offset > 0) {
            val params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = -1
            binding.progressBar.layoutParams = params
        } else {
            val params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = 0
            binding.progressBar.layoutParams = params
        }

        binding.progressBar.visibility = View.VISIBLE
    }

}
