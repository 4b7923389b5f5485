/*
 * Holds a relationship manager's required name and phone. They are read from JSON under rmName and
 * rmPhone and parcelled as two strings, name first.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipManager(
    @Json(name = "rmName")
    val rmName: String,
    @Json(name = "rmPhone")
    val rmPhone: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rmName)
        parcel.writeString(rmPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RelationshipManager> {
        override fun createFromParcel(parcel: Parcel): RelationshipManager {
            // The !! turns a null string into a NullPointerException; writeToParcel never writes
            // null because both properties are non-null.
            return RelationshipManager(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RelationshipManager?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationshipManager> = Creator()
    }
}
