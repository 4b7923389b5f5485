/*
 * Carries a product's live price, size, requested and available quantities, easy-return choice and
 * per-size stock. It is parsed from JSON and passed between Android components as a Parcelable.
 * The parcel layout is a fixed run of primitives followed by a counted list, so createFromParcel
 * must read exactly what writeToParcel writes, field by field and in the same order.
 */
package com.jallarel.app.model.source.local.entity.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLiveDetails(
        @Json(name = "productId") val productId: Int,
        @Json(name = "price") val price: Float,
        @Json(name = "sizeString")val size: String,
        @Json(name = "requestedQuantity") val quantity: Int,
        @Json(name = "availableQuantity") val availableQuantity: Int,
        @Json(name = "easyReturnSelected") val easyReturnSelected: Boolean,
        @Json(name = "easyReturnAmount") val easyReturnAmount: Int,
        @Json(name = "stockInfo") var stockInfo: MutableList<SizeInfo>
)  :Parcelable{
        companion object CREATOR : android.os.Parcelable.Creator<ProductLiveDetails> {
                override fun createFromParcel(parcel: Parcel): ProductLiveDetails {
                        val productId = parcel.readInt()
                        val price = parcel.readFloat()
                        // Throws if the parcel holds a null string here; writeToParcel never
                        // writes one, because size is non-null.
                        val size = parcel.readString()!!
                        val quantity = parcel.readInt()
                        val availableQuantity = parcel.readInt()
                        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero
                        // value reads back as true.
                        val easyReturnSelected = parcel.readInt() != 0
                        val easyReturnAmount = parcel.readInt()
                        // the list is stored as its size followed by the items, without null markers
                        val count = parcel.readInt()
                        val stockInfo = ArrayList<SizeInfo>(count)
                        for (i in 0 until count) {
                                // Each SizeInfo is rebuilt through the creator that
                                // parcelableCreator finds for it, reading back what
                                // item.writeToParcel wrote for that item.
                                stockInfo.add(parcelableCreator<SizeInfo>().createFromParcel(parcel))
                        }
                        return ProductLiveDetails(productId, price, size, quantity, availableQuantity,
                                easyReturnSelected, easyReturnAmount, stockInfo)
                }
                override fun newArray(size: Int): Array<ProductLiveDetails?> {
                        return arrayOfNulls(size)
                }
        }
        override fun describeContents(): Int {
                return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(productId)
                parcel.writeFloat(price)
                parcel.writeString(size)
                parcel.writeInt(quantity)
                parcel.writeInt(availableQuantity)
                parcel.writeInt(if (easyReturnSelected) 1 else 0)
                parcel.writeInt(easyReturnAmount)
                // The count goes first so the reader can size the list and knows when to stop. An
                // empty list writes just 0.
                parcel.writeInt(stockInfo.size)
                for (item in stockInfo) {
                        item.writeToParcel(parcel, flags)
                }
        }
}
