/*
 * On click, mode 0 opens the discount bottom sheet bound to the fragment's discountBottomsheet.
 * Any other mode opens the price info sheet bound to priceInfoBottomSheet.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils

class BottomSheetClickListener(private val fragment: CatalogDetailsFragmentNonLoggedIn, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            ViewUtils.showBottomSheet(null, R.layout.bottomsheet_discount, fragment.requireActivity(), fragment::discountBottomsheet)
        } else {
            ViewUtils.showBottomSheet(null, R.layout.price_info_bottomsheet, fragment.requireActivity(), fragment::priceInfoBottomSheet)
        }
    }
}
