/*
 * Disposing this handle, under a lock on the flow, resets its buffer slot to BufferSlots.EMPTY and
 * then calls flow.h().
 */
package app.flow.util

import app.coroutines.DisposableHandle
import app.coroutines.SuspendWaiter

class SuspendWaiterHandle(val flow: kotlinx.coroutines.flow.g_2, val index: Long, val value: Any?,
                          val continuation: SuspendWaiter
) : DisposableHandle {
    override fun dispose() {
        synchronized(flow) {
            if (index < flow.m()) return
            // Masking with size - 1 picks the slot, so with a buffer of size 8, index 13 lands in
            // slot 5.
            val buffer = flow.u!!
            // Only a slot that still holds this handle is cleared
            if (buffer[(index and (buffer.size - 1).toLong()).toInt()] !== this) return
            BufferSlots.set(
                buffer,
                index,
                BufferSlots.EMPTY
            )
            flow.h()
        }
    }
}
