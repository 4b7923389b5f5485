package tracking

import app.dispatch2.ChatSession
import app.weights.ConversationState
import com.google.common.collect.ImmutableList
import groups.ChatGroup

/*
 * Library-internal types that TaskRunnable names from this package (QueueTracker); see TaskRunnableGlue.kt.
 */

/** The queue of groups, its head, the current one and the one resolved from them. */
abstract class QueueTracker {
    abstract var queue: Any?
    abstract var head: ChatGroup?
    abstract var current: ChatGroup?
    abstract var resolved: Any?
    abstract val state: Any?
    abstract fun update(state: Any?)

    companion object {
        /** The head when the queue holds it, else the queue's first group. */
        @JvmStatic
        fun resolve(session: ChatSession, queue: ImmutableList<*>?, head: ChatGroup?, state: ConversationState?): Any? =
            if (head != null && queue?.contains(head) == true) head else queue?.firstOrNull()
    }
}
