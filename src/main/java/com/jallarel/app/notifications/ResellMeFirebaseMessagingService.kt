/*
 * Receives push data messages, drops those whose category the user has switched off, and turns the
 * rest into system notifications whose tap opens a screen picked by the message type.
 * onMessageReceived parses the string map into typed values and calls showNotification. If
 * anything in that parsing or filtering throws, it parses the payload again as a chat message.
 * showNotification hands the work to FetchGroupDataWorker (positive groupId) or CountdownWorker
 * (theme other than "general"), or else builds and posts the notification itself.
 * createPendingIntent builds the tap target and reports delivery through loginRepository, keeping
 * each report's subscription in compositeDisposable until onDestroy.
 */
package com.jallarel.app.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.callbacks.ResultCallback
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.notifications.ResellMeFirebaseMessagingService.NotificationTypes.*
import com.jallarel.app.view.toDisplayText
import com.jallarel.app.viewmodel.NotificationLastAction
import dismiss.DismissIntents
import navigation.Navigation
import org.json.JSONObject
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.inject.Inject

/**
 * Registered in onCreate as an observer of the whole app process lifecycle, so the two annotated
 * handlers at the end receive foreground start and stop events.
 */
class ResellMeFirebaseMessagingService : FirebaseMessagingService(), LifecycleObserver {
    /**
     * Collects one delivery-report subscription per createPendingIntent call and is disposed only
     * in onDestroy, so unfinished reports are cancelled when the service goes away.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set by AndroidInjection.inject in onCreate; reading any of these lateinit fields before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiInterface: ApiInterface
    /**
     * Read in the chat branch for the chat-open flag and the current user's id.
     */
    @Inject
    lateinit var prefs: Prefs
    /**
     * Supplies the user name for "$name" substitution, the per-category notification switches,
     * onboarding state and delivery reporting.
     */
    @Inject
    lateinit var loginRepository: LoginRepository
    

