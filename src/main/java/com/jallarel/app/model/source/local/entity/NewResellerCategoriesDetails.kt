/*
 * Wraps the list of categories read from the JSON field "categories" and exposes it as products.
 * It parcels the list as a size followed by each category in order. Its Creator reads back that
 * count and rebuilds each element through NewReSellerCategories.CREATOR, so both sides must keep
 * the same layout.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewResellerCategoriesDetails(
    @Json(name = "categories")
    val products: List<NewReSellerCategories>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is non-null, so no null flag is written, and an empty list writes only 0, which
        // reads back as an empty list.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<NewResellerCategoriesDetails> {
        override fun createFromParcel(parcel: Parcel): NewResellerCategoriesDetails {
            // The size is followed by the elements
            val size = parcel.readInt()
            val products = ArrayList<NewReSellerCategories>(size)
            repeat(size) {
                products.add(NewReSellerCategories.CREATOR.createFromParcel(parcel))
            }
            return NewResellerCategoriesDetails(products)
        }

        override fun newArray(size: Int): Array<NewResellerCategoriesDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewResellerCategoriesDetails> = Creator()
    }
}
