/*
 * Serves group data to the app, and most methods hand their arguments to one ApiInterface call,
 * often with a fixed action string. fetchGroups is the cached path. It reads a first-time flag and
 * two timestamps from Prefs, asks getGroupFromServer for a full or incremental list, writes the
 * result into GroupDao and emits what the table then holds. Prefs also keep per-group markers for
 * seen messages, watched videos, promotion popup times and cached dealership details. The create,
 * update and join-action calls that may carry an image first compress it with Compressor and then
 * send a multipart request.
 */
package com.jallarel.app.model.repository

import android.app.Application
import android.os.Bundle
import android.util.Log

import io.reactivex.Observable
import io.reactivex.Single
import app.ui.helpers.AccountStore

import com.facebook.appevents.AppEventsLogger

import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.dao.CatalogActionsDao
import com.jallarel.app.model.source.local.dao.GroupDao
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.BlueGreenGroupUserCount
import com.jallarel.app.model.source.local.entity.BooleanAndUrl
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.CouponPopup
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAnalytics
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.GroupIdName
import com.jallarel.app.model.source.local.entity.GroupInvitedUser
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.GroupVisibiltiyType
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SingleBooleanValueNew
import com.jallarel.app.model.source.local.entity.SingleCountValue
import com.jallarel.app.model.source.local.entity.SingleIntValue
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.UserNotificationCount
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees
import com.jallarel.app.model.source.local.entity.accounts.PromotionDetails
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.CatalogAction
import com.jallarel.app.model.source.local.entity.catalog.EventObject
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.group.GroupEngagemetDetails
import com.jallarel.app.model.source.local.entity.group.GroupFollowersList
import com.jallarel.app.model.source.local.entity.group.GroupNotificationList
import com.jallarel.app.model.source.local.entity.group.GroupPolicy
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.model.source.local.entity.group.MarketingCredits
import com.jallarel.app.model.source.local.entity.group.MarketingCreditsNote
import com.jallarel.app.model.source.local.entity.group.MarketingHistory
import com.jallarel.app.model.source.local.entity.group.MarketingPopUp
import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.model.source.local.entity.group.ParcelRefusalData
import com.jallarel.app.model.source.local.entity.group.UserDataNotificationList
import com.jallarel.app.model.source.local.entity.group.UserNotificationList
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.viewmodel.group.CouponType

import id.zelory.compressor.Compressor

import java.io.File
import java.sql.Timestamp
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Repository for group data. It combines ApiInterface calls, Prefs keys and the group and
 * catalog-action DAOs. The user id comes from the "com.jallarel.app.user_id" pref in some
 * methods, from loginRepository.getUserId() in others, and from a parameter in the rest.
 */
