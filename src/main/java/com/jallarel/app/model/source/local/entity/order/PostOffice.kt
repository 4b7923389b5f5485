/*
 * Models a post office whose name, block and state are all optional. It reads them from JSON under
 * the keys "Name", "Block" and "State" and passes them between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostOffice(
        @Json(name = "Name") var name: String? = null,
        @Json(name = "Block") var block: String? = null,
        @Json(name = "State") var state: String? = null
): Parcelable{
        companion object CREATOR : android.os.Parcelable.Creator<PostOffice> {
                override fun createFromParcel(parcel: Parcel): PostOffice {
                        // Reads the three strings in the same order that writeToParcel writes
                        // them, so a change to either order must be made in the other as well.
                        return PostOffice(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())
                }
                override fun newArray(size: Int): Array<PostOffice?> {
                        return arrayOfNulls(size)
                }
        }
        override fun describeContents(): Int {
                return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(block)
                parcel.writeString(state)
        }
}