    /**
     * Every value in message.data is a string, so numbers are parsed with Integer.parseInt. A
     * non-numeric groupId, catalogId, timerTime or type throws NumberFormatException, and control
     * then jumps to the chat branch in the catch block.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        try {
            Log.d("notificationData", message.data.toString())
            // The literal placeholder "$name" in title and subtitle is replaced with the stored
            // user name, e.g. "Hi $name" becomes "Hi " followed by that name. The !! throws when
            // no name is stored, which sends the message to the catch branch.
            var title = message.data.getOrDefault("title",null)?.toDisplayText()?.replace("\$name",loginRepository.userName!!)
            var body = message.data.getOrDefault("subtitle",null)?.toDisplayText()?.replace("\$name",loginRepository.userName!!)
            var notificationType = message.data.getOrDefault("type", null)
            // groupId and catalogId fall back to -1 when absent. showNotification only treats
            // values above 0 as present, so 0 and negatives behave the same as missing.
            val groupId = if(message.data.getOrDefault("groupId",null) != null) Integer.parseInt(message.data.getOrDefault("groupId",null)) else -1
            val catalogId = if(message.data.getOrDefault("catalogId",null) != null) Integer.parseInt(message.data.getOrDefault("catalogId",null)) else -1
            val imageUrl = if(message.data.getOrDefault("imageUrl",null) != null) message.data.getOrDefault("imageUrl",null) else null
            val deepLink = if(message.data.getOrDefault("deepLink",null) != null) message.data.getOrDefault("deepLink",null) else null
            val pageName = if(message.data.getOrDefault("page_name",null) != null) message.data.getOrDefault("page_name",null) else null
            val sectionId = if(message.data.getOrDefault("sectionId",null) != null) message.data.getOrDefault("sectionId",null) else null
            val query = if(message.data.getOrDefault("query",null) != null) message.data.getOrDefault("query",null) else null
            // True when the payload has no "i_d" key, and passed on as isDismissable. A message
            // carrying any "i_d" value therefore becomes an ongoing notification with a Dismiss
            // action on the image path.
            val isOnGoing = message.data.getOrDefault("i_d",null) == null
            // Missing theme means "general", which posts directly. Any other value routes to
            // CountdownWorker unless a positive groupId takes precedence.
            val theme = if(message.data.getOrDefault("theme",null) != null) message.data.getOrDefault("theme",null) else "general"
            val buttonText = if(message.data.getOrDefault("buttonText",null) != null) message.data.getOrDefault("buttonText",null) else ""
            // Defaults to 0 and is only forwarded to CountdownWorker.
            val timerTime = if(message.data.getOrDefault("timerTime",null) != null) Integer.parseInt(message.data.getOrDefault("timerTime",null)) else 0

            // Each block below returns without posting when the switch for that type's category is
            // off. For example, type "53" with cashback notifications off is dropped. The orders
            // switch covers 48 and 44, offers covers 41, 54, 55 and 52, and promotion covers 51.
            // Types 42, 43, 45, 47 and 50 have no switch and always pass.
            if (!loginRepository.showNewCashbackNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_CASHBACK.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewWalletNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_WALLET_ADDITION.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOrdersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_ORDER_UPDATE.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOrdersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_NEW_ORDER.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewPromotionNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_BANNER.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOffersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_CATALOG_SALE.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOffersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_DISCOVER.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOffersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_COMMON_SEARCH.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewOffersNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_SEARCH.value) {
                        return
                    }
                }
            }
            if (!loginRepository.showNewCatalogNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_CATALOG_POST.value) {
                        return
                    }
                }
            }
            // Chat-typed messages that arrive with a numeric type are filtered here. Those that
            // fail parsing are checked again by the same switch in the catch branch.
            if (!loginRepository.showNewChatsNotification()) {
                if (notificationType != null) {
                    if (Integer.parseInt(notificationType) == NOTIFICATION_TYPE_CHAT.value) {
                        return
                    }
                }
            }

            // notificationType!! throws when the payload has no "type", which routes such messages
            // to the catch branch below.
            showNotification(title = "$title", body = "$body", type = Integer.parseInt(notificationType!!),
                groupId = groupId, imageUrl = imageUrl, catalogId = catalogId, deepLink = deepLink, pageName = pageName
                , isDismissable = isOnGoing, sectionId = sectionId, query = query, theme = theme, buttonText = buttonText, timerTime = timerTime)
        } catch (e: Exception) { //Chat notification
            // Reached for any exception thrown above, not only for chat payloads. The payload is
            // then read as a chat message whose "message" field holds JSON. With chat
            // notifications off, the empty branch posts nothing.
            if (!loginRepository.showNewChatsNotification()) {
            } else {
                try {
                    // No chat notification is shown while the chat-open flag is set or before
                    // onboarding is done.
                    if (!prefs.getAsBoolean("com.jallarel.app.is_chat_open") && loginRepository.isOnBoardedDone) {
                        val notificationChatObject = JSONObject(message.data.getOrDefault("message", null)!!)
                        // Reads the sender uid at data.entities.sender.entity.uid. A missing key
                        // or a non-numeric uid throws JSONException or NumberFormatException,
                        // which is caught below, so nothing is posted.
                        val senderUid = notificationChatObject.getJSONObject("data").getJSONObject("entities").getJSONObject("sender").getJSONObject("entity").getString("uid")
                        val userIdToCheck: Int = Integer.parseInt(senderUid)
                        // Messages whose sender is the current user are not shown.
                        if (userIdToCheck != prefs.getAsInteger("com.jallarel.app.user_id")) {
                            // The title "Example Chat" is the marker that showNotification
                            // compares against to pick the chat channel and chat group. The body
                            // joins the payload's "title" and "alert", e.g. "Team" and "hello"
                            // give "Team: hello".
                            showNotification(title = "Example Chat",
                                body = "${message.data.getOrDefault("title", null)}: ${message.data.getOrDefault("alert",null)}",
                                type = NotificationTypes.NOTIFICATION_TYPE_CHAT.value, groupId = -1, imageUrl = null, catalogId = -1 , deepLink = null, pageName = null, isDismissable = false,
                                sectionId = "", query = "", theme = "general", buttonText = "", timerTime = 0)
                        }
                    }
                } catch (exception: Exception) {
                    // Any failure in the chat branch is only logged, and the message is dropped.
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * The refreshed registration token is only written to the log here.
     */
    override fun onNewToken(p0: String) {
        Log.e("FirebaseMessaging", p0)
    }