class GroupRepository @Inject constructor(
    val accountRepository: AccountRepository,
    val app: Application,
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val utils: AccountStore,
    val groupDao: GroupDao,
    val catalogActionsDao: CatalogActionsDao,
    val loginRepository: LoginRepository
) {
    /**
     * Pref key for the time of the last group fetch. setLastFetchTime writes it, and fetchGroups
     * reads it both to skip the server within 20 seconds and to choose an incremental
     * "latestUpdates" request.
     */
    private val GROUP_TIME: String = "com.jallarel.app.model.repository.lastFetchTime"
    /**
     * Prefix for a per-group pref key: the group id is appended, so group 7 uses the prefix
     * followed by "7". Each key holds the last message id marked as seen.
     */
    private val GROUP_MESSAGE: String = "com.jallarel.app.model.repository.group_message_"
    /**
     * While this flag reads true, fetchGroups forces a full reload with lastFetchTime 0. The flag
     * is written false after a full reload that is not also the daily refresh.
     */
    private val IS_FIRST_TIME_FETCH = "com.jallarel.app.model.repository.is_first_time_fetch"
    /**
     * Pref key holding when the last daily full refresh ran. fetchGroups compares it against a
     * 24-hour window.
     */
    private val DAILY_FULL_REFRESH_TIME = "com.jallarel.app.model.repository.daily_full_refresh_time"

    /**
     * Field-injected, so it must be set before joinGroup or submitRating runs. Reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    companion object {
        /**
         * Base key; getLastPromotionPopup and updateLastPromotionPopup append "_" and the group
         * id, for example "_12" for group 12.
         */
        const val PROMOTION_POPUP_LAST_TIME = "com.jallarel.app.PROMOTION_POPUP_LAST_TIME"
        /**
         * Combined with the group id, "_" and the video id: group 5, video "ab" gives the prefix
         * followed by "5_ab". There is one flag per group and video pair.
         */
        const val GROUP_VIDEO_WATCHED_PREFIX = "com.jallarel.app.group_video_watched_"
        /**
         * getDealershipData stores the string form of the fetched details under this key plus "_"
         * and the group id.
         */
        const val GROUP_DEALERSHIP = "com.jallarel.app.group.DEALERSHIP_DETAILS"

        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun invokeGetGroupFromServerCallback(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeDealershipData(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeFetchGroupsResult(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeGetGroupFromServerFirst(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeGetGroupFromServerSecond(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun consumeLeaveGroup(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        /**
         * The map-style wrappers return the lambda's result, while the consume-style ones above
         * drop it and return Unit.
         */
        @JvmStatic fun mapGroupMessageIfNotSeen(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapMyGroupsFromDb(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateJoinActionPart(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateJoinActionResult(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapFetchGroupsResult(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateGroupInfoPart(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapFetchGroupsFallback(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapCreateAGroupPart(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapCreateAGroupResult(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapGroupsFromDb(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapUpdateGroupInfoResult(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
    }

    /**
     * Same request shape as reasonToCall, but with the fixed action "actionTaken" in place of
     * "selectReason".
     */
    fun actionOnCall(
        userId: Int, groupId: Int, text: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.actionOnCall(userId, groupId, "actionTaken", text)
    }

    /**
     * Multipart update of a group's name, visibility and optional logo. The owner id comes from
     * the user_id pref, not from a parameter.
     */
    fun updateGroupInfo(
        groupId: Int, groupName: String, isPublic: Int, file: File?
    ): Observable<BaseEntity<BooleanAndUrl>> {
        val userIdReq = RequestBody.create(
            MultipartBody.FORM,
            prefs.getAsInteger("com.jallarel.app.user_id").toString()
        )
        val groupIdReq = RequestBody.create(MultipartBody.FORM, groupId.toString())
        val groupNameReq = RequestBody.create(MultipartBody.FORM, groupName)
        // The flag is sent as the text "true" only when isPublic equals the PUBLIC visibility
        // value. Any other int, including unknown ones, is sent as "false".
        val groupPrivacyReq = RequestBody.create(
            MultipartBody.FORM,
            (isPublic == GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value).toString()
        )
        // The keys are the form field names the server receives. The same map is used on both the
        // logo and the no-logo path.
        val queryMap = HashMap<String, RequestBody?>()
        queryMap["ownerId"] = userIdReq
        queryMap["groupName"] = groupNameReq
        queryMap["groupId"] = groupIdReq
        queryMap["isPublic"] = groupPrivacyReq

        // Only exceptions thrown while this Rx chain is being built reach the catch below.
        // Compression or upload failures that happen after subscription arrive as onError on the
        // returned Observable and do not trigger the fallback.
        try {
            val partMap =
                MultipartBody.Part.createFormData(
                    "groupLogo", "groupLogo",
                    RequestBody.create(MediaType.parse("image/*"), file)
                )
            // Quality 30 here and in createAGroup, 80 in updateJoinAction. Each file the Flowable
            // emits is wrapped as a "groupLogo" part, and flatMap sends one update per emitted
            // part.
            val compressor = Compressor(app)
            compressor.setQuality(30)
            // The upload sends the logo part built from the compressed file
            return compressor.compressToFileAsFlowable(file).toObservable().map { serverFiles ->
                MultipartBody.Part.createFormData(
                    "groupLogo", "groupLogo",
                    RequestBody.create(MediaType.parse("image/*"), serverFiles)
                )
            }.flatMap { part: MultipartBody.Part ->
                apiInterface.updateGroupInfo(
                    queryMap,
                    part
                )
            }
        } catch (ex: Exception) {
            // Fallback that sends the same form fields with no logo part.
            return apiInterface.updateGroupInfo(queryMap)
        }
    }

    /**
     * Wraps the DAO's list in a success envelope built here: error false, status 200 and message
     * "OK". The server is not contacted.
     */
    fun getMyGroupsFromDb(): Observable<BaseEntityWList<Group>> {
        return groupDao.getMyGroups(true).map { t ->
            BaseEntityWList(
                false,
                200,
                "OK",
                t
            )
        }.toObservable()
    }

    /**
     * Read from Prefs on every access. fetchGroups copies it into a local once, so one call sees a
     * single value.
     */
    private val isFirstTimeFetch: Boolean
        get() {
            return prefs.getAsBoolean(IS_FIRST_TIME_FETCH)
        }

    /**
     * Public, so a caller can write true to make the next fetchGroups do a full reload and replace
     * the table.
     */
    fun setFirstTimeFetch(value: Boolean) {
        prefs.writeBool(value, IS_FIRST_TIME_FETCH)
    }

    private val fullRefreshTime: Long
        get() {
            return prefs.getAsLong(DAILY_FULL_REFRESH_TIME)
        }

    private val lastFetchTime: Long
        get() {
            return prefs.getAsLong(GROUP_TIME)
        }

    /**
     * Kotlin picks this overload when the second argument is an Int, as with the literal 0 in
     * fetchGroups's fallback. Only the first page (offset 0) stamps the last-fetch time, so later
     * pages leave the 20-second window unchanged.
     */
    private fun getGroupFromServer(userId: Int, offset: Int): Observable<BaseEntityWList<Group>> {
        return apiInterface.getAllGroups(
            userId,
            offset,
            "",
            749
        ).doOnNext {
            if (offset == 0)
                setLastFetchTime()
        }
    }

    /**
     * A positive time asks for changes since that moment with "latestUpdates". Zero or a negative
     * time asks for the whole list with "fetchAllGroupsOfReseller", which is how fetchGroups
     * requests a full reload.
     */
    private fun getGroupFromServer(userId: Int, lastFetchTime: Long): Observable<BaseEntityWList<Group>> {
        return if (lastFetchTime > 0)
            apiInterface.getAllGroups(
                userId,
                lastFetchTime,
                749,
                "latestUpdates"
            ).doOnNext {
                // The stamp is taken when the response arrives, not when the request was sent, so
                // the next delta starts from arrival time.
                setLastFetchTime()
            }
        else
            apiInterface.getAllGroups(
                userId,
                lastFetchTime,
                749,
                "fetchAllGroupsOfReseller"
            ).doOnNext {
                setLastFetchTime()
            }
    }


    /**
     * Starts a new 24-hour window for fetchGroups's daily full refresh.
     */
    private fun setFullRefreshTime() {
        prefs.writeLong(System.currentTimeMillis(), DAILY_FULL_REFRESH_TIME)
    }

    private fun setLastFetchTime() {
        prefs.writeLong(System.currentTimeMillis(), GROUP_TIME)
    }

    /**
     * After this, a fetchGroups call inside the 20-second window reads an empty table and falls
     * back to the server's first page.
     */
    fun truncateGrpTable() {
        groupDao.truncateTable()
    }

    fun getSelectedCategoryGroups(catagories: String): Observable<BaseEntityWList<NewGroup>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getSelectedCategoryGroups(userId, catagories, 749)
    }

    /**
     * Same envelope as getMyGroupsFromDb, except the message is "" instead of "OK". fetchGroups
     * relies on this to see whether the table is empty.
     */
    fun getGroupsFromDb(): Observable<BaseEntityWList<Group>> {
        return groupDao.getAllGroups().map { t -> BaseEntityWList(false, 200, "", t) }.toObservable()
    }

    /**
     * Reads the flag that updateVideoWatched sets for this group and video pair.
     */
    fun getVideoWatched(groupId: Int, groupVideoId: String): Boolean {
        return prefs.getAsBoolean("$GROUP_VIDEO_WATCHED_PREFIX${groupId}_$groupVideoId")
    }

    /**
     * Only ever writes true; no method here clears the flag again.
     */
    fun updateVideoWatched(groupId: Int, groupVideoId: String) {
        prefs.writeBool(true, "$GROUP_VIDEO_WATCHED_PREFIX${groupId}_$groupVideoId")
    }

    /**
     * Unlike the neighbouring methods, the user id comes from loginRepository rather than the
     * user_id pref.
     */
    fun updateBannerClick(bannerId: Int): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateBannerClick(bannerId, loginRepository.getUserId())
    }

    fun getSingleBannerData(bannerId: Int): Observable<BaseEntity<BannerList>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getSingleBannerData(userId, "bannerSingle", bannerId)
    }

    /**
     * Returns the millisecond timestamp that updateLastPromotionPopup stored for this group.
     */
    fun getLastPromotionPopup(groupId: Int): Long {
        return prefs.getAsLong("${PROMOTION_POPUP_LAST_TIME}_$groupId")
    }

    fun updateLastPromotionPopup(groupId: Int) {
        prefs.writeLong(System.currentTimeMillis(), "${PROMOTION_POPUP_LAST_TIME}_$groupId")
    }

    /**
     * Resets the group's stored counter to 0 through the DAO and returns the DAO's int result
     * unchanged.
     */
    fun updateCounter(groupId: Int): Int {
        return groupDao.updateCounter(groupId, 0)
    }

    /**
     * The API receives groupId before ownerId, the reverse of this method's parameter order.
     */
    fun fetchGroupPromotionDetails(ownerId: Int, groupId: Int): Observable<BaseEntity<GroupPromotionDetails>> =
        apiInterface.getGroupPromotionDetails(groupId, ownerId, "groupPromotionDetails", 749)

    /**
     * Chooses between the server and the local table. Example: the last fetch was at T, the daily
     * refresh is recent, and the first-time flag is false. A call at T+15s with isOverride false
     * reads the table, while a call at T+25s asks the server for "latestUpdates" since T. The
     * first fetch, or one made more than 86,400,000 ms after the last daily refresh, always
     * reloads everything.
     */
    fun fetchGroups(isOverride: Boolean): Observable<BaseEntityWList<Group>> {
        // Starts true, so any case the checks below do not match, including an override, goes to
        // the server.
        var fetchGroupFromServer = true
        val isFirstTimeFetch = this.isFirstTimeFetch
        val fullRefreshTime = this.fullRefreshTime
        // A var, because both full-reload cases set it to 0, which makes getGroupFromServer
        // request the full list.
        var lastFetchTime: Long = this.lastFetchTime
        // A full reload happens on the first fetch and once a day; otherwise the server is asked
        // again only when overridden or when the last fetch is older than 20 seconds.
        if (isFirstTimeFetch) {
            fetchGroupFromServer = true
            lastFetchTime = 0L
        } else if (fullRefreshTime < System.currentTimeMillis() - (24 * 60 * 60 * 1000)) {
            fetchGroupFromServer = true
            lastFetchTime = 0L
        } else if (!isOverride && System.currentTimeMillis() - (20L * 1000) <= lastFetchTime) {
            fetchGroupFromServer = false
        }
        // This method takes the user id from loginRepository, not from the user_id pref.
        val userId: Int = loginRepository.getUserId()
        if (fetchGroupFromServer) {
            // The side effects run for each emitted response before flatMap reads the table. The
            // caller therefore always gets the table's contents, not the raw server list.
            return this.getGroupFromServer(userId, lastFetchTime).doOnNext {

                // The daily condition is checked again with the current clock but the time
                // captured before the request. A full reload replaces the table and stamps a new
                // refresh time, which starts the next 24-hour window.
                if (fullRefreshTime < System.currentTimeMillis() - (24 * 60 * 60 * 1000)) {
                    groupDao.truncateTable()
                    groupDao.insertAllGroups(it.data)
                    setFullRefreshTime()
                } else {
                    // A zero lastFetchTime here means the full list was requested, so the table is
                    // replaced and the first-time flag is cleared.
                    if (lastFetchTime == 0L) {
                        groupDao.truncateTable()
                        groupDao.insertAllGroups(it.data)
                        setFirstTimeFetch(false)
                    } else {
                        // An incremental response with no groups leaves the table untouched.
                        if (it.data.isNotEmpty()) {
                            groupDao.insertAllGroups(it.data)
                        }
                    }
                }

            }.flatMap {
                // Reads the whole table back and wraps it with status 200 and message "".
                groupDao.getAllGroups().map { t -> BaseEntityWList(false, 200, "", t) }.toObservable()

            }
        } else {
            // If the table is empty, the server's first page is emitted directly and is not
            // written to the table on this path.
            return this.getGroupsFromDb().flatMap {
                if (it.data.isEmpty()) {
                    this.getGroupFromServer(userId, 0)
                } else {
                    Observable.just(it)
                }
            }
        }
    }

    fun fetchGroupsForOwnerAndUser(ownerId: Int, userId: Int): Observable<BaseEntityWNullList<Group>> {
        return apiInterface.getAllGroupsForUserAndOwner(749, ownerId, userId)
    }

    fun getGroupMessage(userId: Int, groupId: Int): Observable<BaseEntityWNull<GroupMessage>> {
        return apiInterface.getCurrentGroupMessage(userId, groupId)
    }

    fun fetchGroupsNameId(userId: Int): Observable<BaseEntityWList<GroupIdName>> {
        return apiInterface.getAllGroupsNameId(userId, "getNameIdJoinedGrp")
    }

    /**
     * A null message, or the one stored as seen (updateMessageSeen), is replaced by
     * GroupMessage(-1, "", ""), so subscribers always get non-null data. The id -1 marks "no
     * message". The error, status and message fields pass through unchanged.
     */
    fun getGroupMessageIfNotSeen(userId: Int, groupId: Int): Observable<BaseEntity<GroupMessage>> {
        return getGroupMessage(userId, groupId).map {
            // Example: if the pref for group 7 holds 42, a server message with id 42 becomes the
            // placeholder, while id 43 passes through.
            if (it.data == null || it.data?.messageId == prefs.getAsInteger(GROUP_MESSAGE + groupId))
                BaseEntity(it.error, it.statusCode, it.message, GroupMessage(-1, "", ""))
            else
                BaseEntity(it.error, it.statusCode, it.message, it.data)
        }
    }

    /**
     * Keeps only one seen id per group, so marking message 43 replaces a stored 42.
     */
    fun updateMessageSeen(groupId: Int, messageId: Int) {
        prefs.writeInt(messageId, GROUP_MESSAGE + groupId)
    }

    /**
     * Calls a different getAllGroups overload, whose argument order leads with the fixed 749 and
     * which returns SocialUpdate items rather than Group.
     */
    fun findGroups(searchKeywords: String, selectedCatId: Int): Observable<BaseEntityWList<SocialUpdate>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getAllGroups(749, searchKeywords, selectedCatId, userId)
    }

    fun getSearchResult(query: String): Observable<BaseEntityWList<GroupAndCatalog>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getQueryResults(userId, query, "homeSearch", 749)
    }

    /**
     * The three single-group lookups that follow all take the user id from the pref. They differ
     * in API method and action: "singleId" here, "singleCode" for an invite code, and "single" in
     * getSingleGroup.
     */
    fun getSingleGroupById(groupId: Int): Observable<BaseEntity<Group>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getSingleGroupObserve(userId, "singleId", groupId)
    }

    fun getSingleGroupByInviteCode(inviteCode: String): Observable<BaseEntity<Group>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getSingleGroupByInviteCode(userId, "singleCode", inviteCode)
    }

    fun getSingleGroup(groupId: Int): Observable<BaseEntity<Group>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.getSingleGroupObs(userId, "single", groupId)
    }

    /**
     * Sends the coin balance with the action "start", using the user id from the pref.
     */
    fun runCampaign(
        groupId: Int,
        coinBalance: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {

        return apiInterface.runCampaign(prefs.getAsInteger("com.jallarel.app.user_id"), groupId, coinBalance, "start")
    }

    fun getAvailableOffers(groupId: Int): Observable<BaseEntityWList<GroupOffer>> {

        return apiInterface.getAllOffers(prefs.getAsInteger("com.jallarel.app.user_id"), groupId, "available")
    }

    /**
     * Same API call as getBulkCouponList; only the action differs, "bulkCouponAvailable" here and
     * "bulkCouponConfiguration" there.
     */
    fun getAvlBulkCouponList(
        groupId: Int
    ): Observable<BaseEntityWList<BulkCoupon>> {
        return apiInterface.getBulkCouponList(groupId, loginRepository.getUserId(), "bulkCouponAvailable")

    }

    fun getBulkCouponList(groupId: Int): Observable<BaseEntityWList<BulkCoupon>> {
        return apiInterface.getBulkCouponList(groupId, loginRepository.getUserId(), "bulkCouponConfiguration")

    }

    /**
     * Sends the negation of isLive, so a live coupon is sent as false and an inactive one as true.
     * A null groupId throws NullPointerException before any request is built.
     */
    fun updateBulkCoupon(bulkCoupon: BulkCoupon): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateBulkCoupon(
            loginRepository.getUserId(),
            bulkCoupon.groupId!!,
            bulkCoupon.bulkCouponId,
            !bulkCoupon.isLive,
            "updateBulkCoupon"
        )
    }

    /**
     * Activation sends the beneficiary, expiry days, amount and coupon type, with no couponId.
     * Deactivation sends couponId and groupId only, so amount and the other details matter only
     * when toActive is true.
     */
    fun updateFirstOrderOffer(
        couponId: Int,
        userId: Int,
        groupId: Int,
        amount: Int,
        toActive: Boolean,
        beneficiaryPhoneNumber: Long,
        daysBeforeExpiry: Int,
        couponType: CouponType
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return if (toActive)
            apiInterface.activateOffer(
                userId,
                groupId,
                beneficiaryPhoneNumber,
                daysBeforeExpiry,
                amount,
                couponType.value,
                "activate"
            )
        else apiInterface.deactivateOffer(userId, couponId, groupId, "deactivate")
    }

    fun logVisitGroup(groupId: Int): Observable<BaseEntity<SingleBooleanValue>> {

        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        return apiInterface.visitGroup(groupId, userId)
    }

    /**
     * actionType is passed through as given, and the coupon type travels as its value.
     */
    fun updateVoucher(
        groupId: Int,
        beneficiary: String,
        amount: Int,
        validity: Int,
        couponType: CouponType,
        actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateVoucher(
            groupId,
            prefs.getAsInteger("com.jallarel.app.user_id"),
            beneficiary,
            amount,
            validity,
            couponType.value,
            actionType
        )
    }

    fun getCurrentGroupOffer(userId: Int, groupId: Int): Observable<BaseEntity<GroupOffer>> {
        return apiInterface.getCurrentGroupOffer(userId, groupId, "firstOrderDiscount")
    }

    /**
     * The event is logged when this method is called, before subscription. It is therefore
     * recorded even if the request is never subscribed or later fails.
     */
    fun joinGroup(
        groupCode: String,
        joinChannel: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        appEventsLogger.logEvent("joinGroup")
        return apiInterface.joinGroup(prefs.getAsInteger("com.jallarel.app.user_id"), groupCode, joinChannel)
    }

    fun leaveGroup(userId: Int, groupId: Int): Observable<BaseEntity<SingleBooleanValue>> {
        // The local row is deleted for each emitted response, whatever its error flag or status
        // code. If the stream errors, nothing is deleted.
        return apiInterface.leaveGroup(userId, groupId).doOnNext { groupDao.deleteGroup(groupId) }
    }

    fun getDealershipData(groupId: Int): Observable<BaseEntity<GroupDealershipDetails>> {
        return apiInterface.getDealershipData(loginRepository.getUserId(), groupId)
            .doOnNext {
                // Caches the details' string form per group under GROUP_DEALERSHIP, replacing any
                // earlier value for that group.
                prefs.writeStr(it.data.toStr(), "${GROUP_DEALERSHIP}_$groupId")
            }
    }

    fun activateDealership(
        groupId: Int,
        walletAmount: Int,
        discountAmount: Int
    ): Observable<BaseEntity<GroupDealershipDetails>> {
        return apiInterface.activateDealership(loginRepository.getUserId(), groupId, walletAmount, discountAmount)

    }

    fun getCouponPopupData(userId: Int, groupId: Int): Observable<BaseEntity<CouponPopup>> {
        return apiInterface.getCouponPopupData(userId, groupId, "couponPopup")
    }

    /**
     * Follows the same multipart pattern as updateGroupInfo but with different form fields
     * ("name", "shortInfo", "chatNumber"). It also sends the logo as a "userLogo" part, and the
     * chat number comes from the user_phone pref.
     */
    fun createAGroup(
        groupName: String,
        groupDesc: String,
        isPublic: Int,
        file: File?
    ): Observable<BaseEntity<Group>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        val userIdReq = RequestBody.create(MultipartBody.FORM, userId.toString())
        val shortDescReq = RequestBody.create(MultipartBody.FORM, groupDesc)
        val groupNameReq = RequestBody.create(MultipartBody.FORM, groupName)
        val groupPrivacyReq = RequestBody.create(
            MultipartBody.FORM,
            (isPublic == GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value).toString()
        )
        val phone = prefs.getAsString("com.jallarel.app.user_phone").toString()
        val myPhoneNumber = RequestBody.create(MultipartBody.FORM, phone)
        val queryMap = HashMap<String, RequestBody?>()
        queryMap["ownerId"] = userIdReq
        queryMap["name"] = groupNameReq
        queryMap["chatNumber"] = myPhoneNumber
        queryMap["shortInfo"] = shortDescReq
        queryMap["isPublic"] = groupPrivacyReq

        // As in updateGroupInfo, only exceptions thrown while the chain is being built fall back
        // to the no-logo request.
        try {
            val compressor = Compressor(app)
            compressor.setQuality(30)
            return compressor.compressToFileAsFlowable(file).toObservable().map { serverFiles ->
                MultipartBody.Part.createFormData(
                    "userLogo", "userLogo",
                    RequestBody.create(MediaType.parse("image/*"), serverFiles)
                )
            }.flatMap { part: MultipartBody.Part ->
                apiInterface.createAGroup(queryMap, part)
            }
        } catch (ex: Exception) {
            return apiInterface.createAGroup(queryMap)
        }
    }

    fun updateGroupMessage(
        userId: Int,
        groupId: Int,
        message: String,
        messageType: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateGroupMessage(userId, groupId, message, messageType)
    }

    fun getGroupEngagement(groupId: Int, listType: String): Observable<BaseEntity<GroupEngagemetDetails>> {
        return apiInterface.getGroupEngagement(groupId, listType)
    }

    fun getCampaignData(promotionId: Int): Observable<BaseEntity<PromotionDetails>> {
        return apiInterface.getCampaignData(prefs.getAsInteger("com.jallarel.app.user_id"), promotionId, "details")
    }

    fun getCampaignJoinees(promotionId: Int, offset: Int): Observable<BaseEntityWList<CampaignJoinees>> {
        return apiInterface.getCampaignJoinees(prefs.getAsInteger("com.jallarel.app.user_id"), promotionId, offset, "joinees")
    }

    fun getUpcomingSession(userId: Int): Observable<BaseEntityWList<LiveSession>> {
        return apiInterface.getUpcomingSession(userId, "getUpcomingSession")
    }

    fun getInvitedGroupUsers(
        userId: Int,
        groupId: Int,
        offset: Int
    ): Observable<BaseEntityWList<GroupInvitedUser>> {
        return apiInterface.getInvitedGroupUsers(userId, groupId, offset, "invited")
    }

    fun getGroupUsers(userId: Int, groupId: Int, offset: Int): Observable<BaseEntityWList<GroupUser>> {
        return apiInterface.getAllGroupUsers(userId, groupId, offset, "memberList")
    }

    /**
     * Overload that sends group info as plain text with explicit ids, with no multipart body and
     * no pref lookup.
     */
    fun updateGroupInfo(userId: Int, groupId: Int, groupInfo: String): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateGroupInfo(userId, groupId, groupInfo)
    }

    /**
     * Unpacks the policy into its four fields and uses the user id from loginRepository. It
     * returns a Single, unlike most methods here.
     */
    fun updateGroupPolicy(groupId: Int,groupPolicy: GroupPolicy): Single<BaseEntity<SingleBooleanValue>>  {
        return apiInterface.updateGroupPolicy(groupId,loginRepository.getUserId(),groupPolicy.codPolicy,groupPolicy.returnPolicy,groupPolicy.highValueReseller,groupPolicy.allowResellMeToHandle)
    }

    fun getGroupPolicy(groupId: Int): Single<BaseEntity<GroupPolicy>>  {
        return apiInterface.getGroupPolicy(groupId,loginRepository.getUserId())
    }
    fun getUserNotification(userId: Int, offset: Int, limit: Int): Observable<BaseEntityWList<UserNotificationList>> {
        return apiInterface.getUserNotification(userId, "data", offset, limit)
    }
    /**
     * Multipart join action: the action enum's value is sent as text, and an image is compressed
     * at quality 80 before upload. As elsewhere, the catch only covers failures while the chain is
     * being built.
     */
    fun updateJoinAction(
        groupId: Int,
        groupJoinAction: GroupJoinActionType,
        file: File?
    ): Observable<BaseEntity<GroupJoinResponse>> {
        val userId: Int = prefs.getAsInteger("com.jallarel.app.user_id")
        val userIdReq = RequestBody.create(MultipartBody.FORM, userId.toString())
        val actionTypeReq = RequestBody.create(MultipartBody.FORM, groupJoinAction.value.toString())
        val groupIdReq = RequestBody.create(MultipartBody.FORM, groupId.toString())
        val queryMap = HashMap<String, RequestBody>()
        queryMap["userId"] = userIdReq
        queryMap["groupId"] = groupIdReq
        queryMap["groupJoinAction"] = actionTypeReq
        try {
            val compressor = Compressor(app)
            compressor.setQuality(80)
            return compressor.compressToFileAsFlowable(file).toObservable().map { serverFiles ->
                MultipartBody.Part.createFormData(
                    "userLogo", "userLogo",
                    RequestBody.create(MediaType.parse("image/*"), serverFiles)
                )
            }.flatMap { part: MultipartBody.Part ->
                apiInterface.updateJoinAction(queryMap, part)
            }
        } catch (ex: Exception) {
            return apiInterface.updateJoinAction(queryMap)
        }

    }

    /**
     * Creates a local catalog-action row with id 0 and false in the second field. The group id
     * fills both the third and the fifth field. The time is java.sql.Timestamp's text form,
     * "yyyy-mm-dd hh:mm:ss.fffffffff".
     */
    fun insertAction(
        actionType: ActionType,
        groupId: Int,
        eventObject: EventObject?
    ): Single<Long> {
        Log.d("fdsgfsdgadsg", "$eventObject")
        val action = actionType.value.toInt()
        val nowMillis = System.currentTimeMillis()
        val catalogAction = CatalogAction(
            0,
            false,
            groupId,
            action,
            groupId,
            Timestamp(nowMillis).toString(),
            ""
        )
        // The returned Single carries the DAO's Long result for the insert; nothing is sent to the
        // server here.
        return catalogActionsDao.insertAction(catalogAction)
    }

    fun postDiscountNotification(notificationId: Int): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.postDiscountNotification(notificationId)
    }
    fun getOrderNotification( userId: Int): Observable<BaseEntity<OrderNotificationList>>{
        return apiInterface.getOrderNotification(userId)
    }
    fun postorderNotification(
        orderId: Int,
        actioType: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.postOrderNotification(orderId)
    }
    /**
     * Reads parcel-refusal notifications with the fixed action "parcelRefusal"; the matching post
     * method passes its action type through.
     */
    fun getParcelRefusalNotification(userId: Int): Observable<BaseEntity<ParcelRefusalData>> {
        return apiInterface.getParcelNotification(userId,"parcelRefusal")
    }

    fun postParcelRefusalNotification(
        orderId: Int,
        actioType: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.postParcelRefusalNotification(orderId,actioType)
    }
    fun  getUserDiscountNotification(userId: Int): Observable<BaseEntity<UserDataNotificationList>> {
        return apiInterface.getUserDiscountNotification(userId)
    }
    fun postTermsAccepted(
        groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.postTermsAccepted(groupId, "accept")
    }

    /**
     * Despite its name, it queries the server with the action "prebookingStatus" and returns its
     * SingleBooleanValueNew answer.
     */
    fun updateAllowPreBooking(
        groupId: Int,
        userId: Int
    ): Observable<BaseEntity<SingleBooleanValueNew>> {
        return apiInterface.getPreBookingStatus(userId, groupId, "prebookingStatus")
    }

    /**
     * Overload that joins by group id with a coin count. Like the invite-code version, it logs
     * "joinGroup" at call time.
     */
    fun joinGroup(
        groupId: Int,
        coins: Int,
        joinChannel: String
    ): Observable<BaseEntity<SingleBooleanValue>> {
        appEventsLogger.logEvent("joinGroup")
        return apiInterface.joinGroup(prefs.getAsInteger("com.jallarel.app.user_id"), groupId, coins, joinChannel)
    }

    fun getUserNotificationCounter(
        userId: Int
    ): Observable<BaseEntity<UserNotificationCount>> {

        return apiInterface.getUserNotificationCount(userId,"count")
    }

    fun getOverallRating(
        userId: Int,
        groupId: Int
    ):  Observable<BaseEntity<GroupUserCount>> {

        return apiInterface.getOverallRating(userId, groupId,"overallRating")
    }

    fun getGroupRating(
        userId: Int,
        groupId: Int,
        offset: Int
    ):  Observable<BaseEntityWList<GroupRating>>{
        return apiInterface.getGroupRating(userId, groupId, offset,"ratingList")

    }

    /**
     * Logs the standard rate event before the request, with the rating as the value and "5" as the
     * maximum. For example, rating 4 is logged with value 4.0.
     */
    fun submitRating(
        userId: Int,
        rating: Int,
        review: String,
        groupId: Int,
        orderId: Int
    ):  Observable<BaseEntity<SingleBooleanValue>> {
        val params = Bundle()
        params.putString("fb_max_rating_value", "5")
        appEventsLogger.logEvent("fb_mobile_rate", rating.toDouble(), params)

        return apiInterface.submitRating(userId, rating, review, groupId, orderId)
    }

    /**
     * The API takes the action "reply" first, then groupId, ratingId, userId and the reply text, a
     * different order from this method's parameters.
     */
    fun updateReply(
        userId: Int,
        groupId: Int,
        reply: String,
        ratingId: Int
    ):  Observable<BaseEntity<SingleBooleanValue>> {

        return apiInterface.submitRatingReply("reply", groupId, ratingId, userId, reply)
    }

    fun getGroupRatings(
        userId: Int,
        groupId: Int
    ): Observable<BaseEntity<GroupRatings>> {

        return apiInterface.getGroupRatings(userId, groupId,"ratingAndConnections")
    }

    fun getGroupAnalytics(userId: Int, groupId: Int):Observable<BaseEntity<GroupAnalytics>>{
        return  apiInterface.getGroupAnalytics(userId, groupId,"groupAnalytics")
    }

    fun getGroupUserCount(userId: Int, groupId: Int):Observable<BaseEntity<GroupUserCount>>{
        return  apiInterface.getGroupSize(userId, groupId,"groupSize")
    }

    fun getMarketingPopUp(userId: Int, groupId: Int):Observable<BaseEntity<MarketingPopUp>>{
        return  apiInterface.getMarketingPopUp(userId, groupId,"popupData")
    }

    /**
     * Uses the user id from the pref with the action "invitedCount", and returns the two-colour
     * count type rather than GroupUserCount.
     */
    fun getNumberUserJoined(groupId: Int):Observable<BaseEntity<BlueGreenGroupUserCount>>{
        return  apiInterface.getGroupUserCount(prefs.getAsInteger("com.jallarel.app.user_id"), groupId,"invitedCount")
    }

    fun getMarketingCredit(userId: Int, groupId: Int):Observable<BaseEntity<MarketingCredits>>{
        return  apiInterface.getMarketingCredit(userId, groupId,"walletBalance")
    }
    fun getMarketingCreditNote(userId: Int, groupId: Int):Observable<BaseEntity<MarketingCreditsNote>>{
        return  apiInterface.getMarketingCreditNote(userId, groupId,"marketingWalletNote")
    }

    /**
     * The API call moves userId to the second position, ahead of listType and offset.
     */
    fun getFollowersData(groupId: Int, listType:String, offset: Int,userId:Int):Observable<BaseEntityWList<GroupFollowersList>>{
        return  apiInterface.getFollowersData(groupId,userId, listType,offset)
    }

    fun getNotificationCounter(groupId: Int, userId: Int,actionType:String,via:String):Observable<BaseEntity<SingleIntValue>>{
        return  apiInterface.getNotificationCounter(groupId, userId,actionType,via)
    }
    fun getUnRepliedNotificationCounter(groupId: Int,actionType:String):Observable<BaseEntity<SingleCountValue>>{
        return  apiInterface.getUnRepliedNotificationCounter(groupId,actionType)
    }
    fun getNotificationData(groupId: Int, offset: Int, limit: Int, notificationType: String, actionType: String):Observable<BaseEntityWList<GroupNotificationList>>{
        return  apiInterface.getNotificationData(groupId,offset,limit,notificationType,actionType)
    }

    fun getCanCall(userId: Int,groupId: Int):Observable<BaseEntity<CanCall>>{
        return  apiInterface.getCanCall(userId,groupId)
    }
    fun  getMarketingHistory(userId: Int,groupId: Int, offset: Int):Observable<BaseEntityWList<MarketingHistory>>{
        return  apiInterface.getMarketingHistory(userId,groupId,"history",offset)
    }

    fun reasonToCall( userId: Int,groupId: Int,text:String):Observable<BaseEntity<SingleBooleanValue>>{
        return  apiInterface.reasonToCall(userId,groupId,"selectReason",text)
    }

    /**
     * Passes the category type through with the fixed 749 and the user id from the pref.
     */
    fun getLikedSharedCatalogs(offset: Int, typeOfCat: String): Observable<BaseEntityWList<GroupAndCatalog>> {
        return apiInterface.getLikedSharedCatalogs(prefs.getAsInteger("com.jallarel.app.user_id"), offset, typeOfCat, 749)
    }

    /**
     * Only the session's id is sent, together with the given position and the interest flag.
     */
    fun updateInterestLiveSession(
        userId: Int,
        position: Int,
        liveSession: LiveSession,
        interested: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.updateInterestLiveSession(userId, position, liveSession.liveSessionId, interested)
    }


}
