/*
 * Runs one posted action, chosen by an integer kind, against a single target object. Branches 0 to
 * 28 are explicit, and a fallback treats any other kind as a view-tree scan. Branch 0 drives the
 * delegation of a constraint-tracking worker: it checks the worker's future, resolves the delegate
 * and its work spec, and starts a constraint-listening job. It hands that job to a new runner of
 * kind 1, so the job can be cancelled later. The other branches are short actions: adapter
 * refreshes, choosing a share source from a tag, recreating an activity, releasing video objects,
 * and writing app-event or user data behind a CrashGuard check. Each branch casts target to one
 * type, so whoever builds the runner must pair kind and target correctly.
 */
package app.dispatch

import androidx.work.ListenableWorker
import task.ActivityCallbacks
import task.ActivityRecreateHelper
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import appevents.AppEventStore
import appevents.UserDataStore
import app.catalog.adapter.GroupCatalogAdapter
import app.weights.ChatComponent
import chatdata.ChatRepository2
import chatdata.ChatSendTask
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.order.CouponsAvailableFragment
import com.jallarel.app.view.profile.CouponsFromSellersFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import concurrent.PostAction
import app.safety.CrashGuard
import app.executors.ThreadExecutor
import futurestate.CancelledValue
import app.group.viewmodel.GroupViewModel
import app.group.ui.GroupAndOrderAdapter
import app.group.ui.GroupViewHolder
import app.group.ui.GroupsAdapter
import app.group.ui.MemberListAdapter
import app.group.ui.SocialCatalogViewHolder
import json.JsonListUtils
import app.bridge.MultiViewAdapter
import navigation.NavControllerHelper
import pending.PendingTask
import scheduler.TaskScheduler
import taskexecutor.WorkTaskExecutor
import taskqueue.TaskQueue
import app.sessions.IntArgRunnable
import viewfilter.ViewFilter
import viewfinder.ActivityViewFinder
import viewtree.ViewEventLogger
import viewtree.ViewTreeCollector
import viewtree.ViewTreeWalker
import workmanager.WorkManagerImpl
import com.facebook.AccessTokenTracker
import app.res.DrawableResources
import kotlinx.coroutines.Job
import gun0912.tedimagepicker.R
import util.StringFormatter

