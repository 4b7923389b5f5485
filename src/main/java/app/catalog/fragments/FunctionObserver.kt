/*
 * Wraps a function as a LiveData Observer that passes every value it receives to that function.
 * Equality and hashing come from the wrapped function alone, so two wrappers around the same
 * lambda count as equal.
 */
package app.catalog.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val kind : Int, val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    // The flag only tells this constructor apart from the primary one
    constructor(function: (Any?) -> Unit, kind: Int, @Suppress("UNUSED_PARAMETER") marker: Boolean) : this(kind, function)

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter compares by its delegate function; kind plays no
     * part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