    /**
     * Picks one of three routes in this order: a positive groupId goes to FetchGroupDataWorker,
     * then a theme other than "general" goes to CountdownWorker, and otherwise the notification is
     * built and posted here. Direct posting uses an image path or a text path, depending on
     * imageUrl.
     */
    @SuppressLint("WrongThread")
    fun showNotification(title: String, body: String, type: Int,
                         groupId: Int, imageUrl: String?,
                         catalogId: Int, deepLink: String?, pageName: String?, isDismissable: Boolean,
                         sectionId: String? = "", query: String? = "", theme: String = "general", buttonText: String? = "", timerTime: Int) {
        // groupId is checked before theme. groupId 12 with theme "timer" still goes to
        // FetchGroupDataWorker, and theme, buttonText and timerTime are not passed to it.
        if(groupId > 0) {
            // Group notifications are handed to FetchGroupDataWorker once the network is connected
            val data = hashMapOf<String, Any?>("title" to title, "content" to body, "type" to type, "groupId" to groupId)
            // catalogId is only added when positive, so the worker finds no key instead of -1.
            if(catalogId > 0)
                data.put("catalogId", catalogId)
            data.put("imageUrl", imageUrl)
            data.put("deepLink", deepLink)
            data.put("page_name", pageName)
            data.put("query", query)
            data.put("sectionId", sectionId)
            data.put("isDismissable", isDismissable)
            val contraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The "Notify" tag lets this work be queried or cancelled by tag. Each message
            // enqueues a new, unnamed request, so repeated messages produce separate runs.
            val workReq = OneTimeWorkRequest.Builder(FetchGroupDataWorker::class.java)
                .addTag("Notify")
                .setInputData(Data.Builder().putAll(data).build())
                .setConstraints(contraints)
                .build()
            WorkManager.getInstance(applicationContext)
                .beginWith(workReq)
                .enqueue()
        }
        else {
            // Only the "general" theme is posted directly from this service.
            if (theme == "general") {
                Log.d("notificationData3", type.toString())
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // On Android O and later the channel is created before every post. Re-creating an
                // existing channel id keeps the user's importance setting and only updates the
                // name. The channel id and name follow the "Example Chat" marker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        if (title.equals("Example Chat")) applicationContext.getString(R.string.chat_notification_channel_id) else
                            applicationContext.getString(R.string.default_notification_channel_id
                            ), if (title.equals("Example Chat"))
                            "ExampleNotificationChat" else "ExampleNotificationDeep",
                        NotificationManager.IMPORTANCE_HIGH
                    );
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                // On O and later with an image, the framework builder is bound to the chat or
                // default channel. Below O the channel-less constructor is used. The text path
                // builds its own NotificationCompat builder.
                val notificationCompatBuilder =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && imageUrl != null) {
                        if(title.equals("Example Chat")) {
                            Notification.Builder(
                                this, applicationContext.getString(
                                    R.string.chat_notification_channel_id
                                )
                            )
                        } else {
                            Notification.Builder(
                                this, applicationContext.getString(
                                R.string.default_notification_channel_id
                                )
                            )
                        }
                    } else {
                        Notification.Builder(
                            this
                        )
                    }
                // Image path: a framework Notification.Builder with BigPictureStyle.
                if (imageUrl != null) {
                    try {
                        // The same id is used for notify, for the tap intent's bundle and for the
                        // Dismiss intent, which ties all three to this notification.
                        val notificationId: Int = com.bumptech.glide.d_2.e(this)
                        // Blocks until the bitmap is loaded at 600x300. A failed load posts the
                        // notification without the picture.
                        val imageNotification = try {
                            GlideApp.with(this)
                                .asBitmap()
                                .load(imageUrl)
                                .into(600, 300)
                                .get()
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                            null
                        }
                        // s is null when the image failed to load. setStyle(null) then keeps the
                        // default layout, and the summary text is skipped.
                        val s = imageNotification?.let { Notification.BigPictureStyle().bigPicture(it) }
                        // catalogId fills the parameter that createPendingIntent names groupId.
                        // This call also sends the delivery report, before the notification is
                        // posted.
                        val pendingIntent =
                            createPendingIntent(
                                type,
                                catalogId,
                                deepLink,
                                pageName,
                                isDismissable,
                                notificationId,
                                query,
                                sectionId
                            )
                        Log.d("notificationData4", pendingIntent.toString())
                        // Shows the body under the expanded picture.
                        s?.setSummaryText(body)

                        // PRIORITY_MAX only affects devices below O; on O and later the channel's
                        // IMPORTANCE_HIGH applies. The group key keeps chat notifications apart
                        // from all others.
                        val notificationBuilder =
                            notificationCompatBuilder
                                .setSmallIcon(R.drawable.brand_new_icon_logo)
                                .setStyle(s)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setAutoCancel(true)
                                .setPriority(Notification.PRIORITY_MAX)
                                .setContentIntent(pendingIntent)
                                .setGroup(if(title.equals("Example Chat")) "com.jallarel.app.CHAT_NOTIF" else "com.jallarel.app.OTHER_NOTIF") //grouping of notifications

                        notificationBuilder.setColor(ContextCompat.getColor(application, R.color.color_primary))
                        // A non-dismissable notification is ongoing and cannot be swiped away, so
                        // the Dismiss action below is its way out. That action carries the same id
                        // and type, and a placeholder with the catalog id when deepLink is null.
                        notificationBuilder.setOngoing(!isDismissable)
                        if (!isDismissable) {
                            val stopPendingIntent = DismissIntents.create(
                                notificationId,
                                type,
                                deepLink ?: "Group Id - -1, Catalog Id- $catalogId",
                                pageName ?: "",
                                applicationContext
                            )
                            val action = Notification.Action.Builder(
                                R.drawable.ic_cancel,
                                "Dismiss",
                                stopPendingIntent
                            )
                                .build()
                            notificationBuilder.addAction(action)
                        }
                        val notification = notificationBuilder.build()
                        notificationManager.notify(notificationId, notification)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // Text path, used when there is no imageUrl: BigTextStyle lets a long body
                    // expand, and isDismissable only reaches the tap intent's bundle.
                    try {
                        val notificationId: Int = com.bumptech.glide.d_2.e(this)
                        val buildr = NotificationCompat.Builder(this, applicationContext.getString(
                            R.string.default_notification_channel_id))
                        buildr.setSmallIcon(R.drawable.brand_new_icon_logo)
                        val style = NotificationCompat.BigTextStyle()
                        style.bigText(body)
                        buildr.setStyle(style)
                        buildr.setPriority(NotificationCompat.PRIORITY_MAX)
                        buildr.setContentTitle(title)
                        buildr.setAutoCancel(true)
                        buildr.setContentText(body)
                        buildr.setGroup(if(title.equals("Example Chat")) "com.jallarel.app.CHAT_NOTIF" else "com.jallarel.app.OTHER_NOTIF")
                        // setChannelId overrides the channel passed to the constructor, so titles
                        // marked "Example Chat" land in the chat channel.
                        when {
                            title.equals("Example Chat") -> {
                                buildr.setChannelId(applicationContext.getString(
                                    R.string.chat_notification_channel_id
                                ))
                            }
                            else -> {
                                buildr.setChannelId(applicationContext.getString(
                                    R.string.default_notification_channel_id
                                ))
                            }
                        }
                        buildr.setColor(ContextCompat.getColor(application, R.color.color_primary))
                        buildr.setContentIntent(createPendingIntent(type, catalogId, deepLink, pageName,isDismissable, notificationId, query, sectionId))
                        val notification: Notification = buildr.build()
                        // The assignment replaces, rather than adds to, the flags the builder set,
                        // leaving only FLAG_AUTO_CANCEL.
                        notification.flags = Notification.FLAG_AUTO_CANCEL
                        notificationManager.notify(notificationId, notification) //NOTIFY NOTIFICATION
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            } else {
                // Other themes are handed to CountdownWorker
                val notificationId: Int = com.bumptech.glide.d_2.e(this)
                // The id is made here and passed to the worker. The body travels under "msg", not
                // "content" as in the group worker, and each request gets a fresh random "workId".
                // isDismissable and catalogId are not passed.
                val data = hashMapOf<String, Any?>(
                    "notificationId" to notificationId,
                    "title" to title,
                    "msg" to body,
                    "workId" to UUID.randomUUID().toString(),
                    "imageUrl" to imageUrl,
                    "deepLink" to deepLink,
                    "page_name" to pageName,
                    "query" to query,
                    "sectionId" to sectionId,
                    "type" to type,
                    "buttonText" to buttonText,
                    "timerTime" to timerTime
                )
                val data2 = Data.Builder().putAll(data).build()
                val workReq = OneTimeWorkRequest.Builder(CountdownWorker::class.java)
                    .setInputData(data2)
                    .build()
                // Enqueued with no constraints, so it can run without a network.
                WorkManager.getInstance(this).enqueue(workReq)
            }
        }
    }

    /**
     * Builds the bundle the destination screen receives, reports the notification as delivered,
     * and maps the type to a destination. Callers pass catalogId as groupId.
     */
    fun createPendingIntent(type: Int, groupId : Int, deepLink: String?, pageName: String?, isDismissable: Boolean, notificationId: Int, query: String?, sectionId: String?): PendingIntent {
        val bundle = Bundle()
        bundle.putInt("NOTIFICATION_ID", notificationId)
        bundle.putInt("NOTIFICATION_TYPE", type)
        bundle.putString("NOTIFICATION_DEEP_LINK", deepLink)
        // The deep link put above is overwritten here. A null deepLink becomes, for value 7,
        // "Group ID - -1, Catalog Id - 7", while the report below uses "Group Id - -1, Catalog Id-
        // 7".
        if ((deepLink == null)) {
            bundle.putString("NOTIFICATION_DEEP_LINK","Group ID - -1, Catalog Id - $groupId")
        }
        else {
            bundle.putString("NOTIFICATION_DEEP_LINK", deepLink)
        }
        bundle.putString("NOTIFICATION_PAGE_NAME", pageName)
        bundle.putBoolean("NOTIFICATION_IS_DISMISSABLE", isDismissable)

        // The callback is the subscriber and also the Disposable added to compositeDisposable, so
        // onDestroy cancels a report that is still running.
        val resultCallback = ResultCallback(3)
        // Sent with state DELIVERED as soon as the intent is built, which is before notify. The
        // report goes out even if posting fails afterwards. The work runs on the io scheduler, and
        // the result arrives on the main thread.
        loginRepository.updateNotificationClick(notificationId, type, deepLink ?: "Group Id - -1, Catalog Id- $groupId", pageName ?: "", NotificationLastAction.DELIVERED.toInt, isDismissable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback)
        compositeDisposable.add(resultCallback)

        // Looks up the entry by its wire value. A number that matches no entry gives null, which
        // falls through to the home screen.
        return when (NotificationTypes.entries.firstOrNull {it.value == type}) {
            // A "group" key is put with a null value, so the key exists in the bundle but holds
            // nothing.
            NOTIFICATION_TYPE_GROUP_RATING, NOTIFICATION_TYPE_GROUP_MESSAGE, NOTIFICATION_TYPE_DISCOUNT_COUPON, NOTIFICATION_TYPE_COIN_ADDITION -> {
                bundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.groupFragment,
                    this,
                    bundle
                )
            }
            NOTIFICATION_TYPE_WALLET_ADDITION -> {
                Navigation.pendingIntent(
                    R.id.coinsFragment,
                    this,
                    bundle
                )
            }
            // New orders and order updates both open the order screen.
            NOTIFICATION_TYPE_NEW_ORDER, NOTIFICATION_TYPE_ORDER_UPDATE -> {
                bundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.orderFragment,
                    this,
                    bundle
                )
            }
            NOTIFICATION_TYPE_CATALOG_POST -> {
                bundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.groupInfoFragment,
                    this,
                    bundle
                )
            }
            NOTIFICATION_TYPE_CASHBACK -> {
                Navigation.pendingIntent(
                    R.id.cashbackFragment,
                    this,
                    bundle
                )
            }

