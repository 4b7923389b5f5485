/*
 * Packs several unrelated UI and background tasks into one Runnable. The type chosen at
 * construction picks the branch in run, and the three mutable params carry that branch's inputs,
 * which are cast back to the expected types only when run executes. The branches rotate banner
 * pagers every 5 seconds, run a Callable and post its result to a Handler, start an insets
 * animation, switch WorkManager constraint proxy components from a broadcast, deliver a redirect
 * result, schedule on an executor worker, send a crash report with back-off, and start work. A
 * param of the wrong type fails with ClassCastException only at run time.
 */
package app.group.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.I0
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.background.systemalarm.ConstraintProxies
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import app.animation.InsetsAnimation
import app.callback.ReplyCallback
import app.catalog.adapter.BannerViewHolder
import app.catalog.adapter.SearchAdapter
import app.crash.ReportSendQueue
import app.crash.report.CrashReport
import app.insets.InsetsAnimationDispatcher
import app.insets.ViewInsets
import app.task.DispatchRunnable
import app.web.AnalyticsLogger
import app.web.ErrorReporter
import app.web.RedirectCallback
import app.web.RedirectWebClient
import app.work.WorkProcessor
import app.work.WorkStartToken
import app.work.util.ComponentSwitch
import com.google.android.gms.tasks.TaskCompletionSource
import com.jallarel.app.model.source.local.entity.BannerListData
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.disposables.SequentialDisposable
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.min
import app.common.StateHolder
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/** The catalog banner's pager, in the binding's fifth slot. */
private val StateHolder.viewPager: Any? get() = fifth

/** Schedules [run] on the executor worker (task 6). */
private fun Scheduler.Worker.a(run: Runnable?): Disposable = schedule(run!!)

/** Starts the work by its id (task 8); the app's I0 carries no WorkManager runtime extras. */
private fun WorkProcessor.startWork(id: WorkStartToken?, extras: I0?): Boolean = startWork(id!!, null)

/**
 * Runnable shared by several callers; [type] selects the task, [param1]..[param3] carry its arguments.
 */
