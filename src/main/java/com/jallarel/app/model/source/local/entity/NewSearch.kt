package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import q8.o_2
import q8.s_2

@s_2(generateAdapter = true)
data class NewSearch(
    @o_2(name = "type")
    val type: String,
    @o_2(name = "sectionId")
    val sectionId: String,
    @o_2(name = "tag")
    val tag: String,
    @o_2(name = "title")
    val title: String,
    @o_2(name = "imageUrl")
    val imageUrl: String,
    @o_2(name = "data")
    val data: List<TopCategories>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must stay in the order Creator reads them: five strings, the count, then each
     * element.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(sectionId)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeInt(data.size)
        // Elements are read back by TopCategories.CREATOR, so its writeToParcel and that creator
        // must consume the same data.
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
            // None of the five strings is ever written as null, so these assertions hold for
            // parcels written by writeToParcel.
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
