package app.dispatch2

import android.os.Bundle
import android.os.Handler
import app.weights.ConversationState
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/*
 * The library-internal types that TaskRunnable's cases name (the player's analytics queue, the
 * work scheduler's processor, the emoji font loader, the login handlers, the HTTP call relay).
 * Nothing hands a TaskRunnable to those libraries, so each type only declares the members that the
 * cases read, and each class only does what the case asks of it.
 */

typealias HttpResponse = retrofit2.Response<*>
typealias ReschedulingFuture = java.util.concurrent.Future<*>

interface ChatMessage

interface ChatListener

interface ChatGroup

interface ChatError

/** An event of [eventTime] about [message], for [listener]. */
open class ChatTask(val eventTime: Long, val message: ChatMessage?, val listener: ChatListener?)

class ChatSendTask(eventTime: Long, message: ChatMessage?, listener: ChatListener?) : ChatTask(eventTime, message, listener)

interface ChatSession {
    fun currentState(): Any?
}

interface EventCollector {
    val session: ChatSession
    val queueTracker: QueueTracker
    fun currentEvent(): Long
    fun dispatch(eventTime: Long, code: Int, task: ChatTask)
    fun onResult(index: Int, group: ChatGroup?, error: ChatError?)
    fun onFailure(index: Int, group: ChatGroup?, error: Exception?)
}

interface EventHost {
    val eventCollector: EventCollector
}

interface EventComponent {
    val host: EventHost
}

interface CollectionSizeAdapter {
    val component: EventComponent
}

interface ChatModule {
    val listener: Any?
}

interface ChatPresenter {
    val eventCollector: EventCollector
}

interface ResultSource {
    fun items(): List<Any?>
}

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

interface ScheduledJob {
    val slot: String?
    val group: String?
}

interface JobCallback {
    fun onFailure(name: String?, id: String?, error: Exception?)
}

interface PendingResult {
    val index: Int
    val item: Any?
}

interface ChatResultHandler {
    fun onResult(index: Int, group: ChatGroup?, error: ChatError?)
}

abstract class CallWrapper {
    abstract val delegate: retrofit2.Call<*>
}

interface CallCallback {
    fun onFailure(call: CallWrapper, error: Throwable?)
    fun onResponse(call: CallWrapper, response: HttpResponse?)
}

/** A login handler that exchanges the code (j) and then completes (p). */
abstract class CustomTabLoginMethodHandler {
    abstract fun j(request: LoginClient.Request, values: Bundle): Bundle
    abstract fun p(request: LoginClient.Request, values: Bundle?, error: FacebookException?)
}

/** A login handler that exchanges the code (j), then reports success (q) or an error (p). */
abstract class NativeAppLoginMethodHandler {
    abstract fun j(request: LoginClient.Request, extras: Bundle): Bundle
    abstract fun q(request: LoginClient.Request, extras: Bundle)
    abstract fun p(request: LoginClient.Request, error: String?, message: String?, code: String?)
}

/** The registry of the run work: its lock, the runnables by id and who is told of each run. */
abstract class WorkerWrapper {
    abstract val lock: Any
    abstract val listeners: List<ExecutionListener>
    abstract fun findRunnable(id: Any?): Any?
    abstract fun removeRunnable(id: Any?)

    companion object {
        const val TAG = "WorkerWrapper"
    }
}

interface WorkConfig {
    val id: Any?
}

interface WorkSpec {
    val config: WorkConfig
}

interface WorkRunnable {
    val spec: WorkSpec
}

interface ExecutionListener {
    fun onExecuted(config: WorkConfig, needsReschedule: Boolean)
}

/** Told when the emoji font has loaded, or why it did not. */
abstract class NumberUtils {
    open fun onLoaded(repo: Any?) {}
    abstract fun onFailed(error: Throwable?)
}

interface ContentLoaderFactory {
    val source: Any?
}

interface FontLoaderSource {
    val loader: Any?
}

/** Finds the font loader that a source offers: the source itself when it is one. */
object FontProviderRegistry {
    fun find(source: Any?): FontLoaderSource? = source as? FontLoaderSource
}

abstract class FontProvider {
    abstract val lock: Any
    abstract var executor: Executor?
    abstract fun load(callback: NumberUtils)
}

/** Hands the load's outcome on to [callback], then shuts [executor] down. */
class FontRequestCallback(val callback: NumberUtils, val executor: ThreadPoolExecutor) : NumberUtils() {
    override fun onLoaded(repo: Any?) {
        try {
            callback.onLoaded(repo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(error: Throwable?) {
        try {
            callback.onFailed(error)
        } finally {
            executor.shutdown()
        }
    }
}

/** Completes [source] as the task completed: with its result, or with its error. */
class ContinuationHandler(val kind: Int, val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        val error = task.exception
        if (error != null) source.setException(error) else source.setResult(task.result)
        return null
    }
}

/** Runs [callback] with [tag] on [handler]'s thread, or at once without a handler. */
object SchedulerUtils {
    interface Callback {
        fun onScheduled(tag: String?)
    }

    @JvmStatic
    fun c(tag: String?, handler: Handler?, callback: Callback?) {
        if (handler == null) callback?.onScheduled(tag) else handler.post { callback?.onScheduled(tag) }
    }
}
