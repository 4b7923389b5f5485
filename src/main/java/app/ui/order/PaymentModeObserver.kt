/*
 * Reads an order data response and publishes it through OrderActionViewModel, with the same code
 * as CheckoutPaymentObserver. A network or server error ends loading and posts the message.
 * Otherwise the payment mode decides which payment options the order data offers, and the data is
 * emitted once through orderCreated.
 */
package app.ui.order

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.squareup.moshi.Moshi

class PaymentModeObserver(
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
            if(paymentMode!=null){
                // For example, a UPI-only mode leaves includePrepaid true and includeCOD false.
                // The cast on each branch's first line lets the next line use data.data as
                // OrderCreatedData.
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
            // Observers get the data immediately on the main thread and then a queued null, which
            // they must treat as no event.
            m.value=(data.data as OrderCreatedData)
            m.postValue(null)
        }
    }
}
