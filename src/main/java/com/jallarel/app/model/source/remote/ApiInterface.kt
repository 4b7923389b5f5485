/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one request, built
 * from its annotation path relative to the Retrofit instance's base URL and from its parameters,
 * to an Observable, Single or Call typed with the entity the body is read into. Nearly every
 * argument travels as a URL query parameter, even on POST, while the multipart methods send named
 * form parts and optional files. Many methods share one servlet path and differ only in a type
 * string such as infoType, filterType or actionType and in the declared response type. The
 * interface holds no state; a Call only runs when executed.
 */
package com.jallarel.app.model.source.remote

import io.reactivex.Observable
import io.reactivex.Single

import com.jallarel.app.model.source.local.entity.BankTransferHistory
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BaseEntityWNull
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.BlueGreenGroupUserCount
import com.jallarel.app.model.source.local.entity.BooleanAndString
import com.jallarel.app.model.source.local.entity.BooleanAndUrl
import com.jallarel.app.model.source.local.entity.BooleanWTwoMessage
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.CashBackBannerList
import com.jallarel.app.model.source.local.entity.CashBackDetails
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.CatalogOffers
import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.model.source.local.entity.CouponList
import com.jallarel.app.model.source.local.entity.CouponPopup
import com.jallarel.app.model.source.local.entity.DealershipWalletHistoryEntity
import com.jallarel.app.model.source.local.entity.FollowedSeller
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupAnalytics
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.GroupIdName
import com.jallarel.app.model.source.local.entity.GroupInfo
import com.jallarel.app.model.source.local.entity.GroupInvitedUser
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.GroupPromotionParameters
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewGroupWSuggestions
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.model.source.local.entity.SellersCoupon
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.SingleBooleanValueNew
import com.jallarel.app.model.source.local.entity.SingleBooleanWMessage
import com.jallarel.app.model.source.local.entity.SingleCountValue
import com.jallarel.app.model.source.local.entity.SingleIntValue
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.UserDetails
import com.jallarel.app.model.source.local.entity.UserNotificationCount
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.VideoList
import com.jallarel.app.model.source.local.entity.WalletHistoryEntitiy
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CashbackHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPlanEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPG
import com.jallarel.app.model.source.local.entity.accounts.PromotionDetails
import com.jallarel.app.model.source.local.entity.analytics.DataWText
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviewsCollection
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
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
import com.jallarel.app.model.source.local.entity.order.Address
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import com.jallarel.app.model.source.local.entity.order.DispatchPendingPopup
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderFilterEntity
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import com.jallarel.app.model.source.local.entity.order.Pincode
import com.jallarel.app.model.source.local.entity.order.SellerSlabData
import com.jallarel.app.model.source.local.entity.order.ShoppingCartLiveDetails
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.model.source.local.entity.order.UserAddresses

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Retrofit builds the implementation at runtime from these annotations. Paths without a leading
 * slash resolve against the base URL's path, so each one is appended after it. Kotlin overloads
 * that share a name are separate methods, chosen at compile time by argument count and types.
 */
interface ApiInterface {

