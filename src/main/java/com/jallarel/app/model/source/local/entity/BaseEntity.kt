/*
 * Holds an error flag, status code, message and a generic Parcelable payload, readable through its
 * Moshi adapter and writable to a Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseEntity<out T:Parcelable?>(
    @field:Json(name = "error") val error: Boolean,
    @field:Json(name = "statusCode") val statusCode: Int,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "data") val data: T
) : Parcelable {
    /**
     * Fields go out in this order and createFromParcel reads them back in the same order; the
     * Boolean travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (error) 1 else 0)
        writeInt(statusCode)
        writeString(message)
        writeParcelable(data, flags)
    }


    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild it; the !! calls require message and data to come back non-null.
     */
    companion object CREATOR : Parcelable.Creator<BaseEntity<*>> {
        override fun createFromParcel(parcel: Parcel): BaseEntity<*> = with(parcel) {
            BaseEntity(
                error = readInt() != 0,
                statusCode = readInt(),
                message = readString()!!,
                data = readParcelable(BaseEntity::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BaseEntity<*>>(size)
    }
}
