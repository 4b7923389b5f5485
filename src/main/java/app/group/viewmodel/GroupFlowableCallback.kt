/*
 * Takes group list results through b, which hands each to doOnSuccess. Variant 0 publishes the
 * data to sortState and any other variant to filterState; when the entity's error flag is set, the
 * message goes to ownerGroups instead. Failures arrive in onError, which records them, turns each
 * into a NetError and passes it to showError. The subscription lives in upstream: e stores it once
 * and asks for unbounded demand, c cancels it, and d reports whether it is cancelled.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.utils.FlowableRetrofitCallbackWrapper
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import io.reactivex.internal.subscriptions.SubscriptionHelper
import com.squareup.moshi.Moshi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class GroupFlowableCallback(val groupViewModel: GroupHomeViewModel, val moshi: Moshi, val variant: Int) : V8.f_2<Any>, Y8.b_2 {
    /**
     * Holds the subscription once e stores it, or SubscriptionHelper.CANCELLED after c; both c and
     * d read this slot.
     */
    val upstream = AtomicReference<da.b_2>()
    val resources = b9.b_2()
    /**
     * Demand counted before any subscription exists; e takes it with getAndSet, so the same count
     * is never passed on twice.
     */
    val requested = AtomicLong()

    override fun b(t: Any) {
        doOnSuccess(t)
    }

    override fun c() {
        // SubscriptionHelper.cancel returns true only for the call that actually swaps in
        // CANCELLED, so resources.c() runs at most once.
        if (SubscriptionHelper.cancel(upstream)) {
            resources.c()
        }
    }

    override fun d(): Boolean {
        return upstream.get() === SubscriptionHelper.CANCELLED
    }

    fun doOnSuccess(any: Any) {

        when (variant) {
            0 -> {

                val e = any as BaseEntityWList<*>
                groupViewModel.ownerLoading.postValue(false)


                if (e.error) {

                    groupViewModel.ownerGroups.postValue(e.message)

                } else {
                    val result = e.data


                    groupViewModel.apply {

                        // The list is set, then a null is posted, so the state holds the list only
                        // until that null lands; filterState below follows the same order.
                        sortState.setValue(result)
                        sortState.postValue(null)

                    }


                }


            }
            else -> {

                val e = any as BaseEntityWList<*>
                groupViewModel.ownerLoading.postValue(false)


                if (e.error) {

                    groupViewModel.ownerGroups.postValue(e.message)

                } else {
                    val result = e.data


                    groupViewModel.apply {

                        filterState.setValue(result)
                        filterState.postValue(null)

                    }


                }


            }

        }
    }

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        val ne: NetError

        when (e) {
            is HttpException -> {
                if (e.code() == FlowableRetrofitCallbackWrapper.ResponseCodes.BAD_REQUEST.code || e.code() == FlowableRetrofitCallbackWrapper.ResponseCodes.BAD_GATEWAY.code) {
                    val response = e.response()?.errorBody()?.string()
                    val adapter = moshi.a(NetError::class.java)
                    // A missing body, malformed JSON and a null result from fromJson (where the !!
                    // throws) all fall into the catch, which builds a generic NetError that still
                    // carries the HTTP code.
                    ne = try {
                        adapter.fromJson(response)!!
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        NetError(true, e.code(), ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                    }

                } else {
                    ne = if (e.code() == FlowableRetrofitCallbackWrapper.ResponseCodes.NOT_FOUND.code) {
                        NetError(
                            true,
                            e.code(),
                            ErrorType.ERROR_TYPE_NORMAL.value,
                            -1,
                            "We are updating ShopWave server to make it better for you. Kindly wait for a few minutes."
                        )
                    } else {
                        NetError(true, e.code(), ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                    }
                }
                showError(ne)

            }
            is SocketTimeoutException -> {
                // SocketTimeoutException is itself an IOException, so this branch has to stay
                // above the IOException branch or the connection message would never show; the
                // code is 0 because there is no HTTP status.
                ne = NetError(
                    true,
                    0,
                    ErrorType.ERROR_TYPE_NORMAL.value,
                    -1,
                    "Please check your internet connection!"
                )
                showError(ne)
            }
            is IOException -> {
                e.printStackTrace()
                ne = NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                showError(ne)
            }
            else -> {
                e.printStackTrace()
                ne = NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                showError(ne)
            }
        }

    }

    fun showError(netError: NetError) {
        // Both variants end loading and post the message to ownerGroups, the same state that
        // doOnSuccess uses for error flags.
        when (variant) {
            0 -> {
                groupViewModel.ownerLoading.postValue(false)

                groupViewModel.ownerGroups.postValue(netError.message)

            }
            else -> {
                groupViewModel.ownerLoading.postValue(false)

                groupViewModel.ownerGroups.postValue(netError.message)

            }

        }
    }

    /**
     * Completion changes no state, because results and failures arrive through b and onError.
     */
    override fun onComplete() {

    }


    override fun e(sub: da.b_2) {
        val currentSubscription = upstream
        val callerClass: Class<*> = javaClass
        P2.a_2.q(sub, "next is null")
        // The swap succeeds only while upstream is empty. If it fails and a value is already
        // there, the new subscription is cancelled, so only the first one is kept.
        while (!currentSubscription.compareAndSet(null, sub)) {
            if (currentSubscription.get() != null) {
                sub.cancel()
                if (currentSubscription.get() !== SubscriptionHelper.CANCELLED) kotlin.collections.e_2.t(callerClass)
                return
            }
        }

        val requested: AtomicLong = this.requested
        // Demand stored before subscribing is taken and reset to 0 in a single step and passed to
        // sub.c; when nothing is stored, sub.c is not called.
        val r = requested.getAndSet(0L)
        if (r != 0L) {
            sub.c(r)
        }
        // upstream is set by this point, so deferredRequest passes Long.MAX_VALUE straight to it
        // and demand becomes unbounded.
        SubscriptionHelper.deferredRequest(currentSubscription, requested, Long.MAX_VALUE)
    }
}
