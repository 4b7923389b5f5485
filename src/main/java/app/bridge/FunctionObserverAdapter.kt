package app.bridge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; two adapters are equal when they wrap the same function.
 */
class FunctionObserverAdapter<T>(function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    private val function: (T) -> Unit

    init {
        this.function = function
    }

    /** The screens' form, with an arity and a flag after the function; only the function is kept. */
    constructor(function: (T) -> Unit, arity: Int, flag: Boolean) : this(function)

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one function are equal.
     */
    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val isFunctionAdapter = other is FunctionAdapter
        if (isObserver && isFunctionAdapter) {
            val otherAdapter =
                other as FunctionAdapter
            return function == otherAdapter.getFunctionDelegate()
        }
        return false
    }

    /**
     * Same hash as the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }

}
