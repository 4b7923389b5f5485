/*
 * Shows a push notification built from WorkManager input data, fetching a group first when the
 * input names one. doWork reads the input keys, does a blocking group lookup when groupId is
 * positive, and hands everything to showNotificationWImage2. That method builds a big-picture
 * notification when an image URL is present and a big-text one otherwise. Both paths call
 * getContentIntent, which packs the notification id, type, deep link, page name and dismissable
 * flag into a bundle, reports a DELIVERED action through logNotificationDelivery, and maps the
 * type code to a navigation destination. Report subscriptions are held in compositeDisposable,
 * which onStopped disposes.
 */
package com.jallarel.app.notifications

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import launch.LaunchRequestHolder
import navigation.Navigation
import app.callbacks.ResultCallback
import dismiss.DismissIntents
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.NotificationLastAction
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * doWork runs on WorkManager's background thread, so the blocking Retrofit execute() and Glide
 * get() calls below run off the main thread.
 */
@Keep
class FetchGroupDataWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    /**
     * Collects the report subscriptions made by logNotificationDelivery so onStopped can cancel
     * any that are still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    @Inject
    lateinit var app: Application
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var apiInterface: ApiInterface
    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Injection has to happen here because doWork reads the lateinit fields; if the application
     * context does not implement HasAndroidInjector, this cast throws.
     */
    init {
        (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    override fun doWork(): Result {
        // Missing integer keys come back as -1. An absent groupId therefore takes the no-group
        // branch, and an absent catalogId fails every catalogId > 0 check later.
        val groupId = inputData.getInt("groupId", -1)
        val catalogId = inputData.getInt("catalogId", -1)
        // title and content are required: if either key is absent, !! throws and the work fails
        // before anything is shown.
        val title = inputData.getString("title")!!
        val content = inputData.getString("content")!!
        val type = inputData.getInt("type", -1)
        val imageUrl = inputData.getString("imageUrl")
        val deepLink = inputData.getString("deepLink")
        val pageName = inputData.getString("page_name")
        // Read from the raw map, so a missing or non-Boolean value defaults to true. Notifications
        // are swipe-dismissable unless the input passes false.
        val isDismissable = inputData.keyValueMap["isDismissable"] as? Boolean ?: true
        Log.d("notificationData222",imageUrl.toString())

        // With a positive groupId, the notification is shown only if the group lookup succeeds and
        // carries data. An unsuccessful response or a null body shows nothing.
        if (groupId > 0) {
            //get group detail
            val groupCall = apiInterface.getSingleGroup(prefs.getAsInteger("com.jallarel.app.user_id"), "single", groupId)
            // execute() is a blocking Retrofit call; a network error throws out of doWork and
            // WorkManager marks the work failed.
            val groupDetail = groupCall.execute()
            if (groupDetail.isSuccessful) {
                groupDetail.body()?.data?.let { groupData ->
                    showNotificationWImage2(title,content,imageUrl,type, groupData,catalogId,deepLink,pageName,isDismissable)
                }
            }
        } else {
            showNotificationWImage2(title,content,imageUrl,type,null,catalogId,deepLink,pageName,isDismissable)
        }
        // Success is returned whether or not a notification was posted, so WorkManager does not
        // retry this work.
        return Result.success()
    }

    /**
     * Type codes 40 through 53; getContentIntent switches on these to pick a destination.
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
        NOTIFICATION_TYPE_CASHBACK(53);

        companion object {
            // Finds the type with the given code, or null if none matches
            fun fromValue(value: Int): NotificationTypes? = values().find { it.value == value }
        }
    }

    /**
     * Builds the tap intent for a notification. Every call also reports a DELIVERED action, so it
     * is called once per posted notification. groupId is the fetched Group or null, not a number.
     */
    private fun getContentIntent(groupId: Group?, type: Int, catalogId: Int, deepLink: String?, page_name: String?, is_dismissable: Boolean, notificationId: Int): PendingIntent {
        val bundle = Bundle()
        bundle.putInt("NOTIFICATION_ID", notificationId)
        bundle.putInt("NOTIFICATION_TYPE", type)
        // Without a deep link the bundle gets a descriptive fallback. For example, no group and
        // catalogId 5 give "Group ID - -1, Catalog Id - 5"; with a Group, its string form replaces
        // -1.
        if(deepLink == null) {
            bundle.putString("NOTIFICATION_DEEP_LINK", "Group ID - ${groupId?:-1}, Catalog Id - $catalogId")
        }else {
            bundle.putString("NOTIFICATION_DEEP_LINK", deepLink)
        }
        bundle.putString("NOTIFICATION_PAGE_NAME", page_name)
        bundle.putBoolean("NOTIFICATION_IS_DISMISSABLE", is_dismissable)
        // The reported deep link uses its own fallback text with a fixed group id of -1, and a
        // null page name is sent as an empty string.
        logNotificationDelivery(
            notificationId,
            type,
            if(deepLink == null) "Group Id - -1, Catalog Id- $catalogId" else deepLink,
            if(page_name == null) "" else page_name,
            is_dismissable
        )
        // For an unknown code fromValue returns null, which falls through to the else branch and
        // opens home.
        return when (NotificationTypes.fromValue(type)) {
            NotificationTypes.NOTIFICATION_TYPE_GROUP_RATING -> {
                bundle.putParcelable("group", groupId)
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.orderFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_CATALOG_SALE ,
            NotificationTypes.NOTIFICATION_TYPE_DISCOUNT_COUPON,
            NotificationTypes.NOTIFICATION_TYPE_CATALOG_POST -> {
                bundle.putParcelable("group", groupId)
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.groupFragment, applicationContext,
                    bundle = bundle
                )
            }

            // A positive catalogId opens that catalog's details with only the id, since the
            // catalog object is null. Otherwise, including the default -1, the group screen opens.
            NotificationTypes.NOTIFICATION_TYPE_GROUP_MESSAGE -> {
                bundle.putParcelable("group", groupId)
                if(catalogId > 0) {
                    bundle.putParcelable("catalog", null)
                    bundle.putInt("catalogId", catalogId)
                    Navigation.pendingIntent(
                        destinationFragmentId = R.id.catalogDetailsFragment, applicationContext,
                        bundle = bundle
                    )
                }else Navigation.pendingIntent(
                    destinationFragmentId = R.id.groupFragment, applicationContext,
                    bundle = bundle
                )
            }

            // The cashback, chat, coin, banner, order-update and search destinations get no group
            // in the bundle.
            NotificationTypes.NOTIFICATION_TYPE_CASHBACK -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.cashbackFragment, applicationContext,
                    bundle = bundle
                )
            }
            NotificationTypes.NOTIFICATION_TYPE_WALLET_ADDITION -> {
                bundle.putParcelable("group", groupId)
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.orderFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_NEW_ORDER -> {
                // The search branch needs a numeric banner_id in the deep link; without one, or
                // without a deep link, home opens. A missing search_text
                // or banner_url becomes the text "null". For example,
                // "?page_name=search&search_text=shoes&banner_id=7&banner_url=u" gives the query
                // "shoes" and banner id 7.
                if (deepLink != null && Uri.parse(deepLink).getQueryParameter("page_name") == "search" &&
                    Uri.parse(deepLink).getQueryParameter("banner_id")?.toIntOrNull() != null) {
                    // Same argument keys as the search branch, plus a BannerList whose two URL
                    // fields both take banner_url and whose id is the banner_id already checked
                    // above.
                    bundle.putParcelable(
                        "topCategories",
                        null
                    )
                    bundle.putString(
                        "query",
                        "${Uri.parse(deepLink).getQueryParameter("search_text")}"
                    )
                    bundle.putParcelable(
                        "bannerList",
                        BannerList(
                            "",
                            "${Uri.parse(deepLink).getQueryParameter("banner_url")}",
                            "${Uri.parse(deepLink).getQueryParameter("banner_url")}",
                            "",
                            Integer.parseInt(Uri.parse(deepLink).getQueryParameter("banner_id")!!)
                        )
                    )
                    Navigation.pendingIntent(
                        destinationFragmentId = R.id.bannerOffersFragment,
                        applicationContext,
                        bundle = bundle
                    )
                } else {
                    Navigation.pendingIntent(
                        destinationFragmentId = R.id.homeFragment, applicationContext,
                        bundle = bundle
                    )
                }
            }

            NotificationTypes.NOTIFICATION_TYPE_CHAT -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.chatFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_COIN_ADDITION -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.socialFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_BANNER -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.historyFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_SOCIAL_UPDATE -> {
                bundle.putParcelable("group", groupId)
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.groupInfoFragment, applicationContext,
                    bundle = bundle
                )
            }

            NotificationTypes.NOTIFICATION_TYPE_ORDER_UPDATE -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.coinsFragment, applicationContext,
                    bundle = bundle
                )
            }
            // The whole deep link string, possibly null, is passed as the search query.
            NotificationTypes.NOTIFICATION_TYPE_SEARCH -> {
                bundle.putParcelable(
                    "topCategories",
                    null
                )
                bundle.putString(
                    "query",
                    deepLink
                )
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.commonSearchFragment,
                    applicationContext,
                    bundle = bundle
                )
            }
            else -> {
                Navigation.pendingIntent(
                    destinationFragmentId = R.id.homeFragment, applicationContext,
                    bundle = bundle
                )
            }
        }
    }

    /**
     * Sends the delivery report asynchronously: the request runs on the IO scheduler and its
     * result is observed on the main thread.
     */
    private fun logNotificationDelivery(
        notificationId: Int,
        notificationType: Int,
        deepLink: String,
        pageName: String,
        isDismissable: Boolean
    ) {
        val request = loginRepository!!.updateNotificationClick(
            notificationId,
            notificationType,
            deepLink,
            pageName,
            NotificationLastAction.DELIVERED.toInt,
            isDismissable
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = ResultCallback(1)
        request.subscribe(disposable)
        // Adding the callback ties its lifetime to the worker, so onStopped disposes it if
        // WorkManager stops the work first.
        compositeDisposable.add(disposable)
    }

    /**
     * WorkManager calls this when the work is cancelled or stopped; disposing cancels any pending
     * delivery reports.
     */
    override fun onStopped() {
        compositeDisposable.dispose()
    }

    /**
     * Posts the notification. A non-null url selects the big-picture path, which blocks on an
     * image download, and a null url selects the big-text path. A title exactly equal to "ResellMe
     * Chat" goes to the chat channel and chat group; all other titles go to the default ones.
     */
    private fun showNotificationWImage2(
        title: String,
        msg: String,
        url: String?,
        type: Int,
        groupId: Group?,
        catalogId: Int,
        deepLink: String?,
        page_name: String?,
        isDismissable: Boolean
    ) {
        Log.d("notificationData3", type.toString())
        val mNotificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        // On Android O and later a channel must exist before posting. This runs for every
        // notification, and an existing channel id does not create a duplicate channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = if(title == "ResellMe Chat") R.string.chat_notification_channel_id else R.string.default_notification_channel_id
            val notificationChannel = NotificationChannel(applicationContext.getString(channelName),
                if(title == "ResellMe Chat") "AcmeNotificationChat" else "AcmeNotificationDeep",
                NotificationManager.IMPORTANCE_HIGH
            )
            mNotificationManager!!.createNotificationChannel(notificationChannel)
        }

        // Only the image path uses this builder; the text path below creates its own
        // NotificationCompat builder. Below O the channel-less constructor is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && url != null) {
            // with notification channel
            builder = if (title == "ResellMe Chat") {
                Notification.Builder(
                    applicationContext,
                    applicationContext.getString(R.string.chat_notification_channel_id)
                )
            } else {
                Notification.Builder(
                    applicationContext,
                    applicationContext.getString(R.string.default_notification_channel_id)

                )
            }
        } else {
            builder = Notification.Builder(applicationContext)
        }
        if (url != null) {
            // Any failure in this block is caught and printed, including a failed image load that
            // get() surfaces as ExecutionException. In that case nothing is posted and no delivery
            // report is sent, because getContentIntent runs after the image load.
            try {
                val notificationId = com.bumptech.glide.d_2.e(applicationContext)
                val bigPicStyle = Notification.BigPictureStyle()
                // get() blocks this worker thread until Glide delivers a 600 by 300 bitmap.
                bigPicStyle.bigPicture(
                    GlideApp
                        .with(applicationContext)
                        .asBitmap()
                        .load(url)
                        .into(600, 300)
                        .get()
                )
                // The same notificationId goes into the tap bundle, the delivery report and the
                // notify call below.
                val resultPendingIntent: PendingIntent = getContentIntent(groupId, type, catalogId,deepLink,page_name,isDismissable,notificationId)
                Log.d("notificationData4", resultPendingIntent.toString())
                bigPicStyle.setSummaryText(msg)
                builder.setSmallIcon(R.drawable.brand_new_icon_logo)
                    .setStyle(bigPicStyle)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(resultPendingIntent)
                    .setGroup(
                        if (title == "ResellMe Chat") "com.jallarel.app.CHAT_NOTIF" else "com.jallarel.app.OTHER_NOTIF"
                    )
                builder.setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
                // A non-dismissable notification is ongoing and cannot be swiped away, so a
                // Dismiss action is added instead. Only this image path does this; the text path
                // passes isDismissable only into the tap intent.
                builder.setOngoing(!isDismissable)

                if(!isDismissable) {
                    val launchRequestHolder: LaunchRequestHolder? = MainActivity.launchRequestHolder
                    // Uses the same fallback texts as the delivery report in getContentIntent.
                    val deepLinkFinal = deepLink?: "Group Id - -1, Catalog Id- $catalogId"
                    val pageNameFinal = page_name?: ""
                    val dismissIntent = DismissIntents.create(
                        notificationId,
                        type,
                        deepLinkFinal,
                        pageNameFinal,
                        applicationContext
                    )

                    val dismissAction = Notification.Action.Builder(
                        R.drawable.ic_cancel,
                        "Dismiss",
                        dismissIntent)
                        .build()
                    builder.addAction(dismissAction)
                }

                val n: Notification = builder.build()
                mNotificationManager!!.notify(notificationId, n)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val notificationId = com.bumptech.glide.d_2.e(applicationContext)
                // Shadows the outer builder; NotificationCompat applies the channel id only on API
                // levels that have channels.
                val builder = NotificationCompat.Builder(
                    applicationContext,
                    applicationContext.getString(R.string.default_notification_channel_id)
                )
                builder.setSmallIcon(R.drawable.brand_new_icon_logo)
                val bigText = NotificationCompat.BigTextStyle()
                bigText.bigText(msg)
                builder.setStyle(bigText)
                builder.setPriority(Notification.PRIORITY_MAX)
                builder.setContentTitle(title)
                builder.setAutoCancel(true)
                builder.setContentText(msg)
                builder.setGroup(
                    if (title == "ResellMe Chat") "com.jallarel.app.CHAT_NOTIF" else "com.jallarel.app.OTHER_NOTIF")
                if (title == "ResellMe Chat") {
                    builder.setChannelId(applicationContext.getString(R.string.chat_notification_channel_id))
                } else {
                    builder.setChannelId(applicationContext.getString(R.string.default_notification_channel_id))
                }
                builder.setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
                builder.setContentIntent(getContentIntent(groupId, type, catalogId,deepLink,page_name,isDismissable,notificationId))
                val n = builder.build()
                // Assigning replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
                n.flags = Notification.FLAG_AUTO_CANCEL
                mNotificationManager!!.notify(notificationId, n)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
