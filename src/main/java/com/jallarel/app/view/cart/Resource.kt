package com.jallarel.app.view.cart

/** The state of one cart request: loading, failed with a message (and code), or done with a text. */
sealed class Resource(val data: String? = null, val message: String? = null, val code: Int? = null) {
    class Success(data: String?) : Resource(data = data)
    class Error(message: String?, code: Int? = null) : Resource(message = message, code = code)
    class Loading : Resource()
}
