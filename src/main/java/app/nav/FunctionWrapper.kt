/*
 * Wraps a no-argument function as a FunctionAdapter, so that equality and hashing of the wrapper
 * follow those of the wrapped function.
 */
package app.nav

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(
    val function: Function0<*>
) : FunctionAdapter {


    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is FunctionWrapper && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
