package app.nav.args

import com.jallarel.app.model.source.local.entity.order.Order

/**
 * What the order lists call back on the screen that shows them: the search header's query and the
 * forward-order choice.
 */
interface OrderListener {
    fun applySearchQuery(query: String)

    fun forwardOldOrder(order: Order)

    fun forwardNewOrder(order: Order)
}
