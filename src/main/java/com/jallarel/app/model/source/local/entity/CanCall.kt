/*
 * Holds a type and a message string, read from JSON by CanCallJsonAdapter and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel use the same
 * order, type then message, and both values are non-null.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanCall(
    @Json(name = "type")
    val type: String,
    @Json(name = "message")
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CanCall> {
        override fun createFromParcel(parcel: Parcel): CanCall {
            // The !! assertions rely on writeToParcel having written two non-null strings in this
            // exact order.
            return CanCall(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CanCall?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanCall> = Creator()
    }
}
