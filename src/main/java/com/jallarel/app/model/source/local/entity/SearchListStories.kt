/*
 * Holds one stories entry of a search result: an image URL, a title, a section id, a tag and an
 * optional list of NewGroup. A Moshi adapter reads it from JSON, and it is written to and read
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: the four
 * strings come first in the same order, then the list with its presence flag, and each NewGroup
 * uses its own parcel code.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchListStories(
    @field:Json(name = "imageUrl")
    val imageUrl: String,
    @field:Json(name = "title")
    val title: String,
    @field:Json(name = "sectionId")
    val sectionId: String,
    @field:Json(name = "tag")
    val tag: String,
    @field:Json(name = "data")
    var catalogs: List<NewGroup>?
) : NewSearchType(Type.stories) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchListStories> = object : Parcelable.Creator<SearchListStories> {
            // readString()!! throws on a null slot. writeToParcel fills these four slots from
            // non-null properties, so reading its own output succeeds.
            public override fun createFromParcel(source: Parcel) = SearchListStories(
                imageUrl = source.readString()!!,
                title = source.readString()!!,
                sectionId = source.readString()!!,
                tag = source.readString()!!,
                catalogs = if (source.readInt() == 0) null else mutableListOf<NewGroup>().apply {
                    // For a list of 2 groups the parcel holds 1, 2 and then both groups. repeat
                    // runs twice, and each call consumes one group's data.
                    repeat(source.readInt()) { add(NewGroup.CREATOR.createFromParcel(source)) }
                }
            )

            public override fun newArray(size: Int): Array<SearchListStories?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(sectionId)
        dest.writeString(tag)
        val catalogs = this.catalogs
        // 0 marks a null list, 1 is followed by the size and the items
        if (catalogs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(catalogs.size)
            for (group in catalogs) {
                group.writeToParcel(dest, flags)
            }
        }
    }
}
