/*
 * Casts a single result to Int for kind 0 or to Long otherwise, keeping nothing, and ignores
 * errors.
 */
package app.checkout

import observers.ResultObserver

class NumberObserver(private val kind: Int) : ResultObserver<Any>(1) {

    override fun onError(e: Throwable) {}

    override fun onSuccess(t: Any) {
        when (kind) {
            0 -> (t as Number).toInt()
            else -> (t as Number).toLong()
        }
    }
}
