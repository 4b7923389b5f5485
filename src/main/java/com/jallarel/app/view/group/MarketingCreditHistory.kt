/*
 * Shows a group's marketing credit history as a list that starts with a balance row built from the
 * navigation arguments, followed by rows appended from the view model's couponList. onCreateView
 * checks that every required child view exists and builds the binding. onViewCreated then requests
 * the credit note, sets up the list with a load-more scroll listener, and observes three LiveData
 * values that fill the list, the note and the progress bar. New rows appear only when the fragment
 * appends to the credits list it passed to the adapter and then notifies the adapter.
 */
package com.jallarel.app.view.group

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.android.support.AndroidSupportInjection
import androidx.viewbinding.ViewBindings
import products.ProductUtils
import app.crash.events.CatalogItemBinding
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.MarketingCreditHistoryArgs
import app.group.ui.MarketingCreditsAdapter
import app.group.viewmodel.GroupResultCallback
import app.group.viewmodel.GroupViewModel
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallarel.app.model.source.local.entity.group.MarketingCredits
import com.jallarel.app.model.source.local.entity.group.MarketingCreditsNote
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment

class MarketingCreditHistory : BaseFragment() {

    /**
     * Read lazily through value: groupId selects the note request and balance builds the first
     * row.
     */
    val navArgs = navArgs<MarketingCreditHistoryArgs>()

    private lateinit var _binding: CatalogItemBinding
    val binding: CatalogItemBinding get() = _binding

    private lateinit var marketingCreditHistoryAdapter: MarketingCreditsAdapter
    /**
     * Typed Any? because it holds both the balance row and whatever entries couponList delivers.
     */
    private val credits: ArrayList<Any?> = ArrayList()
    /**
     * Counts only the entries appended from couponList, not the balance row, and decides when the
     * empty state is shown.
     */
    var loadedCount = 0
    lateinit var groupInfoViewModel: GroupViewModel


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members such as baseViewModelFactory
        // are set before onViewCreated builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_credit_history, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = ViewIds.add_wallet_balance
        // Any null lookup leaves the run block through return@run with missingId still naming that
        // view, so control falls to the throw below; for example, a missing appbar ends the block
        // with missingId equal to ViewIds.appbar.
        run {
            // The first five lookups are only checked for presence and are not kept.
            ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = ViewIds.appbar
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run
            missingId = ViewIds.info_paysafe_helpline
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.info_sub_text
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.info_wallet_history
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.no_transactions
            val noTransactions = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = ViewIds.note
            val note = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ViewIds.payment_options
            val paymentOptions = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = ViewIds.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = ViewIds.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run
            // The root is cast to CircularRevealCoordinatorLayout, so a layout with a different
            // root type fails here with a ClassCastException.
            _binding = CatalogItemBinding(
                view as CircularRevealCoordinatorLayout,
                noTransactions,
                note,
                paymentOptions,
                progressBar,
                toolbar
            )
            (activity as MainActivity).logScreen(this)
            // Returning here leaves onCreateView, so the throw below runs only after a failed
            // lookup.
            return binding.root
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setupToolbar(this, binding.toolbar)

        // The view model is scoped to this fragment and is created before any request or observer
        // uses it.
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]

        binding.toolbar.setNavigationIcon(DrawableResources.back_icon_new_tool)


        val currentGroupId = navArgs.value.groupId
        // The loading flag is raised before the note request, so the analyticsLoading observer shows
        // the progress bar until the callback reports back.
        groupInfoViewModel.analyticsLoading.postValue(true)
        // The subscription goes into the view model's disposables. Its work runs on the io
        // scheduler, and the result reaches GroupResultCallback on the main thread.
        groupInfoViewModel.disposables.add(
            groupInfoViewModel.groupRepository.getMarketingCreditNote(
                groupInfoViewModel.loginRepository.userId,
                currentGroupId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    GroupResultCallback(groupInfoViewModel, groupInfoViewModel.moshi, 9)
                )
        )


        val layoutManager = LinearLayoutManager(activity)
        binding.paymentOptions.layoutManager = layoutManager

        binding.paymentOptions.isNestedScrollingEnabled = false
        binding.paymentOptions.setHasFixedSize(true)
        binding.paymentOptions.itemAnimator = DefaultItemAnimator()
        marketingCreditHistoryAdapter = MarketingCreditsAdapter(requireActivity(), credits)
        binding.paymentOptions.adapter = marketingCreditHistoryAdapter
        // Fields outlive the fragment's view, so loadedCount and credits are reset here; without
        // this, a recreated view would show the rows from the previous one.
        loadedCount = 0
        marketingCreditHistoryAdapter.run {
            synchronized(this) {
                credits.clear()
                notifyDataSetChanged()
            }
        }
        marketingCreditHistoryAdapter.notifyDataSetChanged()
        val marketingCreditBalance = navArgs.value.balance
        val balanceItem = MarketingCredits(marketingCreditBalance)
        // Inserted at index 0 so the balance entries come before every entry appended later from
        // couponList.
        credits.addAll(0, ProductUtils.toProductList(balanceItem))

        // Scrolling the list triggers this listener, which gets both the layout manager and this
        // fragment.
        binding.paymentOptions.addOnScrollListener(
            FragmentLoadMoreListener(
                layoutManager,
                this,
                4
            )
        )

        groupInfoViewModel.couponList.observe(viewLifecycleOwner) { result ->
            if (result is List<*>) {
                // Only an empty first result shows the empty state. If an empty list arrives after
                // 10 rows have loaded, the else branch appends nothing, loadedCount stays 10, and
                // only the progress bar is hidden.
                if (loadedCount == 0 && result.isEmpty()) {
                    binding.noTransactions.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.paymentOptions.visibility = View.VISIBLE
                    credits.addAll(result)
                    loadedCount += result.size
                    binding.progressBar.visibility = View.GONE
                    marketingCreditHistoryAdapter.notifyDataSetChanged()
                }
            } else if (loadedCount == 0) {
                // A result that is not a list shows the empty state only while nothing has loaded;
                // once rows exist, it changes nothing.
                binding.noTransactions.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
        groupInfoViewModel.marketingCreditCount.observe(viewLifecycleOwner) { marketingCredits ->
            marketingCredits?.let {
                // Null values are skipped. A non-null value of any other type fails the cast with
                // a ClassCastException.
                binding.note.text = (marketingCredits as MarketingCreditsNote).note
            }
        }


        groupInfoViewModel.analyticsLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

    }


}
