/*
 * Finds an order row's info, ship and more-options text views by id, and on creation sets an
 * ActionClickListener, built from the adapter and order listener, on the more-options view.
 */
package app.nav.args

import android.view.View
import android.widget.TextView
import app.group.ui.ActionClickListener
import com.jallarel.app.R

class OrderViewHolder(val parent: OrderListAdapter, itemView: View, orderListener: OrderListener) {

    val orderInfoView: TextView = itemView.findViewById(R.id.order_info)
    val shipView: TextView = itemView.findViewById(R.id.ship)
    val moreOptionsView: TextView = itemView.findViewById(R.id.more_options)
    val menuClickListener = ActionClickListener(parent, orderListener)

    init {
        moreOptionsView.setOnClickListener(menuClickListener)
    }
}
