/*
 * Shows a bottom sheet for a received list of product categories. The view helper is given the
 * list, the filter layout and the activity, and calls back with the sheet and a second value that
 * the callback casts to the category list. The callback sets up a vertical list on the fragment's
 * filter adapter, refills the fragment's filter list, stores the sheet on the fragment, attaches
 * cancel and dismiss handlers and shows it.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.view.ViewUtils
import app.bridge.BottomSheetDismissListener
import app.group.ui.HomeClickListener
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges27(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val listItem = p1 as List<ProductCategory>?
        listItem?.let { items ->
            val root = R.layout.category_filter_recycler
            ViewUtils.showBottomSheet(
                items,
                root,
                fragment.requireActivity(),
                { binding, any ->
                    val recyclerView = binding.findViewById<RecyclerView>(R.id.category_list)
                    val ivCancel = binding.findViewById<ImageView>(R.id.dismiss)
                    val adapter = fragment.filterAdapter
                    // The adapter is a fragment field used on every show, so its rating flag is
                    // reset here rather than kept from an earlier use.
                    adapter.isRating = false
                    // If the layout has no list view, list setup is skipped but the sheet is still
                    // stored and shown.
                    recyclerView?.run {
                        this.layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
                        this.setHasFixedSize(false)
                        this.setItemAnimator(DefaultItemAnimator())
                        // Clearing first replaces the old filter entries instead of appending to
                        // them; the cast throws if the second value is not a list.
                        fragment.filterList.clear()
                        fragment.filterList.addAll(any as List<ProductCategory>)
                        this.adapter = fragment.filterAdapter
                        fragment.filterAdapter.notifyDataSetChanged()
                    }
                    // Keeps the open sheet on the fragment so it can be reached after this
                    // callback returns.
                    fragment.bottomSheetDialog = binding
                    ivCancel?.setOnClickListener(HomeClickListener(fragment, binding, 1))
                    binding.setOnDismissListener(
                        BottomSheetDismissListener(binding, 4),
                    )
                    binding.show()
                },
            )
        }
    }
}
