/*
 * Builds and shows the category bottom sheet for the CollectionNewStepFragment passed as receiver,
 * when invoked with the dialog; the second argument and the other constructor parameters are not
 * used. It stores the dialog on the fragment, refills currentCategories from allCategories, puts a
 * CategoryAdapter2 over that list into the sheet's RecyclerView, attaches the back, close and
 * dismiss listeners, and only then calls show.
 */
package com.jallarel.app.view.collectionUpload

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import app.bridge.BottomSheetDismissClickListener
import app.bridge.BottomSheetDismissListener
import app.bridge.CollectionStepClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.feed.CategoryAdapter2
import app.res.ViewIds

internal class CategoryPickerSetup(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p0: BottomSheetDialog, p1: Any?) {
        // The cast throws ClassCastException if receiver is any other type.
        val frag = receiver as CollectionNewStepFragment
        val dialog = p0
        // The fragment keeps this reference so that updateCategoryList and onCategorySelected can
        // retitle or dismiss the open sheet.
        frag.bottomSheetDialog = dialog
        val recyclerView = dialog.findViewById<RecyclerView>(ViewIds.category_list)
        val dismiss = dialog.findViewById<ImageView>(ViewIds.dismiss)
        // Each opening starts again from the full top-level list.
        frag.currentCategories.clear()
        frag.currentCategories.addAll(frag.allCategories)
        @Suppress("UNCHECKED_CAST")
        frag.categorySelectionAdapter = CategoryAdapter2(frag.requireActivity(), frag.currentCategories as ArrayList<Any>, frag)
        // If the layout has no category_list view, this block is skipped and the sheet still
        // opens, with no list.
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(frag.activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            itemAnimator = DefaultItemAnimator()
            adapter = frag.categorySelectionAdapter
            frag.categorySelectionAdapter.notifyDataSetChanged()
        }

        dialog.findViewById<ImageView>(ViewIds.back)?.setOnClickListener(
            CollectionStepClickListener(frag, 3)
        )
        dismiss?.setOnClickListener(BottomSheetDismissClickListener(dialog, 0))
        dialog.setOnDismissListener(BottomSheetDismissListener(dialog, 0))
        dialog.show()
    }
}
