/*
 * Holds one search section from JSON: five required strings and a list of TopCategories items.
 * Android parcels it by hand, writing the strings in declaration order, then the list size, then
 * each item through its own writeToParcel. The Creator reads the same sequence back and rebuilds
 * the items through TopCategories.CREATOR.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewSearch(
    @Json(name = "type")
    val type: String,
    @Json(name = "sectionId")
    val sectionId: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "data")
    val data: List<TopCategories>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(sectionId)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // The list is non-null, so no null flag precedes its size, unlike childCategories in
        // NewReSellerCategories; three items write 3 followed by the three items.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<NewSearch> {
        override fun createFromParcel(parcel: Parcel): NewSearch {
            val type = parcel.readString()
            val sectionId = parcel.readString()
            val tag = parcel.readString()
            val title = parcel.readString()
            val imageUrl = parcel.readString()
            // The size is followed by the elements
            val size = parcel.readInt()
            val data = ArrayList<TopCategories>(size)
            repeat(size) {
                data.add(TopCategories.CREATOR.createFromParcel(parcel))
            }
            // Every string is required, so a null read from the parcel throws at the matching !!,
            // and the reads must keep the same order as the writes.
            return NewSearch(type!!, sectionId!!, tag!!, title!!, imageUrl!!, data)
        }

        override fun newArray(size: Int): Array<NewSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewSearch> = Creator()
    }
}
