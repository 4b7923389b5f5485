/*
 * Shows the coin balance screen as a list that grows with each balance received. On view creation
 * it sets up a RecyclerView over an empty list, gets the activity-scoped CoinViewModel and asks it
 * to load the balance. Observers on loading, coinError and coinBalance then drive the progress
 * bar, toast messages and list rows. One CoinsFragmentListener instance is built for swipe refresh
 * and another for toolbar menu clicks, each given this fragment. A balance value already held by
 * the view model before the request is not added.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ViewModelMapFactory
import app.coins.ui.CoinsFragmentListener
import app.coins.ui.CoinsHistoryAdapter
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.initializeToolbarForNavigation
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.res.MenuIds
import app.viewmodel.support.CoinViewModel

class CoinsFragment : Fragment() {

    /**
     * Injected in onAttach, which runs before onViewCreated, where this factory builds
     * CoinViewModel.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onCreateView, so reading binding before that throws.
     */
    private lateinit var _binding: AccountFragmentBinding
    val binding get() = _binding
    lateinit var accountViewModel: CoinViewModel

    lateinit var codWalletAndTransferHistoryAdapter: CoinsHistoryAdapter
    /**
     * Shared by reference with the adapter, so rows appear by changing this list and then
     * notifying the adapter.
     */
    lateinit var historyList: MutableList<Parcelable>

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
        // Scoped to the activity, so its LiveData values outlive this fragment's view and are
        // replayed to new observers.
        accountViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[CoinViewModel::class.java]
        binding.toolbar.title = "Tradewise Coins"
        val linearLayoutManager = LinearLayoutManager(activity)

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.fab.visibility = View.GONE
        codWalletAndTransferHistoryAdapter = CoinsHistoryAdapter(requireActivity(), historyList, 0)

        binding.recyclerView.adapter = codWalletAndTransferHistoryAdapter

        binding.swipeRefreshLayout.setOnRefreshListener(CoinsFragmentListener(this))

        // Captured before loadCoinBalance and before observing, because observe replays the
        // current value at once. The check is by identity, so a new object with equal contents is
        // still added.
        val staleBalance = accountViewModel.coinBalance.value
        accountViewModel.loadCoinBalance()
        binding.toolbar.inflateMenu(MenuIds.menu_coins_fragment)
        binding.toolbar.setOnMenuItemClickListener(CoinsFragmentListener(this))
        accountViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                val params = binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
                // 0 is ConstraintLayout's parent id, so the progress bar's top is pinned to the
                // parent's top.
                params.topToTop = 0
                binding.progressBar.layoutParams = params
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }
        accountViewModel.coinError.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        accountViewModel.coinBalance.observe(viewLifecycleOwner) { data ->

            data?.takeIf { it !== staleBalance }?.let {
                // Index 0 puts the newest balance first, and every emission adds another row, so
                // repeated loads pile up rather than replace. notifyDataSetChanged then redraws
                // the whole list.
                historyList.add(0, data)
                binding.recyclerView.visibility = View.VISIBLE
                codWalletAndTransferHistoryAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.INVISIBLE
            }


        }


    }

}
