/*
 * The kind of an ExecutorProvider picks one of four class keys from M5. f builds an o_2 from that
 * key and Executor and passes it to stateHolder.h. It casts the result to Executor and returns it
 * wrapped in I_2. The companion holds one shared instance for each kind, 0 to 3.
 */
package app.inject.executors

import C.C_2
import O5.d_2
import O5.o_2
import R9.I_2
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : d_2 {
    companion object {
        val PROVIDER_KIND_0 = ExecutorProvider(0)
        val PROVIDER_KIND_1 = ExecutorProvider(1)
        val PROVIDER_KIND_2 = ExecutorProvider(2)
        val PROVIDER_KIND_3 = ExecutorProvider(3)
    }

    override fun f(stateHolder: C_2): Any {
        // Kind 0 maps to M5.a_2, 1 to M5.c_2, 2 to M5.b_2, and every other value, not just 3, to
        // M5.d_2.
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if h returns something that is not an
                // Executor.
                val executor = stateHolder.h(
                    o_2(
                        M5.a_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                I_2(executor)
            }
            1 -> {
                val executor = stateHolder.h(
                    o_2(
                        M5.c_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                I_2(executor)
            }
            2 -> {
                val executor = stateHolder.h(
                    o_2(
                        M5.b_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                I_2(executor)
            }
            else -> {
                val executor = stateHolder.h(
                    o_2(
                        M5.d_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                I_2(executor)
            }
        }
    }
}
