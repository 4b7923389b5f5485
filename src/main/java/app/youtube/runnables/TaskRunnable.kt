/*
 * Runs one branch chosen by kind, with target and payload cast to whatever that branch needs, so
 * each creator must pass matching types or a ClassCastException is thrown. Kinds 0 and 1 forward
 * player errors and state changes to listeners, and kind 2 logs a login heartbeat. Kinds 3 and 4
 * load codeless settings and then apply them to a login button on the UI thread. The later kinds
 * handle seek info, future cancellation, token dispatch, state listeners, intents and task
 * results. Any unmatched kind logs a fragment strict-mode violation and throws it.
 */
package app.youtube.runnables

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.strictmode.Violation
import com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.TaskCompletionSource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import appsettings.AppSettingsLoader
import appsettings.CodelessSettings
import app.binding.parts.FragmentBinding
import concurrent.ReschedulingFuture
import dispatch.TokenDispatcher
import extractor.FixedDurationMap
import extractor.FrameAdapter
import futures.CancelledMarker
import handlers.IntentHandler
import handlers.ResultSupplier
import listeners.StateListener
import loginevents.LoginEventLogger
import media.ContactClickListener
import app.safety.CrashGuard
import share.ShareClickListener
import trackers.StateTracker
import work.GroupMemberViewModel
import work.WorkRunnable

internal class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val playerError = payload as PlayerConstants.PlayerError
                for (listener in (target as YouTubePlayerHost).listenerHub.listeners) {
                    listener.onError(target.listenerHub.instance, playerError)
                }
            }
            1 -> {
                val playerState = payload as PlayerConstants.PlayerState
                for (listener in (target as YouTubePlayerHost).listenerHub.listeners) {
                    listener.onStateChange(target.listenerHub.instance, playerState)
                }
            }
            2 -> {
                val eventLogger = target as LoginEventLogger
                val bundle = payload as Bundle
                // Skipped entirely while CrashGuard marks LoginEventLogger as crashing; a
                // throwable from logEvent is reported to CrashGuard rather than rethrown.
                if (!CrashGuard.isCrashing(LoginEventLogger::class.java)) {
                    try {
                        eventLogger.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(LoginEventLogger::class.java, e)
                    }
                }
            }
            3 -> {
                val appId = target as String
                val loginButton = payload as LoginButton
                // The query runs on whatever thread executes this runnable; only applying its
                // result moves to the activity's UI thread, through a kind 4 runnable.
                val codelessSettings = AppSettingsLoader.query(appId, false)
                loginButton.activity.runOnUiThread(
                    TaskRunnable(
                        4,
                        loginButton,
                        codelessSettings
                    )
                )
            }
            4 -> {
                val loginButton = target as LoginButton
                if (!CrashGuard.isCrashing(loginButton)) {
                    // A null settings result, disabled settings, or a button that is not VISIBLE
                    // all leave the button unchanged.
                    val codelessSettings = payload as CodelessSettings?
                    if (codelessSettings != null) {
                        try {
                            if (codelessSettings.enabled && loginButton.visibility == View.VISIBLE) {
                                loginButton.h(codelessSettings.content)
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(loginButton, e)
                        }
                    }
                }
            }
            5 -> (target as ContactClickListener).run {
                val headers = icyHeaders
                val frameAdapter = payload as FrameAdapter
                // Without icy headers the frame adapter itself becomes the seek map; with them a
                // FixedDurationMap is built from the same constant that the live check below
                // compares against.
                seekMap = if (headers == null) frameAdapter else FixedDurationMap(-9223372036854775807L)
                durationUs = frameAdapter.getDurationUs()
                // The source counts as live only when the length is unknown and the adapter
                // reports that constant as its duration; a known length always gives isLive false
                // and dataType 1.
                isLive = !isLengthKnown && frameAdapter.getDurationUs() == -9223372036854775807L
                dataType = if (isLive) 7 else 1
                listener.onSourceInfoRefreshed(durationUs, frameAdapter.isSeekable(), isLive)
                // maybeFinishPrepare is called only while prepared is still false.
                if (!prepared) {
                    maybeFinishPrepare()
                }
            }
            6 -> {
                val workRunnable = target as WorkRunnable
                val reschedulingFuture = payload as ReschedulingFuture?
                if (workRunnable.future.c is CancelledMarker) {
                    reschedulingFuture!!.cancel(true)
                }
            }
            7 -> (target as TokenDispatcher).run {
                (processor as FragmentBinding).handle(payload as GroupMemberViewModel, 3)
            }
            8 -> {
                val listenersList = target as List<*>
                val tracker = payload as StateTracker
                // Every element must be a StateListener, and each one receives
                // tracker.currentState.
                for (listener in listenersList) {
                    (listener as StateListener).onStateChanged(tracker.currentState)
                }
            }
            9 -> (target as ShareClickListener).run {
                val resultFuture = payload as androidx.work.impl.utils.futures.b_2?
                if (future.c is CancelledMarker) {
                    resultFuture!!.cancel(true)
                } else {
                    resultFuture!!.l(worker.getForegroundInfoAsync())
                }
            }
            10 -> {
                (target as IntentHandler).handle(payload as Intent?)
            }
            11 -> {
                val completionSource = payload as TaskCompletionSource<Any?>
                val supplier = target as ResultSupplier
                // Only Exception subclasses become the task's failure; an Error thrown by compute
                // propagates out of run and the completion source is left unset.
                try {
                    completionSource.setResult(supplier.compute())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            else -> {
                val violation = payload as Violation
                // The as cast binds tighter than +, so target is cast to String? and a null name
                // prints as null; the violation is then thrown from run.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String?, violation)
                throw violation
            }
        }
    }
}
