/*
 * Shows a notification built from the worker's input data and, when a countdown is requested,
 * rewrites its timer text about once a second until the time runs out or the notification is gone.
 * doWork reads the id, the minutes and the work id, posts the first notification through
 * buildNotification, then loops: it checks that the notification is still active, recomputes the
 * remaining milliseconds, rebuilds the notification and hands it to setForegroundAsync.
 * buildNotification maps the numeric type through NotificationTypes to a navigation destination,
 * fills two RemoteViews layouts, picks a channel and optionally loads an image with Glide. The
 * fields are shared between the two methods, so doWork must set notificationManager and
 * notificationId before buildNotification is called.
 */
package com.jallarel.app.notifications

import navigation.Navigation
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.request.FutureTarget
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BannerList
import kotlinx.coroutines.delay
import java.util.UUID
import java.util.concurrent.TimeUnit

class CountdownWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Assigned at the start of doWork; as a lateinit property it throws
     * UninitializedPropertyAccessException if buildNotification runs before doWork.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Stays -1 until doWork reads it; a missing key yields 0, which skips the whole countdown and
     * posts nothing.
     */
    private var notificationId = -1
    /**
     * The builder and both views are replaced on every buildNotification call, so each tick starts
     * from fresh objects.
     */
    private lateinit var builder: NotificationCompat.Builder
    private lateinit var remoteViews: RemoteViews
    private lateinit var remoteViews2: RemoteViews
    /**
     * Holds the previous tick's Glide request so it can be cleared before the next load; null
     * until the first image is fetched.
     */
    private var imageTarget: FutureTarget<Bitmap>? = null

    /**
     * Returns success when the countdown ends, when the notification has disappeared, or when
     * notificationId is not positive; returns failure for a missing workId or any thrown
     * exception.
     */
    override suspend fun doWork(): Result {
        notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Retrieve the notificationId from inputData
        notificationId = inputData.getInt("notificationId", 0)

        // Countdown length in minutes; 0 when the key is absent.
        val timerTime = inputData.getInt("timerTime", 0)
        // Returning here, before the try, means no notification is ever posted for a missing
        // workId.
        val workId = inputData.getString("workId") ?: return Result.failure()

        try {
            Log.d("CountdownWorker", "Notification ID: $notificationId")
            val startTime = System.currentTimeMillis()
            // startTime and the second clock read are nearly equal, so this is about timerTime
            // minutes in milliseconds: 5 minutes gives 300000 minus the few milliseconds between
            // the two reads.
            var totalDuration = startTime + (timerTime * 60 * 1000) - System.currentTimeMillis()
            var endTime: Long = 0

            // Start the foreground long-running task if notificationId is greater than 0
            if (notificationId > 0) {
                // With foreground false, buildNotification posts the notification itself through
                // notify; the returned Notification is not used here.
                buildNotification(inputData, totalDuration, false)
                // Measured after the first build, so time spent building, including a blocking
                // image load, does not shorten the countdown. With timerTime 0, endTime is already
                // reached and the loop never runs.
                endTime = System.currentTimeMillis() + (timerTime * 60 * 1000) // Countdown end time in milliseconds
                // Each pass rebuilds the whole notification and then waits one second, so a pass
                // takes longer than a second, most of all when an image is fetched again.
                while (System.currentTimeMillis() < endTime) {

                    // Check for notification dismissal periodically
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNotifications: Array<StatusBarNotification> =
                            notificationManager.activeNotifications
                        // Because the notification uses auto-cancel, tapping it also removes it,
                        // and this check then ends the worker the same way as a swipe-away.
                        val notificationExists = activeNotifications.any { it.id == notificationId }
                        if (!notificationExists) {
                            // Notification was dismissed, cancel long-running task and exit
                            WorkManager.getInstance(applicationContext)
                                .cancelWorkById(UUID.fromString(workId))
                            return Result.success()
                        }
                    } else {
                        this.javaClass
                    }
                    // If the clock has just passed endTime, a value such as -400 ms truncates to
                    // zero in setTimerText and shows 00:00:00.
                    totalDuration = endTime - System.currentTimeMillis()

                    val updatedNotification = buildNotification(inputData, totalDuration, true)

                    // Update the foreground notification with ticking behavior
                    setForegroundAsync(
                        ForegroundInfo(
                            notificationId,
                            updatedNotification,
                            0
                        )
                    )

                    // Sleep for 1 second
                    delay(1000)
                }
            }
            // Clears the notification once a countdown has run out; with timerTime 0 the
            // notification stays visible after the worker returns.
            if(timerTime > 0){
                notificationManager.cancel(notificationId)
            }



        } catch (e: Exception) {
            // This is also reached by a failed image load or an unparsable workId, and each of
            // these returns failure.
            Log.e("CountdownWorker", "Error during countdown", e)
            return Result.failure()
        }

        return Result.success()
    }

    /**
     * Builds the notification for the current tick and returns it. With foreground false it also
     * posts it through notify; with foreground true it only marks it silent. A non-empty imageUrl
     * causes an extra notify in either mode.
     */
    @SuppressLint("UnspecifiedImmutableFlag", "RemoteViewLayout", "RestrictedApi")
    fun buildNotification(
        inputData: Data,
        totalDuration: Long,
        foreground: Boolean
    ): Notification {
        // Missing string inputs become empty strings, so later checks such as
        // imageUrl.isNotEmpty() depend on that default.
        val title = inputData.getString("title") ?: ""
        val msg = inputData.getString("msg") ?: ""
        val imageUrl = inputData.getString("imageUrl") ?: ""
        val buttonText = inputData.getString("buttonText")
        val timerTime = inputData.getInt("timerTime", 0)
        val type = inputData.getInt("type", 0)
        val deepLink = inputData.getString("deepLink") ?: ""
        val pageName = inputData.getString("page_name") ?: ""
        val query = inputData.getString("query") ?: ""
        val sectionId = inputData.getString("sectionId") ?: ""
        // Taken from the field doWork filled, so the posted, tapped and checked notifications all
        // share one id.
        val id = notificationId

        val nToPass: PendingIntent

        // The bundle is handed to Navigation.pendingIntent; each branch below adds its own keys
        // before the intent is created.
        val notifBundle = Bundle().apply {
            putInt("NOTIFICATION_ID", id)
            putInt("NOTIFICATION_TYPE", type)
            putString("NOTIFICATION_DEEP_LINK", deepLink)
            putString("NOTIFICATION_DEEP_LINK", deepLink)
            putString("NOTIFICATION_PAGE_NAME", pageName)
            putBoolean("NOTIFICATION_IS_DISMISSABLE", true)
        }
        // fromValue returns null for an unknown code or the default 0, and null falls through to
        // the home destination.
        val notificationType = NotificationTypes.fromValue(type)
        nToPass = when (notificationType) {
            // These four types share one destination and all pass a null "group" entry.
            NotificationTypes.NOTIFICATION_TYPE_GROUP_MESSAGE,
            NotificationTypes.NOTIFICATION_TYPE_CATALOG_POST,
            NotificationTypes.NOTIFICATION_TYPE_CATALOG_SALE,
            NotificationTypes.NOTIFICATION_TYPE_SOCIAL_UPDATE -> {
                notifBundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.groupFragment,
                    applicationContext,
                    notifBundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_DISCOUNT_COUPON -> {
                // Example: page_name=search&banner_id=12&banner_url=u&search_text=shoes opens the
                // banner offers screen with BannerList id 12 and query "shoes";
                // page_name=search&banner_id=abc opens home.
                val uri = Uri.parse(deepLink)
                val parameterValue = uri.getQueryParameter("page_name")
                // banner_id is parsed again below with !!; this condition already requires it to
                // be present and numeric.
                if (parameterValue == "search" && uri.getQueryParameter("banner_id")?.toIntOrNull() != null) {
                    notifBundle.putParcelable("topCategories", null)
                    // A missing or non-numeric banner_id opens the home screen instead. A missing
                    // banner_url or search_text becomes the text "null".
                    notifBundle.putParcelable(
                        "bannerList",
                        BannerList(
                            "",
                            uri.getQueryParameter("banner_url").toString(),
                            uri.getQueryParameter("banner_url").toString(),
                            "",
                            uri.getQueryParameter("banner_id")!!.toInt()
                        )
                    )
                    notifBundle.putString("query", uri.getQueryParameter("search_text").toString())
                    Navigation.pendingIntent(
                        R.id.bannerOffersFragment,
                        applicationContext,
                        notifBundle
                    )
                } else {
                    Navigation.pendingIntent(R.id.homeFragment, applicationContext, notifBundle)
                }

            }

            // Group rating opens the group info screen, again with a null "group" entry.
            NotificationTypes.NOTIFICATION_TYPE_GROUP_RATING -> {
                notifBundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.groupInfoFragment,
                    applicationContext,
                    notifBundle
                )
            }

            // New orders and order updates both lead to the order screen.
            NotificationTypes.NOTIFICATION_TYPE_NEW_ORDER, NotificationTypes.NOTIFICATION_TYPE_ORDER_UPDATE -> {

                notifBundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.orderFragment,
                    applicationContext,
                    notifBundle
                )
            }

            // Chat, coin, banner, wallet and cashback types pass only the shared bundle keys.
            NotificationTypes.NOTIFICATION_TYPE_CHAT -> {

                Navigation.pendingIntent(R.id.chatFragment, applicationContext, notifBundle)

            }

            NotificationTypes.NOTIFICATION_TYPE_COIN_ADDITION -> {
                Navigation.pendingIntent(
                    R.id.coinsFragment,
                    applicationContext,
                    notifBundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_SEARCH -> {
                notifBundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.searchFragment,
                    applicationContext,
                    notifBundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_BANNER -> {
                Navigation.pendingIntent(R.id.socialFragment, applicationContext, notifBundle)
            }

            NotificationTypes.NOTIFICATION_TYPE_WALLET_ADDITION -> {
                Navigation.pendingIntent(R.id.historyFragment, applicationContext, notifBundle)
            }

            NotificationTypes.NOTIFICATION_TYPE_CASHBACK -> {
                Navigation.pendingIntent(R.id.cashbackFragment, applicationContext, notifBundle)
            }


            // The raw deepLink string itself becomes the search query here, not a parsed
            // parameter.
            NotificationTypes.NOTIFICATION_TYPE_COMMON_SEARCH -> {
                notifBundle.putParcelable("topCategories", null)
                notifBundle.putString(
                    "query",
                    deepLink
                )
                Navigation.pendingIntent(
                    R.id.commonSearchFragment,
                    applicationContext,
                    notifBundle
                )
            }

            // Both query and sectionId come from the input and are empty strings when missing.
            NotificationTypes.NOTIFICATION_TYPE_DISCOVER -> {
                notifBundle.putParcelable("topCategories", null)
                notifBundle.putString("query", query)
                notifBundle.putString("sectionId", sectionId)
                Navigation.pendingIntent(
                    R.id.commonSearchFragment,
                    applicationContext,
                    notifBundle
                )
            }

            else -> Navigation.pendingIntent(R.id.homeFragment, applicationContext, notifBundle)
        }

        // The collapsed layout receives the timer and the image; the expanded layout receives the
        // same title, subtitle and timer but no image.
        remoteViews = RemoteViews(
            applicationContext.packageName,
            R.layout.notification_layout
        )
        remoteViews.setTextViewText(R.id.notification_title, title)
        remoteViews.setTextViewText(R.id.notification_subtitle, msg)

        remoteViews2 = RemoteViews(
            applicationContext.packageName,
            R.layout.notiication_layout2
        )
        remoteViews2.setTextViewText(R.id.notification_title, title)
        remoteViews2.setTextViewText(R.id.notification_subtitle, msg)

        // Initialize timer text
        if (timerTime > 0) {
            remoteViews.setViewVisibility(R.id.notification_timer, View.VISIBLE)
            remoteViews2.setViewVisibility(R.id.notification_timer, View.VISIBLE)
            setTimerText(remoteViews, totalDuration)
            setTimerText(remoteViews2, totalDuration)
        } else {
            remoteViews.setViewVisibility(R.id.notification_timer, View.GONE)
            remoteViews2.setViewVisibility(R.id.notification_timer, View.GONE)
        }

        // Default channel for the builder; on Android O and later the branch below may switch it
        // to the chat channel.
        val channelId =
            applicationContext.getString(R.string.default_notification_channel_id)
        builder = NotificationCompat.Builder(applicationContext, channelId)
        builder.apply {
            setSmallIcon(R.drawable.brand_new_icon_logo)
            setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
            setContentTitle(title)
            setContentText(msg)
            setCustomContentView(remoteViews)
            setCustomBigContentView(remoteViews2)
            setContentIntent(nToPass)
            // Keeps the per-second updates from sounding or vibrating again after the first alert.
            setOnlyAlertOnce(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // Tapping removes the notification, which the doWork loop then treats as dismissal.
            setAutoCancel(true)
        }


        // The channel is chosen by an exact title match: only the title "SampleApp Chat" uses the
        // chat channel id, every other title the default one. The channel is created again on each
        // call.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channelId1 = applicationContext.getString(R.string.default_notification_channel_id)
            if (title == "SampleApp Chat") {
                val channelName =
                    "SampleAppNotificationChat"
                val chID = applicationContext.getString(R.string.chat_notification_channel_id)
                val chan =
                    NotificationChannel(chID, channelName, NotificationManager.IMPORTANCE_HIGH)

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(chan)
                    builder.setChannelId(chID)
                }
            } else {
                val channelName =
                    "SampleAppNotificationDeep"
                val chID = applicationContext.getString(R.string.default_notification_channel_id)
                val chan =
                    NotificationChannel(chID, channelName, NotificationManager.IMPORTANCE_HIGH)

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(chan)
                    builder.setChannelId(channelId1)
                }
            }

        }


        builder.setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
        // Runs on every call with an image, so each tick waits on a new Glide request.
        if (imageUrl.isNotEmpty()) {
            // Load the image synchronously into the collapsed layout and repost the notification
            // The previous tick's notification has already been posted, so its bitmap can go back.
            imageTarget?.let { GlideApp.with(applicationContext).clear(it) }
            val futureTarget: FutureTarget<Bitmap> =
                GlideApp.with(applicationContext).asBitmap().load(imageUrl).submit(600, 300)
            imageTarget = futureTarget
            // get() blocks until the bitmap arrives or throws; a thrown error reaches doWork's
            // catch and the worker fails.
            val bitmap = futureTarget.get()
            remoteViews.setImageViewBitmap(R.id.notification_image, bitmap)
            // This notify happens before the silent flags below are set, so this post is built
            // without them even on foreground ticks.
            notificationManager.notify(id, builder.build())
        }

        // Timer text is written again here whatever timerTime is, even into a timer view that is
        // hidden.
        if (foreground) {
            setTimerText(remoteViews, totalDuration)
            setTimerText(remoteViews2, totalDuration)

            builder.setSilent(true)
            // Disable sound
            builder.setSound(null)
            builder.setSilent(true)
        } else {
            // First post of the notification, reached only from the initial call in doWork.
            notificationManager.notify(id, builder.build())
        }

        // A new Notification is built from the builder, carrying the silent flags when foreground
        // is true.
        return builder.build()
    }

    companion object {
        /**
         * Hours are not wrapped: 5400000 ms gives hours 1, minutes 90 % 60 = 30, seconds 0, shown
         * as 01:30:00, and 25 hours shows as 25:00:00.
         */
        private fun setTimerText(remoteViews: RemoteViews, millis: Long) {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            val timerText = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            remoteViews.setTextViewText(R.id.notification_timer, timerText)
        }
    }

    /**
     * Maps the integer "type" input, codes 40 to 55, to the tap destinations chosen in
     * buildNotification.
     */
    enum class NotificationTypes(val value: Int) {
        NOTIFICATION_TYPE_CATALOG_POST(40),
        NOTIFICATION_TYPE_CATALOG_SALE(41),
        NOTIFICATION_TYPE_DISCOUNT_COUPON(42),
        NOTIFICATION_TYPE_GROUP_MESSAGE(43),
        NOTIFICATION_TYPE_NEW_ORDER(44),
        NOTIFICATION_TYPE_SOCIAL_UPDATE(45),
        NOTIFICATION_TYPE_WALLET_ADDITION(46),
        NOTIFICATION_TYPE_GROUP_RATING(47),
        NOTIFICATION_TYPE_ORDER_UPDATE(48),
        NOTIFICATION_TYPE_CHAT(49),
        NOTIFICATION_TYPE_COIN_ADDITION(50),
        NOTIFICATION_TYPE_BANNER(51),
        NOTIFICATION_TYPE_SEARCH(52),
        NOTIFICATION_TYPE_CASHBACK(53),
        NOTIFICATION_TYPE_DISCOVER(54),
        NOTIFICATION_TYPE_COMMON_SEARCH(55);

        companion object {
            /**
             * Searches the 16 entries in order and returns null for any value outside them.
             */
            fun fromValue(value: Int): NotificationTypes? = values().firstOrNull { it.value == value }
        }
    }
}
