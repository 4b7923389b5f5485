/*
 * Reacts to a compound button toggle in a way chosen by index. For 0 and 1 it hides the
 * TextInputLayout passed as position while checked and shows it again when unchecked. For any
 * other index it records the checked state in the OrderAdapter's selectedOrderIds map. Item and
 * position are typed Any and cast on every toggle, so they must match the index or a
 * ClassCastException follows.
 */
package app.catalog.adapter

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.order.OrderAdapter

class CheckedChangeListener(val index: Int, val item: Any, val position: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(p0: CompoundButton?, checked: Boolean) {
        when (index) {
            0 -> {
                val layout = position as TextInputLayout
                if (checked) {
                    layout.visibility = View.GONE
                } else {
                    layout.visibility = View.VISIBLE
                }
            }
            1 -> {
                val layout = position as TextInputLayout
                if (checked) {
                    layout.visibility = View.GONE
                } else {
                    layout.visibility = View.VISIBLE
                }
            }
            else -> {
                val adapter = item as OrderAdapter
                val order = position as Order
                // An order with no downline order or no order id is stored under key 0, so all
                // such orders share one entry.
                adapter.selectedOrderIds[order.downlineOrder?.orderId?: 0] = checked
            }
        }
    }
}
