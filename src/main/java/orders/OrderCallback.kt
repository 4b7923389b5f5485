/*
 * Turns the outcome of one OrderViewModel request into updates of that view model's LiveData
 * fields, and the branch number fixed at construction picks the handling. A network failure
 * arrives through onNetError and a finished response through onSuccess, where the payload is cast
 * to the entity type that branch expects. When the entity's error flag is set, its message goes to
 * errorMessage; otherwise the data goes to the field for that request. The branch numbers must
 * match the ones OrderViewModel passes, for example 0 for the payment status check, 1 for the
 * order list and 4 for tracking.
 */
package orders

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import com.squareup.moshi.Moshi
import app.ui.helpers.NetErrorObserver

/** Delivers the result of one [OrderViewModel] request; [branch] tells which request it belongs to. */
class OrderCallback(
    private val viewModel: OrderViewModel,
    moshi: Moshi,
    private val branch: Int
) : NetErrorObserver(moshi) {

    /**
     * Branches differ in what they reset: 1 leaves isLoading untouched, and 5 clears loading
     * without showing the error message.
     */
    override fun onNetError(e: NetError) {
        when (branch) {
            0 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            // Branch 1 serves loadOrders, which never sets isLoading to true, so there is no
            // loading flag to turn off here.
            1 -> {
                viewModel.errorMessage.value = e.message
            }
            2 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            3 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            4 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            5 -> {
                viewModel.isLoading.value = false
            }
            6 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            7 -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
            else -> {
                viewModel.isLoading.value = false
                viewModel.errorMessage.value = e.message
            }
        }
    }

    /**
     * Each cast below assumes the payload type that the branch's request produces; a branch number
     * that doesn't match its request makes the cast throw a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        when (branch) {
            0 -> {
                val entity = t as BaseEntity<*>
                viewModel.isLoading.value = false
                if (entity.error)
                    viewModel.errorMessage.value = entity.message
                // Unlike branches 6, 7 and the fallback, this publishes the value whether or not
                // the error flag is set, so data must hold a SingleBooleanValue in both cases.
                viewModel.txnStatus.postValue((entity.data as SingleBooleanValue).value)
                // Setting null takes effect at once, while postValue delivers its value later from
                // the main-thread queue, so observers see null first and then the result, and the
                // field ends up holding the result.
                viewModel.txnStatus.value = null
            }
            1 -> {
                // When the error flag is set, the previous orderList stays as it was.
                val list = t as BaseEntityWList<Order>
                if (list.error)
                    viewModel.errorMessage.value = list.message
                else
                    viewModel.orderList.value = list.data
            }
            2 -> {
                val entity = t as BaseEntity<Order>
                viewModel.isLoading.value = false
                if (entity.error)
                    viewModel.errorMessage.value = entity.message
                else {
                    // This uses the same post-then-clear order as branch 0, so the order reaches
                    // observers after a null.
                    viewModel.orderData.postValue(entity.data)
                    viewModel.orderData.value = null
                }
            }
            3 -> {
                val entity = t as BaseEntity<CheckSumHash>
                if (entity.error) {
                    viewModel.isLoading.value = false
                    viewModel.errorMessage.value = entity.message
                } else {
                    viewModel.isLoading.value = false
                    viewModel.checkSumData.value = entity.data
                }
            }
            5 -> {
                // Only the error flag is read, and any data in a successful response is ignored.
                val entity = t as BaseEntity<*>
                viewModel.isLoading.value = false
                if (entity.error) {
                    viewModel.errorMessage.value = entity.message
                }
            }

            4 -> {
                val entity = t as BaseEntity<OrderTrackingData>
                viewModel.isLoading.value = false
                if (entity.error)
                    viewModel.errorMessage.value = entity.message
                else
                    viewModel.orderTracking.value = entity.data
            }

            // Branches 6, 7 and the fallback are handled the same way: they clear loading and then
            // either show the message or publish the SingleBooleanValue through booleanResult.
            6 -> {
                val entity = t as BaseEntity<*>
                viewModel.isLoading.value = false
                if(entity.error)
                    viewModel.errorMessage.value = entity.message
                else {
                    viewModel.booleanResult.postValue((entity.data as SingleBooleanValue).value)
                    viewModel.booleanResult.value = null
                }
            }

            7 -> {
                val entity = t as BaseEntity<*>
                viewModel.isLoading.value = false
                if(entity.error)
                    viewModel.errorMessage.value = entity.message
                else {
                    viewModel.booleanResult.postValue((entity.data as SingleBooleanValue).value)
                    viewModel.booleanResult.value = null
                }
            }

            else -> {
                // Any branch number not listed, including the 8 used for the wallet order, is
                // handled here as a boolean result, which the deposit screen reads as
                // codOrderResponse.
                val entity = t as BaseEntity<*>
                viewModel.isLoading.value = false
                if(entity.error)
                    viewModel.errorMessage.value = entity.message
                else {
                    viewModel.booleanResult.postValue((entity.data as SingleBooleanValue).value)
                    viewModel.booleanResult.value = null
                }
            }
        }
    }
}
