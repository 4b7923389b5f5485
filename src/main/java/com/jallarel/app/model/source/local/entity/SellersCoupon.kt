/*
 * Holds a seller's coupon code and amount, read from the JSON keys coupon_code and amount and
 * written to and read from an Android Parcel. createFromParcel reads the code and then the amount,
 * in the order writeToParcel writes them, so the two must change together.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellersCoupon(
    @Json(name = "coupon_code")
    val couponCode: String,
    @Json(name = "amount")
    val couponAmount: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellersCoupon> = object : Parcelable.Creator<SellersCoupon> {
            public override fun createFromParcel(source: Parcel): SellersCoupon = SellersCoupon(
                couponCode = source.readString()!!,
                couponAmount = source.readDouble()
            )

            public override fun newArray(size: Int): Array<SellersCoupon?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponCode)
        dest.writeDouble(couponAmount)
    }
}
