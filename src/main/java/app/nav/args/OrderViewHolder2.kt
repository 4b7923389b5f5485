/*
 * Holds the views of one order row, looked up once from the inflated view so the adapter and click
 * listeners can reach them without searching again.
 */
package app.nav.args

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.jallarel.app.R
import com.jallarel.app.view.order.OrderAdapter

/**
 * All lookups run at construction, so the view must contain each id; a missing one makes the
 * non-null property assignment throw.
 */
class OrderViewHolder2 (val owner:OrderAdapter, view: View, val orderListener: OrderListener) {
    val fromName: TextView = view.findViewById(R.id.fromName)
    val timeOfOrder: TextView = view.findViewById(R.id.timeOfOrder)
    val orderId: TextView = view.findViewById(R.id.order_id)
    val paymentChip: TextView = view.findViewById(R.id.chipPayment)
    val statusChip: TextView = view.findViewById(R.id.chipStatus)
    val needHelp: LinearLayout = view.findViewById(R.id.need_help)
    val checkBox: com.google.android.material.checkbox.MaterialCheckBox = view.findViewById(R.id.is_checked)
    val codPayment: TextView = view.findViewById(R.id.codPayment)
}
