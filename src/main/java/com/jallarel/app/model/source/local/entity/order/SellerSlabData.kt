/*
 * Holds a seller's rtoPercentage and an image URL, parsed from JSON by a Moshi-generated adapter
 * and sent between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerSlabData(
    @Json(name = "rtoPercentage") val rtoPercentage: Int,
    @Json(name = "imageUrl")  val imageUrl: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rtoPercentage)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerSlabData> {
        /**
         * Reads the int first and then the string, matching writeToParcel; readString()!! throws
         * if a null string sits in that slot.
         */
        override fun createFromParcel(parcel: Parcel): SellerSlabData {
            return SellerSlabData(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SellerSlabData?> {
            return arrayOfNulls(size)
        }
    }
}
