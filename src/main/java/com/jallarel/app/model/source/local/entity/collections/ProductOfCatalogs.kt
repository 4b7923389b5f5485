/*
 * Carries a catalog product both as JSON, with each Moshi key named explicitly, and as an Android
 * Parcel. The Parcel constructor reads values in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor. The stock list is encoded as a count
 * followed by each SizeInfo's own parcel data. productPrice, customerPrice, whatsAppPrice and
 * stockInfo stay mutable after construction.
 */
package com.jallarel.app.model.source.local.entity.collections

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfCatalogs(
    @Json(name = "productId")      val productId: Int,
    @Json(name = "additionalInfo") val additionalInfo: String,
    @Json(name = "productPrice")   var productPrice: Float,
    @Json(name = "salePrice")      val salePrice: Float,
    @Json(name = "sourceProductId")val sourceProductId: Int,
    @Json(name = "imageUrl")       val imageUrl: String,
    @Json(name = "largeImageUrl")  val largeImageUrl: String,
    @Json(name = "productCode")    val productCode: String = "",
    @Json(name = "customerPrice")  var customerPrice: Int = 0,
    @Json(name = "whatsAppPrice")  var whatsAppPrice: Int = 0,
    @Json(name = "stockInfo")      var stockInfo: MutableList<SizeInfo>
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field, or every later value shifts to the wrong
     * type or property. Each readString()!! throws NullPointerException if that position holds a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // Element count followed by each SizeInfo, without per-item markers
        MutableList(parcel.readInt()) { parcelableCreator<SizeInfo>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(additionalInfo)
        parcel.writeFloat(productPrice)
        parcel.writeFloat(salePrice)
        parcel.writeInt(sourceProductId)
        parcel.writeString(imageUrl)
        parcel.writeString(largeImageUrl)
        parcel.writeString(productCode)
        parcel.writeInt(customerPrice)
        parcel.writeInt(whatsAppPrice)
        // The count comes first so the constructor knows how many SizeInfo blocks to read back.
        // For example, two sizes write 2 followed by two SizeInfo blocks.
        parcel.writeInt(stockInfo.size)
        for (sizeInfo in stockInfo) {
            // Items are written inline, with no null flag or class name, so each one must be read
            // back with SizeInfo's own creator.
            sizeInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOfCatalogs> = object : Parcelable.Creator<ProductOfCatalogs> {
            override fun createFromParcel(parcel: Parcel): ProductOfCatalogs = ProductOfCatalogs(parcel)
            override fun newArray(size: Int): Array<ProductOfCatalogs?> = arrayOfNulls(size)
        }
    }
}