class MultiTaskRunnable(
    var param1: Any?,
    var param2: Any?,
    var param3: Any?,
    val type: Int
) : Runnable {

    // The no-argument form selects task 2 with all params null, so param1 to param3 must be
    // assigned before run executes.
    constructor() : this(null, null, null, 2)

    // Same as the main constructor, except that the first value goes to param3.
    constructor(param3: Any?, param1: Any?, param2: Any?, type: Int, reordered: Boolean) :
        this(param1, param2, param3, type)

    // Processor, token and extras land in param1 to param3 in that order under type 8, which run
    // handles in its final else branch.
    constructor(processor: WorkProcessor, startToken: WorkStartToken?, runtimeExtras: I0?) :
        this(processor, startToken, runtimeExtras, 8)

    // The insets argument is dropped: view, animation and animator become param1 to param3 under
    // type 3.
    constructor(view: View?, insets: ViewInsets?, animation: InsetsAnimation?, animator: ValueAnimator?) :
        this(view, animation, animator, 3)

    // Branches are matched by type; 8 and every value without its own branch fall to the final
    // else, which starts work.
    override fun run() {
        when (type) {
            0 -> { // Advance the banner pager and schedule the next step
                val holder = param1 as BannerPagerHolder

                val pager = holder.binding.fifth as ViewPager2
                val banners = param2 as BannerListData
                // Wraps to the first banner after the last: with 3 banners and item 2 showing,
                // next is (2 + 1) % 3 = 0; an empty list throws ArithmeticException.
                val next = (pager.currentItem + 1) % banners.bannerListData.size
                // The following line reposts this same runnable on the adapter's main handler, so
                // the rotation repeats every 5000 ms until it is removed from that handler.
                pager.setCurrentItem(next, true)
                (param3 as GroupsAdapter).mainHandler.postDelayed(this, 5000)
            }
            1 -> { // Advance the catalog banner pager and schedule the next step
                val holder = param1 as BannerViewHolder
                // This is the same rotation as type 0, but the pager comes from the binding's
                // fifth slot, the count comes from the list in param2, and the repost goes to the
                // search adapter's handler.
                val pager = holder.binding.viewPager as ViewPager2
                val next = (pager.currentItem + 1) % (param2 as List<*>).size
                pager.setCurrentItem(next, true)
                (param3 as SearchAdapter).mainHandler.postDelayed(this, 5000)
            }
            2 -> { // Run the call and post its result (null on failure) to the handler
                // Any Exception from the call becomes a null result, so the callback is still
                // posted on failure; Errors are not caught.
                val resp = try {
                    (param1 as Callable<*>).call()
                } catch (e: Exception) {
                    null
                }
                // The callback may be null; it and the result are handed to the handler's thread
                // inside a DispatchRunnable.
                val data = param2 as ReplyCallback?
                (param3 as Handler).post(DispatchRunnable(7, data, resp))
            }
            3 -> { // Notify the animation start, then run the animator
                // The start notification is sent before the animator starts, so it comes ahead of
                // any update the animator produces.
                val animation = param2 as InsetsAnimation?
                InsetsAnimationDispatcher.notifyStart(param1 as View?, animation)
                (param3 as ValueAnimator).start()
            }
            7 -> { // ConstraintProxyUpdateReceiver main logic
                val pendingResult = param3 as BroadcastReceiver.PendingResult
                val context = param2 as Context?
                val intent = param1 as Intent

                try {
                    // Each flag defaults to false, so an extra missing from the intent is treated
                    // as false for that proxy.
                    val batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)

                    androidx.work.q.d().a(
                        ConstraintProxies.UPDATE_RECEIVER_TAG,

                        "Updating proxies: (BatteryNotLowProxy (" + batteryNotLowProxyEnabled + "), " +
                                "BatteryChargingProxy (" + batteryChargingProxyEnabled + "), " +
                                "StorageNotLowProxy (" + storageNotLowProxyEnabled + "), " +
                                "NetworkStateProxy (" + networkStateProxyEnabled + "), ")

                    // Each of the four proxy components is switched according to its own flag,
                    // independently of the others.
                    ComponentSwitch.setEnabled(context, ConstraintProxies.BATTERY_NOT_LOW, batteryNotLowProxyEnabled)
                    ComponentSwitch.setEnabled(context, ConstraintProxies.BATTERY_CHARGING, batteryChargingProxyEnabled)
                    ComponentSwitch.setEnabled(context, ConstraintProxies.STORAGE_NOT_LOW, storageNotLowProxyEnabled)
                    ComponentSwitch.setEnabled(context, ConstraintProxies.NETWORK_STATE, networkStateProxyEnabled)

                } finally {
                    // finish sits in finally so the broadcast's pending result is released even if
                    // reading the extras, logging or a switch throws.
                    pendingResult.finish()
                }
            }
            5 -> { // Deliver the redirect result and close the hosting activity
                val callBack = param1 as RedirectCallback?
                try {
                    // With no callback, only the hosting activity is closed.
                    if (callBack != null) {
                        AnalyticsLogger.getInstance()
                        AnalyticsLogger.logEvent("Response_Back", "Redirection", "status", "success")
                        callBack.onResult(param2 as Bundle?)
                    }
                    ((param3 as RedirectWebClient).customWebView.context as Activity).finish()
                } catch (e: Exception) {
                    // Any exception in the try is logged and reported, and a non-null callback
                    // then receives null; this includes one thrown while closing the activity
                    // after onResult already ran.
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logEvent("Response_Back", "Redirection", "status", "fail")
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.log("Redirection", e.message)
                    ErrorReporter.report(e)
                    callBack?.onResult(null)
                }
            }
            6 -> { // Schedule the task and store its disposable in the sequential slot
                // The extension throws NullPointerException for a null runnable, and param3 must
                // be the executor worker.
                val task = (param3 as ExecutorScheduler.ExecutorWorker).a(param2 as Runnable?)
                val subscription = param1 as SequentialDisposable
                // DisposableHelper.replace stores the new disposable without disposing the one it
                // replaces; if the slot was already disposed, the new task is disposed at once.
                DisposableHelper.replace(subscription, task)
            }
            4 -> { // Send the report, then wait the computed back-off delay
                val dataCollectionArbiter = param3 as ReportSendQueue
                val report = param1 as CrashReport
                val tcs = param2 as TaskCompletionSource<Void>?

                dataCollectionArbiter.sendReport(report, tcs)
                // The pending counter is reset to 0 once the report has been handed off.
                dataCollectionArbiter.stats.pendingCount.set(0)

                // The value is a per-send delay in milliseconds, as its use in sleep shows: at 10
                // per minute it is 60000 / 10 = 6000.
                val currentTimeInSeconds = 60000.0 / dataCollectionArbiter.ratePerMinute
                val multiplier = dataCollectionArbiter.attemptExponent()
                // The back-off multiplies by the base raised to the attempt exponent and is capped
                // at 3600000 ms; 6000 with base 2 and exponent 3 gives 48000 ms, logged as 48.00
                // s.
                val delay = min(3600000.0, currentTimeInSeconds * Math.pow(dataCollectionArbiter.backoffBase, multiplier.toDouble()))
                // Locale.US keeps the decimal separator a period whatever the device locale.
                val delaySeconds = "%.2f".format(Locale.US, delay / 1000.0)

                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Delay for: $delaySeconds s for report: ${report.reportId}", null)
                }

                try {
                    // Sleeping blocks the thread running this task for the whole delay; an
                    // interrupt ends the wait early and is swallowed, which leaves the thread's
                    // interrupt flag cleared.
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                }
            }

            else -> { // Start the work with the given token
                (param1 as WorkProcessor).startWork(
                    param2 as WorkStartToken?,
                    param3 as I0?
                )
            }
        }
    }
}
