/*
 * On click, stores the chosen option on PaymentFragment's order view model and opens the
 * confirm-order-with-margin sheet.
 */
package com.jallarel.app.view.cart

import android.view.View
import app.res.AppResources
import com.jallarel.app.view.showBottomSheet

class ConfirmOrderMarginClickListener(val viewObject : PaymentFragment, val selectedOption : Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        // The option is written to walletBalance as a Float before the sheet is shown; for
        // example, option 2 becomes 2.0f.
        viewObject.orderViewModel.walletBalance = selectedOption.toFloat()
        showBottomSheet(null, AppResources.confirm_order_with_margin_bottomsheet, viewObject.requireActivity(), viewObject::inflateConfirmOrderSheet)
    }
}
