/*
 * Packs many unrelated deferred jobs into one Runnable. Each instance stores an integer kind and
 * two untyped operands, and run() switches on kind, casts the operands to the types that branch
 * expects and performs one action. The branches cover thread setup before running a wrapped task,
 * delivering a callable's result, crash-guarded analytics and view-tree uploads, join-action
 * submission from several fragments, adapter range notifications, forwarding search queries, a
 * forced transport upload, executor hand-off and fan-out to YouTube player listeners. Each kind
 * must be paired with operands of exactly the expected types, because a mismatch only surfaces as
 * a ClassCastException when run() executes.
 */
package app.tasks2

import app.facebook.util.SdkUtils
import app.shake.ViewTreeTracker
import app.shake.ShakeEventLogger
import app.safety.CrashGuard
import app.youtube.runnables.YouTubePlayerHost
import app.delegate.ObjectDelegate
import app.feed.GroupsAdapter
import app.feed.VideoFeedAdapter
import app.nav.args.OrderListAdapter
import app.eventlog.EventLogger
import app.ondevice.AppEventSenderTask
import app.ondevice.OnDeviceEventProcessor
import app.product.ProductUtils
import app.registry.FontProviderRegistry
import app.billing.PurchaseHistoryManager
import app.billing.TransportLog
import app.sender.ForcedSender
import app.transport.TransportHost
import app.transport.TransportWrapper
import app.profile.AsyncHandlers
import app.profile.ProfileRunnable
import app.facebook.internal.JsonListUtils
import app.facebook.internal.TaskNode
import app.facebook.internal.selectedProductIndex
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.ProfileInstallerInitializer
import com.beldetro.chatuikit.shared.formatters.BeldeTroTextFormatter
import com.beldetro.chatuikit.shared.resources.utils.Utils
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.datatransport.Priority
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.order.OrderFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.SocialFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import com.google.android.material.R

/**
 * Runnable that performs one of several deferred tasks, selected by [kind],
 * using [first] and [second] as its operands.
 */
class TaskDispatcher(val kind: Int, val first: Any, val second: Any) : Runnable {

