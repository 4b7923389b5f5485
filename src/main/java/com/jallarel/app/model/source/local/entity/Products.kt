/*
 * Holds one product's code, id, media links, orderability, prices and stock count. It is read from
 * JSON under the annotated names, which match the property names except salePrice, which fills
 * sale_price. It also travels between Android components as a Parcel. writeToParcel and the
 * Creator must list values in the same constructor order, so any added, removed or reordered
 * property has to change on both sides together.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Products(
    @Json(name = "productCode")
    var productCode: String?,
    @Json(name = "productId")
    var productId: Int,
    @Json(name = "imageUrl")
    var imageUrl: String?,
    @Json(name = "isVideo")
    val isVideo: Boolean? = false,
    @Json(name = "isOrderable")
    val isOrderable: Boolean? = true,
    @Json(name = "videoUrl")
    val videoUrl: String? = null,
    @Json(name = "mrp")
    var mrp: Float? = 0f,
    @Json(name = "salePrice")
    var sale_price: Float? = 0f,
    @Json(name = "price")
    var price: Float? = 0f,
    @Json(name = "totalQuantity")
    var totalQuantity: Int? = 0,
) : Parcelable {
    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which carries null by itself, so they need no presence
        // flag.
        parcel.writeString(productCode)
        parcel.writeInt(productId)
        parcel.writeString(imageUrl)
        // For isVideo true the parcel gets 1 then 1, for false 1 then 0, and for null just 0,
        // which is why the reader checks the flag before reading a second int.
        val isVideo = this.isVideo
        if (isVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVideo) 1 else 0)
        }
        val isOrderable = this.isOrderable
        if (isOrderable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOrderable) 1 else 0)
        }
        parcel.writeString(videoUrl)
        // Floats use the same flag scheme; mrp 99.5 writes 1 then 99.5, so a null price comes back
        // null rather than 0.
        val mrp = this.mrp
        if (mrp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(mrp)
        }
        val sale_price = this.sale_price
        if (sale_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(sale_price)
        }
        val price = this.price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        }
        val totalQuantity = this.totalQuantity
        if (totalQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Products> {
        override fun createFromParcel(parcel: Parcel): Products {
            // Arguments are evaluated left to right, so each read takes the next value in the
            // order writeToParcel wrote it; a flag of 0 gives null without reading a value.
            return Products(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Products> = Creator()
    }
}
