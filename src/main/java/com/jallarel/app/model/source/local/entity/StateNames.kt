/*
 * Holds a state name and a mutable selection flag, mapped to the JSON keys state and isSelected
 * and parcelled as a string, then an int.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateNames(
    @Json(name = "state")
    val state: String,
    @Json(name = "isSelected")
    var isSelected: Boolean,

):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateNames> {
        override fun createFromParcel(parcel: Parcel): StateNames {
            // Reads in the same order that writeToParcel wrote; a null string fails the !! check.
            return StateNames(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StateNames?> {
            return arrayOfNulls(size)
        }
    }
}
