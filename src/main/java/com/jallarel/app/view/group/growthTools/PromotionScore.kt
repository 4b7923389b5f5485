/*
 * Shows a group's promotion-score items as a list. The group id from the navigation arguments
 * drives a repository call on an io thread. That call is subscribed by an AnalyticsObserver built
 * around the activity-scoped AnalyticsViewModel. The fragment itself only reads the view model's
 * promotionItems, loading and errorMessage LiveData, mirroring them into a RecyclerView, a
 * progress overlay and toasts. Injection in onAttach must come before onViewCreated builds the
 * view model from the injected factory.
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
import app.analytics.PromotionScoreArgs
import app.analytics.SharedMediaAdapter
import javax.inject.Inject

/**
 * Shares its layout binding and view model type with SaleAndOrders; only the toolbar title, the
 * repository call and the number passed to AnalyticsObserver differ.
 */
class PromotionScore : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so any read before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentPromotionScoreBinding

    lateinit var _progressViewBinding: ProgressViewBinding

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    lateinit var analyticsViewModel: AnalyticsViewModel

    lateinit var analyticsInfoAdapter: SharedMediaAdapter

    private val args: PromotionScoreArgs by navArgs()

    /**
     * Handed to the adapter once and never reassigned; updates clear and refill this same list,
     * then notify the adapter.
     */
    private val items = ArrayList<Any>()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so baseViewModelFactory is filled before onViewCreated reads
        // it.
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

        // Scoped to the activity, so other fragments of that activity get this same instance, and
        // its LiveData values outlive this screen.
        analyticsViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[AnalyticsViewModel::class.java]
        analyticsViewModel.promotionItems.value = null // the list that an earlier screen or group left in it is not this group's

        toolbar.title = "Increase Your Promotion Score"

        val linearLayoutManager = LinearLayoutManager(activity)
        _binding.rvAnalyticsInfo.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }

        analyticsInfoAdapter = SharedMediaAdapter(requireActivity(), items)

        _binding.rvAnalyticsInfo.adapter = analyticsInfoAdapter

        // Load the promotion details of the group in the background
        val groupId = args.group.groupId
        // postValue applies the flag later on the main thread; the loading observer registered
        // below still gets it once active, since LiveData hands the latest value to a new
        // observer.
        analyticsViewModel.loading.postValue(true)
        val details = analyticsViewModel.repository.getDetailsForPromotion(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The trailing 0 is passed through unchanged; SaleAndOrders passes 1 here.
        val observer = AnalyticsObserver(analyticsViewModel, analyticsViewModel.moshi, 0)
        details.subscribe(observer)
        // The subscription is kept in the view model's disposables rather than in any field of
        // this fragment.
        analyticsViewModel.disposables.add(observer)

        // Registered after the reset near the top, so the first value delivered is that null
        // rather than an older list; a stale 5-item list from another group never reaches items.
        analyticsViewModel.promotionItems.observe(viewLifecycleOwner, {
            // Null or empty emissions leave the list and adapter untouched; non-empty ones replace
            // whatever items already holds.
            if (!it.isNullOrEmpty()) {
                items.clear()
                items.addAll(it)
                analyticsInfoAdapter.notifyDataSetChanged()
            }
        })

        // true makes the overlay VISIBLE; false makes it GONE, so the hidden overlay also gives up
        // its layout space.
        analyticsViewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                _progressViewBinding.frame.visibility = View.VISIBLE
            } else {
                _progressViewBinding.frame.visibility = View.GONE
            }
        })

        // Null messages are skipped; each non-null message shows one short toast.
        analyticsViewModel.errorMessage.observe(viewLifecycleOwner, {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
