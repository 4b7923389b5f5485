/*
 * Holds one group record decoded from JSON by Moshi and lets it cross Android component or process
 * boundaries as a Parcelable. Data enters through the generated Moshi adapter, which fills the
 * constructor by JSON key. writeToParcel then flattens every property in declaration order, and
 * the nested Creator rebuilds an instance by reading the same sequence back into the constructor.
 * Both sides share one wire format: nullable numbers and lists carry a leading presence flag or
 * size, and booleans travel as 1 or 0. Hand-written toString, hashCode and equals each cover every
 * constructor property.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGroup(
        @Json(name = "rating")
        var rating: Float?,
        @Json(name = "connections")
        var connections: Int?,
        @Json(name = "catalogTag")
        var catalogTag: String?,
        @Json(name = "promotionScore")
        val promotionScore: Int,
        @Json(name = "isOwner")
        val isOwner: Boolean,
        @Json(name = "dpUrl")
        var dpUrl: String,
        @Json(name = "isVisitor")
        var isVisitor: Boolean = false,
        @Json(name = "numOfCoins")
        val numOfCoins: Int = 0,


        @Json(name = "groupId")
        val groupId: Int,                                  //Group id
        @Json(name = "groupName")
        var groupName: String,                                  //Group name
        @Json(name = "ownerDpUrl")
        var ownerDp: String,                                   //Group owner dp
        @Json(name = "city")
        var city: String,                               //Group city
        @Json(name = "categoryName")
        var categoryName: String,                              //Group category name
        @Json(name = "chatNumber")
        var chatNumber: String,                                   //Group chat number
        @Json(name = "counter")
        var counter: Int,
        @Json(name = "createdDate")
        val createdDate: String?,                              //Group creation date
        @Json(name = "ownerInviteLink")
        val groupInviteLink: String,
        @Json(name = "participantInviteLink")
        val participantInviteLink: String,
        @Json(name = "shortInfo")
        var shortInfo: String,                               //Group short description
        @Json(name = "isPublic")
        var isPublic: Boolean,                                   //public or private group
        @Json(name = "ownerId")
        var ownerId: Int,                                       //Group owner id
        @Json(name = "ownerName")
        var ownerName: String,                                 //Group owner name
        @Json(name = "catalog")
        val catalog: Catalogs?,           //Group catalog
        @Json(name = "catalogs")
        val catalogSuggested: List<CatalogsSuggested>?, //Group suggested catalog
        @Json(name = "verificationType")
        var verificationType: Int,
        @Json(name = "ownerStatus")
        var ownerStatus: Int,
        @Json(name = "categories")
        var categories: String?,       //Group categories string
        @Json(name = "groupPlan")
        var groupPlan: Int,   // Group plan type
        @Json(name = "isCodFree")
        var isCodFree: Boolean = false,                             //Group COD free
        @Json(name = "isCodAvailable")
        var isCodAvailable: Boolean,  // COD enable
        @Json(name = "salePer")
        var salePer: Float,            //Group sale percentage
        @Json(name = "isShippingFree")
        var isShippingFree: Boolean,   //Group Shipping free
        @Json(name = "groupCatalogCreativeUrl")
        var groupCatalogCreativeUrl: String?,  //Group catalog creative URL
        @Json(name = "groupVideoId")
        var groupVideoId: String?,          //Group video id
        @Json(name = "maxMargin")
        var maxMargin: Float,                  //Group max sale margin
        @Json(name = "maxCashbackPerOrder")
        var maxCashbackPerOrder: Int,            //Max cashback per order
        @Json(name = "returnPolicy")
        var returnPolicyNum: Int,      //Group return policy number
        @Json(name = "isPinned")
        var isPinned: Boolean = false,                              //Group pinned true/false
        @Json(name = "isShipsafeEnabled")
        val isShipsafeEnabled: Boolean = false,        //Group Shipsafe true/false
        @Json(name = "groupCatalogReviewUrl")
        var groupReviewCreativeUrl: String?,
        @Json(name = "isConnected")
        var isConnected: Boolean = false,
        @Json(name = "isHidden")
        var isHidden: Boolean? = false,
        @Json(name = "offerJson")
        var offerJson: List<Coupons> = listOf(Coupons("", "", 0)),
        @Json(name = "categoryId")
        var categoryId: Int?=0
) : NewGroupWSuggestions(ViewType.catalog) {



    // Writes every property in constructor order, and createFromParcel reads them back in exactly
    // that order with no field tags. Adding, removing or reordering a write without the matching
    // read shifts every later value. flags is only passed down to the nested catalog, suggestion
    // and coupon writers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A nullable number goes as a presence flag followed by the value. A rating of 4.5
            // writes 1 and then 4.5f, while null writes only 0, and the reader then returns null
            // without consuming a float.
            rating?.let {
                writeInt(1)
                writeFloat(it)
            }
                    ?: writeInt(0)
            connections?.let {
                writeInt(1)
                writeInt(it)
            }
                    ?: writeInt(0)
            // writeString accepts null, so nullable strings need no separate flag. On the read
            // side, non-null properties assert the result with !!.
            writeString(catalogTag)
            writeInt(promotionScore)
            // Booleans travel as 1 or 0 and are read back with != 0, so any non-zero int reads as
            // true.
            writeInt(if (isOwner) 1 else 0)
            writeString(dpUrl)
            writeInt(if (isVisitor) 1 else 0)
            writeInt(numOfCoins)
            writeInt(groupId)
            writeString(groupName)
            writeString(ownerDp)
            writeString(city)
            writeString(categoryName)
            writeString(chatNumber)
            writeInt(counter)
            writeString(createdDate)
            writeString(groupInviteLink)
            writeString(participantInviteLink)
            writeString(shortInfo)
            writeInt(if (isPublic) 1 else 0)
            writeInt(ownerId)
            writeString(ownerName)
            // The nested Catalogs writes its own fields into the same parcel right after the flag.
            // Its reader must consume exactly what its writer produced, or every field after it is
            // misread.
            catalog?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
                    ?: writeInt(0)
            // A nullable list writes the flag, then the size, then each element in order. Two
            // suggestions give 1, 2, first item, second item. Null gives just 0, which stays
            // distinct from an empty list, written as 1 then 0.
            catalogSuggested?.let {
                writeInt(1)
                writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(this, flags)
                }
            }
                    ?: writeInt(0)
            writeInt(verificationType)
            writeInt(ownerStatus)
            writeString(categories)
            writeInt(groupPlan)
            writeInt(if (isCodFree) 1 else 0)
            writeInt(if (isCodAvailable) 1 else 0)
            writeFloat(salePer)
            writeInt(if (isShippingFree) 1 else 0)
            writeString(groupCatalogCreativeUrl)
            writeString(groupVideoId)
            writeFloat(maxMargin)
            writeInt(maxCashbackPerOrder)
            writeInt(returnPolicyNum)
            writeInt(if (isPinned) 1 else 0)
            writeInt(if (isShipsafeEnabled) 1 else 0)
            writeString(groupReviewCreativeUrl)
            writeInt(if (isConnected) 1 else 0)
            // isHidden has three states, so it takes two ints. Null writes 0, true writes 1 then
            // 1, and false writes 1 then 0.
            isHidden?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                    ?: writeInt(0)

            // offerJson is non-null, so it carries no presence flag, only the size followed by
            // each coupon. An empty list writes just 0.
            offerJson.let {
                writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(this, flags)
                }
            }
            // categoryId is written last, so its flag and value must remain the final reads in
            // createFromParcel.
            categoryId?.let {
                writeInt(1)
                writeInt(it)
            }
                    ?: writeInt(0)
        }
    }

    // Returning 0 declares no special contents, such as file descriptors, in the flattened data.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds NewGroup instances from a parcel. It is published to the framework through the
    // CREATOR field in the companion object.
    class Creator : Parcelable.Creator<NewGroup> {
        override fun createFromParcel(parcel: Parcel): NewGroup {

            // Arguments are passed positionally and evaluated left to right, which is what lets
            // these sequential reads land in the right parameters. The read order must therefore
            // match both the constructor's parameter order and the write order in writeToParcel.
            return NewGroup(
                    parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else Catalogs.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let {
                        // Reads the size only when the presence flag is non-zero, then
                        // preallocates the list with that capacity. A stored size of 0 yields an
                        // empty but non-null list.
                        if (it == 0) null else parcel.readInt().let { size ->
                            ArrayList<CatalogsSuggested>(size).apply {
                                // Counts up until exactly size suggestions have been read, each
                                // one consuming its own fields from the parcel.
                                var i = 0
                                while (i != size) {
                                    add(CatalogsSuggested.CREATOR.createFromParcel(parcel))
                                    i++
                                }
                            }
                        }
                    },
                    parcel.readInt(),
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
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { size ->
                        ArrayList<Coupons>(size).apply {
                            // Coupons carry no presence flag on this side either, matching
                            // writeToParcel. The loop reads exactly the written count, so a
                            // written 0 yields an empty list.
                            var i = 0
                            while (i != size) {
                                add(Coupons.CREATOR.createFromParcel(parcel))
                                i++
                            }
                        }
                    },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        /**
         * Gives Parcelable-aware code a typed array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<NewGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewGroup> = Creator()
    }

    // Lists every constructor property in declaration order. Nested catalogs, suggestions and
    // coupons appear through their own toString.
    override fun toString(): String {
        return "NewGroup(rating=$rating, connections=$connections, catalogTag=$catalogTag, promotionScore=$promotionScore, isOwner=$isOwner, dpUrl=$dpUrl, isVisitor=$isVisitor, numOfCoins=$numOfCoins, groupId=$groupId, groupName=$groupName, ownerDp=$ownerDp, city=$city, categoryName=$categoryName, chatNumber=$chatNumber, counter=$counter, createdDate=$createdDate, groupInviteLink=$groupInviteLink, participantInviteLink=$participantInviteLink, shortInfo=$shortInfo, isPublic=$isPublic, ownerId=$ownerId, ownerName=$ownerName, catalog=$catalog, catalogSuggested=$catalogSuggested, verificationType=$verificationType, ownerStatus=$ownerStatus, categories=$categories, groupPlan=$groupPlan, isCodFree=$isCodFree, isCodAvailable=$isCodAvailable, salePer=$salePer, isShippingFree=$isShippingFree, groupCatalogCreativeUrl=$groupCatalogCreativeUrl, groupVideoId=$groupVideoId, maxMargin=$maxMargin, maxCashbackPerOrder=$maxCashbackPerOrder, returnPolicyNum=$returnPolicyNum, isPinned=$isPinned, isShipsafeEnabled=$isShipsafeEnabled, groupReviewCreativeUrl=$groupReviewCreativeUrl, isConnected=$isConnected, isHidden=$isHidden, offerJson=$offerJson, categoryId=$categoryId)"
    }

    // Folds every property in declaration order as result = 31 * result + fieldHash. Null and
    // false count as 0, true as 1, and Int arithmetic wraps silently on overflow. Most properties
    // are var, so changing one after the instance is stored in a hash-based set or map changes
    // this value.
    override fun hashCode(): Int {
        // The seed is the rating hash, or 0 when rating is null, so a group without a rating
        // starts the chain at 0.
        var result = rating?.hashCode() ?: 0
        result = 31 * result + (connections?.hashCode() ?: 0)
        result = 31 * result + (catalogTag?.hashCode() ?: 0)
        result = 31 * result + promotionScore
        result = 31 * result + (if (isOwner) 1 else 0)
        result = 31 * result + dpUrl.hashCode()
        result = 31 * result + (if (isVisitor) 1 else 0)
        result = 31 * result + numOfCoins
        result = 31 * result + groupId
        result = 31 * result + groupName.hashCode()
        result = 31 * result + ownerDp.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + chatNumber.hashCode()
        result = 31 * result + counter
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + groupInviteLink.hashCode()
        result = 31 * result + participantInviteLink.hashCode()
        result = 31 * result + shortInfo.hashCode()
        result = 31 * result + (if (isPublic) 1 else 0)
        result = 31 * result + ownerId
        result = 31 * result + ownerName.hashCode()
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + (catalogSuggested?.hashCode() ?: 0)
        result = 31 * result + verificationType
        result = 31 * result + ownerStatus
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + groupPlan
        result = 31 * result + (if (isCodFree) 1 else 0)
        result = 31 * result + (if (isCodAvailable) 1 else 0)
        // Float hashCode depends on the bit pattern, which agrees with the compareTo tests in
        // equals. Two NaN values hash and compare alike, while 0.0 and -0.0 differ in both.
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
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + offerJson.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        return result
    }

    // Compares the same properties that hashCode folds and returns false at the first mismatch, so
    // equal instances always produce equal hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything that is not a NewGroup, including null, is unequal.
        if (other !is NewGroup) return false

        if (rating != other.rating) return false
        if (connections != other.connections) return false
        if (catalogTag != other.catalogTag) return false
        if (promotionScore != other.promotionScore) return false
        if (isOwner != other.isOwner) return false
        if (dpUrl != other.dpUrl) return false
        if (isVisitor != other.isVisitor) return false
        if (numOfCoins != other.numOfCoins) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (ownerDp != other.ownerDp) return false
        if (city != other.city) return false
        if (categoryName != other.categoryName) return false
        if (chatNumber != other.chatNumber) return false
        if (counter != other.counter) return false
        if (createdDate != other.createdDate) return false
        if (groupInviteLink != other.groupInviteLink) return false
        if (participantInviteLink != other.participantInviteLink) return false
        if (shortInfo != other.shortInfo) return false
        if (isPublic != other.isPublic) return false
        if (ownerId != other.ownerId) return false
        if (ownerName != other.ownerName) return false
        if (catalog != other.catalog) return false
        if (catalogSuggested != other.catalogSuggested) return false
        if (verificationType != other.verificationType) return false
        if (ownerStatus != other.ownerStatus) return false
        if (categories != other.categories) return false
        if (groupPlan != other.groupPlan) return false
        if (isCodFree != other.isCodFree) return false
        if (isCodAvailable != other.isCodAvailable) return false
        // compareTo treats two NaN values as equal and 0.0 as unequal to -0.0, unlike a plain
        // float comparison, which keeps equals in step with the float hashes.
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
        if (isConnected != other.isConnected) return false
        // The nullable comparison keeps null apart from false, matching the three-state encoding
        // used in the parcel.
        if (isHidden != other.isHidden) return false
        // List equality compares elements pairwise in order, so the result depends on how Coupons
        // defines equals.
        if (offerJson != other.offerJson) return false
        if (categoryId != other.categoryId) return false

        return true
    }


}
