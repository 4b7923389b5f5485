/*
 * Holds a list of ShoppingCart items that maps to the JSON key productDetails. It is Parcelable:
 * writeToParcel writes the list's size followed by each item, and the Creator reads them back in
 * that same order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingCartProductDetails(
    @Json(name = "productDetails") var products: List<ShoppingCart>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read; an empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingCartProductDetails> {
            override fun createFromParcel(parcel: Parcel): ShoppingCartProductDetails {
                val size = parcel.readInt()
                val list = ArrayList<ShoppingCart>(size)
                for (i in 0 until size) {
                    list.add(ShoppingCart.CREATOR.createFromParcel(parcel))
                }
                return ShoppingCartProductDetails(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<ShoppingCartProductDetails>(size)
        }
    }
}
