package app.weights

import events.EventCollector
import listeners.ChatListener

/*
 * Library-internal types that TaskRunnable names from this package (ChatMessage, ChatTask, ChatModule, ChatPresenter); see TaskRunnableGlue.kt.
 */

interface ChatMessage

/** An event of [eventTime] about [message], for [listener]. */
open class ChatTask(val eventTime: Long, val message: ChatMessage?, val listener: ChatListener?)

interface ChatModule {
    val listener: Any?
}

interface ChatPresenter {
    val eventCollector: EventCollector
}
