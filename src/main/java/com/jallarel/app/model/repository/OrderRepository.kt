/*
 * Builds the requests for order listing, tracking, pricing, payment and address calls, filling in
 * the user id stored in Prefs where the endpoint takes one, then hands each request to
 * ApiInterface. Some calls return a locally built response instead of making a request: addresses
 * once a sync flag is set in Prefs, the dispatch-pending popup once it was recorded after local
 * midnight, and the order filter list when the caller already holds more than four entries. The
 * dispatch popup depends on call order, because updateLastDispatchPendingPopup stores the
 * timestamp that getDispatchPopup compares on later calls. Payment paths choose a merchant by the
 * negated PAY_VIA_RESELLME_TECH flag. The offline payment compresses a screenshot before uploading
 * it as multipart form data.
 */
package com.jallarel.app.model.repository

import io.reactivex.Observable

import android.app.Application

import app.network.NetworkModule
import app.ui.helpers.AccountStore

import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.dao.OrderDao
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPG
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGBody
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGHead
import com.jallarel.app.model.source.local.entity.order.Address
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import com.jallarel.app.model.source.local.entity.order.DispatchPendingPopup
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderFilterEntity
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.model.source.remote.ApiInterface

import id.zelory.compressor.Compressor

import java.io.File
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Wraps ApiInterface calls for orders, payments and addresses. Most calls read the user id from
 * the prefs key "com.jallarel.app.user_id"; getDispatchPopup uses loginRepository instead.
 */
