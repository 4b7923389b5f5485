/*
 * Shows a group's sale and order items in a list. It inflates the same layout as PromotionScore
 * and reads the same activity-scoped AnalyticsViewModel, but it loads its data through
 * getDetailsForSale. The group id from the navigation arguments starts that call on an io thread,
 * with results observed on the main thread. Rendering depends only on the view model's
 * promotionItems, loading and errorMessage LiveData, observed for the view's lifetime. The view
 * model factory must be injected in onAttach before onViewCreated uses it.
 */
package com.jallarel.app.view.group.growthTools

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsObserver
import analytics.AnalyticsViewModel
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import databinding.FragmentPromotionScoreBinding
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import app.analytics.SaleAndOrdersArgs
import app.analytics.SharedMediaAdapter
import javax.inject.Inject

/**
 * Differs from PromotionScore only in its argument class, toolbar title, repository method and the
 * 1 passed to AnalyticsObserver.
 */
class SaleAndOrders : Fragment() {

    /**
     * Reuses FragmentPromotionScoreBinding, so both screens share the same toolbar, RecyclerView
     * and progress overlay views; it is set in onCreateView before onViewCreated reads it.
     */
    lateinit var _binding: FragmentPromotionScoreBinding

    lateinit var _progressViewBinding: ProgressViewBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var analyticsViewModel: AnalyticsViewModel

    lateinit var analyticsInfoAdapter: SharedMediaAdapter

    private val args: SaleAndOrdersArgs by navArgs()

    /**
     * The adapter receives this list once; it is only ever cleared and refilled in place, never
     * replaced.
     */
    private val items = ArrayList<Any>()

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so baseViewModelFactory is ready before any view is
        // created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPromotionScoreBinding.inflate(inflater, container, false)
        _progressViewBinding = _binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = _binding.toolbar
        ViewUtils.setupToolbar(this, toolbar)

        // Activity-scoped: switching between this screen and PromotionScore keeps one view model,
        // so promotionItems can still hold the other screen's list.
        analyticsViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[AnalyticsViewModel::class.java]
        analyticsViewModel.promotionItems.value = null // the list that an earlier screen or group left in it is not this group's

        toolbar.title = "Increase Your Orders"

        val linearLayoutManager = LinearLayoutManager(activity)
        _binding.rvAnalyticsInfo.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }

        analyticsInfoAdapter = SharedMediaAdapter(requireActivity(), items)

        _binding.rvAnalyticsInfo.adapter = analyticsInfoAdapter

        // Load the sale details of the group in the background
        val groupId = args.group.groupId
        // Posted before the call starts; the loading observer added later still receives the true
        // because it gets the latest value on becoming active.
        analyticsViewModel.loading.postValue(true)
        val details = analyticsViewModel.repository.getDetailsForSale(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The 1 is handed to AnalyticsObserver as is; PromotionScore passes 0.
        val observer = AnalyticsObserver(analyticsViewModel, analyticsViewModel.moshi, 1)
        details.subscribe(observer)
        // The subscription is stored in the view model's disposables, not in this fragment.
        analyticsViewModel.disposables.add(observer)

        // Added after promotionItems was reset to null, so a list left by PromotionScore arrives
        // as that null and is ignored; only this call's later non-empty list fills items.
        analyticsViewModel.promotionItems.observe(viewLifecycleOwner, {
            // Null or empty emissions change nothing; non-empty lists replace the existing
            // items.
            if (!it.isNullOrEmpty()) {
                items.clear()
                items.addAll(it)
                analyticsInfoAdapter.notifyDataSetChanged()
            }
        })

        // GONE rather than INVISIBLE when false, so the hidden overlay takes no space.
        analyticsViewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                _progressViewBinding.frame.visibility = View.VISIBLE
            } else {
                _progressViewBinding.frame.visibility = View.GONE
            }
        })

        // Skips null; each non-null message is shown as a short toast.
        analyticsViewModel.errorMessage.observe(viewLifecycleOwner, {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })

    }
}
