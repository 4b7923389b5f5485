/*
 * Handles the reply to creating an upline order for an existing downline order. On success it
 * builds an UplineOrder from the response's order and group ids and links it to the downline order
 * id. It copies the downline's items, shipsafe flag, easy-return amount and order type, then emits
 * the updated order with its list position through orderUpdate.
 */
package app.ui.order

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.model.source.local.entity.order.UplineOrder
import com.squareup.moshi.Moshi

class UplineOrderObserver(
    val checkoutViewModel:OrderActionViewModel,
    val order:Order,
    val position:Int,
    moshi:Moshi
):NetErrorObserver(moshi){
    override fun onNetError(error:NetError){
        checkoutViewModel.loading.postValue(false)
        checkoutViewModel.errorMessage.postValue(error.message)
    }

    override fun onSuccess(data:Any){
        data as BaseEntity<*>
        checkoutViewModel.loading.postValue(false)
        if(data.error){
            checkoutViewModel.errorMessage.postValue(data.message)
        }else{
            // The new upline starts as availability awaited and is tagged with the user id and
            // name from Prefs; a null downlineOrder makes the !! throw here.
            order.uplineOrder= UplineOrder(null,"",(data.data as OrderCreatedData).orderId,
                data.data.groupId,order.downlineOrder!!.orderId,
                OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value,checkoutViewModel.prefs.getAsInteger("com.jallarel.app.user_id"),
                checkoutViewModel.prefs.getAsString(LoginRepository.USER_NAME),null,null,null,null,null,null,null,
                order.downlineOrder!!.orderedItems,null,null,null,
                order.downlineOrder!!.isShipsafeOrder, order.downlineOrder!!.easyReturnAmount, order.downlineOrder!!.orderType)
            val m=checkoutViewModel.orderUpdate
            m.value=TempOrder(order, position)
            m.postValue(null)
        }
    }
}
