/*
 * Shows the coupons of one seller, whose group id and name come from the navigation arguments.
 * When the view is created, it starts a fetch through the view model's repository on an IO thread
 * and delivers the result on the main thread to a CatalogResponseHandler. Observers on the view
 * model's LiveData then fill the list, save a verified coupon that can be applied and leave the
 * screen, and show non-empty loading messages as toasts. The injected factory and repository must
 * be set in onAttach before any view code reads them.
 */
package com.jallarel.app.view.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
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
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.navargs.CouponsFromSellersFragmentArgs
import app.navargs.MixedListAdapter
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CouponsFromSellersFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    @Inject
    lateinit var accountRepository: AccountRepository

    val args: CouponsFromSellersFragmentArgs by navArgs()

    private lateinit var _binding: w1_2
    private lateinit var catalogViewModel: CatalogViewModel
    lateinit var couponAvailableAdapter: MixedListAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit factory and repository are set
        // before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for the fragment's life, and its member q is cast and returned as
        // the root view.
        _binding = w1_2.e(inflater, container)
        (activity as MainActivity).logScreen(this)
        return _binding.q as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so the request below and all the observers
        // share one instance.
        catalogViewModel = ViewModelProvider(this, viewModelFactory)[CatalogViewModel::class.java]

        // Request the coupons of the seller passed in the navigation arguments
        val groupId = args.groupId
        // The loading flag is set before subscribing. The subscription is added to the view
        // model's composite disposable, so it can be disposed together with the view model.
        catalogViewModel.isLoading.value = true
        catalogViewModel.compositeDisposable.add(
            catalogViewModel.repository.getCouponsFromSeller(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CatalogResponseHandler(catalogViewModel, catalogViewModel.responseTarget, 11))
        )

        // Each non-null emission sets up the list again and builds a new adapter over the whole
        // list, so new data replaces the old items rather than being added to them.
        catalogViewModel.sellerCouponData.observe(viewLifecycleOwner) {
            it?.let {
                (_binding.t as RecyclerView).apply {
                    layoutManager = LinearLayoutManager(activity)
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    itemAnimator = DefaultItemAnimator()
                }
                couponAvailableAdapter = MixedListAdapter(it as List<Any>, requireContext())
                (_binding.t as RecyclerView).adapter = couponAvailableAdapter
                couponAvailableAdapter.notifyDataSetChanged()
                catalogViewModel.couponData.value = null
            }
        }

        catalogViewModel.verifiedCouponData.observe(viewLifecycleOwner) {
            // Only the first entry of offerJson is checked. When it can apply, that entry is saved
            // as JSON and the screen pops back.
            if (it != null && (it as CouponList).offerJson[0].canApply) {
                accountRepository.saveAppliedCoupon(Gson().toJson(it.offerJson[0]))
                requireActivity().runOnUiThread { findNavController().popBackStack() }
            }
        }

        catalogViewModel.loadingState.observe(viewLifecycleOwner) {
            // Null and empty strings are skipped, so resetting the state to either one shows no
            // toast.
            if (!(it as String?).isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        (_binding.u as Toolbar).title = "Coupons From ${args.groupName}"
        (_binding.u as Toolbar).setNavigationOnClickListener {
            // The toolbar's navigation button leaves the screen the same way a successful coupon
            // check does.
            findNavController().popBackStack()
        }
        (_binding.c as EditText).visibility = View.GONE
        (_binding.p as TextView).visibility = View.GONE

    }
}
