/*
 * Shows the coupons available for one product in a group and lets the user search them, apply one,
 * or go to buy more. onViewCreated wires everything: it gets three view models scoped to this
 * fragment, starts loads keyed by the navigation groupId, requests coupons for args.productJson,
 * then observes the resulting LiveData. Coupon data builds a MultiViewAdapter, and later search
 * text filters the view model's couponDataOriginal into that adapter. An applicable first offer is
 * serialized with Gson, saved through AccountRepository, and closes the screen by popping the back
 * stack.
 */
package com.jallarel.app.view.order

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.catalog.adapter.MultiViewAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.callback.CatalogResponseHandler
import com.google.gson.Gson
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import app.nav.args.CouponsAvailableFragmentArgs

/**
 * Needs the Dagger injection in onAttach and the navigation args groupId and productJson before
 * its view is created.
 */
class CouponsAvailableFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Set in onCreateView; every widget access below casts one of its members to a concrete view
     * type.
     */
    lateinit var _binding: w1_2
    /**
     * Replaced with a new instance on each non-empty couponData emission, so the search watcher
     * always updates the newest adapter.
     */
    private lateinit var couponAvailableAdapter: MultiViewAdapter

    lateinit var catalogViewModel: CatalogViewModel

    private lateinit var joinGroupViewModel: GroupViewModel

    private lateinit var groupInfoViewModel: groupinfo.GroupViewModel


    val args: CouponsAvailableFragmentArgs by navArgs()

    /**
     * Keeps the last non-null dealership details; a null emission leaves the earlier value in
     * place.
     */
    var groupDetails: GroupDealershipDetails? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are set before any lifecycle
        // callback can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = w1_2.e(inflater, container)
        (activity as MainActivity).logScreen(this)
        return _binding.q as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three view models come from this fragment's own viewModelStore, so they live only as
        // long as this fragment and are not shared with the activity.
        catalogViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CatalogViewModel::class.java]

        joinGroupViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[GroupViewModel::class.java]

        // A second class also named GroupViewModel, from another package, so it is a separate
        // instance from joinGroupViewModel.
        groupInfoViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[groupinfo.GroupViewModel::class.java]

        groupInfoViewModel.loadDealership(args.groupId)


        joinGroupViewModel.loadGroupById(args.groupId)


        // Request the coupons available for this product in the group
        val productJson = args.productJson
        val groupId = args.groupId
        // The coupon request runs on the IO scheduler and delivers on the main thread; its handler
        // is registered with the view model's compositeDisposable.
        catalogViewModel.loading.j(true)
        val disposables = catalogViewModel.compositeDisposable
        val request = catalogViewModel.repository.getAvailableCoupons(groupId, productJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val responseHandler = CatalogResponseHandler(catalogViewModel, catalogViewModel.apiState, 5)
        request.j(responseHandler)
        disposables.b(responseHandler)

        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner) {

            // Assign groupDetails if it's not null
            it?.let { dealershipDetails ->
                groupDetails = dealershipDetails
            }
        }

        joinGroupViewModel.loggedInState.observe(viewLifecycleOwner) {
            it?.let { group ->
                (_binding.r as TextView).text =
                    "Buy Coupons From " + ViewUtils.formatName(group.groupName)
                (_binding.r as TextView).setOnClickListener {
                    findNavController().navigate(
                        CouponsAvailableFragmentDirections.toBuyPointFragment(
                            group
                        )
                    )
                }
            }
        }


        catalogViewModel.couponData.observe(viewLifecycleOwner, Observer {
            it?.let {

                // An empty offer list builds no adapter and only makes _binding.s visible, so
                // searching stays inert until coupons exist.
                if (it.offerJson.isNotEmpty()) {
                    (_binding.s as LinearLayout).visibility = View.GONE

                    // The layout manager, animator and adapter are all rebuilt on every non-empty
                    // emission rather than reused.
                    val layoutManager = LinearLayoutManager(activity)
                    (_binding.t as RecyclerView).layoutManager = layoutManager
                    (_binding.t as RecyclerView).isNestedScrollingEnabled = false
                    (_binding.t as RecyclerView).setHasFixedSize(true)
                    (_binding.t as RecyclerView).itemAnimator = DefaultItemAnimator()
                    // Inside this SAM lambda, this is the fragment, so the adapter receives the
                    // fragment itself.
                    couponAvailableAdapter = MultiViewAdapter(it, this, requireContext())
                    (_binding.t as RecyclerView).adapter = couponAvailableAdapter

                    couponAvailableAdapter.notifyDataSetChanged()
                    catalogViewModel.couponData.j(null)


                } else {
                    (_binding.s as LinearLayout).visibility = View.VISIBLE
                }
            }

        })

        catalogViewModel.applyCouponData.observe(viewLifecycleOwner) {
            it?.let {
                // Only the first offer is checked; if the list is empty or canApply is false,
                // nothing is saved and the screen stays open.
                if (it.offerJson.isNotEmpty() && it.offerJson[0].canApply) {
                    val offer = Gson().toJson(it.offerJson[0])
                    // The offer is stored as a JSON string, so whatever reads it back needs the
                    // same offer type to deserialize it.
                    accountRepository.saveAppliedCoupon(offer)

                    requireActivity().runOnUiThread {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        catalogViewModel.errorDialog.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Null or empty messages are skipped, so only real error text produces a toast.
                if (it.isNotEmpty()) {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        })


        (_binding.u as Toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        (_binding.c as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter only exists once coupons have been loaded
                if (!::couponAvailableAdapter.isInitialized) return
                if (!s.isNullOrEmpty()) {
                    // Filtering always starts from couponDataOriginal, not from what the adapter
                    // shows, so deleting characters widens results again. For example, typing "12"
                    // keeps a coupon numbered 3120 or one titled "Summer12".
                    catalogViewModel.couponDataOriginal.value?.let { coupons ->
                        val filteredList = coupons.offerJson.filter { coupon ->
                            coupon.couponNo.toString().contains(s, ignoreCase = true) ||
                                    coupon.programTitle.contains(s, ignoreCase = true)
                        }

                        // The used and remaining amounts are copied unchanged from the full set,
                        // so totals do not shrink with the filter.
                        couponAvailableAdapter.updateWithNotify(
                            CouponList(
                                couponUsedAmount = coupons.couponUsedAmount,
                                remainingCouponAmount = coupons.remainingCouponAmount,
                                offerJson = filteredList
                            )
                        )
                    }
                } else {
                    // Clearing the field restores the full unfiltered list.
                    catalogViewModel.couponDataOriginal.value?.let { coupons ->
                        couponAvailableAdapter.updateWithNotify(coupons)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


    }
}