class OrderRepository(val app: Application,
                      val apiInterface: ApiInterface,
                      val prefs: Prefs,
                      val orderDao: OrderDao,
                      val utils: AccountStore,
                      val loginRepository: LoginRepository) {

    // Prefs key for addresses
    private val IS_ADDRESS_SYNCED = "com.jallarel.app.is_address_synced"

    /**
     * Ends with "mid=" so the merchant id appended in fetchUpiDeepLink becomes that query value;
     * NetworkModule.hostUrl is applied to the gateway base before the path is added.
     */
    private val PG_BASE_URL = NetworkModule.hostUrl("https://securegw.paytm.in/") + "theia/api/v1/processTransaction?mid="

    fun cancelReturnOrder(orderId: Int) = apiInterface.
            cancelReturnOrder(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                    orderId = orderId)

    /**
     * Only the endpoint differs: isGpay true goes to checkPaymentSuccess2 and false to
     * checkPaymentSuccess, both with the same order id.
     */
    fun checkPaymentSuccess(orderId: String, isGpay: Boolean) = if(isGpay) {
        apiInterface.checkPaymentSuccess2(orderId)
    } else {
        apiInterface.checkPaymentSuccess(orderId)
    }

    fun fetchAddresses(): Observable<BaseEntityWNullList<Address>> {
        if(prefs.getAsBoolean(IS_ADDRESS_SYNCED)) {
            // Once the sync flag is true, this emits a non-error 200 response with null data and
            // makes no request, so orderDao is not written again.
            return Observable.just(BaseEntityWNullList(false, 200, "", null))
        }
        // The flag is written once a response has been received and stored, so a failed request
        // is tried again on the next call.
        // Store every fetched address in the local database
        return apiInterface.fetchAddress(prefs.getAsInteger("com.jallarel.app.user_id")).doOnNext { baseEntityAddresses ->
                    if(baseEntityAddresses.data != null && !baseEntityAddresses.data!!.isEmpty()) {
                        // Each address is inserted separately inside doOnNext, so the writes run
                        // on the thread that emits the response, before downstream subscribers
                        // receive it.
                        baseEntityAddresses.data!!.forEach {
                            orderDao.insertAddress(it)
                        }
                    }
                    // Written even when data is null or empty, so an empty server answer also
                    // stops later fetches.
                    prefs.writeBool(true, IS_ADDRESS_SYNCED)
                }
    }

    fun fetchDataForOrder(orderId: Int) = apiInterface.fetchDataForOrder(prefs.getAsInteger("com.jallarel.app.user_id"), orderId)

    fun fetchUpiDeepLink(checkSum: CheckSumHash, isMosix: Boolean,
                         processTxnPGBody: ProcessTxnPGBody): Observable<JSONObject> {
        // The transaction token from the checksum response goes in the head, and the caller's body
        // is passed unchanged.
        val processTxnPG = ProcessTxnPG(processTxnPGBody = processTxnPGBody,
                head =  ProcessTxnPGHead(checkSum.txnToken))

        // isMosix picks which merchant id follows "mid=", and the order id sent joins orderId and
        // timeStamp with an underscore; orderId 42 with timeStamp 1700 gives "&orderId=42_1700".
        val url: String = if(isMosix) {
            PG_BASE_URL+"YOUR_MID_1&orderId="+checkSum.orderId+"_"+checkSum.timeStamp
        } else {
            PG_BASE_URL+"YOUR_MID_2&orderId="+checkSum.orderId+"_"+checkSum.timeStamp
        }
        return apiInterface.fetchUpiDeepLink(url = url, processTxnPG = processTxnPG)
    }

    /**
     * isMosix is the negation of the PAY_VIA_RESELLME_TECH flag, so with the flag false the order
     * is forwarded with isMosix true.
     */
    fun forwardOrder(orderId: Int, parentGroupId: Int) = apiInterface.forwardOrder(
        userId = prefs.getAsInteger("com.jallarel.app.user_id"),
        orderId = orderId,
        parentGroupId = parentGroupId,
        isMosix = !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")
    )

    /**
     * Arguments are passed positionally, so their order must match ApiInterface.generateCheckSum:
     * the stored user id goes first, and the negated PAY_VIA_RESELLME_TECH flag goes just before
     * accountProvider.
     */
    fun generateCheckSum(currentTimeMillis: Long, orderId: Int, txnAmount: Float,
                         walletAmount: Float,
                         offerAmount: Int,
                         couponId: Int,
                         codMargin: Int,
                         paymentType: String,
                         accountProvider: Int) = apiInterface.generateCheckSum(
        prefs.getAsInteger("com.jallarel.app.user_id"),
        currentTimeMillis,
        orderId,
        txnAmount,
        walletAmount,
        offerAmount,
        couponId,
        codMargin,
        paymentType,
        !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH"),
        accountProvider
    )

    fun getAllAddress() = apiInterface.getAllUserAddresses(prefs.getAsInteger("com.jallarel.app.user_id"))

    /**
     * toJson is sent as filterCriteria in both branches; a non-empty filter is treated as one
     * order id and queried with filter "single", while an empty string lists with "all" and an
     * empty orderId.
     */
    fun getAllOrders(offset: Int, toJson: String, filter: String): Observable<BaseEntityWList<Order>> {
        if(filter.isNotEmpty()) {
            return apiInterface.getAllOrder(offset = offset,
                    userId = prefs.getAsInteger("com.jallarel.app.user_id"), filterCriteria = toJson,
                    filter = "single", orderId = filter)
        }
        return apiInterface.getAllOrder(offset = offset,
                userId = prefs.getAsInteger("com.jallarel.app.user_id"), filterCriteria = toJson,
                filter = "all", orderId = "")
    }

    fun getDispatchPopup(): Observable<BaseEntity<DispatchPendingPopup>> {
        // Millis of the last time the popup was recorded, as written by
        // updateLastDispatchPendingPopup.
        val lastUpdatedTime = getLastDispatchPendingPopup()

        // Start of the current day
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        // Example: shown today at 09:15 skips the fetch; shown yesterday at 23:50 fetches.
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        // Strictly later than local midnight means the popup was already recorded today; the
        // placeholder response carries empty popup fields and no request is made.
        if(lastUpdatedTime > now.timeInMillis) {
            return Observable.just(BaseEntity(false, 200, "No Result", DispatchPendingPopup("", "")))
        }
        return apiInterface.getDispatchPopup(loginRepository.getUserId())
    }

    fun getOrderFilterList(filterList: List<OrderFilterEntity>): Observable<BaseEntityWList<OrderFilterEntity>> {
        // Five entries passed in are re-wrapped as a 200 response without a request; four or
        // fewer, including an empty list, trigger a fetch, and the passed list is not used.
        if(filterList.size > 4) {
            return Observable.just(BaseEntityWList(false, 200, "", filterList))
        }
        return apiInterface.getOrderFilterList(prefs.getAsInteger("com.jallarel.app.user_id"))
    }

    fun getOrderPricingData(orderId: String): Observable<BaseEntity<OrderPricingData>> {
        return apiInterface.getOrderPricingData(prefs.getAsInteger("com.jallarel.app.user_id"), orderId)
    }

    fun getOrderTrackingData(orderId: String): Observable<BaseEntity<OrderTrackingData>> {
        return apiInterface.getOrderTrackingData(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                orderId = orderId)
    }

    fun logOrderForCODChargesExplanation(userId: Int, orderId: Int) = apiInterface.
            logOrderForCODChargesExplanation(userId, orderId)

    fun logSellerResponseOnSelfOrder(orderId: Int, response: Boolean) =
            apiInterface.logSellerResponseOnSelfOrder(orderId, response)

    /**
     * Maps the entity's field names to the API's names, so customerPhone becomes customerNumber
     * and city becomes cityOrTown; userAddressId is taken from the address as is.
     */
    fun postUserAddress(address: UserAddresses): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.postUserAddress(
                userAddressId = address.userAddressId,
                userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                customerName = address.customerName,
                customerNumber = address.customerPhone,
                fullAddress = address.fullAddress,
                cityOrTown = address.city,
                nearestLandmark = address.nearestLandmark,
                state = address.state,
                pincode = address.pincode,
                senderName = address.senderName,
                senderNumber = address.senderNumber)
    }

    fun processOrderUsingDealershipWallet(orderId: Int,
                                          walletAmount: Float,
                                          orderType: String,
                                          couponIdInt: Int,
                                          offerAmountInt: Int,
                                          codMargin: Int) =
            apiInterface.processOrderUsingDealershipWallet(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                    orderId = orderId, walletAmount = walletAmount, orderType = orderType,
                    couponIdInt = couponIdInt, offerAmountInt = offerAmountInt)

    fun processOrderUsingOfflinePayment(file: File, orderId: Int,
                                        paidAmount: Float,
                                        paymentOptionType: PaymentOptionType): Observable<BaseEntity<SingleBooleanValue>> {
        // Each text field is its own form-data part so the server receives the values alongside
        // the image; numbers are sent as their toString text, for example paidAmount 150.0 as
        // "150.0".
        val userId = RequestBody.create(MultipartBody.FORM, prefs.getAsInteger("com.jallarel.app.user_id").toString())
        val orderIdString = RequestBody.create(MultipartBody.FORM, orderId.toString())
        val paidAmountString = RequestBody.create(MultipartBody.FORM, paidAmount.toString())
        val paidMethodCode = RequestBody.create(MultipartBody.FORM, paymentOptionType.toString())

        // Keys become the part names in the multipart request; the map is built before compression
        // starts and is used by the upload.
        val fields = HashMap<String, RequestBody?>().apply {
            put("userId", userId)
            put("orderId", orderIdString)
            put("paidAmount", paidAmountString)
            put("paymentOptionType", paidMethodCode)
        }

        try {
            // Run the screenshot through the compressor before submitting the payment
            return Compressor(app).compressToFileAsFlowable(file).toObservable().map {
                MultipartBody.Part.createFormData("payment_screenshot", "payment_screenshot",
                        RequestBody.create(MediaType.parse("image/*"), it))
            }
                    .flatMap({
                        // The onError mapper turns a compression failure into a 400 "Incorrect
                        // screenshot" entity instead of an error signal; completion maps to empty,
                        // and an error from the upload call itself still reaches the subscriber.
                        apiInterface.processOrderUsingOffline(fields, file = it)
                    }, { Observable.just(BaseEntity(true, 400, "Incorrect screenshot", SingleBooleanValue(false))) }, { Observable.empty() }, Int.MAX_VALUE)
        } catch (ex: Exception) {
            // Covers exceptions thrown while the chain is being built, and returns the same 400
            // entity as the compression-error path.
            return Observable.just(BaseEntity(true, 400, "Incorrect screenshot", SingleBooleanValue(false)))
        }
    }

    fun processOrderUsingWallet(orderId: Int,
                                walletAmount: Float,
                                orderType: String,
                                couponIdInt: Int,
                                offerAmountInt: Int,
                                codMargin: Int): Observable<BaseEntity<SingleBooleanValue>> {
        // The amounts sent depend on orderType: walletAmount 100.0 with offerAmountInt 20 sends
        // 120.0 for cod types and for any unlisted type, but 100.0 for online and coinTopup.
        when(orderType) {
             "codOrder", "cod" -> {
                 // COD orders also send offerAmountInt as couponAmount, along with the coupon id
                 // and codMargin.
                 return apiInterface.processOrderUsingWallet(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                         orderId = orderId, walletAmount = walletAmount + offerAmountInt,
                         orderType = orderType, codMargin = codMargin, couponId = couponIdInt, couponAmount = offerAmountInt)
             }

             "online", "coinTopup" -> {
                 // These types send the coupon id and offer amount under their own names, and no
                 // codMargin.
                 return apiInterface.processOrderUsingWallet(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                         orderId = orderId, walletAmount = walletAmount,
                         orderType = orderType, couponIdInt = couponIdInt, offerAmountInt = offerAmountInt)
             }
        }
        // Any other orderType ends up here, with the offer folded into walletAmount and codMargin
        // sent, but no coupon id.
        return apiInterface.processOrderUsingWallet(userId = prefs.getAsInteger("com.jallarel.app.user_id"),
                orderId = orderId, walletAmount = walletAmount + offerAmountInt,
                orderType = orderType, codMargin = codMargin)
    }

    /**
     * Uses the same updateOrder endpoint as verifyPaymentScreenshot, with the action type and info
     * supplied by the caller.
     */
    fun updateDownlineOrder(orderId: Int, actionInfo: String, actionType: String): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateOrder(userId = prefs.getAsInteger("com.jallarel.app.user_id"), orderId = orderId,
                actionType = actionType, actionInfo = actionInfo)
    }

    /**
     * Stores the current millis under LAST_DISPATCH_PENDING_TIME; until the next local midnight,
     * getDispatchPopup then returns the placeholder.
     */
    fun updateLastDispatchPendingPopup() {
        prefs.writeLong(System.currentTimeMillis(), LAST_DISPATCH_PENDING_TIME)
    }

    fun verifyPaymentScreenshot(orderId: Int, amountReceived: String): Observable<BaseEntity<SingleBooleanValue>> {
        // Marks the order paid with the received amount as actionInfo.
        return apiInterface.updateOrder(prefs.getAsInteger("com.jallarel.app.user_id"),
                orderId, "markPaid", amountReceived)
    }

    companion object {

        /**
         * Prefs key shared by updateLastDispatchPendingPopup and getLastDispatchPendingPopup;
         * declaring it in the companion makes it a compile-time constant.
         */
        const val LAST_DISPATCH_PENDING_TIME = "com.jallarel.app.last_dispatch_pending_time"

        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun consumeOrderUpdate(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun mapOrdersFromDb(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapOrderCount(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
    }

    /**
     * Public, so callers can read the same timestamp that getDispatchPopup compares against
     * midnight.
     */
    fun getLastDispatchPendingPopup() = prefs.getAsLong(LAST_DISPATCH_PENDING_TIME)
}