    /**
     * The branches share no state with each other. The processor reference is read once at the
     * top, and only kind 17 uses it.
     */
    override fun run() {
        val processor = OnDeviceEventProcessor
// Kinds 0 through 28 are matched explicitly. Every other value, negative ones included, reaches
// the else branch and is treated as a video-id notification for the YouTube player listeners.
when (kind) {
            0 -> {
                val threadConfig = first as MainViewModel
                // The thread priority and the StrictMode policy are applied to the current thread
                // before the wrapped runnable runs, so the runnable executes under both. A null
                // policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(threadConfig.threadPriority)

                val policy = threadConfig.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }

                (second as Runnable).run()
            }
            1 -> {
                val callable = first as Callable<*>
                val delegate = second as ObjectDelegate
                try {
                    // An exception from call() is routed to onFailure instead of escaping run().
                    // Because onSuccess sits inside the same try, an Exception thrown by onSuccess
                    // is also caught and delivered to onFailure.
                    val result = callable.call()
                    (delegate.target as TaskResult).onSuccess(result)
                } catch (e: Exception) {
                    (delegate.target as TaskResult).onFailure(e)
                }
            }
            2 -> {
                val eventName = first as String
                val bundle = second as Bundle
                // Kinds 2, 3, 4, 11 and 17 follow the same guard pattern. The work is skipped
                // entirely once CrashGuard has marked the named class as crashed. Otherwise any
                // Throwable is reported to CrashGuard instead of propagating to the thread running
                // this task.
                if (!CrashGuard.isCrashed(ShakeEventLogger::class.java)) {
                    try {
                        val context = FacebookSdk.getApplicationContext()
                        EventLogger(context, null).logEvent(bundle, eventName)
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(ShakeEventLogger::class.java, th)
                    }
                }
            }
            3 -> {
                val viewTreeTracker = first as ViewTreeTracker
                val task = second as TimerTask
              if (!CrashGuard.isCrashed(ViewTreeTracker::class.java)) {
                    try {
                        try {
                            // Cancelling the previous timer before creating a new one means
                            // rescheduling replaces the indexing timer instead of stacking a
                            // second one. Clearing lastHash makes the next tree compare unequal in
                            // kind 4, so that tree is sent again.
                            viewTreeTracker.indexingTimer?.cancel()
                            viewTreeTracker.lastHash = null
                            val timer = Timer()
                            // A delay of 0 runs the task at once and then at a fixed rate of 1000
                            // ms. For example, runs are due at 0, 1000 and 2000 ms after
                            // scheduling, even if an earlier run was late.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            viewTreeTracker.indexingTimer = timer
                        } catch (e: Exception) {
                            // Exceptions from scheduling are only logged here and are not reported
                            // to CrashGuard. Only Throwables that are not Exceptions reach the
                            // outer catch.
                            Log.e(ViewTreeTracker.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(ViewTreeTracker::class.java, th)
                    }
                }
            }
            4 -> {
                val tree = first as String
                val tracker = second as ViewTreeTracker
                if (!CrashGuard.isCrashed(ViewTreeTracker::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        // The hash is computed over the UTF-8 bytes of the serialized tree, so
                        // identical tree strings produce identical hashes and are not re-sent.
                        val hash = JsonListUtils.computeHash("MD5", bytes)
                        val date = AccessToken.z
                        val accessToken = AccessToken.getCurrentAccessToken()
                        // Only send the tree when its hash differs from the last one sent
                        if (hash == null || hash != tracker.lastHash) {
                            // A null hash also satisfies the condition, so the tree is still sent
                            // and sendTree receives null as the hash to remember.
                            val sendTreeRequest = FontProviderRegistry.createRequest(tree, accessToken, FacebookSdk.getApplicationId())
                            tracker.sendTree(sendTreeRequest, hash)
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(ViewTreeTracker::class.java, th)
                    }
                }
            }
            5 -> {
                val fragment = first as CatalogDetailsFragmentNonLoggedIn
                val group = second as Group
                // Kinds 5, 7, 13, 15 and 16 perform the same action from different screens. Each
                // submits a join action for the group id through that fragment's
                // groupActionViewModel, with null as the third argument.
                fragment.groupActionViewModel.updateJoinAction(group.groupId, GroupJoinActionType.SUBMIT, null)
            }
            6 -> {
                val view = first as View
                val fragment2 = second as CatalogDetailsFragmentNonLoggedIn
                // The view is measured at exactly its current width with an unspecified height, so
                // measuredHeight is the height its content needs at that width.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                // The pager's layout params are reassigned only when its height differs from the
                // measured height. This avoids a relayout request when the pager already matches.
                if (fragment2._binding.pager.layoutParams.height != view.measuredHeight) {
                    // The cast requires the pager's parent to be a ConstraintLayout. With any
                    // other parent type, this branch throws.
                    fragment2._binding.pager.layoutParams = (fragment2._binding.pager.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = view.measuredHeight
                    }
                }
            }
            7 -> {
                val fragment3 = first as GroupFragmentNonLoggedIn
                val group2 = second as Group
                fragment3.groupActionViewModel.updateJoinAction(group2.groupId, GroupJoinActionType.SUBMIT, null)
            }
            8 -> {
                first as ProfileInstallerInitializer
                // On API 28 and above the handler comes from AsyncHandlers.create, and below that
                // a plain Handler is used. Both are bound to the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.create(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())

                // Delay by 5000 ms plus a random extra of up to 1000 ms
                val randomInitialDelay = Random().nextInt(Math.max(1000, 1))
                // Random.nextInt(n) returns 0 to n-1, and Math.max(1000, 1) is 1000. The total
                // delay therefore lies between 5000 and 5999 ms.
                handler.postDelayed(ProfileRunnable(second as Context, 0), (randomInitialDelay + 5000).toLong())
            }
            9 -> {
                val listAdapter = first as OrderListAdapter
                // Kinds 9 and 10 convert the text to a String and pass it to the OrderFragment
                // behind the adapter's orderListener. The cast throws if that listener is any
                // other type.
                val query = (second as CharSequence).toString()
                val orderListener = listAdapter.orderListener as OrderFragment
                orderListener.applySearchQuery(query)
            }
            10 -> {
                val adapter = first as OrderAdapter
                val query = (second as CharSequence).toString()
                val fragment4 = adapter.orderListener as OrderFragment
                fragment4.applySearchQuery(query)
            }
            11 -> {
                val manager = first as PurchaseHistoryManager
                val trackerQueryRunnable = second as Runnable
      if (!CrashGuard.isCrashed(PurchaseHistoryManager::class.java)) {
                    try {
                        // The ArrayList constructor copies the collection, so the query works on a
                        // snapshot. Later changes to manager.purchases do not affect the list
                        // passed in.
                        val purchases = ArrayList(manager.purchases)
                        manager.queryPurchaseHistory(purchases, trackerQueryRunnable)
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(PurchaseHistoryManager::class.java, th)
                    }
                }
            }
            12 -> {
                val groupsAdapter = first as GroupsAdapter
                val newGroups = second as List<*>
                // The inserted range starts at the adapter's current groups.size and spans
                // newGroups.size items. For example, with 10 groups and 5 new ones, positions 10
                // to 14 are reported.
                groupsAdapter.notifyItemRangeInserted(groupsAdapter.groups.size, newGroups.size)
            }
            13 -> {
                val fragment5 = first as BannerOffersFragment
                val group3 = second as Group
                fragment5.groupActionViewModel.updateJoinAction(group3.groupId, GroupJoinActionType.SUBMIT, null)
            }
            14 -> {
                val adapter2 = first as VideoFeedAdapter
                val newVideos = second as List<*>
                // The start index works the same way as in kind 12, using data.size. For example,
                // 20 existing videos and 4 new ones report positions 20 to 23.
                adapter2.notifyItemRangeInserted(adapter2.data.size, newVideos.size)
            }
            15 -> {
                val fragment6 = first as SocialFragment
                val socialUpdate = second as SocialUpdate
                fragment6.groupActionViewModel.updateJoinAction(socialUpdate.groupId, GroupJoinActionType.SUBMIT, null)
            }
            16 -> {
                val fragment7 = first as SharedCatalogsFragment
                val group4 = second as Group
                fragment7.groupActionViewModel.updateJoinAction(group4.groupId, GroupJoinActionType.SUBMIT, null)
            }
            17 -> {
                val applicationId = first as String
                val appEvent = second as AppEvent
              if (!CrashGuard.isCrashed(AppEventSenderTask::class.java)) {
                    try {
                        // The outer guard covers building the event list. The inner guard covers
                        // the send separately, so a failure in sending is attributed to
                        // OnDeviceEventProcessor and leaves AppEventSenderTask unmarked.
                        val eventsList = ProductUtils.buildEventList(appEvent)
                        if (!CrashGuard.isCrashed(OnDeviceEventProcessor::class.java)) {
                            try {
                                processor.send(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, eventsList)
                            } catch (th: Throwable) {
                                CrashGuard.reportCrash(OnDeviceEventProcessor::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(AppEventSenderTask::class.java, th)
                    }
                }
            }
            18 -> {
                val forcedSender = first as ForcedSender
                try {
                    // Only a TransportWrapper transport is uploaded. Its transport context is
                    // copied with HIGHEST priority and passed to the shared TransportHost uploader
                    // together with 1.
                    val transport = forcedSender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportWrapper) {
                        val transportContext = transport.transportContext.withPriority(priority)
                        TransportHost.getInstance().uploader.upload(transportContext, 1)
                    } else {
                        // Any other transport type causes no upload and is only logged, and only
                        // when the tag is loggable at WARN level.
                        val tag = TransportLog.tagFor("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.")
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released regardless
                }
                (second as CountDownLatch).countDown()
            }
            19 -> {
                val runnable3 = second as Runnable
                val executor = first as SerialExecutor
                    try {
                        // The finally block calls d() on the executor whether or not the runnable
                        // throws, so that call follows every run.
                        runnable3.run()
                    } finally {
                        executor.d()
                    }
            }
            20 -> {
                val secondaryLayoutAdapter = first as WindowLayoutRelay
                val layoutInfo = second as WindowLayoutInfo

                    secondaryLayoutAdapter.c.accept(layoutInfo)
            }
            21 -> {
                val textFormatInfo = first as BeldeTroTextFormatter
                val text = second as String
                BeldeTroTextFormatter.a(textFormatInfo, text)
            }
            22 -> {
                val linkFormatInfo = first as BeldeTroTextFormatter
                val list2 = second as List<*>
                BeldeTroTextFormatter.c(linkFormatInfo, list2)
            }
            23 -> {
                (first as View).let { view ->
                    Utils.c(view, second as Handler)
                }
            }
            24 -> {
                val watcher = first as DateFormatTextWatcher
                val textInputLayout1 = watcher.c
                val context = textInputLayout1.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces in the pattern are replaced with non-breaking spaces, so the pattern is
                // not split across lines inside the error text.
                val text = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (second as String).replace(' ', '\u00a0'))
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                val text2 = String.format(exampleFormat, watcher.q.format(Date(UtcDates.f().timeInMillis)).replace(' ', '\u00a0'))
                // The error message joins three lines with newlines: the invalid-format notice,
                // the expected pattern, and an example built by formatting a Date with the
                // watcher's q formatter.
                textInputLayout1.error = invalidFormat + "\n" + text + "\n" + text2

                // This cast throws unless the watcher is a RangeDateFormatTextWatcher, even though
                // the error text has already been set above.
                val picker = watcher as RangeDateFormatTextWatcher
                picker.x.error
                picker.y.javaClass
                picker.w.a()
            }
            25 -> {
                val legacyPresenterRectBuilder1 = first as TaskNode
                val tooltipRequestDelegate1 = second as selectedProductIndex
                    try {
                        (legacyPresenterRectBuilder1.task as Runnable).run()
                    } finally {
                        tooltipRequestDelegate1.remove(legacyPresenterRectBuilder1)
                    }
            }
            26 -> {
                val hotspotPresenterDelegate = first as SerialExecutor
                val runnable4 = second as Runnable
                hotspotPresenterDelegate.javaClass
                    try {
                        // This follows the same run-then-d() pattern as kind 19, with the executor
                        // first and the runnable second.
                        runnable4.run()
                    } finally {
                        hotspotPresenterDelegate.d()
                    }
            }
            27 -> {
                val ytPlayer1 = first as YouTubePlayerHost
                val playbackQuality = second as PlayerConstants.PlaybackQuality
                val listeners1 = ytPlayer1.listenerHub.listeners
                // The loop iterates the listeners registered in the hub when it runs. Each
                // listener receives the new playback quality, with the hub's instance as the
                // player argument rather than ytPlayer1.
                for (listener in listeners1) {
                    listener.onPlaybackQualityChange(ytPlayer1.listenerHub.instance, playbackQuality)
                }
            }
            28 -> {
                val ytPlayer3 = first as YouTubePlayerHost
                val playbackRate = second as PlayerConstants.PlaybackRate
                val listeners3 = ytPlayer3.listenerHub.listeners
                // The fan-out matches kind 27 but delivers the playback rate through
                // onPlaybackRateChange.
                for (listener in listeners3) {
                    listener.onPlaybackRateChange(ytPlayer3.listenerHub.instance, playbackRate)
                }
            }
            else -> {
                val ytPlayer2 = first as YouTubePlayerHost
                val videoId = second as String

                val listeners2 = ytPlayer2.listenerHub.listeners
                // Each registered listener receives the video id through onVideoId, again with the
                // hub's instance as the player argument.
                for (listener in listeners2) {
                    listener.onVideoId(ytPlayer2.listenerHub.instance, videoId)
                }
            }
        }
    }

    /**
     * Takes the Runnable first and the SerialExecutor second, then swaps them into kind 19's layout, where
     * first is the SerialExecutor and second is the Runnable.
     */
    constructor(second: Runnable, first: SerialExecutor) : this(19, first, second)
}
