/*
 * Holds a group's promotion figures and popup text, which are read from JSON through the
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * the CREATOR's createFromParcel must stay in lockstep, because each field is written and read
 * back by position alone.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupPromotionDetails(
    @Json(name = "coinBalance")
    val coinBalance: Int,
    @Json(name = "todayOfferText")
    val todayOfferText: String,
    @Json(name = "todayOffer")
    val todayOffer: Int,
    @Json(name = "isActive")
    val isActive: Boolean,
    @Json(name = "visitors")
    val visitors: Int,
    @Json(name = "buyers")
    val buyers: Int,
    @Json(name = "joinees")
    val joinees: Int,
    @Json(name = "popupTitle")
    val popupTitle: String?,
    @Json(name = "popupText")
    val popupText: String?,
    @Json(name = "promotionStatus")
    val promotionStatus: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinBalance)
        parcel.writeString(todayOfferText)
        parcel.writeInt(todayOffer)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and createFromParcel maps
        // any nonzero value back to true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(visitors)
        parcel.writeInt(buyers)
        parcel.writeInt(joinees)
        // Only the two popup strings may be null here; the other three strings are non-null, which
        // is why createFromParcel asserts them with !!.
        parcel.writeString(popupTitle)
        parcel.writeString(popupText)
        parcel.writeString(promotionStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object this way provides.
     */
    companion object CREATOR : Parcelable.Creator<GroupPromotionDetails> {
        override fun createFromParcel(parcel: Parcel): GroupPromotionDetails {
            return GroupPromotionDetails(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupPromotionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
