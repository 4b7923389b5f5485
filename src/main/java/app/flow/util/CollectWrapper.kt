/*
 * Collecting this flow collects the upstream through a wrapping collector, which is given this
 * wrapper, a last-value cell starting at SuspendStates.UNSET, and the downstream collector.
 */
package app.flow.util

import app.flow.symbols.SuspendStates
import functions.ActionFunction
import app.functions.Function22
import kotlin.jvm.internal.Ref

class CollectWrapper(val upstream: UpstreamFlow,
                     val context: ActionFunction,
                     val transform: Function22
) : UpstreamFlow {
    override suspend fun collect(collector: Collector) {
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = SuspendStates.UNSET
        // The wrapping collector shares lastValue with this flow
        upstream.collect(kotlinx.coroutines.flow.c_2(this, lastValue, collector))
    }
}
