/*
 * Fills a bottom sheet for a GroupOrderType item and shows it. The title view gets a dismiss
 * listener, and the apply and cancel views get listeners that hold the cart fragment. The cancel
 * listener also gets the selected item. The safe calls skip any of these views the sheet lacks.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res.ViewIds
import app.view.payment.CartItemClickListener
import app.view.payment.DismissSheetClickListener
import app.view.payment.PaymentOptionClickListener2
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.order.GroupOrderType

class ApplyCouponSheetAction(receiver : ShoppingCartFragment) : Function2<@ParameterName(name = "bottomSheet") BottomSheetDialog, @ParameterName(name = "item") Any?, Unit>{
    val receiver = receiver
    override fun invoke(bottomSheet: BottomSheetDialog, item: Any?) {
        // The cast throws if item is null or not a GroupOrderType, before any listener is
        // attached.
        val selectedItem = item as GroupOrderType
        bottomSheet.findViewById<TextView>(ViewIds.title)?.setOnClickListener(DismissSheetClickListener(bottomSheet,14))
        bottomSheet.findViewById<TextView>(ViewIds.apply)?.setOnClickListener(PaymentOptionClickListener2(receiver,bottomSheet,4))
        bottomSheet.findViewById<TextView>(ViewIds.cancel)?.setOnClickListener(CartItemClickListener(receiver,selectedItem,bottomSheet,0))
        bottomSheet.show()
    }
}
