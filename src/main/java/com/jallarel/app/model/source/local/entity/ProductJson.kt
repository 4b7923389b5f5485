/*
 * Holds an optional product id and quantity, read from JSON keys productId and Quantity, and
 * travels through an Android Parcel as a presence flag followed by the value for each field.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductJson(
    @Json(name = "productId")
    val productId: Int?,
    @Json(name = "Quantity")
    val Quantity: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductJson> = Creator()
    }

    class Creator : Parcelable.Creator<ProductJson> {
        override fun createFromParcel(parcel: Parcel): ProductJson {
            // Reads in the order writeToParcel writes: productId's flag and value, then
            // Quantity's; flag 0 means null with no value after it. Example: ints 1, 5, 0 give
            // productId 5 and Quantity null.
            return ProductJson(if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductJson?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(productId == null) parcel.writeInt(0) else parcel.writeInt(1)?.also {
            parcel.writeInt(productId!!)
        }
        if(Quantity == null) parcel.writeInt(0) else parcel.writeInt(1)?.also {
            parcel.writeInt(Quantity!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

}
