/*
 * Holds LiveData shared by the main screen and brings up the BeldeTro chat SDK for the logged-in
 * user. initBeldeTro, also reached through attachActivity, starts the SDK with
 * CometChatInitCallback. createBeldeTroUser does nothing until the SDK is initialized; it then
 * rebuilds the user from prefs and either only refreshes the push subscription of a session
 * already open for that user or calls BeldeTro.createUser. loginToBeldeTro logs the user in when
 * another user or no user holds the session. The push-subscription flags and timestamp live in
 * prefs under the keys ChatViewModel also uses. Server calls go through Rx on the IO scheduler
 * with main-thread delivery and are held in disposables until onCleared.
 */
package com.jallarel.app.viewmodel

import app.callbacks.FragmentPassData
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.jallarel.app.model.source.local.entity.TopCategories
import androidx.lifecycle.ViewModel
import callbacks.CometChatInitCallback
import callbacks.CometChatLoginCallback
import app.callbacks.BeldeTroLoginListener
import app.callbacks.ResultCallback
import app.callbacks.TrackingStatementCallback
import com.beldetro.chat.core.AppSettings
import com.beldetro.chat.core.BeldeTro
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.User
import app.text.AppViewUtils
import com.jallarel.app.view.MainActivity
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.text.Regex

class MainActivityViewModel(
    private val app: Application,
    private val prefs: Prefs,
    val orderRepository: OrderRepository,
    val loginRepository: LoginRepository,
    val moshi: Moshi,
    val groupRepository: GroupRepository
) : ViewModel(){

    var retryCount = 0

    val unreadCount = MutableLiveData<FragmentPassData?>()
    val notificationCount = MutableLiveData<Boolean>()
    val addressData = MutableLiveData<Any?>()
    val pincodeData = MutableLiveData<Any?>()
    val bannerState = MutableLiveData<Boolean>()
    /** Set once a scratch card is closed, so the offer popup is shown next. */
    val isNeedToShowOfferPopup = MutableLiveData<Boolean>()
    /** The catalog details header's last request to write a comment or review (requestStartNewComment). */
    val newCommentRequest = MutableLiveData<app.navigation.NewCommentRequest?>()
    val bannerId by lazy {
        MutableLiveData<Int>()
    }
    val catalogId by lazy {
        MutableLiveData<TopCategories>()
    }
    val categoryName by lazy {
        MutableLiveData<String>()
    }
    val searchText by lazy {
        MutableLiveData<String>()
    }
    val disposables = CompositeDisposable()
    val beldeTroReady = MutableLiveData<Boolean>()

    val loggedIn = MutableLiveData<Boolean>()
    //beldeTroEnabled is to keep track if beldeTro is enable or not
    val beldeTroEnabled = MutableLiveData<Boolean>()

    fun createBeldeTroUser(){
        // Only an explicit false stops here; a value that was never set (null) lets the user be
        // created.
        if(beldeTroEnabled.value==false)
            return
        // The user is created only after BeldeTro.init has completed.
        if(!BeldeTro.isInitialized())
            return

        // The positional fields are user id, phone, two empty strings, picture URL, name and
        // welcome step, all read fresh from prefs on each call.
        val user = User(
            prefs.getAsInteger("com.jallarel.app.user_id"),
            prefs.getAsString("com.jallarel.app.user_phone") ?: "",
            "",
            "",
            prefs.getAsString("com.jallarel.app.dp_url") ?: "",
            prefs.getAsString(LoginRepository.USER_NAME) ?: "",
            prefs.getAsInteger("com.jallarel.app.current_welcome_step"),
            isBeldetroCreated = prefs.getAsBoolean("com.jallarel.app.is_beldetro_account_created")
        )

        // Only a logged-in user gets a chat user; a logged-out preview sets userId 1 too (isLoggedInBool).
        if(loginRepository.isLoggedInBool()){
            // This user's existing session only gets its push subscription refreshed. createUser is
            // reached when no one, or someone else (a preview's user 1), is logged in.
            if(BeldeTro.getLoggedInUser()?.uid==user.userId.toString() && updateSubscriptionState(user))return

            // The chat user's uid is the numeric app user id as text, which is what the session
            // check above compares against.
            val cometUser = com.beldetro.chat.models.User()
            cometUser.uid = user.userId.toString()
            cometUser.name = user.name.trim()
            cometUser.avatar = user.dpUrl
            //create user on BeldeTro
            BeldeTro.createUser(
                cometUser,
                "YOUR_BELDETRO_AUTH_KEY",
                BeldeTroLoginListener(this, user)
            )
        }
    }

    /**
     * TrackingStatementCallback also handles logSellerResponse, and the last argument (0 here, 2
     * there) tells the two replies apart.
     */
    fun fetchUserDetails(){
        disposables.add(loginRepository.fetchUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(TrackingStatementCallback(this, moshi, 0)))
    }

    /**
     * Returns true exactly when a BeldeTro user is logged in. The subscription is refreshed only
     * in that case.
     */
    fun updateSubscriptionState(user: User): Boolean{
        if(BeldeTro.getLoggedInUser()!=null){
            val subscribed = prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed")
            val subscribedTime =prefs.getAsLong("com.jallarel.app.comet_last_subscription_time")
            val notificationOn = prefs.getAsBoolean("com.jallarel.app.is_comet_notification_on")
            //the push subscription is refreshed when it is off or older than five days
            if(notificationOn && subscribed && System.currentTimeMillis()-subscribedTime<=432000000L)
                // Worked case: with both flags on and a last subscription one day old, this
                // returns early with no writes; at six days old it falls through to a refresh.
                return BeldeTro.getLoggedInUser()!=null
            else{
                val token = prefs.getAsString("com.jallarel.app.firebase_token")
                // If no push token is stored but the subscribed flag is still set, nothing is
                // refreshed or written, so the old timestamp stays and the next call checks again.
                if((token.isNullOrEmpty() && prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed")))
                    return BeldeTro.getLoggedInUser()!=null

                // Prefs are written right after subscribing, so calls within the next five days
                // take the early return.
                AppViewUtils.subscribeUserTopic(user.userId.toString())
                prefs.writeBool(true, "com.jallarel.app.is_comet_notification_on")
                prefs.writeBool(true, "com.jallarel.app.is_comet_subscribed")
                prefs.writeLong(System.currentTimeMillis(), "com.jallarel.app.comet_last_subscription_time")
            }
        }
        return BeldeTro.getLoggedInUser()!=null
    }

    fun attachActivity(mainActivity: MainActivity) = initBeldeTro(mainActivity)
    val couponState get() = isNeedToShowOfferPopup

    fun initBeldeTro(mainActivity: MainActivity){
        try {
            // A second call only posts ready again and skips init.
            if (BeldeTro.isInitialized()) {
                beldeTroReady.postValue(true)
                return
            }
            val appID = "YOUR_BELDETRO_APP_ID"
            val region = "us"
            val appSettings = AppSettings.AppSettingsBuilder()
                .subscribePresenceForAllUsers()
                .setRegion(region)
                .build()
            // Completion goes to CometChatInitCallback. An exception thrown by the setup itself is
            // only printed, and beldeTroReady is then not posted here.
            BeldeTro.init(mainActivity, appID ,appSettings, CometChatInitCallback(this))
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Acts only on extras carrying NOTIFICATION_ID. A missing type becomes -1, a missing link or
     * page name becomes empty, and a missing dismissable flag reads as false.
     */
    fun updateNotificationClick(extras: Bundle?, notificationAction: NotificationLastAction){
        extras?.let { extras ->
            if(extras.containsKey("NOTIFICATION_ID")){
                val notificationId = extras.getInt("NOTIFICATION_ID")
                val notificationType = extras.getInt("NOTIFICATION_TYPE", -1)
                val deeplink = extras.getString("NOTIFICATION_DEEP_LINK") ?: ""
                val pageName = extras.getString("NOTIFICATION_PAGE_NAME") ?: ""
                val isDismissable = extras.getBoolean("NOTIFICATION_IS_DISMISSABLE")
                disposables.add(loginRepository.updateNotificationClick(notificationId, notificationType, deeplink, pageName, notificationAction.toInt, isDismissable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ResultCallback(0)))
                // The notification is cancelled right away, without waiting for the click report;
                // if the service lookup gives null, the cancel is skipped.
                val mNotificationManagerCompat = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                mNotificationManagerCompat?.cancel(notificationId)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun logSellerResponse(itemId: Int, accepted: Boolean){
        disposables.add(orderRepository.logSellerResponseOnSelfOrder(itemId, accepted)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(TrackingStatementCallback(this, moshi, 2)))
    }

    companion object{

        fun loginToBeldeTro(viewModel: MainActivityViewModel, user: User){
            //log in only when this user is not logged in to BeldeTro yet; another user's login gives way
            if(BeldeTro.getLoggedInUser()?.uid!=user.userId.toString()) {
                // Worked case: the name 9876543210 keeps ten characters after letters, dots,
                // commas, spaces and stars are stripped, which is more than nine, so each digit
                // after the first becomes a star, giving 9*********. The name Asha 98765 keeps
                // five and is left as is. The name is changed on the passed user object.
                val regularExpression = Regex("[*a-zA-Z., ]")
                val text = user.name.replace(regularExpression, "")
                //mask the digits of a name that is mostly a phone number
                user.name = if(text.length>9) user.name.replace("(?<=\\d)\\d".toRegex(), "*") else user.name
                BeldeTro.login(user.userId.toString(),
                    "YOUR_BELDETRO_AUTH_KEY", CometChatLoginCallback(viewModel, user))
            }
        }
    }

}
