/*
 * Wraps a single string read from the JSON key value and carries it through a Parcel as one
 * string.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupUserCount(
    @Json(name = "value") val value: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupUserCount> {
        override fun createFromParcel(parcel: Parcel): GroupUserCount {
            // The parcel must hold exactly the one string written by writeToParcel; reading a null
            // fails at the !! check.
            return GroupUserCount(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupUserCount?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupUserCount> = Creator()
    }
}
