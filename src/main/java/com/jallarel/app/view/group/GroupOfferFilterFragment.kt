/*
 * Lists one group's current offer. The filter and admin flag come from the fragment arguments, and
 * the view model loads the offer for the filter's group. Each emitted offer rebuilds the list
 * adapter, and failed action messages show as toasts.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelMapFactory
import com.jallarel.app.R
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The offers of one group, opened from the offer line of GroupCommunicationFragment with a [GroupOfferFilter] and
 * the admin flag: the group's first order offer, with its state for an admin, and for others only while it is active.
 */
class GroupOfferFilterFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before onViewCreated builds the
        // view model from it; reading the lateinit field unset would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_group_offer_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = requireArguments().getParcelable<GroupOfferFilter>("filter")!!
        val isAdmin = requireArguments().getBoolean("isAdmin")
        val offerList = view.findViewById<ListView>(R.id.offerList)
        offerList.emptyView = view.findViewById(R.id.emptyView)
        val viewModel = ViewModelProvider(this, viewModelFactory)[GroupCommunicationViewModel::class.java]
        viewModel.offer.observe(viewLifecycleOwner) { offer ->
            val shown = listOfNotNull(offer).filter { isAdmin || it.isActive == true }
            offerList.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                shown.map { if (isAdmin) "${it.title} (${it.categoryName})" else it.title })
        }
        viewModel.actionState.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // Starts the load for the group named by the filter; the result arrives through the offer
        // observer registered above.
        viewModel.loadCurrentGroupOffer(filter.groupId)
    }
}
