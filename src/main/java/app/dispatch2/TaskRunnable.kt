/*
 * Runs one of twenty deferred actions from a single Runnable. The constructor stores three untyped
 * slots plus a case number, and run() casts the slots to whatever types that case expects before
 * acting on them. The cases cover chat event dispatch, group actions, queue state updates, result
 * and failure callbacks, adapter inserts, WebView scripts, Task chaining, HTTP call callbacks,
 * login request handling, worker completion and emoji font loading. Case 8 can post a new instance
 * as case 9, so those two run in sequence. If the slots do not match the case, the cast fails with
 * a ClassCastException when run() executes.
 */
package app.dispatch2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.model.ContinuationHandler
import app.binding.parts.BannerBinding
import callbacks.NumberUtils
import app.catalog.adapter.GroupCatalogAdapter
import app.weights.ChatMessage
import app.weights.ChatModule
import app.weights.ChatPresenter
import app.weights.ChatTask
import app.weights.ConversationState
import com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble.SchedulerUtils
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.messaging.EnhancedIntentService
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.order.TrackUrlUpdate
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.order.TrackingView
import emoji.FontProvider
import emoji.FontRequestCallback
import events.ChatSendTask
import events.EventCollector
import futures.ReschedulingFuture
import groups.ChatError
import groups.ChatGroup
import groups.ChatResultHandler
import app.shake.AppHelpers
import jobs.JobCallback
import jobs.ScheduledJob
import listeners.ChatListener
import loaders.ContentLoaderFactory
import network.CallCallback
import network.CallWrapper
import network.HttpResponse
import pending.PendingResult
import registry.FontProviderRegistry
import results.ResultSource
import tracking.QueueTracker
import workers.WorkRunnable
import workers.WorkerWrapper
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, chosen by [caseId], on the objects it was created with.
 */
