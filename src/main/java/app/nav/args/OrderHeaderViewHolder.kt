/*
 * Holds an order header row's date and id text views; the secondary constructor finds both by id
 * in the row's view.
 */
package app.nav.args

import android.view.View
import android.widget.TextView
import com.jallarel.app.R

class OrderHeaderViewHolder(val orderDateView: TextView, val orderIdView:  TextView) : i1.a_2 {

    constructor(itemView: View, orderListener: OrderListener) :
            this(
                itemView.findViewById<TextView>(R.id.orderDate), itemView.findViewById<TextView>(R.id.order_id)
            )
}
