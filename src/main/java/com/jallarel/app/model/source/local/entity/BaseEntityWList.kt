/*
 * Holds an error flag, status code, message and a list of Parcelable items, readable through its
 * Moshi adapter and writable to a Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseEntityWList<T:Parcelable>(
    @field:Json(name = "error") val error: Boolean,
    @field:Json(name = "statusCode") val statusCode: Int,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "data") val data: List<T>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (error) 1 else 0)
        writeInt(statusCode)
        writeString(message)
        // The element count is written first so createFromParcel knows how many writeParcelable
        // entries follow; an empty list writes just 0.
        writeInt(data.size)
        data.forEach {
            writeParcelable(it,flags)
        }
    }


    override fun describeContents() = 0

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<BaseEntityWList<*>> {
        override fun createFromParcel(parcel: Parcel): BaseEntityWList<*> = with(parcel) {
            val error = readInt() != 0
            val statusCode = readInt()
            val message = readString()!!
            val size = readInt()
            // Presizing to size avoids regrowth; each element is read with this class's class
            // loader, and the result is cast to a non-null List without checking the elements.
            val data = ArrayList<Parcelable?>(size)
            for (x in 0 until size){
                data.add(readParcelable<Parcelable>(BaseEntityWList::class.java.classLoader))
            }

            BaseEntityWList(error,statusCode, message, data as List<Parcelable>)
        }

        override fun newArray(size: Int) = arrayOfNulls<BaseEntityWList<*>>(size)
    }
}
