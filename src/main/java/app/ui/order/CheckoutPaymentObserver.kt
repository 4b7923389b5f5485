/*
 * Handles the result of fetching data for an order at checkout and publishes it through the shared
 * OrderActionViewModel. An error ends the loading state and posts a message. On success, the
 * prepaid and cash-on-delivery flags are set from the payment mode given at construction, and the
 * order data is emitted once through orderCreated.
 */
package app.ui.order

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.squareup.moshi.Moshi

class CheckoutPaymentObserver(
    val checkoutViewModel:OrderActionViewModel,
    val paymentMode:Int?,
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
            // A null mode leaves both flags as parsed. Cash-on-delivery only turns prepaid off;
            // prepaid-only and UPI-only turn cash-on-delivery off; all other modes keep both on.
            if(paymentMode!=null){
                when(PaymentMode.valueOf(paymentMode.toInt())){
                    PaymentMode.PAYMENT_MODE_ALL->{
                        (data.data as OrderCreatedData).includePrepaid=true
                        data.data.includeCOD=true
                    }
                    PaymentMode.PAYMENT_MODE_CASH_ON_DELIVERY_ONLY->{
                        (data.data as OrderCreatedData).includePrepaid=false
                        data.data.includeCOD=true
                    }
                    PaymentMode.PAYMENT_MODE_PREPAID_ONLY->{
                        (data.data as OrderCreatedData).includePrepaid=true
                        data.data.includeCOD=false
                    }
                    PaymentMode.PAYMENT_MODE_UPI_ONLY->{
                        (data.data as OrderCreatedData).includePrepaid=true
                        data.data.includeCOD=false
                    }
                    else->{
                        (data.data as OrderCreatedData).includePrepaid=true
                        data.data.includeCOD=true
                    }
                }
            }
            val m=checkoutViewModel.orderCreated
            // setValue needs the main thread, which the observeOn in OrderActionViewModel
            // provides. Active observers get the data at once, then the queued postValue resets it
            // to null, which they must skip.
            m.value=(data.data as OrderCreatedData)
            m.postValue(null)
        }
    }
}