class TaskRunnable(val owner: Any?, val payload: Any?, val extra: Any?, val caseId: Int) : java.lang.Runnable {
    /**
     * Each case reads owner, payload and extra in its own way, so the same slot can hold a view in
     * one case and a list in another.
     */
    override fun run() {
        when (caseId) {
            0 -> (owner as CollectionSizeAdapter).run {
                // The event time read here is used both in the task and as the dispatch key, so
                // the two always agree.
                val repo = component.host.eventCollector
                val eventTime = repo.currentEvent()
                val task = ChatTask(eventTime, payload as ChatMessage?, extra as ChatListener?)
                // Case 6 below follows the same path, but with ChatSendTask and code 1009 instead
                // of ChatTask and 1017.
                repo.dispatch(eventTime, 1017, task)
            }
            1 -> (owner as HomeFragment).run {
                // The file is read from the ObjectRef when run() executes, so a value assigned
                // after this runnable was built is still used.
                groupActionViewModel.performGroupAction((payload as SocialUpdate).groupId, GroupJoinActionType.SUBMIT, (extra as kotlin.jvm.internal.Ref.ObjectRef<*>).element as File?)
            }
            2 -> (owner as ChatPresenter).run {
                val results = (payload as ResultSource).items()
                val repo = eventCollector
                val me = repo.session
                with(repo.queueTracker) {
                    // The queue is replaced on every run, but head and current change only when
                    // results is non-empty, so an empty result keeps the previous pair.
                    queue = ImmutableList.copyOf(results)
                    if (results.isNotEmpty()) {
                        head = results[0] as ChatGroup?
                        current = extra as ChatGroup
                    }
                    // The resolution is computed only while resolved is null, so later runs keep
                    // the first value and never recompute it.
                    if (resolved == null) {
                        resolved = QueueTracker.resolve(me, queue as ImmutableList<*>?, head, state as ConversationState?)
                    }
                    update(me.currentState())
                }
            }
            3 -> (((owner as BannerBinding).target as ChatModule).listener as EventCollector).run {
                val components = payload as Pair<*, *>
                // The Pair carries the Int code first and the group second; case 4 unpacks it the
                // same way but calls onFailure with an Exception.
                onResult(components.first as Int, components.second as ChatGroup?, extra as ChatError?)
            }
            4 -> (((owner as BannerBinding).target as ChatModule).listener as EventCollector).run {
                val components = payload as Pair<*, *>
                onFailure(components.first as Int, components.second as ChatGroup?, extra as Exception?)
            }
            5 -> (owner as GroupCatalogAdapter).run {
                // Both values are read at run time, so with an IntRef holding 5 and a three-item
                // list, positions 5 to 7 are reported as inserted.
                notifyItemRangeInserted((payload as kotlin.jvm.internal.Ref.IntRef).element, (extra as List<*>).size)
            }
            6 -> (owner as CollectionSizeAdapter).run {
                val repository = component.host.eventCollector
                val eventTime = repository.currentEvent()
                val task = ChatSendTask(eventTime, payload as ChatMessage?, extra as ChatListener?)
                repository.dispatch(eventTime, 1009, task)
            }
            7 -> (owner as ScheduledJob).run {
                // The job's slot and group are passed unchanged to the callback's onFailure,
                // together with the exception from extra.
                val jobName = slot
                val jobId = group
                (payload as JobCallback).onFailure(jobName, jobId, extra as Exception?)
            }
            8 -> (payload as TrackingView).run {
                // If the statement is null, updates is null and no script is loaded, but the
                // delayed step below can still be posted.
                val updates = (owner as TrackingUrlStatement?)?.trackUrlUpdates
                val targetWebView = extra as WebView?
                updates?.forEach {
                    val executeJS = it.jsInstruction
                    try {
                        // Each instruction is passed to loadUrl, one at a time, in list order.
                        targetWebView?.loadUrl(executeJS)
                    } catch (e: Exception) {
                        // a failing script does not stop the remaining ones
                    }
                }
                if (isTracking) {
                    // While tracking is still on, the same update list and WebView are handed to
                    // case 9 after 500 ms, with the list now in the owner slot. Handler() with no
                    // argument binds to the looper of the thread running this code.
                    Handler().postDelayed(TaskRunnable(updates, this, targetWebView, 9), 500L)
                }
            }
            // Case 9 replays the scripts and then swaps the loading content for the WebView, so
            // the view appears only after that second pass.
            9 -> (payload as TrackingView).run {
                val updates = owner as List<TrackUrlUpdate>?
                val targetWebView = extra as WebView?
                updates?.forEach {
                    val executeJS = it.jsInstruction
                    try {
                        targetWebView?.loadUrl(executeJS)
                    } catch (e: Exception) {
                        // a failing script does not stop the remaining ones
                    }
                }
                (_progressViewBinding.loadingContent as FrameLayout).visibility = View.GONE
                targetWebView?.visibility = View.VISIBLE
            }
            // The Callable must return a Task; its continuation runs on the given executor and
            // reports into source.
            10 -> (owner as Callable<*>).run {
                val task = payload as Executor
                val source = extra as TaskCompletionSource<Any?>
                try {
                    (call() as Task<Any?>).continueWith(task, ContinuationHandler(2, source))
                } catch (e: Exception) {
                    // A throw from call() or from the cast is routed to source, so its Task still
                    // completes, with that exception.
                    source.setException(e)
                }
            }
            11 -> SchedulerUtils.c(owner as String?, payload as Handler?, extra as SchedulerUtils.Callback?)
            12 -> ((owner as BannerBinding).target as CallWrapper).run {
                // A cancelled delegate turns even an available response into a failure carrying
                // IOException("Canceled").
                if (delegate.isCanceled) (payload as CallCallback).onFailure(this, IOException("Canceled")) else (payload as CallCallback).onResponse(this, extra as HttpResponse?)
            }
            13 -> ((owner as BannerBinding).target as CallWrapper).run {
                (payload as CallCallback).onFailure(this, extra as Throwable?)
            }
            14 -> (owner as CustomTabLoginMethodHandler).run {
                val request = payload as LoginClient.Request
                val values = extra as Bundle
                try {
                    // j runs first, then p gets the bundle; a FacebookException from either call
                    // sends p a null bundle and the exception.
                    j(request, values)
                    p(request, values, null)
                } catch (e: FacebookException) {
                    p(request, null, e)
                }
            }
            15 -> (owner as NativeAppLoginMethodHandler).run {
                val request = payload as LoginClient.Request
                val extras = extra as Bundle
                try {
                    // The order of the catch clauses matters: FacebookServiceException is a
                    // subclass of FacebookException, so it must be caught first to reach its own
                    // branch.
                    j(request, extras)
                    q(request, extras)
                } catch (e: FacebookServiceException) {
                    val requestError = e.p
                    p(request, requestError.r, requestError.a(), requestError.p.toString())
                } catch (e: FacebookException) {
                    p(request, null, e.message, null)
                }
            }
            16 -> (owner as PendingResult).run {
                // The stored index and item are forwarded unchanged, together with the error from
                // extra.
                val linkResult = index
                val styleManagerChatStyle = item as ChatGroup?
                (payload as ChatResultHandler).onResult(linkResult, styleManagerChatStyle, extra as ChatError?)
            }
            17 -> (owner as WorkerWrapper).run {
                var rescheduleNeeded: Boolean
                try {
                    // A true result from the future asks for a reschedule.
                    rescheduleNeeded = (payload as ReschedulingFuture).get() as Boolean
                } catch (e: InterruptedException) {
                    // An interrupted or failed future is treated as a request to reschedule rather
                    // than being dropped.
                    rescheduleNeeded = true
                } catch (e: ExecutionException) {
                    rescheduleNeeded = true
                }
                // Removal and notification happen under lock, so listeners see the map after this
                // runnable is gone.
                synchronized(lock) {
                    val config = AppHelpers.toSourceConfig((extra as WorkRunnable).spec)
                    val id = config.id
                    // The identity check removes the entry only while it is still this exact
                    // runnable, so a newer runnable registered under the same id survives.
                    if (findRunnable(id) === extra) {
                        removeRunnable(id)
                    }
                    androidx.work.Logger.get().debug(WorkerWrapper.TAG, "${WorkerWrapper::class.java.simpleName} $id executed; reschedule = $rescheduleNeeded")
                    listeners.forEach {
                        it.onExecuted(config, rescheduleNeeded)
                    }
                }
            }
            18 -> (owner as WebView).run {
                // For payload "f" and extra [1, 2], this loads "javascript:f(1,2)"; each element
                // contributes its toString().
                loadUrl("javascript:${payload as String}(${(extra as List<*>).joinToString(",")})")
            }
            19 -> {
                // In this case owner, payload and extra are read inside loadEmojiFont.
                loadEmojiFont()
            }
            else -> (owner as EnhancedIntentService).run {
                val intent = payload as Intent?
                val source = extra as TaskCompletionSource<Any?>
                try {
                    // The finally block completes source with null even when c throws, and that
                    // throwable still propagates out of run().
                    c(intent)
                } finally {
                    source.setResult(null)
                }
            }
        }
    }

    /**
     * The slots are read as the loader factory, the failure callback and the executor that loading
     * will use.
     */
    private fun loadEmojiFont() {
        val loaderFactory = owner as ContentLoaderFactory
        val callback = payload as NumberUtils
        val executor = extra as ThreadPoolExecutor
        try {
            val loaderProvider = FontProviderRegistry.find(loaderFactory.source)
            // A missing provider is thrown here so that it takes the same failure path as any
            // other error below.
            if (loaderProvider === null) throw RuntimeException("EmojiCompat font provider not available on this device.")
            val provider = loaderProvider.loader as FontProvider
            synchronized(provider.lock) {
                // The executor is assigned under the provider's own lock before load starts.
                provider.executor = executor
            }
            provider.load(FontRequestCallback(callback, executor))
        } catch (error: Throwable) {
            // Any Throwable, including the missing-provider error, is reported to the callback,
            // and the executor is then shut down.
            callback.onFailed(error)
            executor.shutdown()
        }
    }
}
