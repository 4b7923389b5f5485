package app.task

import app.callback.ReplyCallback

/**
 * Posted to a handler to hand a value on. Type 7, the one the app posts (MultiTaskRunnable task
 * 2): [target] is a [ReplyCallback] that receives [value].
 */
class DispatchRunnable(val type: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (target as ReplyCallback?)?.accept(value)
    }
}
