/*
 * Holds one string from the JSON key value and writes and reads it as a single Parcel string, the
 * same shape as GroupUserCount under a separate type.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupUserCountDealership(
    @Json(name = "value") val value: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupUserCountDealership> {
        override fun createFromParcel(parcel: Parcel): GroupUserCountDealership {
            // Reads back the one string written by writeToParcel; a null there throws at the !!
            // check.
            return GroupUserCountDealership(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupUserCountDealership?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupUserCountDealership> = Creator()
    }
}
