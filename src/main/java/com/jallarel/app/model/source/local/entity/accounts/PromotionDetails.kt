/*
 * Carries one promotion's data, which Moshi decodes from JSON and which passes between Android
 * components as a Parcelable. writeToParcel and the nested Creator must handle the ten fields in
 * the same order and with the same types, since a parcel holds no field names.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDetails(

    @Json(name = "promotionId")
    val promotionId: Int,
    @Json(name = "isLive")
    val isLive: Boolean,
    @Json(name = "coinAmount")
    val coinAmount: Int,
    @Json(name = "coinBalance")
    val coinBalance: Int,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "groupName")
    val groupName: String,

    @Json(name = "numOfImpressions")
    val numOfImpressions: Int,
    @Json(name = "numOfClicks")
    val numOfClicks: Int,
    @Json(name = "numOfJoins")
    val numOfJoins: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promotionId)
        // isLive is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(coinAmount)
        parcel.writeInt(coinBalance)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(groupName)
        parcel.writeInt(numOfImpressions)
        parcel.writeInt(numOfClicks)
        parcel.writeInt(numOfJoins)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromotionDetails> {
        override fun createFromParcel(parcel: Parcel): PromotionDetails {
            // Arguments are read in the exact order writeToParcel wrote them; the !! on each
            // string throws if a null string comes back, which the non-null properties never
            // write.
            return PromotionDetails(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromotionDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDetails> = Creator()
    }
}
