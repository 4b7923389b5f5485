/*
 * Applies the server's reply to an order status change on the in-memory Order and reports it
 * through OrderActionViewModel. resultKind picks how the reply is read: as a boolean answer, as a
 * plain success flag, or on the created-order path, which also sends network errors elsewhere. On
 * success, the downline status is set to the requested status, and so is the upline status when
 * updateUpline allows it. The order and its list position are then emitted once through
 * orderUpdate.
 */
package app.ui.order

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.squareup.moshi.Moshi

class OrderActionObserver : NetErrorObserver {
    companion object {
        /**
         * The second constructor always uses this kind, and its network errors go to orderList
         * instead of errorMessage.
         */
        const val REQUEST_CREATED_ORDER = 1
        const val REQUEST_SINGLE_BOOLEAN_VALUE = 0
        const val REQUEST_BASE_ENTITY = 2
    }

    val resultKind: Int
    val viewModel: OrderActionViewModel
    val order: Order
    val status: OrderStatus
    val updateUpline: Boolean
    val position: Int

    /**
     * Takes an explicit resultKind; with this constructor, the upline status is always updated
     * whenever an upline exists.
     */
    constructor(
        viewModel: OrderActionViewModel,
        order: Order,
        status: OrderStatus,
        position: Int,
        moshi: Moshi,
        resultKind: Int
    ) : super(moshi) {
        this.resultKind = resultKind
        this.viewModel = viewModel
        this.order = order
        this.status = status
        this.updateUpline = true
        this.position = position
    }

    /**
     * Always uses the created-order kind and lets the caller decide whether the upline status
     * changes too.
     */
    constructor(
        viewModel: OrderActionViewModel,
        order: Order,
        status: OrderStatus,
        updateUpline: Boolean,
        position: Int,
        moshi: Moshi
    ) : super(moshi) {
        this.resultKind = REQUEST_CREATED_ORDER
        this.viewModel = viewModel
        this.order = order
        this.status = status
        this.updateUpline = updateUpline
        this.position = position
    }

    override fun onNetError(error: NetError) {
        when (resultKind) {
            REQUEST_SINGLE_BOOLEAN_VALUE -> {
                viewModel.loading.postValue(false)
                viewModel.errorMessage.postValue(error.message)
            }
            REQUEST_CREATED_ORDER -> {
                viewModel.loading.postValue(false)
                // orderList carries the whole NetError, not just its message.
                viewModel.orderList.postValue(error)
            }
            else -> {
                viewModel.loading.postValue(false)
                viewModel.errorMessage.postValue(error.message)
            }
        }
    }

    override fun onSuccess(data: Any) {
        when (resultKind) {
            REQUEST_SINGLE_BOOLEAN_VALUE -> {
                data as BaseEntity<*>
                viewModel.loading.postValue(false)
                if (data.error) {
                    viewModel.errorMessage.postValue(data.message)
                } else {
                    // A successful envelope whose value is false is treated as a refusal and shows
                    // the server message; the order is left unchanged.
                    if ((data.data as SingleBooleanValue).value) {
                        order.downlineOrder?.orderStatus = status.value
                        if (order.uplineOrder != null && updateUpline) {
                            order.uplineOrder?.orderStatus = status.value
                        }
                val m = viewModel.orderUpdate
                // With position 3, observers receive TempOrder(order, 3) at once and then null
                // after postValue runs, so they must ignore null.
                m.value = TempOrder(order, position)
                        m.postValue(null)
                    } else {
                        viewModel.errorMessage.postValue(data.message)
                    }
                }
            }
            REQUEST_CREATED_ORDER -> {
                data as BaseEntity<*>
                viewModel.loading.postValue(false)
                if (data.error) {
                    viewModel.errorMessage.postValue(data.message)
                    // Returning early leaves both statuses unchanged when the server reports an
                    // error.
                    return
                }
                // downlineOrder must be non-null or this throws inside onSuccess.
                order.downlineOrder!!.orderStatus = status.value
                if (order.uplineOrder != null && updateUpline) {
                    order.uplineOrder?.orderStatus = status.value
                }
                val m = viewModel.orderUpdate
                m.value = TempOrder(order, position)
                m.postValue(null)
            }
            else -> {
                data as BaseEntity<*>
                viewModel.loading.postValue(false)
                if (data.error) {
                    viewModel.errorMessage.postValue(data.message)
                } else {
                    // Unlike the created-order path, a missing downline is skipped here and the
                    // order is still emitted.
                    order.downlineOrder?.orderStatus = status.value
                    if (order.uplineOrder != null && updateUpline) {
                        order.uplineOrder?.orderStatus = status.value
                    }
        val m = viewModel.orderUpdate
        m.value = TempOrder(order, position)
        m.postValue(null)
                }
            }
        }
    }
}
