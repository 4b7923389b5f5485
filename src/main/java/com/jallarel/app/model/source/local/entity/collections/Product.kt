/*
 * Declares the Product model, which is decoded from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel flattens the thirteen
 * properties into a fixed sequence, and Creator.createFromParcel reads them back in exactly that
 * sequence, so the two must change together.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product constructor(

    @Json(name = "productId") val productId: Int,
    @Json(name = "salePrice") var sale_price: Float?,
    @Json(name = "price") var price: Float,
    @Json(name = "productCode") var productCode: String?,
    @Json(name = "isOrderable") var isOrderable : Boolean? = true,
    @Json(name = "suggestedCustomerPrice") var suggestedCustomerPrice:Float?,
    @Json(name = "mrp") var mrp:Float?,
    @Json(name = "imageUrl") val imageUrl:String,
    @Json(name = "cashbackPerOrder") val cashbackPerOrder:Int,
    @Json(name="isVideo") val isVideo: Boolean? = false,
    @Json(name="isSelected") var isSelected: Boolean? = false,
    @Json(name="videoUrl") val videoUrl: String? = null,
    @Json(name = "totalQuantity") var totalQuantity: Int? = 0
): Parcelable{

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here pairs with one read in createFromParcel, position for position; adding a
        // field in only one of the two shifts every later value.
        parcel.writeInt(productId)
        val salePrice = sale_price
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(salePrice)
        }
        parcel.writeFloat(price)
        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(productCode)
        val orderable = isOrderable
        if (orderable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as Int 1 or 0 after the flag, e.g. isOrderable false writes 1
            // then 0, while null writes only 0.
            parcel.writeInt(if (orderable) 1 else 0)
        }
        val customerPrice = suggestedCustomerPrice
        if (customerPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(customerPrice)
        }
        val maxRetailPrice = mrp
        if (maxRetailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(maxRetailPrice)
        }
        // imageUrl is non-null, and createFromParcel relies on that with !!.
        parcel.writeString(imageUrl)
        parcel.writeInt(cashbackPerOrder)
        val video = isVideo
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (video) 1 else 0)
        }
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(videoUrl)
        val quantity = totalQuantity
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Kotlin evaluates arguments left to right, so each read consumes the value written at
            // the same position. For a flagged field the flag is read first and the value only
            // when the flag is non-zero, e.g. flag 1 then 0 gives isOrderable false.
            return Product(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Used to size arrays of parcelled products; every slot starts as null.
         */
        override fun newArray(size:Int): Array<Product?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }


}
