/*
 * Describes a category with two ids, a name and an image URL; the Kotlin property names for the
 * ids differ from the JSON keys categoryId and parentCategoryId. It is parcelled as two ints, then
 * two strings.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopCategories (
    @Json(name = "categoryId")
    val newCategoryId: Int,
    @Json(name = "parentCategoryId")
    val newParentCategoryId: Int,
    @Json(name = "categoryName") val categoryName: String,
    @Json(name = "imageUrl")val imageUrl: String
        ) : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newCategoryId)
        parcel.writeInt(newParentCategoryId)
        parcel.writeString(categoryName)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<TopCategories> {
        override fun createFromParcel(parcel: Parcel): TopCategories {
            // Arguments follow the write order: category id, parent id, name, then URL; swapping
            // either pair of reads would silently exchange values.
            return TopCategories(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopCategories?> {
            return arrayOfNulls(size)
        }
    }
}
