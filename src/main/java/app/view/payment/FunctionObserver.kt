/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it. Equality and
 * hash depend only on the wrapped function, so wrappers around the same function match each other.
 */
package app.view.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(override val functionDelegate: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        functionDelegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if(other !is Observer<*> || other !is FunctionAdapter) return false

        if(functionDelegate == other.functionDelegate)
            return true

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
