/*
 * Defines Group, a group record that Moshi builds from JSON through a generated adapter and that
 * Android can pass between components as a Parcelable. The private Parcel constructor and
 * writeToParcel are written by hand, so they must agree on the order and encoding of every field.
 * The explicit equals, hashCode and toString replace the ones a data class would generate, and
 * each covers all 44 properties. The top-level functions convert between Group, NewGroup,
 * GroupAndCatalog and SocialUpdate. Along the way they blank, zero or time-stamp several fields
 * rather than copying them, so a round trip does not give back the same values.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import java.sql.Timestamp

/**
 * Several JSON keys differ from the property names: lastCatalogName maps to lastCatalogueName,
 * ownerInviteLink to groupInviteLink, ownerDpUrl to ownerDp, returnPolicy to returnPolicyNum and
 * groupCatalogReviewUrl to groupReviewCreativeUrl. Renaming a property does not change its key,
 * but renaming the key does. With the generated adapter, a property that has a default takes it
 * when its key is missing. So a missing offerJson gives a one-element list holding Coupons("", "",
 * 0), not null or an empty list.
 */
@JsonClass(generateAdapter = true)
data class Group(
    @field:Json(name = "promotionScore") val promotionScore: Int,
    @field:Json(name = "isOwner") val isOwner: Boolean,
    @field:Json(name = "termsAccepted") var termsAccepted: Boolean = true,
    @field:Json(name = "dpUrl") var dpUrl: String,
    @field:Json(name = "isVisitor") var isVisitor: Boolean = false,
    @field:Json(name = "numOfCoins") val numOfCoins: Int = 0,
    @field:Json(name = "groupId") val groupId: Int,
    @field:Json(name = "groupName") var groupName: String,
    @field:Json(name = "chatNumber") var chatNumber: String,
    @field:Json(name = "lastCatalogName") val lastCatalogueName: String?,
    @field:Json(name = "counter") var counter: Int,
    @field:Json(name = "lastCatalogTime") val lastCatalogueTime: String,
    @field:Json(name = "createdDate") val createdDate: String?,
    @field:Json(name = "ownerInviteLink") val groupInviteLink: String,
    @field:Json(name = "participantInviteLink") val participantInviteLink: String,
    @field:Json(name = "shortInfo") var shortInfo: String,
    @field:Json(name = "isPublic") var isPublic: Boolean,

    @field:Json(name = "ownerId") var ownerId: Int,
    @field:Json(name = "ownerName") var ownerName: String,
    @field:Json(name = "ownerDpUrl") var ownerDp: String,
    @field:Json(name = "city") var city: String,
    @field:Json(name = "categoryName") var categoryName: String,
    @field:Json(name = "verificationType") var verificationType: Int,
    @field:Json(name = "ownerStatus") var ownerStatus: Int,
    @field:Json(name = "categories") var categories: String?,
    @field:Json(name = "groupPlan") var groupPlan: Int,
    @field:Json(name = "isCodFree") var isCodFree: Boolean = false,
    @field:Json(name = "isCodAvailable") var isCodAvailable: Boolean,
    @field:Json(name = "salePer") var salePer: Float,
    @field:Json(name = "isShippingFree") var isShippingFree: Boolean,
    @field:Json(name = "groupCatalogCreativeUrl") var groupCatalogCreativeUrl: String?,
    @field:Json(name = "groupVideoId") var groupVideoId: String?,
    @field:Json(name = "maxMargin") var maxMargin: Float,
    @field:Json(name = "maxCashbackPerOrder") var maxCashbackPerOrder: Int,
    @field:Json(name = "returnPolicy") var returnPolicyNum: Int,
    @field:Json(name = "isPinned") var isPinned: Boolean = false,
    @field:Json(name = "isShipsafeEnabled") val isShipsafeEnabled: Boolean = false,
    @field:Json(name = "groupCatalogReviewUrl") var groupReviewCreativeUrl: String?,
    @field:Json(name = "commentCount") var commentCount: Int = 0,
    @field:Json(name = "reviewCount") var reviewCount: Int = 0,
    @field:Json(name = "offerJson") var offerJson: List<Coupons>? = listOf(Coupons("", "", 0)),
    @field:Json(name = "actionString") var actionString: String? = "",
    @field:Json(name = "actionType") var actionType: String? = "",
    @field:Json(name = "categoryId") var categoryId: Int? = 0
) : Parcelable {
    // Reads the values in exactly the order writeToParcel writes them, matched by position only.
    // Inserting, removing or reordering a field on one side shifts every later read. Booleans come
    // back from ints, where any value other than 0 is true. The !! reads line up with non-null
    // String properties, which writeToParcel always writes as real strings.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!, //ownerName
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(), //verificationType
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0, //isPinned
        parcel.readInt() != 0, //isShipsafeEnabled
        parcel.readString(), //review creative
        parcel.readInt(), //comment count
        parcel.readInt(), //review count
        if (parcel.readInt() == 0) null else { //offer json
            // The offer list was written as a presence flag, then a size, then each coupon in
            // turn. For example, two coupons arrive as 1, 2, coupon A, coupon B. A flag of 0 means
            // null and no size follows.
            val size = parcel.readInt()
            val list = ArrayList<Coupons>(size)
            var i = 0
            while (i != size) {
                // Each coupon is read by its own CREATOR straight from this parcel, so Coupons
                // must read exactly as many values as its writeToParcel wrote. Otherwise
                // actionString and every later field would be misread.
                list.add(Coupons.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    // Writes the fields in declaration order, matching the private constructor read for read. Any
    // new field must be added at the same position in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promotionScore)
        // Booleans are written as 1 or 0 because the constructor reads them back with readInt() !=
        // 0.
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(if (termsAccepted) 1 else 0)
        parcel.writeString(dpUrl)
        parcel.writeInt(if (isVisitor) 1 else 0)
        parcel.writeInt(numOfCoins)
        parcel.writeInt(groupId)
        parcel.writeString(groupName)
        parcel.writeString(chatNumber)
        parcel.writeString(lastCatalogueName)
        parcel.writeInt(counter)
        parcel.writeString(lastCatalogueTime)
        parcel.writeString(createdDate)
        parcel.writeString(groupInviteLink)
        parcel.writeString(participantInviteLink)
        parcel.writeString(shortInfo)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeInt(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(ownerDp)
        parcel.writeString(city)
        parcel.writeString(categoryName)
        parcel.writeInt(verificationType)
        parcel.writeInt(ownerStatus)
        parcel.writeString(categories)
        parcel.writeInt(groupPlan)
        parcel.writeInt(if (isCodFree) 1 else 0)
        parcel.writeInt(if (isCodAvailable) 1 else 0)
        parcel.writeFloat(salePer)
        parcel.writeInt(if (isShippingFree) 1 else 0)
        parcel.writeString(groupCatalogCreativeUrl)
        parcel.writeString(groupVideoId)
        parcel.writeFloat(maxMargin)
        parcel.writeInt(maxCashbackPerOrder)
        parcel.writeInt(returnPolicyNum)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isShipsafeEnabled) 1 else 0)
        parcel.writeString(groupReviewCreativeUrl)
        parcel.writeInt(commentCount)
        parcel.writeInt(reviewCount)
        // The mutable property is copied into a local val so Kotlin can smart-cast it to non-null
        // after the null check. A var property cannot be smart-cast.
        val offerJson = offerJson
        if (offerJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerJson.size)
            for (coupons in offerJson) {
                // The same flags are passed to each coupon, and the coupons are written one after
                // another inside this parcel rather than as a separate parcelable.
                coupons.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(actionString)
        parcel.writeString(actionType)
        // Copied to a local val for the same smart-cast reason as offerJson.
        val categoryId = categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Compares all properties, including the mutable ones. A Group used as a map key or set
    // element stops matching if any var changes after it is inserted.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (promotionScore != other.promotionScore) return false
        if (isOwner != other.isOwner) return false
        if (termsAccepted != other.termsAccepted) return false
        if (dpUrl != other.dpUrl) return false
        if (isVisitor != other.isVisitor) return false
        if (numOfCoins != other.numOfCoins) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (chatNumber != other.chatNumber) return false
        if (lastCatalogueName != other.lastCatalogueName) return false

        if (counter != other.counter) return false
        if (lastCatalogueTime != other.lastCatalogueTime) return false
        if (createdDate != other.createdDate) return false
        if (groupInviteLink != other.groupInviteLink) return false
        if (participantInviteLink != other.participantInviteLink) return false
        if (shortInfo != other.shortInfo) return false
        if (isPublic != other.isPublic) return false
        if (ownerId != other.ownerId) return false

        if (ownerName != other.ownerName) return false
        if (ownerDp != other.ownerDp) return false
        if (city != other.city) return false
        if (categoryName != other.categoryName) return false
        if (verificationType != other.verificationType) return false
        if (ownerStatus != other.ownerStatus) return false
        if (categories != other.categories) return false
        if (groupPlan != other.groupPlan) return false

        if (isCodFree != other.isCodFree) return false

        if (isCodAvailable != other.isCodAvailable) return false
        // The two Float fields are checked with compareTo instead of ==.
        if (salePer.compareTo(other.salePer) != 0) return false
        if (isShippingFree != other.isShippingFree) return false
        if (groupCatalogCreativeUrl != other.groupCatalogCreativeUrl) return false
        if (groupVideoId != other.groupVideoId) return false
        if (maxMargin.compareTo(other.maxMargin) != 0) return false
        if (maxCashbackPerOrder != other.maxCashbackPerOrder) return false
        if (returnPolicyNum != other.returnPolicyNum) return false

        if (isPinned != other.isPinned) return false
        if (isShipsafeEnabled != other.isShipsafeEnabled) return false
        if (groupReviewCreativeUrl != other.groupReviewCreativeUrl) return false
        if (commentCount != other.commentCount) return false
        if (reviewCount != other.reviewCount) return false
        // The offer lists are compared element by element, so this result depends on
        // Coupons.equals. A null list equals only another null list.
        if (offerJson != other.offerJson) return false
        if (actionString != other.actionString) return false
        if (actionType != other.actionType) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    // Folds every field compared by equals into a running total, multiplying by 31 at each step,
    // so equal groups give equal hashes. Booleans count as 1 or 0 and null values as 0, and the
    // Int arithmetic wraps on overflow. For example, promotionScore 2 and isOwner true give 31*2+1
    // = 63 before termsAccepted is added.
    override fun hashCode(): Int {
        var result = promotionScore
        result = 31 * result + (if (isOwner) 1 else 0)
        result = 31 * result + (if (termsAccepted) 1 else 0)
        result = 31 * result + dpUrl.hashCode()
        result = 31 * result + (if (isVisitor) 1 else 0)
        result = 31 * result + numOfCoins
        result = 31 * result + groupId
        result = 31 * result + groupName.hashCode()
        result = 31 * result + chatNumber.hashCode()
        result = 31 * result + (lastCatalogueName?.hashCode() ?: 0)

        result = 31 * result + counter
        result = 31 * result + lastCatalogueTime.hashCode()
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + groupInviteLink.hashCode()
        result = 31 * result + participantInviteLink.hashCode()
        result = 31 * result + shortInfo.hashCode()
        result = 31 * result + (if (isPublic) 1 else 0)
        result = 31 * result + ownerId

        result = 31 * result + ownerName.hashCode()
        result = 31 * result + ownerDp.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + verificationType
        result = 31 * result + ownerStatus
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + groupPlan

        result = 31 * result + (if (isCodFree) 1 else 0)
        result = 31 * result + (if (isCodAvailable) 1 else 0)
        result = 31 * result + salePer.hashCode()
        result = 31 * result + (if (isShippingFree) 1 else 0)
        result = 31 * result + (groupCatalogCreativeUrl?.hashCode() ?: 0)
        result = 31 * result + (groupVideoId?.hashCode() ?: 0)
        result = 31 * result + maxMargin.hashCode()
        result = 31 * result + maxCashbackPerOrder
        result = 31 * result + returnPolicyNum

        result = 31 * result + (if (isPinned) 1 else 0)
        result = 31 * result + (if (isShipsafeEnabled) 1 else 0)
        result = 31 * result + (groupReviewCreativeUrl?.hashCode() ?: 0)
        result = 31 * result + commentCount
        result = 31 * result + reviewCount
        // offerJson is nullable, and this is Kotlin's Any?.hashCode() extension, which returns 0
        // for null.
        result = 31 * result + offerJson.hashCode()
        result = 31 * result + (actionString?.hashCode() ?: 0)
        result = 31 * result + (actionType?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)

        return result
    }

    // Prints every field under its property name rather than its JSON key, including the invite
    // links, chat number and owner details.
    override fun toString(): String {
        return "Group(promotionScore=$promotionScore, isOwner=$isOwner, termsAccepted=$termsAccepted, dpUrl=$dpUrl, isVisitor=$isVisitor, numOfCoins=$numOfCoins, groupId=$groupId, groupName=$groupName, chatNumber=$chatNumber, lastCatalogueName=$lastCatalogueName, counter=$counter, lastCatalogueTime=$lastCatalogueTime, createdDate=$createdDate, groupInviteLink=$groupInviteLink, participantInviteLink=$participantInviteLink, shortInfo=$shortInfo, isPublic=$isPublic, ownerId=$ownerId, ownerName=$ownerName, ownerDp=$ownerDp, city=$city, categoryName=$categoryName, verificationType=$verificationType, ownerStatus=$ownerStatus, categories=$categories, groupPlan=$groupPlan, isCodFree=$isCodFree, isCodAvailable=$isCodAvailable, salePer=$salePer, isShippingFree=$isShippingFree, groupCatalogCreativeUrl=$groupCatalogCreativeUrl, groupVideoId=$groupVideoId, maxMargin=$maxMargin, maxCashbackPerOrder=$maxCashbackPerOrder, returnPolicyNum=$returnPolicyNum, isPinned=$isPinned, isShipsafeEnabled=$isShipsafeEnabled, groupReviewCreativeUrl=$groupReviewCreativeUrl, commentCount=$commentCount, reviewCount=$reviewCount, offerJson=$offerJson, actionString=$actionString, actionType=$actionType, categoryId=$categoryId)"
    }

    // Naming the companion CREATOR gives Group a static field of that name, which is where the
    // Android Parcelable machinery looks for the creator.
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group = Group(parcel)

        /**
         * The array starts filled with nulls and the caller fills it.
         */
        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Copies the stored group fields and zeroes the stats and counters that aren't stored here.
 * isHidden comes from the catalog, not the group. A null offerJson on the stored group becomes
 * an empty offer list.
 */
fun groupAndCatalogToNewGroup(group: GroupAndCatalog): NewGroup {
    // Besides the zeroed stats, groupCatalogCreativeUrl and groupVideoId are blanked and
    // returnPolicyNum is set to 0 even though the stored Group holds them. termsAccepted,
    // isPinned, the last-catalogue fields, the counts, actionString, actionType and categoryId are
    // not carried over at all. The catalog is converted through catalogsToCatalog, and
    // catalogSuggested is always null.
    return NewGroup(
        connections = 0,
        catalogTag = "",
        promotionScore = group.group.promotionScore,
        isOwner = group.group.isOwner,
        dpUrl = group.group.dpUrl,
        isVisitor = group.group.isVisitor,
        groupId = group.group.groupId,
        groupName = group.group.groupName,
        ownerDp = group.group.ownerDp,
        city = group.group.city,
        categoryName = group.group.categoryName,
        chatNumber = group.group.chatNumber,
        counter = group.group.counter,
        numOfCoins = 0,
        createdDate = group.group.createdDate,
        groupInviteLink = group.group.groupInviteLink,
        participantInviteLink = group.group.participantInviteLink,
        shortInfo = group.group.shortInfo,
        isPublic = group.group.isPublic,
        ownerId = group.group.ownerId,
        ownerName = group.group.ownerName,
        catalog = catalogsToCatalog(group.catalog),
        catalogSuggested = null,
        verificationType = group.group.verificationType,
        ownerStatus = group.group.ownerStatus,
        categories = group.group.categories,
        groupPlan = group.group.groupPlan,
        isCodFree = group.group.isCodFree,
        isCodAvailable = group.group.isCodAvailable,
        salePer = group.group.salePer,
        isShippingFree = group.group.isShippingFree,
        groupCatalogCreativeUrl = "",
        groupVideoId = "",
        maxMargin = group.group.maxMargin,
        maxCashbackPerOrder = group.group.maxCashbackPerOrder,
        groupReviewCreativeUrl = group.group.groupReviewCreativeUrl,
        rating = 0f,
        returnPolicyNum = 0,
        isHidden = group.catalog.isHidden,
        offerJson = group.group.offerJson ?: emptyList()
    )
}

/**
 * Keeps only isOwner, groupId, groupName and ownerId from the source group. Every other field gets
 * a fixed value regardless of the input: empty strings, zeros, isVisitor false, verificationType
 * 3, ownerStatus 1, and COD and free shipping all true. Passing the result through myGroupToGroup
 * therefore gives a Group that carries those fixed values, not the original ones.
 */
fun groupToMyGroup(group: Group): NewGroup =
    NewGroup(
        connections = 0,
        catalogTag = "",
        promotionScore = 0,
        isOwner = group.isOwner,
        dpUrl = "",
        isVisitor = false,
        groupId = group.groupId,
        groupName = group.groupName,
        ownerDp = "",
        city = "",
        categoryName = "",
        chatNumber = "",
        counter = 0,
        numOfCoins = 0,
        createdDate = "",
        groupInviteLink = "",
        participantInviteLink = "",
        shortInfo = "",
        isPublic = false,
        ownerId = group.ownerId,
        ownerName = "",
        catalog = null,
        catalogSuggested = null,
        verificationType = 3,
        ownerStatus = 1,
        categories = "",
        groupPlan = 0,
        isCodFree = true,
        isCodAvailable = true,
        salePer = 0f,
        isShippingFree = true,
        groupCatalogCreativeUrl = "",
        groupVideoId = "",
        maxMargin = 0f,
        maxCashbackPerOrder = 0,
        groupReviewCreativeUrl = "",
        rating = 0f,
        returnPolicyNum = 0,
        isHidden = false,
        offerJson = emptyList()
    )

/**
 * lastCatalogueTime is stamped with the time of conversion, not copied, so converting the same group
 * twice gives different times. lastCatalogueName and counter are reset, and reviewCount is zeroed
 * instead of copied.
 */
fun myGroupToGroup(group: NewGroup): Group =
    Group(
        isOwner = group.isOwner,
        promotionScore = group.promotionScore,
        isVisitor = group.isVisitor,
        dpUrl = group.dpUrl,
        groupId = group.groupId,
        groupName = group.groupName,
        lastCatalogueName = "",
        counter = 0,
        lastCatalogueTime = Timestamp(System.currentTimeMillis()).toString(),
        createdDate = group.createdDate,
        groupInviteLink = group.groupInviteLink,
        participantInviteLink = group.participantInviteLink,
        shortInfo = group.shortInfo,
        isPublic = group.isPublic,
        chatNumber = group.chatNumber,
        ownerId = group.ownerId,
        ownerName = group.ownerName,
        ownerDp = group.ownerDp,
        city = group.city,
        categoryName = group.categoryName,
        numOfCoins = group.numOfCoins,
        verificationType = group.verificationType,
        categories = group.categories,
        ownerStatus = group.ownerStatus,
        groupPlan = group.groupPlan,
        isCodAvailable = group.isCodAvailable,
        salePer = group.salePer,
        isShippingFree = group.isShippingFree,
        groupCatalogCreativeUrl = group.groupCatalogCreativeUrl,
        groupVideoId = group.groupVideoId,
        maxMargin = group.maxMargin,
        maxCashbackPerOrder = group.maxCashbackPerOrder,
        returnPolicyNum = group.returnPolicyNum,
        groupReviewCreativeUrl = group.groupReviewCreativeUrl,
        reviewCount = 0,
        offerJson = group.offerJson,
        categoryId = group.categoryId
    )

/**
 * Marks the result as a visitor's view: isOwner is false, isVisitor is true and groupInviteLink is
 * blank, while participantInviteLink is copied. ownerStatus is derived rather than copied. A
 * verificationType equal to or above VerificationType.SUPPLIER.value gives UserStatus.VERIFIED,
 * and anything lower gives UserStatus.OK. lastCatalogueTime is the conversion time as text in
 * java.sql.Timestamp's year-month-day hour:minute:second.nanos form. Properties not named here
 * take their defaults: termsAccepted true, isCodFree false, isPinned false, zero counts,
 * actionString "", categoryId 0, and the one-coupon offer list.
 */
fun socialUpdatesToGroup(socialUpdate: SocialUpdate): Group =
    Group(
        isOwner = false,
        groupId = socialUpdate.groupId,
        groupName = socialUpdate.groupName,
        lastCatalogueName = "",
        counter = 0,
        lastCatalogueTime = Timestamp(System.currentTimeMillis()).toString(),
        createdDate = socialUpdate.createdDate,
        groupInviteLink = "",
        participantInviteLink = socialUpdate.participantInviteLink,
        shortInfo = socialUpdate.shortInfo,
        isPublic = socialUpdate.isPublic,
        chatNumber = socialUpdate.chatNumber,
        ownerId = socialUpdate.ownerId,
        ownerName = socialUpdate.ownerName,
        ownerDp = socialUpdate.ownerDp,
        city = socialUpdate.city,
        categoryName = socialUpdate.categoryName,
        numOfCoins = socialUpdate.numOfCoins,
        verificationType = socialUpdate.verificationType,
        categories = socialUpdate.categories,
        ownerStatus = if (socialUpdate.verificationType >= VerificationType.SUPPLIER.value) UserStatus.VERIFIED.value else UserStatus.OK.value,
        dpUrl = socialUpdate.dpUrl,
        promotionScore = socialUpdate.promotionScore,
        isShippingFree = socialUpdate.isShippingFree,
        groupPlan = socialUpdate.groupPlan,
        isCodAvailable = socialUpdate.isCodAvailable,
        salePer = socialUpdate.salePer,
        groupCatalogCreativeUrl = socialUpdate.groupCatalogCreativeUrl,
        groupVideoId = socialUpdate.groupVideoId,
        maxMargin = 0f,
        maxCashbackPerOrder = 0,
        returnPolicyNum = socialUpdate.returnPolicyNum,
        groupReviewCreativeUrl = socialUpdate.groupReviewCreativeUrl,
        isVisitor = true,
    )

// The receiver forms that most callers use.
@JvmName("myGroupToGroupOf") fun NewGroup.myGroupToGroup(): Group = myGroupToGroup(this)
/**
 * The JvmName is needed because an extension on NewGroup compiles to a static method taking one
 * NewGroup, the same JVM signature as the top-level myGroupToGroup. Without a distinct name the
 * two would clash.
 */
@JvmName("socialUpdatesToGroupOf") fun SocialUpdate.socialUpdatesToGroup(): Group = socialUpdatesToGroup(this)
/**
 * The body passes this as an argument, which matches only the one-parameter top-level function. So
 * the extension calls that function rather than itself.
 */
@JvmName("groupAndCatalogToNewGroupOf") fun GroupAndCatalog.groupAndCatalogToNewGroup(): NewGroup = groupAndCatalogToNewGroup(this)
