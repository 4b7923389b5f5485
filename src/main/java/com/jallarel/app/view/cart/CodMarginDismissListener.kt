/*
 * When a dialog on PaymentFragment is dismissed, decides whether a cash-on-delivery order is
 * confirmed at once or needs a margin first. paymentMode is handed unchanged to whichever step
 * follows.
 */
package com.jallarel.app.view.cart

import android.content.DialogInterface
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.view.showBottomSheet

class CodMarginDismissListener(val viewObject: PaymentFragment, val paymentMode: Any?) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        // All four must hold: margin below 0.02, COD included, prepaid not included, and a
        // reseller order type. Example: marginAmount 0.0 on a COD-only reseller order confirms
        // directly, while marginAmount 5.0 opens the add-margin sheet.
        if (viewObject.accountAdapter.marginAmount < 0.02f && viewObject.navArgs.orderData.orderCreatedData.includeCOD && !viewObject.navArgs.orderData.orderCreatedData.includePrepaid && viewObject.navArgs.orderData.orderCreatedData.orderType == GroupOrderType.ORDER_TYPE_RESELLER.value) {
            // The cast requires paymentMode to be a CODPaymentOption and throws otherwise. The
            // order is confirmed with 0 and the order's stored codMargin.
            viewObject.confirmOrder(0f, viewObject.navArgs.orderData.orderCreatedData.codMargin, "codOrder", paymentMode as CODPaymentOption)
        }
        else {
            showBottomSheet(paymentMode, AppResources.bottomsheet_add_margin_cod, viewObject.requireActivity(), viewObject::addMarginSheet)
        }
    }
}
