/*
 * Holds the pricing amounts of an order as floats, and any amount missing from the JSON falls back
 * to 0F. Parcelable is implemented by hand. writeToParcel writes the fourteen floats in
 * declaration order, and Creator reads them back positionally into the constructor. Both lists
 * must stay in the same order, because a parcel carries no names.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property codCharge is read from and written to the JSON key "codCharges".
 */
@JsonClass(generateAdapter = true)
data class OrderPricingData(

    @field:Json(name = "orderId")
    val orderId: Float = 0F,

    @field:Json(name = "totalPrice")
    val totalPrice: Float = 0F,

    @field:Json(name = "codCharges")
    val codCharge: Float = 0F,

    @field:Json(name = "prepaidDiscount")
    val prepaidDiscount: Float = 0F,

    @field:Json(name = "easyReturnAmount")
    val easyReturnAmount: Float = 0F,

    @field:Json(name = "orderTotal")
    val orderTotal: Float = 0F,

    @field:Json(name = "couponDiscountApplied")
    val couponDiscountApplied: Float = 0F,

    @field:Json(name = "bulkOrderDiscount")
    val bulkOrderDiscount: Float = 0F,

    @field:Json(name = "paidAmount")
    val paidAmount: Float = 0F,

    @field:Json(name = "sellingPrice")
    val sellingPrice: Float = 0F,

    @field:Json(name = "items")
    val items: Float = 0F,

    @field:Json(name = "marginAdded")
    val marginAdded: Float = 0F,

    @field:Json(name = "refundedAmount")
    val refundedAmount: Float = 0F,

    @field:Json(name = "walletContribution")
    val walletContribution: Float = 0F
) : Parcelable {
    /**
     * 0 marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags are not used. The write order here must match, one for one, the read order in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(this.orderId)
        parcel.writeFloat(this.totalPrice)
        parcel.writeFloat(this.codCharge)
        parcel.writeFloat(this.prepaidDiscount)
        parcel.writeFloat(this.easyReturnAmount)
        parcel.writeFloat(this.orderTotal)
        parcel.writeFloat(this.couponDiscountApplied)
        parcel.writeFloat(this.bulkOrderDiscount)
        parcel.writeFloat(this.paidAmount)
        parcel.writeFloat(this.sellingPrice)
        parcel.writeFloat(this.items)
        parcel.writeFloat(this.marginAdded)
        parcel.writeFloat(this.refundedAmount)
        parcel.writeFloat(this.walletContribution)
    }

    class Creator : Parcelable.Creator<OrderPricingData> {
        override fun createFromParcel(parcel: Parcel): OrderPricingData {
            // Kotlin evaluates arguments left to right, so the nth readFloat fills the nth
            // constructor parameter. A new property must be added here and in writeToParcel at the
            // same position.
            return OrderPricingData(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat()
            )

        }

        /**
         * Returns an array of nulls of the given size, for the framework to fill when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<OrderPricingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPricingData> = Creator()
    }
}
