/*
 * Reads the tracking number and courier name typed into the tracking dialog. When both are filled
 * in, it records them on the order's downline side; otherwise it shows a short toast and changes
 * nothing. The details are wrapped in a TrackingDetails object and turned into JSON through the
 * adapter that orderDisposables returns. That JSON becomes the payload string of updateDownline,
 * the same call the action dialog makes with an empty payload.
 */
package app.nav.args

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.order.OrderFragment

class TrackingDialogListener(val order: Order?, val context: Context, val orderListener: OrderListener, val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The fields are looked up in the dialog's layout only when the dialog is an AlertDialog;
        // otherwise the as? cast leaves the views null.
        val dialog1 = dialog as? AlertDialog
        val awbNumberEt = dialog1?.findViewById<TextInputEditText>(R.id.tracking_id_val)
        val awbNumber = awbNumberEt?.text.toString()

        val dialog2 = dialog as? AlertDialog
        val courierNameEt = dialog2?.findViewById<TextInputEditText>(R.id.courier_partner_val)
        val courierName = courierNameEt?.text.toString()

        // The operator and does not short-circuit, so both checks run; the order is updated only
        // when neither string is empty.
        if (awbNumber.isNotEmpty() and (courierName.isNotEmpty())) {
            if (order != null) {
                var orderFragment = (orderListener as OrderFragment)
                (orderFragment.activity as MainActivity).sendTrackingEvent("ORDSEC","UPDTRK",order.downlineOrder?.catalogId.toString(),order.downlineOrder?.groupId.toString(),order.downlineOrder?.orderId.toString())
                // The second and fourth TrackingDetails values are left empty; only the number and
                // the courier name are filled.
                var trackingDetails: TrackingDetails =
                    TrackingDetails(awbNumber, "", courierName, "")
                val json = orderFragment.orderDisposables.adapter(TrackingDetails::class.java)
                    .toJson(trackingDetails)
                orderFragment.orderActionViewModel.updateDownline(
                    order,
                    position,
                    OrderStatus.ORDER_STATUS_TRACKING_UPDATED,
                    json,
                    "updateTracking",
                    true
                )
            }
        } else {
            Toast.makeText(context, "Please provide valid tracking details", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
