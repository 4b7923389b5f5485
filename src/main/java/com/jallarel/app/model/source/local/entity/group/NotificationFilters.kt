/*
 * Pairs a filter label with a mutable selection flag. It can be decoded from JSON through the
 * generated adapter and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationFilters(

    @Json(name = "filter") val filter: String,
    @Json(name = "isSelected") var isSelected: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filter)
        // Stores the flag as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isSelected == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationFilters> {
        override fun createFromParcel(parcel: Parcel): NotificationFilters {
            // readString()!! throws if filter was null in the parcel.
            return NotificationFilters(
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NotificationFilters?> {
            return arrayOfNulls(size)
        }
    }

}
