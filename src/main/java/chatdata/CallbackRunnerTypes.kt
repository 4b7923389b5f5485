package chatdata

import app.dispatch.RequestQueue

/*
 * Library-internal types that CallbackRunner names from this package (ChatRepository2, ChatSendTask); see CallbackRunnerGlue.kt.
 */

/** The chat request queue: builds a request and sends it. */
interface ChatRepository2 {
    val requestQueue: RequestQueue
    fun buildRequest(): Any
    fun sendRequest(request: Any, code: Int, task: ChatSendTask)
}

/** Sending [request]. */
class ChatSendTask(val request: Any)
