package app.nav.args

import android.view.View
import android.widget.EditText
import app.res.ViewIds
import com.jallarel.app.view.order.OrderAdapter

/**
 * A tap on the order search row's search text (mode 0) or search icon (mode 1): the query typed in
 * the row is searched at once.
 */
class OrderSearchClickListener(val adapter: OrderAdapter, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.orderListener.applySearchQuery(rowQuery(v))
    }
}

/** The same tap on the search row of [OrderListAdapter]. */
class OrderListSearchClickListener(val adapter: OrderListAdapter, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.orderListener.applySearchQuery(rowQuery(v))
    }
}

/** The query in the search input beside [button] in its row. */
private fun rowQuery(button: View): String =
    (button.parent as View).findViewById<EditText>(ViewIds.search_query_text).text.toString()
