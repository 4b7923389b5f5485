/*
 * Holds one category read from JSON, with an optional image and an optional list of child
 * categories of the same type, so categories can nest into a tree. Moshi reads it through the
 * generated adapter, and Android parcels it by hand. writeToParcel writes the fields in a fixed
 * order, and the nested Creator reads them back in that same order, recursing into children
 * through CREATOR.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReSellerCategories(
    @Json(name = "categoryId")
    val categoryId: Int,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "childCategories")
    val childCategories: List<NewReSellerCategories>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(imageUrl)
        // A null list writes only a 0 flag. A present list writes 1, then its size, then each
        // child recursively, so two children write 1, 2, child, child.
        childCategories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NewReSellerCategories> {
        override fun createFromParcel(parcel: Parcel): NewReSellerCategories {
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()
            val imageUrl = parcel.readString()
            // A zero flag marks a null list; otherwise the size is followed by the elements
            val childCategories = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<NewReSellerCategories>(size)
                repeat(size) {
                    list.add(NewReSellerCategories.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
            // categoryName is non-null in the model, so a null string read here throws at the !!,
            // while imageUrl stays nullable.
            return NewReSellerCategories(categoryId, categoryName!!, imageUrl, childCategories)
        }

        override fun newArray(size: Int): Array<NewReSellerCategories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewReSellerCategories> = Creator()
    }
}