            // Catalog sales open the search screen, not a catalog screen.
            NOTIFICATION_TYPE_CATALOG_SALE -> {
                bundle.putParcelable("group", null)
                Navigation.pendingIntent(
                    R.id.searchFragment,
                    this,
                    bundle
                )
            }

            NOTIFICATION_TYPE_CHAT -> {
                Navigation.pendingIntent(
                    R.id.chatFragment,
                    this,
                    bundle
                )
            }
            NOTIFICATION_TYPE_SOCIAL_UPDATE -> {
                Navigation.pendingIntent(
                    R.id.socialFragment,
                    this,
                    bundle
                )
            }

            // Discover messages open the history screen.
            NOTIFICATION_TYPE_DISCOVER -> {
                Navigation.pendingIntent(
                    R.id.historyFragment,
                    this,
                    bundle
                )
            }

            // Common search uses deepLink as the query text, while NOTIFICATION_TYPE_SEARCH below
            // uses the query and sectionId fields.
            NOTIFICATION_TYPE_COMMON_SEARCH -> {
                bundle.putParcelable("topCategories", null)
                bundle.putString("query", deepLink)
                Navigation.pendingIntent(
                    R.id.commonSearchFragment,
                    this,
                    bundle
                )
            }
            NOTIFICATION_TYPE_BANNER -> {
                // Example: a deepLink with page_name=search&search_text=shoes&banner_id=7 opens
                // banner offers with query "shoes" and banner id 7. A missing search_text becomes
                // the string "null", and a missing deepLink or a missing or non-numeric banner_id
                // opens the home screen.
                val uri = deepLink?.let { Uri.parse(it) }
                // Both conditions must hold. Because banner_id has already been checked as numeric
                // here, the parseInt on it below cannot throw.
                if(uri?.getQueryParameter("page_name") == "search" && uri?.getQueryParameter("banner_id")?.toIntOrNull() != null) {
                    bundle.putParcelable("topCategories", null)
                    bundle.putString("query", uri?.getQueryParameter("search_text").toString())

                    // banner_url fills two arguments. When it is missing, toString() on the null
                    // yields the text "null" for both.
                    bundle.putParcelable("bannerList", BannerList("", uri?.getQueryParameter("banner_url").toString(), uri?.getQueryParameter("banner_url").toString(), "", Integer.parseInt(uri?.getQueryParameter("banner_id"))))
                    Navigation.pendingIntent(
                        R.id.bannerOffersFragment,
                        this,
                        bundle
                    )
                } else {
                    Navigation.pendingIntent(
                        R.id.homeFragment,
                        this,
                        bundle
                    )
                }
            }
            // The search type opens the same screen as common search, but with the payload's query
            // and sectionId.
            NOTIFICATION_TYPE_SEARCH -> {
                bundle.putParcelable("topCategories", null)
                bundle.putString("query", query)
                bundle.putString("sectionId", sectionId)
                Navigation.pendingIntent(
                    R.id.commonSearchFragment,
                    this,
                    bundle
                )
            }
            else -> {
                // Only reached for type numbers that match no entry, because every entry has its
                // own case above.
                Navigation.pendingIntent(
                    R.id.homeFragment,
                    this,
                    bundle
                )
            }
        }
    }

    // Define Notification Types
    enum class NotificationTypes(val value: Int) {
        /**
         * Each value is the number sent as text in the payload's "type" field, e.g. "46" maps to
         * NOTIFICATION_TYPE_WALLET_ADDITION and opens the coins screen.
         */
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

        companion object
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Injection runs first so the lateinit fields are set before any message callback. The
     * observer is registered on the process lifecycle, not the service's.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Unregisters the process observer, which would otherwise keep a reference to the destroyed
     * service, and cancels pending delivery reports.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        compositeDisposable.dispose()
    }

    /**
     * Called when the app process comes to the foreground; the body does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
    }

    /**
     * Called when the app process leaves the foreground; the body does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
    }
}
