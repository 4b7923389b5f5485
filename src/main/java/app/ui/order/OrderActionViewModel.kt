/*
 * Starts order actions and checkout data fetches, and exposes their outcomes as LiveData for the
 * screen. Each action sets loading to true and runs the repository call on the IO scheduler.
 * Results arrive on the main thread at an observer that writes back into this ViewModel's
 * LiveData. Every subscription is kept in a CompositeDisposable that onCleared disposes.
 */
package app.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder

import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import schedulers.RxSchedulers

class OrderActionViewModel(
    val prefs: Prefs,
    loginRepository: LoginRepository,
    val orderRepository: OrderRepository,
    val moshi: Moshi
) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val orderList = MutableLiveData<NetError>()
    /**
     * Carries the changed order with its list position; observers set it and then reset it to
     * null.
     */
    val orderUpdate = MutableLiveData<TempOrder>()
    val orderCreated = MutableLiveData<OrderCreatedData>()
    val disposables = CompositeDisposable()

    fun updateDownline(
        order: Order,
        position: Int,
        orderStatus: OrderStatus,
        reason: String?,
        note: String?,
        updateUpline: Boolean
    ) {
        // Without a downline there is no order id to send, so the call returns before loading is
        // set.
        if (order.downlineOrder == null) {
            return
        }
        loading.postValue(true)
        // A null reason or note is sent as an empty string; the caller's updateUpline decides
        // whether the upline status changes too.
        val observer =
            orderRepository.updateDownlineOrder(
                order.downlineOrder!!.orderId,
                reason.orEmpty(),
                note.orEmpty()
            )
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(OrderActionObserver(this, order, orderStatus, updateUpline, position, moshi))
        disposables.add(observer)
    }

    fun cancelReturn(
        order: Order,
        position: Int,
        orderStatus: OrderStatus
    ) {
        if (order.uplineOrder == null) {
            return
        }
        loading.postValue(true)
        // Cancelling a return targets the upline order id and expects a boolean answer; the upline
        // status is always updated.
        val observer =
            orderRepository.cancelReturnOrder(order.uplineOrder!!.orderId)
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(OrderActionObserver(this, order, orderStatus, position, moshi, OrderActionObserver.REQUEST_SINGLE_BOOLEAN_VALUE))
        disposables.add(observer)
    }

    fun updateUpline(
        order: Order,
        position: Int,
        orderStatus: OrderStatus,
        actionType: String
    ) {
        if (order.uplineOrder == null) {
            return
        }
        loading.postValue(true)
        // Reuses the downline update endpoint with the upline id, an empty reason and actionType
        // as the note, and reads a plain success flag.
        val observer =
            orderRepository.updateDownlineOrder(
                order.uplineOrder!!.orderId,
                "",
                actionType
            )
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(OrderActionObserver(this, order, orderStatus,position, moshi, OrderActionObserver.REQUEST_BASE_ENTITY))
        disposables.add(observer)
    }

    /**
     * paymentMode is only used by CheckoutPaymentObserver to set the offered payment options; null
     * leaves them as returned.
     */
    fun fetchOrderData(orderId: Int, paymentMode: Int?) {
        loading.postValue(true)
        val observer = orderRepository.fetchDataForOrder(
            orderId
        ).subscribeOn(RxSchedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                CheckoutPaymentObserver(
                    this,
                    paymentMode, moshi
                )
            )
        disposables.add(observer)
    }

    override fun onCleared(){
        super.onCleared()
        // Disposing cancels in-flight calls, so no observer posts into a cleared ViewModel.
        disposables.dispose()
    }
}
