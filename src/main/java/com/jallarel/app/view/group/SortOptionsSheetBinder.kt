/*
 * Shows the sort bottom sheet, where the dismiss icon closes the sheet. The three sort options
 * share FilterSortClickListener and are told apart by the tags 2, 3 and 4. Before showing the
 * sheet, it highlights the option that matches the fragment's current sortOrder and resets the
 * other two.
 */
package com.jallarel.app.view.group

import android.widget.ImageView
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import app.group.ui.FilterSortClickListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SortOptionsSheetBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val bottomSheetDialog = p1 as BottomSheetDialog
        bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(
            BottomSheetDismissClickListener(bottomSheetDialog, 10)
        )

        // Each option gets its own listener instance; only the tag differs between them.
        bottomSheetDialog.findViewById<TextView>(ViewIds.lowToHigh)?.setOnClickListener(
            FilterSortClickListener(receiver, bottomSheetDialog, 2)
        )
        bottomSheetDialog.findViewById<TextView>(ViewIds.highToLow)?.setOnClickListener(
            FilterSortClickListener(receiver, bottomSheetDialog, 3)
        )
        bottomSheetDialog.findViewById<TextView>(ViewIds.deFault)?.setOnClickListener(
            FilterSortClickListener(receiver, bottomSheetDialog, 4)
        )

        receiver.run {
            // "asc" highlights lowToHigh and "desc" highlights highToLow; any other value
            // highlights deFault. The !! operators need all three option views in the layout, or
            // this throws before show() is reached.
            when (sortOrder) {
                "asc" -> {
                    highlightSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.lowToHigh)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.highToLow)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.deFault)!!)
                }

                "desc" -> {
                    highlightSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.highToLow)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.lowToHigh)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.deFault)!!)
                }

                else -> {
                    highlightSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.deFault)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.highToLow)!!)
                    resetSortOption(bottomSheetDialog.findViewById<TextView>(ViewIds.lowToHigh)!!)
                }
            }
        }

        bottomSheetDialog.show()
    }
}
