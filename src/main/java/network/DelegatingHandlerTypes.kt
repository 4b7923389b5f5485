package network

import java.util.concurrent.CompletableFuture

/*
 * Library-internal types that DelegatingHandler names from this package (ApiCall, ApiResponse, Invocation, QueuedCall, ResponseAdapter, ApiCallback, CallFuture); see DelegatingHandlerGlue.kt.
 */

typealias ApiCall = retrofit2.Call<*>

typealias ApiResponse = retrofit2.Response<*>

typealias Invocation = retrofit2.Invocation

interface QueuedCall {
    fun enqueue(callback: ApiCallback)
}

interface ResponseAdapter {
    fun getType(): java.lang.reflect.Type
    fun adapt(call: QueuedCall): Any
}

interface ApiCallback {
    fun onResponse(call: ApiCall, response: ApiResponse) {}
    fun onFailure(call: ApiCall, t: Throwable) {}
}

/** The future of a queued call's response. */
class CallFuture(val call: QueuedCall) : CompletableFuture<Any?>()
