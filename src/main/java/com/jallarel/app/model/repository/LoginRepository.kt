/*
 * Keeps the signed-in user's identity and feature flags in Prefs and wraps the account API calls.
 * Login runs sendOTP and then loginUser. saveUser writes a successful login response to Prefs, and
 * fetchUserDetails later overwrites the flags through saveDetails. Every getter reads Prefs on
 * each call, so it sees the latest stored value. Keys are either full constants from the companion
 * or short names that bool, setBool and the direct Prefs calls join to the shared prefix P. Many
 * properties get @JvmName accessors so that explicit getX/setX functions with the same JVM names
 * can sit beside them.
 */
package com.jallarel.app.model.repository

import android.app.Application
import app.ui.helpers.AccountStore
import com.facebook.appevents.AppEventsLogger
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.BooleanAndUrl
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.UserDetails
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.utils.Constants
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The logged-in user: login by phone and OTP, the profile, and the user's flags, all kept in Prefs.
 */
class LoginRepository(
    val app: Application,
    val apiInterface: ApiInterface,
    val utils: AccountStore,
    val prefs: Prefs,
    val moshi: Moshi
) {
    /** Set by LoginRepository_MembersInjector after construction. */
    @JvmField
    var appEventsLogger: AppEventsLogger? = null

    enum class LoginStates { NOT_LOGGED_IN, LOGIN_SUCCESS, ON_BOARDED }

    /**
     * toInt is the value kept under CURRENT_WELCOME_STEP. finishWelcomeStep writes 4
     * (WELCOME_FINISH), and the unset default 0 reads as ACCOUNT_CREATED.
     */
    enum class CurrentWelcomeStep(val toInt: Int) {
        ACCOUNT_CREATED(0), GROUPS_CONNECTED(1), CATALOG_SHARED(2), ACCOUNT_VERIFIED(3), WELCOME_FINISH(4)
    }

    /**
     * These keys already carry the full prefix and go to Prefs as they are. P is joined only to
     * the short names used elsewhere, e.g. P + "rm_id".
     */
    companion object {
        const val USER_ID = "com.jallarel.app.user_id"
        const val USER_NAME = "com.jallarel.app.user_name"
        const val USER_PHONE = "com.jallarel.app.user_phone"
        const val DP_URL = "com.jallarel.app.dp_url"
        const val CURRENT_WELCOME_STEP = "com.jallarel.app.current_welcome_step"
        /**
         * FACEBOOK_ADS_INBOUND and INSTALL_REFERRER are read by loginUser and sent to the server,
         * with an empty string when nothing was stored.
         */
        const val FACEBOOK_ADS_INBOUND = "com.jallarel.app.FACEBOOK_ADS_INBOUND"
        const val INSTALL_REFERRER = "com.jallarel.app.INSTALL_REFERRER"
        const val SPLASH_DIRECTION = "com.jallarel.app.SPLASH_DIRECTION"
        /**
         * getPopup reads this as the last popup id and uses 0 when it was never written.
         */
        const val LAST_POPUP_ID = "com.jallarel.app.LAST_POPUP_ID"
        /**
         * Holds the JSON that trackingUrlStatement parses with Moshi.
         */
        const val TRACK_URL_STATEMENT = "com.jallarel.app.TRACK_URL_STATEMENT"
        private const val P = "com.jallarel.app."

        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun consumeFetchUserDetails(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeUpdateProfile(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeLoginUser(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        /**
         * The map variants return the delegate's result, which becomes the mapped item. The
         * consume variants drop it.
         */
        @JvmStatic fun mapIsLoggedIn(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateToken(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateProfilePart(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateProfile(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
    }

    /**
     * Joins P to the short key, so bool("is_new_user") reads "com.jallarel.app.is_new_user". The
     * default applies only when the key was never written.
     */
    private fun bool(key: String, default: Boolean = false) = prefs.preferences.getBoolean(P + key, default)
    /**
     * Prefs' writers take the value first and the key second, the reverse of this helper's order.
     */
    private fun setBool(key: String, value: Boolean) = prefs.writeBool(value, P + key)

    var userId: Int
        @JvmName("userIdValue") get() = prefs.getAsInteger(USER_ID)
        @JvmName("userIdSet") set(value) = prefs.writeInt(value, USER_ID)
    fun getUserId(): Int = userId

    // Saved with the user's details at login.
    val ownerStatus: Int get() = prefs.getAsInteger(P + "user_status")
    fun setUserId(id: Int) { userId = id }
    /**
     * The customer id and the user id are the same stored value.
     */
    fun getCustomerId(): Int = userId

    val userName: String? get() = prefs.getAsString(USER_NAME)
    val userPhone: String? get() = prefs.getAsString(USER_PHONE)
    var dpUrl: String?
        @JvmName("dpUrlValue") get() = prefs.getAsString(DP_URL)
        @JvmName("dpUrlSet") set(value) = prefs.writeStr(value, DP_URL)
    fun getDpUrl(): String? = dpUrl
    fun setDpUrl(url: String?) { dpUrl = url }
    @JvmName("prefsValue")
    fun getPrefs(): Prefs = prefs

    /**
     * Defaults to 0, i.e. ACCOUNT_CREATED, until saveUser, saveDetails or finishWelcomeStep writes
     * it.
     */
    var currentWelcomeStep: Int
        get() = prefs.preferences.getInt(CURRENT_WELCOME_STEP, 0)
        set(value) = prefs.writeInt(value, CURRENT_WELCOME_STEP)

    var isNewUser: Boolean
        @JvmName("isNewUserValue") get() = bool("is_new_user")
        @JvmName("isNewUserSet") set(value) = setBool("is_new_user", value)
    /**
     * newUser is a second name for isNewUser: both read and write the same is_new_user key.
     */
    var newUser: Boolean
        @JvmName("newUserValue") get() = isNewUser
        @JvmName("newUserSet") set(value) { isNewUser = value }
    fun getIsNewUser(): Boolean = isNewUser
    fun setNewUser(value: Boolean) { isNewUser = value }

    var isOnBoardedDone: Boolean
        @JvmName("isOnBoardedDoneValue") get() = bool("is_onboarded_done")
        @JvmName("isOnBoardedDoneSet") set(value) = setBool("is_onboarded_done", value)
    fun setOnBoardedDone(value: Boolean) { isOnBoardedDone = value }
    /**
     * isOnBoarded and isOnBoardedDone use different keys (is_onboarded and is_onboarded_done), so
     * setting one leaves the other unchanged.
     */
    fun isOnBoarded(): Boolean = bool("is_onboarded")
    fun setOnBoarded(value: Boolean) = setBool("is_onboarded", value)

    /**
     * Defaults to true, so getting started keeps showing until it is turned off or a login stores
     * the server's value.
     */
    var showGettingStarted: Boolean
        @JvmName("showGettingStartedValue") get() = bool("show_getting_started", true)
        @JvmName("showGettingStartedSet") set(value) = setBool("show_getting_started", value)
    fun setShowGettingStarted(value: Boolean) { showGettingStarted = value }
    var defaultDiscover: Boolean
        @JvmName("defaultDiscoverValue") get() = bool("default_discover")
        @JvmName("defaultDiscoverSet") set(value) = setBool("default_discover", value)
    fun getDefaultDiscover(): Boolean = defaultDiscover
    fun setDefaultDiscover(value: Boolean) { defaultDiscover = value }

    /**
     * is_weight_on and part_of_mrp_experiment are written only by saveDetails, so both read false
     * until a details fetch succeeds.
     */
    val isWeightOn: Boolean get() = bool("is_weight_on")
    fun getIsWeightOn(): Boolean = isWeightOn
    val isPartOfMrpExperiment: Boolean get() = bool("part_of_mrp_experiment")
    fun getIsPartOfMrpExperiment(): Boolean = isPartOfMrpExperiment
    /**
     * Defaults to true. saveUser and saveDetails both overwrite it with the server's value.
     */
    val isShowNewOrderPage: Boolean @JvmName("showNewOrderPageValue") get() = bool("is_new_order_page", true)
    fun isShowNewOrderPage(): Boolean = isShowNewOrderPage
    /**
     * Unlike the server-fed flags, this one is set only locally, through setPreBookingAllowed.
     */
    val isPreBookingAllowed: Boolean @JvmName("preBookingAllowedValue") get() = bool("is_pre_booking_allowed")
    fun isPreBookingAllowed(): Boolean = isPreBookingAllowed
    fun setPreBookingAllowed(value: Boolean) = setBool("is_pre_booking_allowed", value)
    fun lastPreBookingTime(): Long = prefs.getAsLong(P + "last_pre_booking_time")
    fun setLastPreBookingTime(time: Long) = prefs.writeLong(time, P + "last_pre_booking_time")
    /**
     * Defaults to true, like show_hint below.
     */
    var isShowCommentingTips: Boolean
        @JvmName("showCommentingTipsValue") get() = bool("show_commenting_tips", true)
        @JvmName("showCommentingTipsSet") set(value) = setBool("show_commenting_tips", value)
    fun setShowCommentingTips(value: Boolean) { isShowCommentingTips = value }
    fun isShowHint(): Boolean = bool("show_hint", true)
    fun setShowHint(value: Boolean) = setBool("show_hint", value)
    fun showGroupPopUp(): Long = prefs.getAsLong(P + "group_popup_time")
    fun setshowGroupPopUp(time: Long) = prefs.writeLong(time, P + "group_popup_time")
    /**
     * Defaults to 0 and changes only through setConnectionCount; it is not incremented here.
     */
    var connectionCount: Int
        @JvmName("connectionCountValue") get() = prefs.preferences.getInt(P + "connection_count", 0)
        @JvmName("connectionCountSet") set(value) = prefs.writeInt(value, P + "connection_count")
    fun getConnectionCount(): Int = connectionCount
    fun setConnectionCount(value: Int) { connectionCount = value }
    /**
     * Stored as the enum's ordinal and read back by index. Reordering IsIntroSeen's constants
     * therefore changes what saved values mean, and a stored index past the last constant throws.
     * The default 0 is the first constant.
     */
    var isIntroSeen: Constants.IsIntroSeen
        @JvmName("introSeenValue") get() = Constants.IsIntroSeen.values()[prefs.preferences.getInt(P + "intro_seen", 0)]
        @JvmName("introSeenSet") set(value) = prefs.writeInt(value.ordinal, P + "intro_seen")
    fun setIsIntroSeen(value: Constants.IsIntroSeen) { isIntroSeen = value }
    val firebaseUserId: Boolean get() = bool("firebase_user_set")

    /**
     * The rm fields come from the server: saveDetails writes all three, saveUser only the name and
     * the phone, so rmId stays 0 until a details fetch.
     */
    val rmId: Int get() = prefs.preferences.getInt(P + "rm_id", 0)
    val rmName: String? get() = prefs.getAsString(P + "rm_name")
    val rmPhone: String? get() = prefs.getAsString(P + "rm_phone")
    @JvmName("rmIdValue") fun getRmId(): Int = rmId
    @JvmName("rmNameValue") fun getRmName(): String? = rmName
    @JvmName("rmPhoneValue") fun getRmPhone(): String? = rmPhone

    /** The notification switches of the account screen; each is on until the user turns it off. */
    fun showNewOffersNotification() = bool("notif_offers", true)
    fun showNewOrdersNotification() = bool("notif_orders", true)
    fun showNewChatsNotification() = bool("notif_chats", true)
    fun showNewWalletNotification() = bool("notif_wallet", true)
    fun showNewPromotionNotification() = bool("notif_promotion", true)
    fun showNewCatalogNotification() = bool("notif_catalog", true)
    fun showNewCashbackNotification() = bool("notif_cashback", true)
    fun setShowNewOffersNotification(value: Boolean) = setBool("notif_offers", value)
    fun setShowNewOrdersNotification(value: Boolean) = setBool("notif_orders", value)
    fun setShowNewChatsNotification(value: Boolean) = setBool("notif_chats", value)
    fun setShowNewWalletNotification(value: Boolean) = setBool("notif_wallet", value)
    fun setShowNewPromotionNotification(value: Boolean) = setBool("notif_promotion", value)
    fun setShowNewCatalogNotification(value: Boolean) = setBool("notif_catalog", value)
    fun setShowNewCashbackNotification(value: Boolean) = setBool("notif_cashback", value)

    /**
     * Parsed with Moshi again on every read. It is null when nothing is stored under the key.
     */
    val trackingUrlStatement: TrackingUrlStatement?
        get() = prefs.getAsStringWNull(TRACK_URL_STATEMENT)
            ?.let { moshi.adapter(TrackingUrlStatement::class.java).fromJson(it) }

    /** A logged-out preview sets userId to 1 too; only a login (loginUser) saves the phone. */
    fun isLoggedInBool(): Boolean = userId > 0 && !userPhone.isNullOrEmpty()

    /** Any logged-in user is ON_BOARDED here: the splash sends one who has not got started yet to getting started. */
    fun isLoggedIn(): Observable<LoginStates> = Observable.fromCallable {
        // fromCallable runs this on subscription, so the state reflects Prefs at that moment, not
        // when the Observable was created.
        if (isLoggedInBool()) LoginStates.ON_BOARDED else LoginStates.NOT_LOGGED_IN
    }

    /**
     * Only forwards the phone to the API; nothing is stored until loginUser succeeds.
     */
    fun sendOTP(phone: String): Observable<BaseEntity<SingleBooleanValue>> = apiInterface.sendOTP(phone)

    /** Logs in with the OTP; on success the user is kept in Prefs. */
    fun loginUser(phone: String, otp: Int, name: String, inviteCode: String?, registrationSource: Int): Observable<BaseEntity<User>> =
        apiInterface.loginUser(phone, otp, name, inviteCode ?: "", registrationSource,
            prefs.getAsString(INSTALL_REFERRER) ?: "", prefs.getAsString(FACEBOOK_ADS_INBOUND) ?: "")
            .doOnNext { if (!it.error) saveUser(it.data) }

    /**
     * Copies the login response into Prefs. Null flags fall back to false for isNewUser and
     * defaultDiscover and to true for showGettingStarted, so a missing field leaves getting
     * started on.
     */
    private fun saveUser(user: User) {
        // Together with USER_PHONE below, this is the pair isLoggedInBool checks.
        userId = user.userId
        prefs.writeStr(user.name, USER_NAME)
        prefs.writeStr(user.phoneNumber, USER_PHONE)
        dpUrl = user.dpUrl
        currentWelcomeStep = user.currentWelcomeStep
        isNewUser = user.isNewUser ?: false
        defaultDiscover = user.defaultDiscover ?: false
        showGettingStarted = user.showGettingStarted ?: true
        setBool("is_new_order_page", user.isNewOrderPage)
        prefs.writeStr(user.rmName, P + "rm_name")
        prefs.writeStr(user.rmPhone, P + "rm_phone")
        // Same key that ownerStatus reads and that saveDetails also writes.
        prefs.writeInt(user.userStatus, P + "user_status")
    }

    /** Refreshes the user's flags from the server. */
    fun fetchUserDetails(): Observable<BaseEntity<UserDetails>> = getUserDetails(userId)
        .doOnNext { if (!it.error) saveDetails(it.data) }

    /**
     * Runs on each successful fetchUserDetails and overwrites the flags that saveUser set at
     * login.
     */
    private fun saveDetails(details: UserDetails) {
        // The phone is rewritten only for a user who is already logged in. A fetch therefore
        // cannot turn a preview user, who has an id but no phone, into a logged-in one.
        if (isLoggedInBool()) prefs.writeStr(details.phoneNumber, USER_PHONE)
        setBool("is_weight_on", details.isWeightOn)
        setBool("part_of_mrp_experiment", details.partOfMrpExperiment)
        setBool("is_new_order_page", details.isNewOrderPage)
        isNewUser = details.isNewUser
        defaultDiscover = details.defaultDiscover
        currentWelcomeStep = details.currentWelcomeStep
        prefs.writeInt(details.rmId, P + "rm_id")
        prefs.writeStr(details.rmName, P + "rm_name")
        prefs.writeStr(details.rmPhone.toString(), P + "rm_phone")
        prefs.writeInt(details.ownerStatus, P + "user_status")
        prefs.writeBool(details.payViaResellMeTech, P + "PAY_VIA_RESELLME_TECH")
        prefs.writeBool(details.isCatalogSizeMandatory, P + "IS_CATALOG_SIZE_MANDATORY")
        prefs.writeBool(details.toShowResellMe, P + "TO_SHOW_RESELLME_FORWARD")
    }

    /**
     * A plain API call: unlike fetchUserDetails it stores nothing, and it accepts any user id.
     */
    fun getUserDetails(userId: Int): Observable<BaseEntity<UserDetails>> = apiInterface.getUserDetails(userId)

    /**
     * Sends the stored user id and LAST_POPUP_ID, with 0 when no popup id was stored.
     */
    fun getPopup(): Observable<BaseEntityWNull<UserPopup>> =
        apiInterface.getPopup(userId, prefs.preferences.getInt(LAST_POPUP_ID, 0), 0)

    /**
     * When the response has no error, stores WELCOME_FINISH (4) as the current step, whichever
     * userId was passed.
     */
    fun finishWelcomeStep(userId: Int): Observable<BaseEntity<SingleBooleanValue>> =
        apiInterface.finishWelcomeStep(userId)
            .doOnNext { if (!it.error) currentWelcomeStep = CurrentWelcomeStep.WELCOME_FINISH.toInt }

    /** Sends the new name, and the picture when one was picked; the returned url becomes dpUrl. */
    fun updateProfile(name: String, image: File?): Observable<BaseEntity<BooleanAndUrl>> {
        // Both text fields are sent as text/plain request bodies under the keys userId and name.
        val text = MediaType.parse("text/plain")
        val parts = hashMapOf<String, RequestBody?>(
            "userId" to RequestBody.create(text, userId.toString()),
            "name" to RequestBody.create(text, name))
        val call = if (image == null) apiInterface.updateProfile(parts)
        else apiInterface.updateProfile(parts, MultipartBody.Part.createFormData("file", image.name,
            RequestBody.create(MediaType.parse("image/*"), image)))
        return call.doOnNext {
            // On success the new name is stored. An empty dpUrl in the response leaves the stored
            // picture url unchanged.
            if (!it.error) {
                prefs.writeStr(name, USER_NAME)
                if (it.data.dpUrl.isNotEmpty()) dpUrl = it.data.dpUrl
            }
        }
    }

    /**
     * Adds the stored user id to the click report and returns the API call as it is.
     */
    fun updateNotificationClick(notificationId: Int, type: Int, deepLink: String?, pageName: String?,
                                action: Int, isDismissable: Boolean): Observable<BaseEntity<SingleBooleanValue>> =
        apiInterface.updateNotificationClick(userId, notificationId, type, deepLink, pageName, action, isDismissable)

    /**
     * Stores the current wall-clock milliseconds as the live-session popup time.
     */
    fun updateLiveSessionPopup() = prefs.writeLong(System.currentTimeMillis(), P + "live_session_popup_time")

    /**
     * A per-user counter whose key includes the userId. Each call reads the count and adds one:
     * for userId 7, the first call stores 1 under P + "negative_actions_7".
     */
    fun addNegativeAction(userId: Int) = prefs.writeInt(prefs.preferences.getInt(P + "negative_actions_$userId", 0) + 1,
        P + "negative_actions_$userId")
}
