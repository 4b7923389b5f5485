/*
 * Holds three LiveData fields and a CompositeDisposable for order data; onCleared disposes the
 * subscriptions and is public, so other code can also call it directly.
 */
package app.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.entity.order.Order

import com.squareup.moshi.Moshi

import io.reactivex.disposables.CompositeDisposable

class OrderDataViewModel(val orderRepository: OrderRepository, val moshi: Moshi):ViewModel(){
    val pendingOrders= MutableLiveData<Boolean>()
    val loadedOrders= MutableLiveData<String>()
    val orderStatuses=MutableLiveData<Boolean>()
    val disposables= CompositeDisposable()

    public override fun onCleared(){
        super.onCleared()
        disposables.dispose()
    }
}
