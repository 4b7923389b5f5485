/*
 * Describes one ordered item that Moshi can build from JSON with its generated adapter and that
 * Android can pass through a Parcel. writeToParcel writes the six fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must always change
 * together.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Products(
    @Json(name = "productId") val productId: Int,
    @Json(name = "size") val size: String,
    @Json(name = "additionalNotes") val additionalNotes: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "price") val price: Int,
    @Json(name = "imageUrl") val imageUrl: String,
): Parcelable {
    /**
     * The order here is the wire format: ints and strings are not tagged, so any reordering must
     * be mirrored in createFromParcel or the fields will be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(size)
        parcel.writeString(additionalNotes)
        parcel.writeInt(quantity)
        parcel.writeInt(price)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Products> {
        override fun createFromParcel(parcel: Parcel): Products {
            return Products(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
