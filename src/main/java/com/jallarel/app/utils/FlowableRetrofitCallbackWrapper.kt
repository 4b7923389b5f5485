/*
 * Adapts a Flowable subscriber for Retrofit calls. Each item goes to onSuccess, and any failure
 * becomes one NetError for the abstract onError. HTTP 400 and 502 try to read a NetError from the
 * error body, 404 gets a server-update message and other HTTP codes get a generic one. Timeouts,
 * other I/O failures and anything else carry code 0. The Moshi given at construction supplies the
 * body adapter.
 */
package com.jallarel.app.utils

import io.reactivex.subscribers.DisposableSubscriber

import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

import java.io.IOException
import java.net.SocketTimeoutException

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.adapter.rxjava2.HttpException

abstract class FlowableRetrofitCallbackWrapper<T : Any>(val moshi: Moshi) : DisposableSubscriber<T>() {

    /**
     * Named HTTP status codes; onError compares only against 400, 404 and 502.
     */
    enum class ResponseCodes(val code: Int) {
        BAD_REQUEST(400),
        UNAUTHORISED(401),
        FORBIDDEN(403),
        NOT_FOUND(404),
        INTERNAL_SERVER_ERROR(500),
        BAD_GATEWAY(502),
        SERVICE_UNAVAILABLE(503),
        TIMEOUT(504)
    }

    abstract fun onSuccess(value: T)

    abstract fun onError(error: NetError)

    /**
     * Every error is first passed to FirebaseCrashlytics.getInstance(), then mapped to exactly one NetError for onError.
     * Errors that are not HTTP errors carry code 0.
     */
    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)

        if (e is HttpException) {
            val code = e.code()
            // For 400 and 502 the error body is parsed as a NetError; string() reads the whole
            // body at once.
            val errorResponse = if (code == ResponseCodes.BAD_REQUEST.code || code == ResponseCodes.BAD_GATEWAY.code) {
                    val error = e.response()
                    val errorBody = error?.errorBody()?.string()
                    val adapter = moshi.adapter(NetError::class.java)
                    try {
                        // Any exception while parsing, or a null result rejected by
                        // requireNotNull, lands in the catch. For example, a 502 with an HTML body
                        // gives the generic NetError that still carries 502.
                        requireNotNull(adapter.fromJson(errorBody))
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                        NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                    }
            } else if (code == ResponseCodes.NOT_FOUND.code) {
                // The 404 error keeps its code but replaces any body with the server-update text.
                NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "We are updating " + "Shopwise server to " + "make it better " +
                        "for you. Kindly wait for a few minutes.")
            } else {
                NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
            }
            onError(errorResponse)
        } else if (e is SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it is tested first to get its own
            // connectivity message.
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "Please check your internet connection!"))
        } else if (e is IOException) {
            e.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        } else {
            e.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        }
    }

    /**
     * Completion needs no handling; results arrive only through onNext.
     */
    override fun onComplete() {}

    override fun onNext(t: T) {
        onSuccess(t)
    }
}
