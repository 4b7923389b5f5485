/*
 * Carries a boolean flag with a required popup text and an optional popup title, mapped to the
 * JSON keys value, popupText and popupTitle and made Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BooleanWTwoMessage(
    @Json(name = "value")
    val value: Boolean,

    @Json(name = "popupText")
    val popupText: String,

    @Json(name = "popupTitle")
    val popupTitle: String?


    ):Parcelable {

    /**
     * The write order here, int then text then title, is the order createFromParcel reads.
     * writeString accepts null, so a missing title travels as a null string and is read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (value) 1 else 0)
        parcel.writeString(popupText)
        parcel.writeString(popupTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BooleanWTwoMessage> {
        override fun createFromParcel(parcel: Parcel): BooleanWTwoMessage {
            return BooleanWTwoMessage(
                parcel.readInt() != 0,
                parcel.readString()!!.toString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BooleanWTwoMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanWTwoMessage> = Creator()
    }
}
