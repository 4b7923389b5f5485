/*
 * Handles a Single's failure for Retrofit calls: the throwable is recorded with Crashlytics, then
 * mapped to a NetError for the abstract onError. Success goes to the onSuccess that
 * DisposableSingleObserver leaves to subclasses. HTTP 400 and 502 try to parse a NetError from the
 * error body, 404 yields a server-update message and other HTTP codes a generic one. Failures that
 * are not HTTP errors use code 0.
 */
package com.jallarel.app.utils

import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

import java.io.IOException
import java.net.SocketTimeoutException

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.adapter.rxjava2.HttpException

import io.reactivex.observers.DisposableSingleObserver

abstract class SingleRetrofitCallbackWrapper<T : Any>(val moshi: Moshi) : DisposableSingleObserver<T>() {

    /**
     * These are the codes onError branches on; any other HTTP code gets the generic message.
     */
    enum class ResponseCodes(val code: Int) {
        BAD_REQUEST(400),
        NOT_FOUND(404),
        BAD_GATEWAY(502)
    }

    abstract fun onError(error: NetError)

    /**
     * Every error is reported to FirebaseCrashlytics.getInstance(), then turned into one NetError. SocketTimeoutException is
     * tested before IOException, its superclass.
     */
    override fun onError(t: Throwable) {

        FirebaseCrashlytics.getInstance().recordException(t)
        if (t is HttpException) {
            val code = t.code()
            val errorResponse = if (code == ResponseCodes.BAD_REQUEST.code || code == ResponseCodes.BAD_GATEWAY.code) {
                // string() consumes the whole error body, which OkHttp lets be read only once.
                val errorBody = t.response()?.errorBody()?.string()
                val adapter = moshi.adapter(NetError::class.java)
                try {
                    // Any exception while parsing, or a null result rejected by requireNotNull,
                    // lands in the catch. For example, a 502 page of HTML gives NetError(true,
                    // 502, the normal type, -1, "An error occurred").
                    requireNotNull(adapter.fromJson(errorBody))
                } catch (exp: Exception) {
                    exp.printStackTrace()
                    NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                }
            } else if (code == ResponseCodes.NOT_FOUND.code) {
                NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "We are updating " + "Shopwise server to " + "make it better " +
                        "for you. Kindly wait for a few minutes.")
            } else {
                NetError(true, code, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
            }
            onError(errorResponse)
        } else if (t is SocketTimeoutException) {
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "Please check your internet connection!"))
        } else if (t is IOException) {
            // Other I/O failures print their trace and carry code 0 with the generic message.
            t.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        } else {
            t.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        }
    }
}
