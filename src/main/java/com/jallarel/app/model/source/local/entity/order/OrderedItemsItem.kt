/*
 * Holds one ordered product line (prices, quantity, product identity and descriptive text) and
 * makes it both readable from JSON through Moshi and passable between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and Creator.createFromParcel must
 * handle the thirteen properties in the same order and with the same types. Adding or reordering a
 * property means changing both methods together.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedItemsItem(

    @Json(name = "sellingPrice")
    val sellingPrice: Float,
    @Json(name = "shippingAmount")
    val shippingAmount: Float,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "orderAmount")
    val orderAmount: Float,
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "imageUrl")
    var imageUrl: String,
    @Json(name = "additionalNotes")
    val additionalNotes: String,
    @Json(name = "sizeString")
    val sizeString: String,
    @Json(name = "productName")
    val productName: String,
    @Json(name = "manufacturerName")
    val manufacturerName: String,
    @Json(name = "productCode")
    val productCode: String?,
    @Json(name = "sourceCatalog")
    val sourceCatalog: Int,
    @Json(name = "dispatchTime")
    val dispatchTime: String?,
) :Parcelable {

    /**
     * Writes the properties in constructor order. productCode and dispatchTime are the only values
     * that may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(sellingPrice)
        parcel.writeFloat(shippingAmount)
        parcel.writeInt(quantity)
        parcel.writeFloat(orderAmount)
        parcel.writeInt(productId)
        parcel.writeString(imageUrl)
        parcel.writeString(additionalNotes)
        parcel.writeString(sizeString)
        parcel.writeString(productName)
        parcel.writeString(manufacturerName)
        parcel.writeString(productCode)
        parcel.writeInt(sourceCatalog)
        parcel.writeString(dispatchTime)
    }

    /**
     * Returns 0 because none of the properties is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderedItemsItem> = Creator()
    }

    class Creator : Parcelable.Creator<OrderedItemsItem> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them. The five non-null
         * strings use !!, so a null in those slots throws a NullPointerException instead of
         * building an item with a null non-null property.
         */
        override fun createFromParcel(parcel: Parcel): OrderedItemsItem {
            return OrderedItemsItem(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
            )
        }

        /**
         * Gives the platform an array of the requested size, filled with nulls, for it to
         * populate.
         */
        override fun newArray(size: Int): Array<OrderedItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}
