package com.jallarel.app.view.group

import android.view.View
import com.jallarel.app.view.showBottomSheet
import app.res.LayoutIds

/** Type 0 opens the sort sheet of a [CommonSearchFragment]; any other type opens its price filter sheet. */
class CommonSearchSortFilterClickListener(private val fragment: CommonSearchFragment, private val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Neither sheet takes a payload, so null is passed; type 0 sorts and any other
                // type opens the price filter.
                showBottomSheet(null, LayoutIds.bottomsheet_sort_search, fragment.requireActivity(), fragment::sortSearchBottomSheet)
            }
            else -> {
                showBottomSheet(null, LayoutIds.filter_price_bottomsheet, fragment.requireActivity(), fragment::filterSearchBottomSheet)
            }
        }
    }
}
