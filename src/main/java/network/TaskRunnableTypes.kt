package network

/*
 * Library-internal types that TaskRunnable names from this package (HttpResponse, CallWrapper, CallCallback); see TaskRunnableGlue.kt.
 */

typealias HttpResponse = retrofit2.Response<*>

abstract class CallWrapper {
    abstract val delegate: retrofit2.Call<*>
}

interface CallCallback {
    fun onFailure(call: CallWrapper, error: Throwable?)
    fun onResponse(call: CallWrapper, response: HttpResponse?)
}
