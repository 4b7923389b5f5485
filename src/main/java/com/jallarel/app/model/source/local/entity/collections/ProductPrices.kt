/*
 * Pairs a product id with an updated price, named productId and updatedPrice in JSON and parcelled
 * as an Int followed by a Float. The companion object is itself the Parcelable creator and
 * rebuilds instances through the Parcel constructor.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPrices(
    @Json(name = "productId") val productId: Int,
    @Json(name = "updatedPrice") val updatedPrice: Float
) : Parcelable {
    /**
     * The reads must come in the same order as the writes in writeToParcel: the Int first, then
     * the Float.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeFloat(updatedPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ProductPrices> {
        override fun createFromParcel(parcel: Parcel): ProductPrices {
            return ProductPrices(parcel)
        }

        override fun newArray(size: Int): Array<ProductPrices?> {
            return arrayOfNulls(size)
        }
    }
}
