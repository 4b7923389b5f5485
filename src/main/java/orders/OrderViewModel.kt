/*
 * Holds the state of the order screens and starts their network requests through OrderRepository.
 * Each request method may set isLoading, subscribes on the io scheduler, observes on the main
 * thread and hands the result to an OrderCallback or PaymentCallback. That callback is tagged with
 * a branch number that decides which LiveData field gets the outcome. The callbacks are kept in
 * one CompositeDisposable, so onCleared can cancel any request still running. Several properties
 * are second names for the same fields, so writing txnTime also changes lastSelectedId.
 */
package orders

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGBody
import com.jallarel.app.model.source.local.entity.accounts.UpiUriWithPaymentOption
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import com.jallarel.app.model.source.local.entity.order.FilterCriteria
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import com.jallarel.app.model.source.local.entity.paymentOptionType
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.group.viewmodel.PaymentCallback

class OrderViewModel(
    val app: Application,
    val prefs: Prefs,
    val loginRepository: LoginRepository,
    val orderRepository: OrderRepository,
    val moshi: Moshi
): ViewModel() {

    /**
     * currentFilter, lastSelectedId and walletBalance are also reached as orderType, txnTime and
     * payableAmount, so each pair of names always holds the same value.
     */
    var currentFilter: String = ""
    var lastSelectedId: Long = -1
    var walletBalance: Float = 0f

    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * booleanResult, orderData and txnStatus are nullable because OrderCallback sets them back to
     * null right after posting a result.
     */
    val booleanResult = MutableLiveData<Boolean?>()
    val orderData = MutableLiveData<Order?>()
    val orderList = MutableLiveData<List<Order>>()
    val orderTracking = MutableLiveData<OrderTrackingData?>()
    val checkSumData = MutableLiveData<CheckSumHash>()
    val transactionResult = MutableLiveData<CheckSumHash?>()
    val disposables = CompositeDisposable()
    val pendingResult = MutableLiveData<UpiUriWithPaymentOption?>()
    val txnStatus = MutableLiveData<Boolean?>()
    /** The deposit screen's names: the wallet order's result, the gateway transaction and the checksum. */
    val codOrderResponse get() = booleanResult
    val razorPayOrderId get() = transactionResult
    val paytmTransaction get() = transactionResult
    val checkSumResponse get() = checkSumData
    /** The coupon purchase's names for the transaction time, the order type, the amount and the wallet payment. */
    var txnTime: Long
        get() = lastSelectedId
        set(value) { lastSelectedId = value }
    var orderType: String
        get() = currentFilter
        set(value) { currentFilter = value }
    var payableAmount: Float
        get() = walletBalance
        set(value) { walletBalance = value }
    fun payFromWallet(orderIds: Int, orderAmount: Float, note: String?, couponId: Int?, discId: Int?, paymentMode: Int) =
        processWalletOrder(orderIds, orderAmount, note, couponId, discId, paymentMode)


    fun requestCheckSum(
        subId: Long, orderId: Int, orderPrice: Float, walletDeduction: Float, pgiId: Int,
        discId: Int, payMode: Int, userEmail: String?, paymentOption: PaymentOptions
    ) {
        isLoading.value = true
        // paymentType is derived from the chosen option, and a null userEmail is sent as an empty
        // string.
        val paymentType = paymentOption.paymentOptionType().value
        val rb = orderRepository.generateCheckSum(
            subId, orderId, orderPrice, walletDeduction, pgiId, discId, payMode, userEmail.orEmpty(), paymentType
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Branch 4 here follows PaymentCallback's own numbering and has nothing to do with
        // OrderCallback's branch 4.
        val callback = PaymentCallback(this, paymentOption, moshi, 4)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun startUpiPayment(
        checkSum: CheckSumHash,
        isUPIWView: Boolean,
        body: ProcessTxnPGBody
    ) {
        isLoading.value = true
        val rb = orderRepository.fetchUpiDeepLink(checkSum, isUPIWView, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val callback = PaymentCallback(this, checkSum, moshi, 3)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun checkPaymentStatus(orderId: String, isFailed: Boolean) {
        isLoading.value = true
        val rb = orderRepository.checkPaymentSuccess(orderId, isFailed)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // In OrderCallback, branch 0 clears isLoading and publishes the boolean through txnStatus.
        val callback = OrderCallback(this, moshi, 0)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun processWalletOrder(
        orderIds: Int, orderAmount: Float, note: String?, couponId: Int?, discId: Int?, paymentMode: Int
    ) {
        // A missing coupon is sent as -1 and a missing discount as 0. The amount sent is
        // orderAmount minus did, so 500 with discId 20 goes out as 480, while a null discId leaves
        // it at 500.
        val cid = couponId ?: -1
        val did = discId ?: 0
        isLoading.value = true
        val rb = orderRepository.processOrderUsingWallet(
            orderIds, orderAmount-did, note.orEmpty(), cid, did, paymentMode
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Branch 8 has no case of its own in OrderCallback, so it reaches the fallback there and
        // reports through booleanResult.
        val callback = OrderCallback(this, moshi, 8)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun loadOrders(status: Int, filterCriterion: FilterCriteria, filter: String) {
        // A non-empty search text must parse as an Int, so "12a" or a number beyond Int range sets
        // only the message and no request is made; an empty filter is not checked.
        if(filter.isNotEmpty())
            try {filter.toInt()} catch (e: Exception) {
                errorMessage.value = "Please enter valid order id in search"
                return
            }
        val adapter = moshi.adapter(FilterCriteria::class.java)
        val rb = orderRepository.getAllOrders(status, adapter.toJson(filterCriterion), filter)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // isLoading is not set here, which matches branch 1 leaving the loading flag alone.
        val callback = OrderCallback(this, moshi, 1)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun loadTrackingData(orderId: String) {
        isLoading.value = true
        val rb = orderRepository.getOrderTrackingData(orderId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val callback = OrderCallback(this, moshi, 4)
        rb.subscribe(callback)
        disposables.add(callback)
    }

    fun downloadLabels(selectedOrders: Map<*, *>) {

        val ids = StringBuilder()
        if (selectedOrders.isNotEmpty()) {
            // Only the map's keys are used. Each key is appended with a trailing comma that is
            // removed below, so keys 3 and 7 give "3,7" and an empty map gives an empty orderIds
            // value.
            selectedOrders.forEach { (t, _) ->
                ids.append(t).append(",")
            }
        }

        if (ids.isNotEmpty())
            ids.deleteCharAt(ids.length-1)

        // The user id and the joined ids go into the query of an ACTION_VIEW intent.
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an Activity.
        app.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://labels.example/ShipsafeEngine/DownloadLabelsServlet?userId=${loginRepository.getUserId()}" +
                        "&orderIds=${ids}")
            ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending subscriptions, so no callback writes to this view model after
        // it is cleared.
        disposables.dispose()
    }
}