    /**
     * Read side of UserDiscountNotificationServlet. postDiscountNotification writes to the same
     * path, keyed by notificationId instead of userId.
     */
    @GET("UserEngine/UserDiscountNotificationServlet")
    fun getUserDiscountNotification(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<UserDataNotificationList>>

    @POST("UserEngine/UserDiscountNotificationServlet")
    fun postDiscountNotification(
        @Query("notificationId") notificationId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /** Finish Welcome Steps*/
    @POST("UserEngine/FinishWelcomeStepsServlet")
    fun finishWelcomeStep(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /** USER POPUPS */
    @GET("UserEngine/UserPopupServlet")
    fun getPopup(
        @Query("userId") userId: Int,
        @Query("popupId") lastPopupId: Int,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWNull<UserPopup>>


    /** Upcoming Session */
    @GET("GroupEngine/LiveSessionServlet")
    fun getUpcomingSession(
        @Query("userId") userId: Int,
        @Query("typeOfUpdate") typeOfUpdate: String
    ): Observable<BaseEntityWList<LiveSession>>

    /**
     * Write counterpart of getUpcomingSession on LiveSessionServlet. position is sent unchanged
     * beside liveSessionId, and interested goes out as the text true or false.
     */
    @POST("GroupEngine/LiveSessionServlet")
    fun updateInterestLiveSession(
        @Query("userId") userId: Int,
        @Query("position") position: Int,
        @Query("liveSessionId") liveSessionId: Int,
        @Query("interested") interested: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Shares CashbackServlet with getCashbackHistory. The infoType string and the extra
     * startPosition are the only request differences, while the declared result changes from one
     * balance entity to a list.
     */
    @GET("AccountEngine/CashbackServlet")
    fun getCashbackBalance(
        @Query("userId") userId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<CashbackBalanceEntity>>

    /**
     * The argument named offset goes out under the key startPosition; only the annotation string
     * reaches the server.
     */
    @GET("AccountEngine/CashbackServlet")
    fun getCashbackHistory(
        @Query("userId") userId: Int,
        @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<CashbackHistoryEntity>>


    /** User Login **/
    @POST("UserEngine/UserLoginOTPServlet")
    fun sendOTP(
        @Query("phoneNumber") phoneNumber: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Wire keys differ from the Kotlin names here: registrationSource carries the argument named
     * managerId, and referrerCode carries the one named referrerId. utmParameters and
     * campaignParameters are plain strings placed in the URL, so Retrofit percent-encodes any
     * reserved characters in them.
     */
    @POST("UserEngine/UserLoginServlet")
    fun loginUser(
        @Query("phoneNumber") phoneNumber: String,
        @Query("otp") otp: Int,
        @Query("name") name: String,
        @Query("referrerCode") referrerId: String,
        @Query("registrationSource") managerId: Int,
        @Query("utmParameters") utmParameters: String,
        @Query("campaignParameters") campaignParameters: String
    ): Observable<BaseEntity<User>>


    /** For Getting Started **/
    @GET("CatalogEngine/FetchProductCategoryForGettingStarted")
    fun getCategoriesOnBoard(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<ProductCategory>>

    /**
     * categoryIds is a single string, so several ids must already be joined into one value.
     * Retrofit sends it as one query parameter, not as a repeated key.
     */
    @GET("GroupEngine/GetStartedFollowManufacturerPage")
    fun getSelectedCategoryGroups(
        @Query("userId") userId: Int, @Query("categoryIds") categoryIds: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<NewGroup>>

    /**
     * Sends the push token in the query string beside userId. The response is declared as a bare
     * success flag inside BaseEntity.
     */
    @POST("UserEngine/UpdateTokenServlet")
    fun updateToken(
        @Query("firebaseToken") token: String,
        @Query("userId") userId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Takes the same argument and declares the same item type as getCategoriesOnBoard, but uses a
     * different servlet path.
     */
    @GET("CatalogEngine/FetchProductCategories")
    fun getProductCategories(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<ProductCategory>>

    /**
     * startPosition is the paging key for this feed, and fetchType is passed through unchanged.
     */
    @GET("SocialEngine/FetchUpdatesServlet")
    fun getSocialUpdates(
        @Query("startPosition") offset: Int,
        @Query("userId") userId: Int,
        @Query("fetchType") fetchType: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<SocialUpdate>>

    /**
     * Adds filters to the getSocialUpdates request on a separate path. When endQuery is null,
     * Retrofit leaves that parameter out entirely rather than sending an empty value. minRating
     * and categoryId are Ints, so they are always sent, even as 0.
     */
    @GET("SocialEngine/FetchUpdatesServlet_v3_1_0")
    fun getSocialUpdates2(
        @Query("startPosition") offset: Int,
        @Query("userId") userId: Int,
        @Query("minRating") minRating: Int,
        @Query("categoryId") categoryId: Int,
        @Query("endQuery") endQuery: String?,
        @Query("fetchType") fetchType: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<SocialUpdate>>

    /** For Catalog Details **/
    @GET("CatalogEngine/FetchProductsCatalogServlet")
    fun getCatalogProductDetails(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int
    ): Observable<BaseEntityWList<Catalog>>

    /**
     * Uses CatalogInfoServlet, as getCatalogEasyReturnAvailability does. The infoType string is
     * the only request difference between them, and each declares a different result type.
     */
    @GET("CatalogEngine/CatalogInfoServlet")
    fun getCatalogOffersDetails(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<CatalogOffers>>

    /**
     * Multipart variant with an attached file. Each partMap entry becomes a form-data part named
     * by its key, and the file part carries its own headers. The overload below sends the same map
     * with no file.
     */
    @Multipart
    @POST("GroupEngine/UpdateJoinAction")
    fun updateJoinAction(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Observable<BaseEntity<GroupJoinResponse>>

    /**
     * Same path and map as the overload above, without any file part.
     */
    @Multipart
    @POST("GroupEngine/UpdateJoinAction")
    fun updateJoinAction(
        @PartMap partMap: HashMap<String, RequestBody>
    ): Observable<BaseEntity<GroupJoinResponse>>

    /**
     * First of three overloads on WalletPaymentServlet; it sends codMargin but no coupon fields.
     * walletAmount is a Float, whose text form always has a decimal part, so 250f goes out as
     * 250.0.
     */
    @POST("OrderEngine/WalletPaymentServlet")
    fun processOrderUsingWallet(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: Int,
        @Query("walletAmount") walletAmount: Float,
        @Query("orderType") orderType: String,
        @Query("codMargin") codMargin: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * The argument called query is sent as searchKeywords. Retrofit percent-encodes it, so spaces
     * and symbols in user text arrive as encoded characters.
     */
    @GET("GroupEngine/SearchAppServlet")
    fun getQueryResults(
        @Query("userId") userId: Int,
        @Query("searchKeywords") query: String,
        @Query("searchType") searchType: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<GroupAndCatalog>>

    /**
     * The argument named parentGroupId goes out under the key groupId. The payload type argument
     * is marked nullable, as in createOrder and fetchDataForOrder.
     */
    @POST("OrderEngine/ForwardOrderServlet")
    fun forwardOrder(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: Int,
        @Query("groupId") parentGroupId: Int,
        @Query("isMosix") isMosix: Boolean
    ): Observable<BaseEntity<OrderCreatedData?>>

    /** Profile */
    @Multipart
    @POST("UserEngine/UserDpServlet")
    fun updateProfile(
        @PartMap partMap: HashMap<String, RequestBody?>,
        @Part file: MultipartBody.Part?
    ): Observable<BaseEntity<BooleanAndUrl>>

    @Multipart
    @POST("UserEngine/UserDpServlet")
    fun updateProfile(
        @PartMap partMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<BooleanAndUrl>>

    /**
     * Incremental form: lastUpdate is a Long timestamp sent in decimal, and filterType comes last.
     * The next overload hits the same servlet paged by startPosition. Kotlin tells the two apart
     * by Long versus Int in the second argument, since an Int is never widened to Long implicitly.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getAllGroups(
        @Query("userId") userId: Int,
        @Query("lastUpdate") lastFetchTime: Long,
        @Query("versionCode") versionCode: Int,
        @Query("filterType") filterType: String
    ): Observable<BaseEntityWList<Group>>

    /**
     * Paged form of the overload above, with startPosition in place of lastUpdate. filterType and
     * versionCode swap places in this signature, so positional callers must follow this order even
     * though the query keys stay the same.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getAllGroups(
        @Query("userId") userId: Int,
        @Query("startPosition") offset: Int,
        @Query("filterType") filterType: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<Group>>

    /**
     * Sends the same query as getSingleGroupObs and getSingleGroupObserve. The three differ only
     * in declared return type: Call here, Observable in the other two.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getSingleGroup(
        @Query("userId") userId: Int, @Query("filterType") filterType: String,
        @Query("groupId") groupId: Int
    ): Call<BaseEntity<Group>>

    @GET("GroupEngine/ViewGroupsServlet")
    fun getSingleGroupObs(
        @Query("userId") userId: Int, @Query("filterType") filterType: String,
        @Query("groupId") groupId: Int
    ): Observable<BaseEntity<Group>>

    @GET("GroupEngine/ViewGroupsServlet")
    fun getSingleGroupObserve(
        @Query("userId") userId: Int, @Query("filterType") filterType: String,
        @Query("groupId") groupId: Int
    ): Observable<BaseEntity<Group>>

    /**
     * Same servlet as getSingleGroup, with inviteCode in place of groupId. The code is a string
     * and is percent-encoded into the query.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getSingleGroupByInviteCode(
        @Query("userId") userId: Int,
        @Query("filterType") filterType: String,
        @Query("inviteCode") inviteCode: String
    ): Observable<BaseEntity<Group>>

    /**
     * Declares the BaseEntityWNullList envelope rather than BaseEntityWList, as fetchAddress and
     * both getAllAccounts overloads do.
     */
    @GET("GroupEngine/JoinedGroupServlet")
    fun getAllGroupsForUserAndOwner(
        @Query("versionCode") versionCode: Int,
        @Query("ownerId") ownerId: Int,
        @Query("userId") userId: Int
    ): Observable<BaseEntityWNullList<Group>>

    /**
     * GroupMembersServlet serves this method, getInvitedGroupUsers, getGroupUserCount,
     * getGroupSize and getFollowersData. Only infoType, the presence of startPosition and the
     * declared result differ; the paged reads take startPosition.
     */
    @GET("GroupEngine/GroupMembersServlet")
    fun getAllGroupUsers(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<GroupUser>>

    /**
     * Same query shape as getAllGroupUsers. Only the infoType passed and the GroupInvitedUser
     * result type set it apart.
     */
    @GET("GroupEngine/GroupMembersServlet")
    fun getInvitedGroupUsers(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<GroupInvitedUser>>

    /**
     * Unpaged, with no startPosition. It declares BlueGreenGroupUserCount, while getGroupSize
     * sends the same keys and declares GroupUserCount.
     */
    @GET("GroupEngine/GroupMembersServlet")
    fun getGroupUserCount(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<BlueGreenGroupUserCount>>

    /**
     * Joins by numeric groupId, and the argument named coins is sent under the key coin. The
     * overload below joins by code on the same servlet.
     */
    @POST("GroupEngine/JoinGroupServlet")
    fun joinGroup(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("coin") coins: Int,
        @Query("joinChannel") joinChannel: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Joins by groupCode. If the code is null, Retrofit leaves groupCode out, so the request
     * carries only userId and joinChannel.
     */
    @POST("GroupEngine/JoinGroupServlet")
    fun joinGroup(
        @Query("userId") userId: Int,
        @Query("groupCode") groupCode: String?,
        @Query("joinChannel") joinChannel: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Counterpart of joinGroup on its own servlet; it sends only the two ids.
     */
    @POST("GroupEngine/LeaveGroupServlet")
    fun leaveGroup(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Multipart group creation with an optional file. Retrofit skips a null file, which makes the
     * call equal to the overload below given the same map.
     */
    @Multipart
    @POST("GroupEngine/CreateGroupServlet")
    fun createAGroup(
        @PartMap partMap: HashMap<String, RequestBody?>,
        @Part file: MultipartBody.Part?
    ): Observable<BaseEntity<Group>>

    /**
     * Same path and map as above, never with a file part.
     */
    @Multipart
    @POST("GroupEngine/CreateGroupServlet")
    fun createAGroup(
        @PartMap partMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<Group>>

    /**
     * Another ViewGroupsServlet read. Unlike getAllGroups, it sends neither a paging key nor a
     * timestamp, only filterType and versionCode.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getMyGroups(
        @Query("userId") userId: Int, @Query("filterType") filterType: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<Group>>

    /**
     * Same servlet again, without versionCode. Its items are declared as GroupIdName instead of
     * Group.
     */
    @GET("GroupEngine/ViewGroupsServlet")
    fun getAllGroupsNameId(
        @Query("userId") userId: Int, @Query("filterType") filterType: String
    ): Observable<BaseEntityWList<GroupIdName>>

    /**
     * Search overload of getAllGroups on SearchGroupsServlet, returning SocialUpdate items rather
     * than Group. versionCode comes first in this signature, and a null searchKeywords is dropped
     * from the URL.
     */
    @GET("GroupEngine/SearchGroupsServlet")
    fun getAllGroups(
        @Query("versionCode") versionCode: Int,
        @Query("searchKeywords") searchKeywords: String?, @Query("userId") userId: Int
    ): Observable<BaseEntityWList<SocialUpdate>>

    /**
     * Same search with selectedCatId added between the keywords and userId. Kotlin picks this
     * overload because of the extra Int argument.
     */
    @GET("GroupEngine/SearchGroupsServlet")
    fun getAllGroups(
        @Query("versionCode") versionCode: Int,
        @Query("searchKeywords") searchKeywords: String?,
        @Query("selectedCatId") selectedCatId: Int, @Query("userId") userId: Int
    ): Observable<BaseEntityWList<SocialUpdate>>

    /**
     * Lists the products of one catalog. getAllCollectionProductsWListingPrice sends the same two
     * parameters to a different servlet and declares the same ProductOfCatalogs item type.
     */
    @GET("CatalogEngine/FetchProductsServlet")
    fun getAllCollectionProducts(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int
    ): Observable<BaseEntityWList<ProductOfCatalogs>>

    @GET("CatalogEngine/FetchProductsWListingServlet")
    fun getAllCollectionProductsWListingPrice(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int
    ): Observable<BaseEntityWList<ProductOfCatalogs>>

    /**
     * The argument named collectionId goes out as catalogId. updateType and updateInfo are
     * nullable, and each one is left out of the URL when null rather than sent empty.
     */
    @POST("CatalogEngine/UpdateCatalogServlet")
    fun updateCatalog(
        @Query("catalogId") collectionId: Int, @Query("groupId") groupId: Int,
        @Query("userId") userId: Int, @Query("updateType") updateType: String?,
        @Query("updateInfo") updateInfo: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Wire keys differ from the Kotlin names: collectionId is sent as parentCatalogId, groupId as
     * targetGroupId, and the Int named updateType as margin.
     */
    @POST("CatalogEngine/ForwardCatalogServlet")
    fun forwardCatalog(
        @Query("parentCatalogId") collectionId: Int, @Query("targetGroupId") groupId: Int,
        @Query("userId") userId: Int, @Query("margin") updateType: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * The review text is sent as additionalText and omitted when null. orderId is a non-null Int,
     * so it is always present in the URL.
     */
    @POST("GroupEngine/GroupRatingsServlet")
    fun submitRating(
        @Query("userId") userId: Int, @Query("rating") rating: Int,
        @Query("additionalText") review: String?, @Query("groupId") groupId: Int,
        @Query("orderId") orderId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Three overloads share the name updateGroupInfo. Two are multipart calls on GroupLogoServlet,
     * with and without a file. The third is a query-only call on GroupInfoServlet that returns a
     * plain success flag instead of BooleanAndUrl.
     */
    @Multipart
    @POST("GroupEngine/GroupLogoServlet")
    fun updateGroupInfo(
        @PartMap partMap: HashMap<String, RequestBody?>,
        @Part file: MultipartBody.Part?
    ): Observable<BaseEntity<BooleanAndUrl>>

    /**
     * Same as above with no file part. It matches what the overload above sends when its file is
     * null.
     */
    @Multipart
    @POST("GroupEngine/GroupLogoServlet")
    fun updateGroupInfo(
        @PartMap partMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<BooleanAndUrl>>

    /**
     * Query-only overload on a different servlet. The argument named userId is sent as ownerId,
     * and groupInfo is sent as shortInfo, so the text is percent-encoded into the URL.
     */
    @POST("GroupEngine/GroupInfoServlet")
    fun updateGroupInfo(
        @Query("ownerId") userId: Int, @Query("groupId") groupId: Int,
        @Query("shortInfo") groupInfo: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * codPolicy and returnPolicy are Bytes sent as decimal text, so only -128 to 127 fit. The
     * Booleans go out as "true" or "false". The declared return type is Single, as for
     * getGroupPolicy.
     */
    @POST("GroupEngine/GroupPolicyServlet")
    fun updateGroupPolicy(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("codPolicy") codPolicy: Byte, @Query("returnPolicy") returnPolicy: Byte,
        @Query("highValueReseller") highValueReseller: Boolean,
        @Query("allowResellMeToHandle") allowResellMeToHandle: Boolean
    ): Single<BaseEntity<SingleBooleanValue>>

    /**
     * Paged per group by startPosition; the argument named offset is sent under that key.
     */
    @GET("CatalogEngine/FetchCatalogsServlet")
    fun getAllCollections(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("startPosition") offset: Int, @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<Catalog>>


    /** Campaign */
    @POST("GroupEngine/GroupPromotionsServlet")
    fun runCampaign(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("coinAmount") coinBalance: Int, @Query("actionType") infoType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * GroupPromotionsServlet serves runCampaign and four reads: this one, getCampaignJoinees,
     * getGroupPromotionParameters and getGroupPromotionDetails. They differ in the infoType
     * string, the ids they send and the declared result.
     */
    @GET("GroupEngine/GroupPromotionsServlet")
    fun getCampaignData(
        @Query("userId") userId: Int, @Query("promotionId") promotionId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<PromotionDetails>>

    /**
     * Paged by startPosition within one promotionId.
     */
    @GET("GroupEngine/GroupPromotionsServlet")
    fun getCampaignJoinees(
        @Query("userId") userId: Int,
        @Query("promotionId") promotionId: Int,
        @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<CampaignJoinees>>

    /**
     * Declares BaseEntityWNull, whereas getGroupPromotionDetails sends the same four keys and
     * declares BaseEntity. infoType is non-null here but nullable there.
     */
    @GET("GroupEngine/GroupPromotionsServlet")
    fun getGroupPromotionParameters(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("infoType") infoType: String, @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWNull<GroupPromotionParameters>>

    /** For Order Screen */
    @POST("OrderEngine/CreateOrderServlet")
    fun createOrder(
        @Query("userId") userId: Int, @Query("orderInfo") orderInfo: String?,
        @Query("orderType") orderType: Byte
    ): Observable<BaseEntity<OrderCreatedData?>>

    /**
     * Reads an existing order by id and declares the same nullable OrderCreatedData payload that
     * createOrder and forwardOrder return.
     */
    @GET("OrderEngine/OrderDetailsServlet")
    fun fetchDataForOrder(
        @Query("userId") userId: Int, @Query("orderId") orderId: Int
    ): Observable<BaseEntity<OrderCreatedData?>>

    /**
     * productDetails takes a string that the Kotlin name calls toJson. It is sent as a GET query
     * value, so the whole text is percent-encoded into the URL and its size adds directly to the
     * URL length. A null value drops the parameter.
     */
    @GET("CatalogEngine/CartInfoServlet")
    fun getProductDetailsForCart(
        @Query("productDetails") toJson: String?,
        @Query("userId") userId: Int
    ): Observable<BaseEntity<ShoppingCartLiveDetails>>

    /**
     * Sends each address field as its own query parameter. The String? fields are each dropped
     * from the URL when null, while userAddressId and pincode are Ints and are always sent.
     */
    @POST("UserEngine/UserAddressServlet")
    fun postUserAddress(
        @Query("userAddressId") userAddressId: Int, @Query("userId") userId: Int,
        @Query("customerName") customerName: String?,
        @Query("customerNumber") customerNumber: String?,
        @Query("fullAddress") fullAddress: String?, @Query("cityOrTown") cityOrTown: String?,
        @Query("nearestLandmark") nearestLandmark: String?, @Query("state") state: String?,
        @Query("pincode") pincode: Int, @Query("senderName") senderName: String?,
        @Query("senderNumber") senderNumber: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Uses OrderEngine/FetchAddressServlet and the BaseEntityWNullList envelope.
     * getAllUserAddresses instead reads UserEngine/UserAddressServlet into UserAddresses items.
     */
    @GET("OrderEngine/FetchAddressServlet")
    fun fetchAddress(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWNullList<Address>>

    /**
     * Shares SecurityInfoServlet with getCodDepositData. This call adds shippingFor1 and declares
     * SellerSlabData.
     */
    @GET("OrderEngine/SecurityInfoServlet")
    fun getSellerSlab(
        @Query("userId") userId: Int,
        @Query("infoType") infoType: String,
        @Query("shippingFor1") shippingFor1: Int
    ): Observable<BaseEntity<SellerSlabData>>

    /**
     * Amounts go out as text: Floats keep a decimal part, so txnAmount 499.5f is sent as 499.5 and
     * 100f as 100.0. The coupon amount is an Int, and the argument named offerAmount travels as
     * couponAmount. The timestamp is a Long sent in decimal, and isMosix is sent as true or false.
     */
    @POST("OrderEngine/PaytmStartTxnServlet")
    fun generateCheckSum(
        @Query("userId") userId: Int, @Query("timestamp") currentTimeMillis: Long,
        @Query("orderId") orderId: Int, @Query("txnAmount") txnAmount: Float,
        @Query("walletAmount") walletAmount: Float, @Query("couponAmount") offerAmount: Int,
        @Query("couponId") couponId: Int, @Query("codMargin") codMargin: Int,
        @Query("paymentType") paymentType: String, @Query("isMosix") isMosix: Boolean,
        @Query("accountProvider") accountProvider: Int
    ): Observable<BaseEntity<CheckSumHash>>

    /**
     * Sends only the two ids and declares a success flag as the result.
     */
    @POST("OrderEngine/LogOrderForCODChargesExplanation")
    fun logOrderForCODChargesExplanation(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * The Boolean named response is sent under the key isInvite, as true or false.
     */
    @POST("OrderEngine/LogSellerResponseOnSelfOrder")
    fun logSellerResponseOnSelfOrder(
        @Query("orderId") orderId: Int,
        @Query("isInvite") response: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>>

    @GET
    fun getPincodeFromApi(
        @Url url: String?
    ): Single<List<Pincode>>

    /**
     * Paged list of ratings on GroupRatingsServlet, which also receives the submitRating and
     * submitRatingReply posts.
     */
    @GET("GroupEngine/GroupRatingsServlet")
    fun getGroupRating(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("startPosition") startPosition: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<GroupRating>>

    /**
     * Same servlet without startPosition, declared as a GroupUserCount summary. The infoType
     * string is the only request difference from getGroupRating.
     */
    @GET("GroupEngine/GroupRatingsServlet")
    fun getOverallRating(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<GroupUserCount>>

    /** For Account Page */
    @GET("AccountEngine/ResellMeWalletServlet")
    fun getWalletBalance(
        @Query("userId") userId: Int, @Query("infoType") infoType: String
    ): Observable<BaseEntity<GroupUserCount>>

    /**
     * ResellMeCoinsServlet backs getCoinBalance, getEarningPlan, getPurchasePlan and
     * getCoinsHistory. The first three send identical keys, userId and infoType, so the infoType
     * value alone tells them apart on the wire.
     */
    @GET("AccountEngine/ResellMeCoinsServlet")
    fun getCoinBalance(
        @Query("userId") userId: Int, @Query("infoType") infoType: String
    ): Observable<BaseEntity<CoinBalanceEntity>>

    /**
     * Same request shape as getCoinBalance, declared as a list of CoinPlanEntity.
     */
    @GET("AccountEngine/ResellMeCoinsServlet")
    fun getEarningPlan(
        @Query("userId") userId: Int, @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<CoinPlanEntity>>

    /**
     * Same request shape again, declared as a list of CoinPurchaseEntity.
     */
    @GET("AccountEngine/ResellMeCoinsServlet")
    fun getPurchasePlan(
        @Query("userId") userId: Int, @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<CoinPurchaseEntity>>

    /**
     * Adds startPosition and versionCode to the shared request, which makes it the paged history
     * call.
     */
    @GET("AccountEngine/ResellMeCoinsServlet")
    fun getCoinsHistory(
        @Query("userId") userId: Int, @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String, @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<CoinHistoryEntity>>

    /**
     * Paged read on ResellMeWalletServlet, whose unpaged form is getWalletBalance.
     */
    @GET("AccountEngine/ResellMeWalletServlet")
    fun getWalletTransferHistory(
        @Query("userId") userId: Int, @Query("startPosition") offset: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntityWList<WalletHistoryEntitiy>>

    /**
     * Pages with a key actually named offset, unlike the startPosition used by the other history
     * reads. It is scoped by userDealershipId as well as userId.
     */
    @GET("AccountEngine/DealershipWalletServlet")
    fun getDealershipWalletTransferHistory(
        @Query("userDealershipId") userDealershipId: Int, @Query("userId") userId: Int,
        @Query("offset") offset: Int
    ): Observable<BaseEntityWList<DealershipWalletHistoryEntity>>


    /** For Top categories **/
    @GET("CatalogEngine/FetchTrendingNewCategories")
    fun getTopCategories(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<TopCategories>>

    /**
     * ViewHomeServlet serves four methods: this one, getGroupsDataSuggestion,
     * getCommonSearchGroupsData and the multipart getCommonSearchGroupsData2. This call and the
     * suggestion call send identical keys and differ only in whether searchText may be null and in
     * result type.
     */
    @GET("GroupEngine/ViewHomeServlet")
    fun getGroupsData(
        @Query("userId") userId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("searchText") searchText: String,
        @Query("offset") offset: Int
    ): Observable<BaseEntityWList<NewGroupWSuggestions>>

    /**
     * Same query as getGroupsData, but searchText may be null, and then Retrofit omits it. Items
     * are declared as NewGroup.
     */
    @GET("GroupEngine/ViewHomeServlet")
    fun getGroupsDataSuggestion(
        @Query("userId") userId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("searchText") searchText: String?,
        @Query("offset") offset: Int
    ): Observable<BaseEntityWList<NewGroup>>

    /**
     * onlyVideo goes out as the text true or false.
     */
    @GET("GroupEngine/SearchSectionWVideoServlet")
    fun getSearchListData(
        @Query("userId") userId: Int,
        @Query("onlyVideo") onlyVideo: Boolean
    ): Observable<BaseEntityWList<NewSearchType>>

    /**
     * Paged by offset around one catalogId. Its items share the NewSearchType type used by
     * getSearchListData.
     */
    @GET("GroupEngine/CatalogRecommendServlet")
    fun getCatalogSuggestionListData(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int,
        @Query("offset") offset: Int
    ): Observable<BaseEntityWList<NewSearchType>>

    /**
     * The query key is the word for, which Kotlin cannot use as a parameter name, so the parameter
     * is called forWhom. getNewResellerCategories sends the same request and differs only in its
     * declared item type.
     */
    @GET("CatalogEngine/FetchNewProductCategories")
    fun getNewProductCategories(
        @Query("userId") userId: Int,
        @Query("for") forWhom: String
    ): Observable<BaseEntityWList<NewCategories>>

    @GET("CatalogEngine/FetchNewProductCategories")
    fun getNewResellerCategories(
        @Query("userId") userId: Int,
        @Query("for") forWhom: String
    ): Observable<BaseEntityWList<NewReSellerCategories>>

    /**
     * typeOfCat and offset are passed through unchanged. The result holds GroupAndCatalog items,
     * as getQueryResults does.
     */
    @GET("GroupEngine/GetLikedSharedCatalogs")
    fun getLikedSharedCatalogs(
        @Query("userId") userId: Int,
        @Query("offset") offset: Int,
        @Query("typeOfCat") typeOfCat: String,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWList<GroupAndCatalog>>

    /**
     * Filtered search on ViewHomeServlet. Every nullable argument, including the Int? price
     * bounds, is left out of the URL when null. For example, passing only minPrice = 100 sends
     * minPrice=100 with no maxPrice key. categoryId and offset are always sent.
     */
    @GET("GroupEngine/ViewHomeServlet")
    fun getCommonSearchGroupsData(
        @Query("userId") userId: Int, @Query("categoryId") categoryId: Int,
        @Query("searchText") searchText: String?, @Query("offset") offset: Int,
        @Query("sortOrder") sortOrder: String?, @Query("sortBy") sortBy: String?,
        @Query("minPrice") minPrice: Int?, @Query("maxPrice") maxPrice: Int?,
        @Query("sectionId") sectionId: String?
    ): Observable<BaseEntityWList<NewGroup>>

    /**
     * Multipart POST to the same path with an optional image part. A null image is skipped, which
     * leaves only the parts built from requestMap. The image part is added before the map parts,
     * following parameter order.
     */
    @Multipart
    @POST("GroupEngine/ViewHomeServlet")
    fun getCommonSearchGroupsData2(
        @Part images: MultipartBody.Part?,
        @PartMap requestMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntityWList<NewGroup>>

    /**
     * Sends only userId and declares a list of Prices.
     */
    @GET("GroupEngine/GetPriceFilterServlet")
    fun getCommonSearchGroupsDataFilterResults(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<Prices>>

    /**
     * The argument named categoryId is sent as bannerId, and the list is paged by offset.
     */
    @GET("GroupEngine/GetBannerCatalogPage")
    fun getBannerOfferCatalogData(
        @Query("userId") userId: Int,
        @Query("bannerId") categoryId: Int,
        @Query("offset") offset: Int
    ): Observable<BaseEntityWList<NewGroup>>

    /**
     * Sends both categoryName and categoryId. A null categoryName is dropped, while categoryId is
     * always present.
     */
    @GET("GroupEngine/GetSuggestVideoCatalogs")
    fun getSuggestedCatalogVideoData(
        @Query("userId") userId: Int, @Query("categoryName") categoryName: String?,
        @Query("categoryId") categoryId: Int
    ): Observable<BaseEntityWList<NewGroup>>


    /**
     * UserBannerServlet serves getBannerData, getVideoData, getSingleBannerData and the
     * updateBannerClick post. The first two send identical keys and differ only in actionType and
     * in declaring a list versus a single VideoList.
     */
    @GET("UserEngine/UserBannerServlet")
    fun getBannerData(
        @Query("userId") userId: Int, @Query("actionType") actionType: String
    ): Observable<BaseEntityWList<BannerList>>

    @GET("UserEngine/UserBannerServlet")
    fun getVideoData(
        @Query("userId") userId: Int, @Query("actionType") actionType: String
    ): Observable<BaseEntity<VideoList>>

    /**
     * Adds bannerId to the shared request and declares one BannerList instead of a list.
     */
    @GET("UserEngine/UserBannerServlet")
    fun getSingleBannerData(
        @Query("userId") userId: Int, @Query("actionType") actionType: String,
        @Query("bannerId") bannerId: Int
    ): Observable<BaseEntity<BannerList>>

    /**
     * POST to the same servlet with bannerId and userId but no actionType.
     */
    @POST("UserEngine/UserBannerServlet")
    fun updateBannerClick(
        @Query("bannerId") bannerId: Int, @Query("userId") userId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * getCashBackDetails and getCashBAckBannerData send the same keys to CashbackPageServlet. Only
     * the actionType and the declared result type differ.
     */
    @GET("UserEngine/CashbackPageServlet")
    fun getCashBackDetails(
        @Query("userId") userId: Int, @Query("actionType") actionType: String
    ): Observable<BaseEntity<CashBackDetails>>

    @GET("UserEngine/CashbackPageServlet")
    fun getCashBAckBannerData(
        @Query("userId") userId: Int, @Query("actionType") actionType: String
    ): Observable<BaseEntity<CashBackBannerList>>


    /** Offer */
    @POST("b/5ec84287bbaf1f2589453137")
    fun updateFirstOrderOffer(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int, @Query("amount") amount: Int, @Query("toActive") toActive: Boolean
    ): Observable<BaseEntity<GroupOffer>>

    /**
     * GroupCouponsServlet carries the most methods here: its reads are keyed by filterType and its
     * posts by actionType. This read declares one GroupOffer, while getAllOffers sends the same
     * three keys and declares a list.
     */
    @GET("OrderEngine/GroupCouponsServlet")
    fun getCurrentGroupOffer(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("filterType") filterType: String
    ): Observable<BaseEntity<GroupOffer>>

    /**
     * toActivate goes out as true or false, together with bulkCouponId and actionType.
     */
    @POST("OrderEngine/GroupCouponsServlet")
    fun updateBulkCoupon(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("bulkCouponId") bulkCouponId: Int,
        @Query("toActivate") toActivate: Boolean,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * The signature puts groupId before userId, the reverse of getCurrentGroupOffer, so positional
     * callers must follow this order.
     */
    @GET("OrderEngine/GroupCouponsServlet")
    fun getBulkCouponList(
        @Query("groupId") groupId: Int,
        @Query("userId") userId: Int,
        @Query("filterType") filterType: String
    ): Observable<BaseEntityWList<BulkCoupon>>

    /** Messages */
    @GET("GroupEngine/SendEndChatMessage")
    fun endChat(
        @Query("senderId") senderId: Int,
        @Query("receiverId") receiverId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * GroupInfoServlet answers getGroupRatings, getGroupAnalytics, getPreBookingStatus and
     * getGroupInfo. The first three send userId, groupId and infoType, while getGroupInfo sends no
     * infoType. The query-only updateGroupInfo posts to the same path.
     */
    @GET("GroupEngine/GroupInfoServlet")
    fun getGroupRatings(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<GroupRatings>>

    /** Order **/
    @GET("OrderEngine/FetchOrdersServlet")
    fun getAllOrder(
        @Query("startPosition") offset: Int,
        @Query("userId") userId: Int,
        @Query("criteria") filterCriteria: String?,
        @Query("filter") filter: String,
        @Query("orderId") orderId: String?
    ): Observable<BaseEntityWList<Order>>

    /**
     * Sends no userId, only groupId and listType.
     */
    @GET("GroupEngine/GroupEngagementRoster")
    fun getGroupEngagement(
        @Query("groupId") groupId: Int,
        @Query("listType") listType: String
    ): Observable<BaseEntity<GroupEngagemetDetails>>

    /**
     * List form of getCurrentGroupOffer with the same keys. The filterType passed is the only
     * request difference.
     */
    @GET("OrderEngine/GroupCouponsServlet")
    fun getAllOffers(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("filterType") filterType: String
    ): Observable<BaseEntityWList<GroupOffer>>

    /**
     * walletAmount and discountAmount are Ints here, unlike the Float wallet amounts of the
     * payment calls. The same GroupDealershipDetails type is what getDealershipData reads.
     */
    @POST("GroupEngine/GroupUserDealershipStatus")
    fun activateDealership(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("walletAmount") walletAmount: Int,
        @Query("discountAmount") discountAmount: Int
    ): Observable<BaseEntity<GroupDealershipDetails>>

    @Headers("Content-Type: application/json")
    @POST()
    fun fetchUpiDeepLink(
        @Url url: String?,
        @Body processTxnPG: ProcessTxnPG?
    ): Observable<JSONObject>


    @GET("GroupEngine/GroupInfoServlet")
    fun getGroupAnalytics(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<GroupAnalytics>>

    /**
     * Declares GroupUserCount, whereas getGroupUserCount sends the same keys and declares
     * BlueGreenGroupUserCount. The infoType passed is the only request difference.
     */
    @GET("GroupEngine/GroupMembersServlet")
    fun getGroupSize(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<GroupUserCount>>

    /**
     * The transfer amount is taken as a String rather than a number, and the account details are a
     * string too; each is omitted when null. Both end up in the query string of a POST.
     */
    @POST("AccountEngine/TransferRequestsServlet")
    fun requestTransfer(
        @Query("userId") userId: Int,
        @Query("transferAmount") amountTransfer: String?,
        @Query("accountDetails") bankAccount: String?
    ): Observable<BaseEntity<BooleanAndString>>

    /**
     * Read side of TransferRequestsServlet, paged by startPosition.
     */
    @GET("AccountEngine/TransferRequestsServlet")
    fun getBankTransferHistory(
        @Query("userId") userId: Int,
        @Query("startPosition") offset: Int
    ): Observable<BaseEntityWList<BankTransferHistory>>

    /**
     * orderId is a String? here, while most order calls take an Int. When it is null, the key is
     * omitted and only userId remains.
     */
    @GET("OrderEngine/UserOrderTrackingServlet")
    fun getOrderTrackingData(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: String?
    ): Observable<BaseEntity<OrderTrackingData>>

    /**
     * Same shape as getOrderTrackingData, but sent to OrderPaymentDetailsServlet and declaring
     * OrderPricingData.
     */
    @GET("OrderEngine/OrderPaymentDetailsServlet")
    fun getOrderPricingData(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: String?
    ): Observable<BaseEntity<OrderPricingData>>

    /**
     * Second overload, with coupon fields but no codMargin. This one has six arguments and the
     * next has seven. The fifth argument means couponId here but codMargin there, so adding or
     * dropping one argument switches overload and shifts what each value means.
     */
    @POST("OrderEngine/WalletPaymentServlet")
    fun processOrderUsingWallet(
        @Query("userId") userId: Int, @Query("orderId") orderId: Int,
        @Query("walletAmount") walletAmount: Float,
        @Query("orderType") orderType: String?,
        @Query("couponId") couponIdInt: Int,
        @Query("couponAmount") offerAmountInt: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Mirrors the six-argument wallet overload on DealershipWalletPaymentServlet. The amount goes
     * out under the key dealershipWalletAmount.
     */
    @POST("OrderEngine/DealershipWalletPaymentServlet")
    fun processOrderUsingDealershipWallet(
        @Query("userId") userId: Int,
        @Query("orderId") orderId: Int,
        @Query("dealershipWalletAmount") walletAmount: Float,
        @Query("orderType") orderType: String?,
        @Query("couponId") couponIdInt: Int,
        @Query("couponAmount") offerAmountInt: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Seven-argument overload: codMargin followed by couponId and couponAmount, all Ints. A wallet
     * amount of 120.75f is sent as 120.75.
     */
    @POST("OrderEngine/WalletPaymentServlet")
    fun processOrderUsingWallet(
        @Query("userId") userId: Int, @Query("orderId") orderId: Int,
        @Query("walletAmount") walletAmount: Float,
        @Query("orderType") orderType: String?,
        @Query("codMargin") codMargin: Int,
        @Query("couponId") couponId: Int,
        @Query("couponAmount") couponAmount: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Multipart offline payment. If the file is null, Retrofit skips that part and sends only the
     * map entries. There is no overload without a file, so passing null is the way to leave it
     * out.
     */
    @Multipart
    @POST("OrderEngine/OfflinePaymentServlet")
    fun processOrderUsingOffline(
        @PartMap partMap: HashMap<String, RequestBody?>,
        @Part file: MultipartBody.Part?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * A GET that sends only userId and orderId.
     */
    @GET("OrderEngine/CancelReturnServlet")
    fun cancelReturnOrder(
        @Query("userId") userId: Int, @Query("orderId") orderId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * checkPaymentSuccess and checkPaymentSuccess2 send the same single orderId key to
     * VerifyUpiOrder and VerifyUpiOrder2. A null orderId leaves the request with no query string
     * at all.
     */
    @GET("OrderEngine/VerifyUpiOrder")
    fun checkPaymentSuccess(
        @Query("orderId") orderId: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    @GET("OrderEngine/VerifyUpiOrder2")
    fun checkPaymentSuccess2(
        @Query("orderId") orderId: String?
    ): Observable<BaseEntity<SingleBooleanValue>>


    /**
     * Each non-null element of images becomes its own part, and Retrofit skips null elements. For
     * example, a list of three with one null uploads two files. The map entries follow as named
     * form-data parts.
     */
    @Multipart
    @POST("CatalogEngine/PostCatalogServlet")
    fun uploadCatalog(
        @Part images: ArrayList<MultipartBody.Part?>,
        @PartMap requestMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<CollectionUploadStatus>>

    /**
     * All actions go out as one string in updateInfo, omitted when null. Because it is a query
     * value, its encoded length adds to the URL.
     */
    @POST("CatalogEngine/BatchUpdateServlet")
    fun updateLikesShares(
        @Query("userId") userId: Int, @Query("updateInfo") catalogActionJson: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * actionType and showType are both nullable and are dropped from the URL when null.
     */
    @GET("CatalogEngine/PostCommentServlet")
    fun getCatalogComments(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int, @Query("actionType") actionType: String?,
        @Query("showType") showType: String?
    ): Observable<BaseEntity<CommentsAndReviewsCollection>>

    /**
     * rating is sent as an Int and commentType as a required string. A null comment leaves out the
     * comment key. The result type is SingleBooleanWMessage, as in postCommentReply.
     */
    @POST("CatalogEngine/PostCommentServlet")
    fun postCatalogComment(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int, @Query("comment") comment: String?,
        @Query("commentType") commentType: String,
        @Query("rating") rating: Int
    ): Observable<BaseEntity<SingleBooleanWMessage>>

    /**
     * Same shape as postCatalogComment plus catalogCommentId, with the text sent as replyComment.
     */
    @POST("CatalogEngine/PostCommentReplyServlet")
    fun postCommentReply(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("catalogId") catalogId: Int,
        @Query("catalogCommentId") catalogCommentId: Int,
        @Query("replyComment") replyComment: String?,
        @Query("commentType") commentType: String,
        @Query("rating") rating: Int
    ): Observable<BaseEntity<SingleBooleanWMessage>>

    /**
     * Second CatalogInfoServlet read. Its infoType is nullable, so passing null sends only userId
     * and catalogId.
     */
    @GET("CatalogEngine/CatalogInfoServlet")
    fun getCatalogEasyReturnAvailability(
        @Query("userId") userId: Int,
        @Query("catalogId") catalogId: Int,
        @Query("infoType") infoType: String?
    ): Observable<BaseEntity<CatalogEasyReturn>>


    /** REPLY FUNCTIONALITY */
    @POST("GroupEngine/GroupRatingsServlet")
    fun submitRatingReply(
        @Query("submitType") submitType: String,
        @Query("groupId") groupId: Int, @Query("ratingId") ratingId: Int,
        @Query("userId") userId: Int, @Query("replyText") reply: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /** COUPONS */
    @GET("OrderEngine/GroupCouponsServlet")
    fun getAvailableCoupons(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("filterType") filterType: String,
        @Query("productJson") productJson: String
    ): Observable<BaseEntity<CouponList>>

    /**
     * POST counterpart of getAvailableCoupons with the same CouponList result. It replaces
     * filterType with actionType and adds couponCode. productJson is required, while actionType
     * and couponCode drop out when null.
     */
    @POST("OrderEngine/GroupCouponsServlet")
    fun verifyCoupons(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?,
        @Query("productJson") productJson: String,
        @Query("couponCode") couponCode: String?
    ): Observable<BaseEntity<CouponList>>


    /** ABUSES */
    @POST("UserEngine/UpdateUserAbuseServlet")
    fun closeAbuse(
        @Query("userId") userId: Int, @Query("abuseId") abuseId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Two overloads: this one sends userId and userType, and the other inserts groupId between
     * them. getAbuseCount uses the three-key form on the same path but declares GroupUserCount.
     */
    @GET("UserEngine/UserAbuseServlet")
    fun getOpenAbuses(
        @Query("userId") userId: Int,
        @Query("userType") userType: String
    ): Observable<BaseEntityWList<UserAbuse>>

    /**
     * Multipart with a list of optional images. Each non-null element is its own part, and null
     * ones are skipped.
     */
    @Multipart
    @POST("UserEngine/UserAbuseServlet")
    fun submitHelpline(
        @Part images: ArrayList<MultipartBody.Part?>,
        @PartMap requestMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<BooleanWTwoMessage>>

    /**
     * Map-only overload. It builds the same parts as the overload above given an empty or all-null
     * images list.
     */
    @Multipart
    @POST("UserEngine/UserAbuseServlet")
    fun submitHelpline(
        @PartMap requestMap: HashMap<String, RequestBody?>
    ): Observable<BaseEntity<BooleanWTwoMessage>>

    @GET("UserEngine/UserAbuseServlet")
    fun getOpenAbuses(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("userType") userType: String
    ): Observable<BaseEntityWList<UserAbuse>>

    @GET("UserEngine/UserAbuseServlet")
    fun getAbuseCount(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("userType") userType: String
    ): Observable<BaseEntity<GroupUserCount>>


    /**
     * beneficiaryPhoneNo is a Long and is sent as its decimal digits. couponType is an Int, and
     * actionType is a required string.
     */
    @POST("OrderEngine/GroupCouponsServlet")
    fun activateOffer(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("beneficiaryPhoneNo") beneficiaryPhoneNumber: Long,
        @Query("daysBeforeExpiry") daysBeforeExpiry: Int,
        @Query("couponAmount") amount: Int,
        @Query("couponType") couponType: Int,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Identifies the coupon by couponId rather than by beneficiary, with actionType sent on the
     * same GroupCouponsServlet.
     */
    @POST("OrderEngine/GroupCouponsServlet")
    fun deactivateOffer(
        @Query("userId") userId: Int,
        @Query("couponId") couponId: Int,
        @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * The beneficiary is a String? sent as beneficiaryId and dropped when null. The argument named
     * validity goes out as daysBeforeExpiry, the same key activateOffer uses.
     */
    @POST("OrderEngine/GroupCouponsServlet")
    fun updateVoucher(
        @Query("groupId") groupId: Int,
        @Query("userId") userId: Int,
        @Query("beneficiaryId") beneficiary: String?,
        @Query("couponAmount") amount: Int,
        @Query("daysBeforeExpiry") validity: Int,
        @Query("couponType") couponType: Int,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Second SecurityInfoServlet read, without shippingFor1.
     */
    @GET("OrderEngine/SecurityInfoServlet")
    fun getCodDepositData(
        @Query("userId") userId: Int,
        @Query("infoType") infoType: String
    ): Observable<BaseEntity<CodDepositData>>

    /**
     * Sends isEnabled exactly as passed, true or false, next to accountProvider.
     * updatePayTMGPayUPIPhonePe uses the same path and adds accountDetails.
     */
    @POST("AccountEngine/UserAccountsServlet")
    fun disablePaymentOption(
        @Query("userId") userId: Int,
        @Query("accountProvider") accountProvider: String,
        @Query("isEnabled") isEnabled: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>>


    /** CONSUMER ONBOARD */
    @POST("UserEngine/UpdateUserTypeServlet")
    fun updateUserType(
        @Query("userType") userType: Int,
        @Query("userId") userId: Int
    ): Observable<BaseEntity<SingleIntWMessage>>


    /**
     * The account details string travels in the query under accountDetails. The payload type
     * argument is declared nullable, as SingleBooleanValue?.
     */
    @POST("AccountEngine/UserAccountsServlet")
    fun updatePayTMGPayUPIPhonePe(
        @Query("userId") userId: Int, @Query("accountDetails") json: String,
        @Query("accountProvider") accountProvider: String,
        @Query("isEnabled") isEnabled: Boolean
    ): Observable<BaseEntity<SingleBooleanValue?>>

    /**
     * Two overloads on UserAccountsServlet. The argument named noUpi is sent under upiViaPG
     * exactly as given.
     */
    @GET("AccountEngine/UserAccountsServlet")
    fun getAllAccounts(
        @Query("userId") userId: Int,
        @Query("upiViaPG") noUpi: Boolean,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWNullList<PaymentOptions>>

    /**
     * Adds the key groupId, filled from the argument named ownerId and placed first in the
     * signature.
     */
    @GET("AccountEngine/UserAccountsServlet")
    fun getAllAccounts(
        @Query("groupId") ownerId: Int,
        @Query("userId") userId: Int,
        @Query("upiViaPG") noUpi: Boolean,
        @Query("versionCode") versionCode: Int
    ): Observable<BaseEntityWNullList<PaymentOptions>>

    /**
     * The wire keys are senderId and receiverId, filled from arguments named userId and groupId.
     * reasonToCall and getCanCall use the same mapping.
     */
    @POST("UserEngine/SaveUserCallPopupResponseServlet")
    fun actionOnCall(
        @Query("senderId") userId: Int,
        @Query("receiverId") groupId: Int,
        @Query("actionType") actionType: String,
        @Query("actionTaken") actionTaken: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Same path and ids as actionOnCall, sending reasonText instead of actionTaken.
     */
    @POST("UserEngine/SaveUserCallPopupResponseServlet")
    fun reasonToCall(
        @Query("senderId") userId: Int,
        @Query("receiverId") groupId: Int,
        @Query("actionType") actionType: String,
        @Query("reasonText") reasonText: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    @GET("UserEngine/CheckUserCallPopupServlet")
    fun getCanCall(
        @Query("senderId") userId: Int,
        @Query("receiverId") groupId: Int
    ): Observable<BaseEntity<CanCall>>

    /**
     * POST with only groupId and userId, answered with a success flag.
     */
    @POST("GroupEngine/VisitGroupServlet")
    fun visitGroup(
        @Query("groupId") groupId: Int,
        @Query("userId") userId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    @GET("OrderEngine/FetchDispatchPendingPopup")
    fun getDispatchPopup(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<DispatchPendingPopup>>

    /**
     * Reads GroupDealershipDetails from GroupUserDealershipStatus2, while activateDealership posts
     * to GroupUserDealershipStatus.
     */
    @GET("GroupEngine/GroupUserDealershipStatus2")
    fun getDealershipData(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int
    ): Observable<BaseEntity<GroupDealershipDetails>>

    /**
     * Two overloads, the second adding orderId. Both declare BaseEntityWNull<CODPaymentOption>.
     */
    @GET("OrderEngine/CodAvailabilityServlet")
    fun getCodAvailability(
        @Query("groupId") groupId: Int,
        @Query("sourceCatalogId") sourceCatalogId: Int,
        @Query("userId") userId: Int
    ): Observable<BaseEntityWNull<CODPaymentOption>>

    /**
     * In this four-argument form, orderId is an Int and is always sent.
     */
    @GET("OrderEngine/CodAvailabilityServlet")
    fun getCodAvailability(
        @Query("groupId") groupId: Int,
        @Query("sourceCatalogId") sourceCatalogId: Int,
        @Query("userId") userId: Int,
        @Query("orderId") orderId: Int
    ): Observable<BaseEntityWNull<CODPaymentOption>>

    @GET("UserEngine/UserDetailsServlet")
    fun getUserDetails(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<UserDetails>>

    /**
     * infoType is nullable. The result is declared as SingleBooleanValueNew, unlike the
     * SingleBooleanValue most posts here return.
     */
    @GET("GroupEngine/GroupInfoServlet")
    fun getPreBookingStatus(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("infoType") infoType: String?
    ): Observable<BaseEntity<SingleBooleanValueNew>>

    @GET("UserEngine/TrackingUrlStatementsServlet")
    fun getTrackingStatements(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<TrackingUrlStatement>>

    /**
     * Paged by offset but declared as a single FollowedSeller rather than a list envelope.
     */
    @GET("UserEngine/UserFollowedManufacturersGroupCouponServlet")
    fun getFollowedSellers(
        @Query("userId") userId: Int,
        @Query("offset") offset: Int
    ): Observable<BaseEntity<FollowedSeller>>

    @GET("UserEngine/UserCouponsPerGroupServlet")
    fun getCouponsFromSeller(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int
    ): Observable<BaseEntityWList<SellersCoupon>>

    /**
     * Another GroupCouponsServlet read with the same three keys as getCurrentGroupOffer, declaring
     * CouponPopup.
     */
    @GET("OrderEngine/GroupCouponsServlet")
    fun getCouponPopupData(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("filterType") filterType: String
    ): Observable<BaseEntity<CouponPopup>>

    /**
     * Read counterpart of updateGroupPolicy, also declared as Single.
     */
    @GET("GroupEngine/GroupPolicyServlet")
    fun getGroupPolicy(
        @Query("groupId") groupId: Int,
        @Query("userId") userId: Int
    ): Single<BaseEntity<GroupPolicy>>

    /**
     * The GroupInfoServlet read that sends no infoType, only groupId and userId.
     */
    @GET("GroupEngine/GroupInfoServlet")
    fun getGroupInfo(
        @Query("groupId") groupId: Int,
        @Query("userId") userId: Int
    ): Observable<BaseEntity<GroupInfo>>

    /**
     * Declares BaseEntityWNull. updateGroupMessage posts to the same path.
     */
    @GET("GroupEngine/GroupMessagesServlet")
    fun getCurrentGroupMessage(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int
    ): Observable<BaseEntityWNull<GroupMessage>>

    /**
     * messageText is dropped when null. messageType is an Int and is always sent.
     */
    @POST("GroupEngine/GroupMessagesServlet")
    fun updateGroupMessage(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("messageText") message: String?, @Query("messageType") messageType: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Another GroupMembersServlet read, paged by startPosition, with a nullable infoType.
     */
    @GET("GroupEngine/GroupMembersServlet")
    fun getFollowersData(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("infoType") infoType: String?, @Query("startPosition") offset: Int
    ): Observable<BaseEntityWList<GroupFollowersList>>

    /**
     * Same four keys as getGroupPromotionParameters, but infoType may be null here and is then
     * omitted.
     */
    @GET("GroupEngine/GroupPromotionsServlet")
    fun getGroupPromotionDetails(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("infoType") infoType: String?, @Query("versionCode") versionCode: Int
    ): Observable<BaseEntity<GroupPromotionDetails>>

    /**
     * GetNotificationServlet serves three reads. This one sends groupId, userId, actionType and
     * via, and declares SingleIntValue. getUnRepliedNotificationCounter sends only groupId and
     * actionType and declares SingleCountValue. getNotificationData pages with offset and limit.
     */
    @GET("GroupEngine/GetNotificationServlet")
    fun getNotificationCounter(
        @Query("groupId") groupId: Int, @Query("userId") userId: Int,
        @Query("actionType") actionType: String?, @Query("via") via: String
    ): Observable<BaseEntity<SingleIntValue>>

    @GET("GroupEngine/GetNotificationServlet")
    fun getUnRepliedNotificationCounter(
        @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntity<SingleCountValue>>

    /**
     * Both notificationType and actionType drop out when null, and no userId is sent.
     */
    @GET("GroupEngine/GetNotificationServlet")
    fun getNotificationData(
        @Query("groupId") groupId: Int,
        @Query("offset") offset: Int, @Query("limit") limit: Int,
        @Query("notificationType") notificationType: String?,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntityWList<GroupNotificationList>>

    /**
     * actionType is required, and actionInfo is omitted when null.
     */
    @POST("OrderEngine/UpdateOrderServlet")
    fun updateOrder(
        @Query("userId") userId: Int, @Query("orderId") orderId: Int,
        @Query("actionType") actionType: String, @Query("actionInfo") actionInfo: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Sends no userId, only groupId and an optional actionType.
     */
    @POST("GroupEngine/AcceptTermsServlet")
    fun postTermsAccepted(
        @Query("groupId") groupId: Int, @Query("actionType") actionType: String?
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * MarketingWalletServlet backs four reads with identical keys, apart from the offset in
     * getMarketingHistory. Only the actionType and the declared result tell them apart.
     */
    @GET("GroupEngine/MarketingWalletServlet")
    fun getMarketingPopUp(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntity<MarketingPopUp>>

    @GET("GroupEngine/MarketingWalletServlet")
    fun getMarketingCredit(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntity<MarketingCredits>>

    @GET("GroupEngine/MarketingWalletServlet")
    fun getMarketingCreditNote(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntity<MarketingCreditsNote>>

    /**
     * The paged member of the group, declaring a list of MarketingHistory.
     */
    @GET("GroupEngine/MarketingWalletServlet")
    fun getMarketingHistory(
        @Query("userId") userId: Int, @Query("groupId") groupId: Int,
        @Query("actionType") actionType: String?, @Query("offset") offset: Int
    ): Observable<BaseEntityWList<MarketingHistory>>

    /** Notification */
    @GET("UserEngine/UserOrderDeliveredNotificationServlet")
    fun getOrderNotification(
        @Query("userId") userId: Int
    ): Observable<BaseEntity<OrderNotificationList>>

    /**
     * Write side of UserOrderDeliveredNotificationServlet, keyed only by orderId.
     */
    @POST("UserEngine/UserOrderDeliveredNotificationServlet")
    fun postOrderNotification(
        @Query("orderId") orderId: Int
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Read on UserOrderNotificationServlet. postParcelRefusalNotification posts to the same path
     * with orderId instead of userId.
     */
    @GET("UserEngine/UserOrderNotificationServlet")
    fun getParcelNotification(
        @Query("userId") userId: Int,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<ParcelRefusalData>>

    @POST("UserEngine/UserOrderNotificationServlet")
    fun postParcelRefusalNotification(
        @Query("orderId") orderId: Int,
        @Query("actionType") actionType: String
    ): Observable<BaseEntity<SingleBooleanValue>>

    /**
     * Paged by offset and limit. getUserNotificationCount sends the same userId and actionType
     * without paging.
     */
    @GET("UserEngine/UserNotificationServlet")
    fun getUserNotification(
        @Query("userId") userId: Int,
        @Query("actionType") actionType: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<BaseEntityWList<UserNotificationList>>

    @GET("UserEngine/UserNotificationServlet")
    fun getUserNotificationCount(
        @Query("userId") userId: Int,
        @Query("actionType") actionType: String?
    ): Observable<BaseEntity<UserNotificationCount>>

    /**
     * Sends seven values. deepLink and pageName are nullable and dropped when null, and a non-null
     * deepLink is percent-encoded. notificationType and notificationAction are Ints and
     * isDismissable is a Boolean, so all three are always present.
     */
    @POST("UserEngine/UpdateUserNotificationClicks")
    fun updateNotificationClick(
        @Query("userId") userId: Int, @Query("notificationId") notificationId: Int,
        @Query("notificationType") notificationType: Int,
        @Query("deepLink") deepLink: String?, @Query("pageName") pageName: String?,
        @Query("notificationAction") notificationAction: Int,
        @Query("isDismissable") isDismissable: Boolean
    ): Observable<BaseEntity<SingleBooleanValue>>

    @GET("UserEngine/UserAddressServlet")
    fun getAllUserAddresses(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<UserAddresses>>

    /**
     * GroupAnalyticsServlet has a list read keyed by typeOfList and a summary read keyed by
     * typeOfData. Both send a nullable type string and share the DataWText type.
     */
    @GET("AnalyticsEngine/GroupAnalyticsServlet")
    fun getAnalyticsInfoList(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("typeOfList") typeOfList: Int,
        @Query("type") type: String?
    ): Observable<BaseEntityWList<DataWText>>

    @GET("AnalyticsEngine/GroupAnalyticsServlet")
    fun getAnalyticsSummary(
        @Query("userId") userId: Int,
        @Query("groupId") groupId: Int,
        @Query("typeOfData") typeOfData: Int,
        @Query("type") type: String?
    ): Observable<BaseEntity<DataWText>>

    /**
     * Sends only userId and declares a list of OrderFilterEntity.
     */
    @GET("OrderEngine/FetchOrderFilterEntities")
    fun getOrderFilterList(
        @Query("userId") userId: Int
    ): Observable<BaseEntityWList<OrderFilterEntity>>
}
