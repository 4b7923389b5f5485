/*
 * Component factory that resolves an Executor from the container by qualifier and wraps it in
 * ExecutorWrapper; kind picks the qualifier, and the companion holds one shared instance per kind.
 */
package app.facebook.util

import app.concurrent.BackgroundExecutorQualifier
import app.concurrent.BlockingExecutorQualifier
import app.concurrent.LightweightExecutorQualifier
import app.concurrent.UiExecutorQualifier
import app.components.ComponentFactory
import app.components.ComponentQualifier
import app.coroutines.ExecutorWrapper
import app.common.StateHolder
import java.util.concurrent.Executor

class ExecutorComponentFactory(private val kind: Int) : ComponentFactory {

    /**
     * The container and the resolved executor are both non-null asserted, so a missing container
     * or an unregistered executor throws NullPointerException.
     */
    override fun create(c: StateHolder?): Any? {
        when (kind) {
            0 -> {
                val executor =
                    c!!.getDependencyValue(ComponentQualifier(BackgroundExecutorQualifier::class.java, Executor::class.java)) as Executor?
                return ExecutorWrapper(executor!!)
            }
            1 -> {
                val executor =
                    c!!.getDependencyValue(ComponentQualifier(LightweightExecutorQualifier::class.java, Executor::class.java)) as Executor?
                return ExecutorWrapper(executor!!)
            }
            2 -> {
                val executor =
                    c!!.getDependencyValue(ComponentQualifier(BlockingExecutorQualifier::class.java, Executor::class.java)) as Executor?
                return ExecutorWrapper(executor!!)
            }
            else -> {
                // Reached by UI's kind 3 and by any other kind outside 0 to 2.
                val executor = c!!.getDependencyValue(ComponentQualifier(
                    UiExecutorQualifier::class.java,
                    Executor::class.java
                )) as Executor?
                return ExecutorWrapper(executor!!)
            }
        }
    }

    /**
     * Kinds 0 to 3 map to the background, lightweight, blocking and UI qualifiers in create.
     */
    companion object {
        @JvmField
        val BACKGROUND = ExecutorComponentFactory(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorComponentFactory(1)
        @JvmField
        val BLOCKING = ExecutorComponentFactory(2)
        @JvmField
        val UI = ExecutorComponentFactory(3)
    }
}
