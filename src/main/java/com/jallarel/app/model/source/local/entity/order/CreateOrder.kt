/*
 * Bundles an order type, an address, the cart lines, a version code, a boolean flag and an
 * optional bulk discount. CreateOrderJsonAdapter builds it from JSON and falls back to the
 * declared defaults for versionCode and bulkDiscount when their keys are absent. As a Parcelable,
 * its read side and write side must keep the same field order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrder(
    @Json(name = "orderType") val orderType: Int,
    @Json(name = "addressInfo") val addressInfo: UserAddresses,
    @Json(name = "productDetails") val productDetails: List<ShoppingCart>,
    @Json(name = "versionCode") val versionCode: Int = 749,
    @Json(name = "isMosix") val isMosix: Boolean,
    @Json(name = "bulkDiscount") val bulkDiscount: Float? = 0f
) : Parcelable {
    /**
     * The address is read and written inline through UserAddresses, without the class header that
     * writeParcelable would add, so both sides take a non-null address for granted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        UserAddresses.CREATOR.createFromParcel(parcel),
        // Elements are added as read, null ones included.
        ArrayList<ShoppingCart?>().apply {
            // The count that writeToParcel wrote is read once and bounds the loop, so a count of
            // zero gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable<ShoppingCart>(CreateOrder::class.java.classLoader))
            }
        } as List<ShoppingCart>,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderType)
        addressInfo.writeToParcel(parcel, flags)
        parcel.writeInt(productDetails.size)
        productDetails.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(versionCode)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isMosix) 1 else 0)
        if (bulkDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(bulkDiscount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrder> {
        override fun createFromParcel(parcel: Parcel): CreateOrder {
            return CreateOrder(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrder?> {
            return arrayOfNulls(size)
        }
    }
}
