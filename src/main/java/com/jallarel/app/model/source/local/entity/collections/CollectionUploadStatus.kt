/*
 * Holds an upload status, read from the JSON key "value", and a policy-selected flag, and flattens
 * both into a Parcel as two ints in declaration order, which createFromParcel must read back in
 * the same order.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionUploadStatus(
    @Json(name = "value") val status: Boolean,
    @Json(name = "isPolicySelected") val isPolicySelected: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(if (isPolicySelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionUploadStatus> {
        override fun createFromParcel(parcel: Parcel): CollectionUploadStatus {
            return CollectionUploadStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CollectionUploadStatus?> {
            return arrayOfNulls(size)
        }
    }
}
