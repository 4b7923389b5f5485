/*
 * Shows the filter bottom sheet: it builds a category adapter from the fragment's filter options
 * and attaches it to the sheet's list. It then wires the two text buttons and the dismiss icon.
 * The later and submit buttons share FilterSortClickListener and are told apart only by the tags 0
 * and 1. The adapter is stored on the fragment, so it can be reached from the receiver that the
 * listeners are given.
 */
package com.jallarel.app.view.group

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.BottomSheetDismissClickListener
import app.bridge.BottomSheetDismissListener
import app.feed.CategoryAdapter2
import app.group.ui.FilterSortClickListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class FilterSheetBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val bottomSheetDialog = p1 as BottomSheetDialog
        val bottomSheetView = bottomSheetDialog.findViewById<RecyclerView>(ViewIds.category_list)
        val bottomSheetDismissView = bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)
        receiver.run {
            // toMutableList() copies filterOptions, so the adapter's list is separate from the
            // fragment's; each opening of the sheet replaces the stored adapter with a new one.
            receiver.filterSelectionAdapter = CategoryAdapter2(
                requireActivity(),
                filterOptions.toMutableList(),
                this@run
            )

            // If the layout has no list, the adapter is still created and stored on the fragment
            // but never attached.
            if (bottomSheetView != null) {
                bottomSheetView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                bottomSheetView.setHasFixedSize(false)
                bottomSheetView.itemAnimator = DefaultItemAnimator()
                bottomSheetView.adapter = filterSelectionAdapter
                filterSelectionAdapter.notifyDataSetChanged()
            }

            bottomSheetDialog.findViewById<TextView>(ViewIds.later)?.setOnClickListener(
                FilterSortClickListener(receiver, bottomSheetDialog, 0)
            )
            bottomSheetDialog.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(
                FilterSortClickListener(receiver, bottomSheetDialog, 1)
            )
            bottomSheetDismissView?.setOnClickListener(BottomSheetDismissClickListener(bottomSheetDialog, 9))

            bottomSheetDialog.setOnDismissListener(BottomSheetDismissListener(bottomSheetDialog, 2))
            bottomSheetDialog.show()
        }
    }
}