// A posted callback whose work is selected by [kind]; [target] is the object it acts on.
class CallbackRunner(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Every branch starts with an unchecked cast of target, so a kind paired with the wrong object
     * type throws ClassCastException here instead of being ignored; no branch produces a value.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as ConstraintTrackingWorker
                // When future.c already holds a CancelledValue, the branch stops before any
                // delegate is created or any work spec is read.
                if (worker.future.c is CancelledValue) {
                    return
                } else {
                    // The class name is read from the worker's input data under the
                    // ConstraintTrackingWorker argument key; three checks follow in fixed order
                    // (name, delegate, work spec), and the first that fails passes
                    // Result.failure() to future.j and ends the branch.
                    val className = worker.inputData.c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = q.d()
                    // A missing or empty class name cannot name a delegate, so the future is
                    // completed with Result.failure() at once.
                    if (className == null || className.length == 0) {
                        logger.b(WorkerLogTag.TAG, "No worker to delegate to.")
                        val future = worker.future
                        future.j(ListenableWorker.Result.failure())
                    } else {
                        // The factory result is stored on the worker before the null check, so
                        // every later path sees a non-null worker.delegate, which is what lets the
                        // startWork call below use !! without another check.
                        worker.delegate = worker.workerFactory.a(worker.applicationContext, className, worker.c)
                        if (worker.delegate == null) {
                            logger.a(WorkerLogTag.TAG, "No worker to delegate to.")
                            val future = worker.future
                            future.j(ListenableWorker.Result.failure())
                        } else {
                            val workManager = WorkManagerImpl.C(worker.applicationContext)
                            val workSpecDao = workManager.i_2.h()
                            // The work spec is looked up by the worker's own id converted to a
                            // string; no spec for that id means Result.failure() with no tracker
                            // or listening job created.
                            val workSpec = workSpecDao.n(worker.id.toString())
                            if (workSpec == null) {
                                val future = worker.future
                                val tag = WorkerLogTag.TAG
                                future.j(ListenableWorker.Result.failure())
                            } else {
                                val tracker = ConstraintsTracker(workManager.trackers)
                                // The listening job runs on the task executor's coroutine
                                // dispatcher, so this cast to WorkTaskExecutor must hold for the
                                // WorkManager instance returned above.
                                val dispatcher = (workManager.workTaskExecutor as WorkTaskExecutor).taskCoroutineDispatcher
                                val job = ConstraintsListening.a(tracker, workSpec, dispatcher, worker)
                                // A kind-1 runner wrapping the listening job is registered on the
                                // worker's future with a ThreadExecutor before the constraint
                                // check, so on both the retry and the start paths the job is
                                // already tied to that future, and kind 1 cancels it whenever that
                                // runner runs.
                                worker.future.a(CallbackRunner(job, 1), ThreadExecutor(5))
                                // Unmet constraints complete the future with Result.retry(), and the
                                // delegate is not started.
                                if (!tracker.a(workSpec)) {
                                    logger.a(WorkerLogTag.TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                                    val future = worker.future
                                    future.j(ListenableWorker.Result.retry())
                                } else {
                                    logger.a(WorkerLogTag.TAG, "Constraints met for delegate " + className)
                                    try {
                                        val delegate = worker.delegate!!
                                        // The DelayedTask listener runs on the worker's background
                                        // executor, so the delegate's outcome is handled there
                                        // rather than on this thread; only an exception thrown
                                        // synchronously by startWork reaches the catch below.
                                        val startFuture = delegate.startWork()
                                        startFuture.addListener(DelayedTask(0, worker, startFuture), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        val tag = WorkerLogTag.TAG
                                        val message = StringFormatter.format("Delegated worker ", className, " threw exception in startWork.")
                                        // The stack trace is logged only when logger.a is at most
                                        // 3; the retry-or-failure decision that follows runs
                                        // whether or not anything was logged.
                                        if (logger.a <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // The flag q_2 is read while holding worker.p, so it
                                        // agrees with any writer that takes the same lock. When
                                        // set, the future gets Result.retry() (logged as a retry);
                                        // otherwise it gets Result.failure().
                                        synchronized(worker.p) {
                                            if (worker.q_2) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                val future = worker.future
                                                future.j(ListenableWorker.Result.retry())
                                            } else {
                                                val future = worker.future
                                                future.j(ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as Job).cancel(null)
                return
            }
            2 -> {
                val taskScheduler = target as TaskScheduler
                // The work is not done inline: a new IntArgRunnable built from the scheduler and 5
                // is put on the scheduler's queue.
                val runnable = IntArgRunnable(taskScheduler, 5)
                (taskScheduler.queue as TaskQueue).enqueue(runnable)
                return
            }
            3 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.v
                if (surface != null) {
                    // The listeners' players get a null video output only when v is non-null, and
                    // this happens before u and v are released. The list is a
                    // CopyOnWriteArrayList, so the loop walks a snapshot even if listeners change
                    // meanwhile.
                    val listeners = view.c as java.util.concurrent.CopyOnWriteArrayList<ChatComponent>
                    for (videoSurfaceListener in listeners) {
                        videoSurfaceListener.player.setVideoOutput(null)
                    }
                }
                val surfaceTexture = view.u
                surfaceTexture?.release()
                if (surface != null) {
                    surface.release()
                }
                // Clearing both fields after release means a second run finds nothing to release
                // and skips the listener loop.
                view.u = null
                view.v = null
                return
            }
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone; API 28 and above always take a plain
                // recreate(), while lower levels try the reflective relaunch first.
                if (!activity.isFinishing) {
                    val i = Build.VERSION.SDK_INT
                    if (i < 28) {
                        val cls = ActivityRecreateHelper.activityClass
                        val usesRelaunchMethod = i == 26 || i == 27
                        val method = ActivityRecreateHelper.recreateMethod
                        // Relaunch through the activity thread, falling back to a plain recreate().
                        run relaunch@{
                            // The relaunch is tried only when at least one of the two
                            // ActivityRecreateHelper fields exists and, on API 26 or 27, the
                            // reflected method is non-null, which is why method!! below cannot
                            // fail on that path.
                            if ((!usesRelaunchMethod || method != null) &&
                                (ActivityRecreateHelper.clientRecordField != null || ActivityRecreateHelper.activityClientField != null)) {
                                try {
                                    // A missing token or record exits the labelled block, and
                                    // control falls through to the plain recreate() after it.
                                    val token = ActivityRecreateHelper.tokens.get(activity) ?: return@relaunch
                                    val activityThread = ActivityRecreateHelper.records.get(activity) ?: return@relaunch
                                    val application = activity.application
                                    val callbacks = ActivityCallbacks(activity)
                                    // The callbacks are registered before anything is posted or
                                    // invoked; once the first post returns, the finally posts the
                                    // second PostAction on the same handler even if the relaunch
                                    // throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreateHelper.handler
                                    try {
                                        handler.post(PostAction(3, callbacks, token))
                                        try {
                                            if (i == 26 || i == 27) {
                                                // The nine values are passed positionally, so their
                                                // count and order must match the reflected method's
                                                // parameters on API 26 and 27; only the token is
                                                // non-null.
                                                val args = arrayOfNulls<Any?>(9)
                                                args[0] = token
                                                args[1] = null
                                                args[2] = null
                                                args[3] = 0
                                                args[4] = false
                                                args[5] = null
                                                args[6] = null
                                                args[7] = false
                                                args[8] = false
                                                method!!.invoke(activityThread, *args)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(PostAction(4, application, callbacks))
                                        }
                                        // Returning here skips the fallback recreate(), so a
                                        // successful relaunch recreates the activity once. Any
                                        // Throwable from the posts or the relaunch is swallowed,
                                        // and control goes on to that fallback.
                                        return
                                    } catch (e: Throwable) {
                                    }
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        // Reached when the guard fails, when a token or record is missing, or when
                        // the relaunch threw.
                        activity.recreate()
                        return
                    } else {
                        val cls = ActivityRecreateHelper.activityClass
                        activity.recreate()
                        return
                    }
                } else {
                    return
                }
            }
            5 -> {
                val commonSearchFragment = target as CommonSearchFragment
                val shareTarget = commonSearchFragment.shareTarget
                // Only the exact, case-sensitive strings "telegram" and "orca" select Telegram and
                // Messenger; every other value, for example "Telegram", selects WHATSAPP_DESC.
                if (shareTarget.equals("telegram")) {
                    commonSearchFragment.handleShareSource(ShareSource.TELEGRAM_DESC)
                    return
                } else if (shareTarget.equals("orca")) {
                    commonSearchFragment.handleShareSource(ShareSource.MESSENGER_DESC)
                    return
                } else {
                    commonSearchFragment.handleShareSource(ShareSource.WHATSAPP_DESC)
                    return
                }
            }
            6 -> {
                (target as GroupAndOrderAdapter).notifyDataSetChanged()
                return
            }
            7 -> {
                (target as MemberListAdapter).notifyDataSetChanged()
                return
            }
            8 -> {
                (target as MultiViewAdapter).notifyDataSetChanged()
                return
            }
            9 -> {
                (target as GroupsAdapter).notifyDataSetChanged()
                return
            }
            10 -> {
                (target as GroupViewHolder).binding.optionButton.setImageResource(DrawableResources.option_horizontal_icon)
                return
            }
            11 -> {
                ((target as SocialCatalogViewHolder).binding.optionView as ImageView).setImageResource(DrawableResources.option_horizontal_icon)
                return
            }
            12 -> {
                val homeFragment = target as HomeFragment
                val categoryTag = homeFragment.categoryTag
                // Same mapping as branch 5 but keyed on categoryTag; for example "orca" leads to
                // MESSENGER_DESC.
                if (categoryTag.equals("telegram")) {
                    homeFragment.handleShareSource(ShareSource.TELEGRAM_DESC)
                    return
                } else if (categoryTag.equals("orca")) {
                    homeFragment.handleShareSource(ShareSource.MESSENGER_DESC)
                    return
                } else {
                    homeFragment.handleShareSource(ShareSource.WHATSAPP_DESC)
                    return
                }
            }
            13 -> {
                val tedImagePickerActivity = target as TedImagePickerActivity
                val imagePickerBinding = tedImagePickerActivity.binding
                val linearLayoutManager = imagePickerBinding.container.selectedView
                // With one or more selected URIs, the selected view's current layout height is
                // passed with the ted_image_picker_selected_view_height dimension in pixels; with
                // none, it is passed with 0.
                if (tedImagePickerActivity.mediaAdapter.selectedUris.size > 0) {
                    TedImagePickerActivity.o(linearLayoutManager, linearLayoutManager.layoutParams.height, linearLayoutManager.resources.getDimensionPixelSize(R.dimen.ted_image_picker_selected_view_height))
                    return
                } else if (tedImagePickerActivity.mediaAdapter.selectedUris.size == 0) {
                    TedImagePickerActivity.o(linearLayoutManager, linearLayoutManager.layoutParams.height, 0)
                    return
                } else {
                    return
                }
            }
            14 -> {
                (target as GroupCatalogAdapter).notifyDataSetChanged()
                return
            }
            15 -> {
                val chatRepository = target as ChatRepository2
                val chatRequest = chatRepository.buildRequest()
                // The same request object is both sent and wrapped in the ChatSendTask given
                // alongside it, and the request queue is released only after sendRequest returns.
                chatRepository.sendRequest(chatRequest, 1028, ChatSendTask(chatRequest))
                chatRepository.requestQueue.release()
                return
            }
            16 -> {
                val shareAllBottomSheet = target as ShareAllBottomSheet
                val shareTarget = shareAllBottomSheet.shareTarget
                // Same string mapping as the other share branches, applied through shareBySource.
                if (shareTarget.equals("telegram")) {
                    shareAllBottomSheet.shareBySource(ShareSource.TELEGRAM_DESC)
                    return
                } else if (shareTarget.equals("orca")) {
                    shareAllBottomSheet.shareBySource(ShareSource.MESSENGER_DESC)
                    return
                } else {
                    shareAllBottomSheet.shareBySource(ShareSource.WHATSAPP_DESC)
                    return
                }
            }
            17 -> {
                (target as AccessTokenTracker).stopTracking()
                return
            }
            18 -> {
                val reason = target as FlushReason
                // When CrashGuard reports AppEventStore as crashed, the store call is skipped; a
                // Throwable from store goes to reportCrash instead of leaving run.
                if (!CrashGuard.isCrashed(AppEventStore::class.java)) {
                    try {
                        AppEventStore.store(reason)
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(AppEventStore::class.java, e)
                    }
                }
                return
            }
            19 -> {
                val bundle = target as Bundle
                if (!CrashGuard.isCrashed(UserDataStore::class.java)) {
                    try {
                        val initializedFlag = UserDataStore.initialized
                        val isInitialized = initializedFlag.get()
                        val userDataStore = UserDataStore.instance
                        // A false flag logs a warning and runs initStore first, so setUserData
                        // never runs without either prior initialization or that initStore call.
                        if (!isInitialized) {
                            Log.w("n", "initStore should have been called before calling setUserData")
                            userDataStore.initStore()
                        }
                        userDataStore.setUserData(bundle)
                        // Both maps are serialized after setUserData, so the two values written
                        // under the userData and internalUserData keys include whatever that call
                        // changed; a Throwable at any step skips the remaining writes and is
                        // reported against UserDataStore.
                        val userDataJson = JsonListUtils.toJson(UserDataStore.userData)
                        val internalUserDataJson = JsonListUtils.toJson(UserDataStore.internalUserData)
                        userDataStore.setValue("com.facebook.appevents.UserDataStore.userData", userDataJson)
                        userDataStore.setValue("com.facebook.appevents.UserDataStore.internalUserData", internalUserDataJson)
                        return
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(UserDataStore::class.java, e)
                        return
                    }
                } else {
                    return
                }
            }
            20 -> {
                val pendingTask = target as PendingTask
                // The finished flag makes delivery one-shot, so a later run does nothing. The
                // listener is optional, but removal from the owner's pending collection and
                // setting finished happen whether or not a listener exists.
                if (!pendingTask.finished) {
                    val onResultListener = pendingTask.listener
                    if (onResultListener != null) {
                        onResultListener.onResult(pendingTask.value)
                    }
                    pendingTask.owner.pending.remove(pendingTask)
                    pendingTask.finished = true
                }
                return
            }
            21 -> {
                (target as DrmSessionEvents).a(null)
                return
            }
            22 -> {
                val groupInfoViewModel = target as GroupViewModel
                // Same CrashGuard pattern as branch 18, wrapped around the view model's
                // clearCache.
                if (!CrashGuard.isCrashed(GroupViewModel::class.java)) {
                    try {
                        groupInfoViewModel.clearCache()
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(GroupViewModel::class.java, e)
                    }
                }
                return
            }
            23 -> {
                (target as CarouselLayoutManager).G()
                return
            }
            24 -> {
                // Pops the back stack of the navigation controller found for the fragment; branch
                // 25 does the same for CouponsFromSellersFragment.
                NavControllerHelper.findNavController(target as CouponsAvailableFragment).popBackStack()
                return
            }
            25 -> {
                NavControllerHelper.findNavController(target as CouponsFromSellersFragment).popBackStack()
                return
            }
            26 -> {
                val bannerOffersFragment = target as BannerOffersFragment
                val shareTarget = bannerOffersFragment.shareTarget
                // Same mapping, keyed on the fragment's shareTarget and applied through
                // shareCatalog.
                if (shareTarget.equals("telegram")) {
                    bannerOffersFragment.shareCatalog(ShareSource.TELEGRAM_DESC)
                    return
                } else if (shareTarget.equals("orca")) {
                    bannerOffersFragment.shareCatalog(ShareSource.MESSENGER_DESC)
                    return
                } else {
                    bannerOffersFragment.shareCatalog(ShareSource.WHATSAPP_DESC)
                    return
                }
            }
            27 -> {
                (target as CommentsAndReviewsFragment).loadCommentsAndReviews(false)
                return
            }
            28 -> {
                val sharedCatalogsFragment = target as SharedCatalogsFragment
                val shareTag = sharedCatalogsFragment.shareTag
                // Same mapping again, keyed on shareTag; for example "telegram" leads to
                // TELEGRAM_DESC.
                if (shareTag.equals("telegram")) {
                    sharedCatalogsFragment.shareCatalog(ShareSource.TELEGRAM_DESC)
                    return
                } else if (shareTag.equals("orca")) {
                    sharedCatalogsFragment.shareCatalog(ShareSource.MESSENGER_DESC)
                    return
                } else {
                    sharedCatalogsFragment.shareCatalog(ShareSource.WHATSAPP_DESC)
                    return
                }
            }
            else -> {
                // Every kind not matched above lands here, so an unexpected kind is treated as a
                // ViewTreeCollector and fails this cast if the target is anything else.
                val viewTreeCollector = target as ViewTreeCollector
                if (!CrashGuard.isCrashed(ViewTreeCollector::class.java)) {
                    try {
                        val weakReference = viewTreeCollector.activityRef
                        // Exceptions from the scan are swallowed by this inner try, so only Errors
                        // and other non-Exception Throwables reach reportCrash.
                        try {
                            // The weak reference is read twice, and if either read yields null,
                            // the root view or the activity is null and nothing is attached.
                            val view = ActivityViewFinder.findRootView(weakReference.get() as Activity?)
                            val activity = weakReference.get() as Activity?
                            if (view != null && activity != null) {
                                for (child in ViewTreeWalker.walk(view)) {
                                    if (!ViewFilter.isIgnored(child)) {
                                        val text = ViewTreeWalker.textOf(child)
                                        // Ignored children are skipped, and the rest get a
                                        // ViewEventLogger only when their text is 1 to 300
                                        // characters long; for example a 300-character label is
                                        // attached and a 301-character one is not.
                                        if (text.length > 0 && text.length <= 300) {
                                            val localClassName = activity.localClassName
                                            ViewEventLogger.attach(child, view, localClassName)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(ViewTreeCollector::class.java, e)
                    }
                }
                return
            }
        }
    }
}
