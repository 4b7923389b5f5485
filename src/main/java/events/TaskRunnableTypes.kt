/*
 * ChatSendTask is a ChatTask built from an event time, an optional message and an optional
 * listener, and it adds nothing of its own. EventCollector is the contract declared below.
 */
package events

import app.dispatch2.ChatSession
import app.weights.ChatMessage
import app.weights.ChatTask
import groups.ChatError
import groups.ChatGroup
import listeners.ChatListener
import tracking.QueueTracker

/*
 * Library-internal types that TaskRunnable names from this package (ChatSendTask, EventCollector); see TaskRunnableGlue.kt.
 */

class ChatSendTask(eventTime: Long, message: ChatMessage?, listener: ChatListener?) : ChatTask(eventTime, message, listener)

/**
 * Outcomes arrive by index with a nullable group: a ChatError comes through onResult and an
 * Exception through onFailure.
 */
interface EventCollector {
    val session: ChatSession
    val queueTracker: QueueTracker
    fun currentEvent(): Long
    fun dispatch(eventTime: Long, code: Int, task: ChatTask)
    fun onResult(index: Int, group: ChatGroup?, error: ChatError?)
    fun onFailure(index: Int, group: ChatGroup?, error: Exception?)
}
