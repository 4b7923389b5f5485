/*
 * Adapts a DisposableObserver for Retrofit calls. Each item goes to onSuccess, and failures are
 * mapped to a NetError for the abstract onError. For 400 and 502 it tries to read a NetError from
 * the error body, 404 gets a server-update message and other HTTP codes get a generic one.
 * Failures that are not HTTP errors carry code 0.
 */
package com.jallarel.app.utils

import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

import java.io.IOException
import java.net.SocketTimeoutException

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.HttpException

import io.reactivex.observers.DisposableObserver

abstract class RetrofitCallbackWrapper<T : Any>(val moshi: Moshi) : DisposableObserver<T>() {

    /**
     * These are the only codes onError branches on; any other HTTP code gets the generic message.
     */
    enum class ResponseCodes(val code: Int) {
        BAD_REQUEST(400),
        NOT_FOUND(404),
        BAD_GATEWAY(502)
    }

    abstract fun onSuccess(value: T)

    abstract fun onError(error: NetError)

    /**
     * Every throwable is reported to FirebaseCrashlytics.getInstance(), and onError is called exactly once with a NetError.
     */
    override fun onError(t: Throwable) {

        // The cast throws for any throwable that is not retrofit2.HttpException. The log line is
        // written before recordException so that it goes with that report.
        try {
            FirebaseCrashlytics.getInstance().log("An http exception occurred in " + (t as HttpException).response())
        } catch (e: Exception) {
            // Not an HTTP error, so there is nothing to log
        }

        FirebaseCrashlytics.getInstance().recordException(t)

        if (t is retrofit2.adapter.rxjava2.HttpException) {
            val code = t.code()
            val errorResponse = if (code == ResponseCodes.BAD_REQUEST.code || code == ResponseCodes.BAD_GATEWAY.code) {
                val errorBody = t.response()?.errorBody()?.string()
                val adapter = moshi.adapter(NetError::class.java)
                try {
                    // A null body makes let yield null, so requireNotNull throws and the catch
                    // supplies the generic NetError. A 400 whose JSON does not match NetError also
                    // ends there, keeping code 400.
                    requireNotNull(errorBody?.let { adapter.fromJson(it) })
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
            // This is tested before IOException, its superclass.
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "Please check your internet connection!"))
        } else if (t is IOException) {
            t.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        } else {
            t.printStackTrace()
            onError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
        }
    }

    /**
     * Completion is ignored.
     */
    override fun onComplete() {}

    override fun onNext(t: T) {
        onSuccess(t)
    }
}
