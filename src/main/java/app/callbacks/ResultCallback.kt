/*
 * Type-checks each emitted result by kind and then discards it; errors and completion are ignored.
 */
package app.callbacks

import app.rx.RxObserver
import com.jallarel.app.model.source.local.entity.BaseEntity

class ResultCallback(private val kind: Int) : RxObserver<Any>(true) {

    override fun onError(e: Throwable) { /*NO-OP*/ }

    override fun onComplete() {}

    override fun onNext(value: Any) {
        // Kinds 0 to 3 expect a BaseEntity, all others a Boolean.
        when(kind) {
            in 0..3 -> {
                value as BaseEntity<*>
            }
            else -> value as Boolean
        }
    }

}
