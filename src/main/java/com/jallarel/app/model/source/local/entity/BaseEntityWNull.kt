/*
 * Mirrors BaseEntity field for field, but its Parcel reading accepts a null payload.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseEntityWNull<out T:Parcelable?>(
    @field:Json(name = "error") val error: Boolean,
    @field:Json(name = "statusCode") val statusCode: Int,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "data") val data: T
) : Parcelable {
    /**
     * Field order here must match the reads in createFromParcel; writeParcelable also accepts a
     * null data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (error) 1 else 0)
        writeInt(statusCode)
        writeString(message)
        writeParcelable(data, flags)
    }


    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BaseEntityWNull<*>> {
        override fun createFromParcel(parcel: Parcel): BaseEntityWNull<*> = with(parcel) {
            // Unlike BaseEntity, data is read without !!, so a payload written as null comes back
            // as null; message must still come back non-null.
            BaseEntityWNull(
                error = readInt() != 0,
                statusCode = readInt(),
                message = readString()!!,
                data = readParcelable(BaseEntityWNull::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BaseEntityWNull<*>>(size)
    }
}
