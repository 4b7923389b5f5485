/*
 * Holds one integer step value that Moshi reads from the JSON key value and that Android can pass
 * in a Parcel as a single int.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedStepStatus(
    @field:Json(name = "value")
    val value: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedStepStatus> = Creator()
    }

    class Creator : Parcelable.Creator<CompletedStepStatus> {
        override fun createFromParcel(parcel: Parcel): CompletedStepStatus {
            // Reads back the single int that writeToParcel wrote; any field added there must be
            // read here in the same order.
            return CompletedStepStatus(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CompletedStepStatus?> {
            return arrayOfNulls(size)
        }
    }
}
