/*
 * Wraps the list of coupons found under the JSON key offerJson and adds two amounts declared
 * outside the primary constructor. Because those amounts are body properties, the data-class
 * equals, hashCode, copy and toString ignore them. The JSON adapter neither reads nor writes them,
 * so they are 0.0 after parsing, and only the Parcel path carries them.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponList(
    @field:Json(name = "offerJson")
    val offerJson: List<Coupon>
) : Parcelable {
    /** The amounts the coupon search keeps from the full list when it shows a filtered one. */
    var couponUsedAmount = 0.0
    var remainingCouponAmount = 0.0

    /**
     * The Parcel creator uses this to restore both amounts together with the list in one step.
     */
    constructor(couponUsedAmount: Double, remainingCouponAmount: Double, offerJson: List<Coupon>) : this(offerJson) {
        this.couponUsedAmount = couponUsedAmount
        this.remainingCouponAmount = remainingCouponAmount
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each coupon inline without a null marker.
        parcel.writeInt(offerJson.size)
        for (coupon in offerJson) {
            coupon.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(couponUsedAmount)
        parcel.writeDouble(remainingCouponAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponList> = Creator()
    }

    class Creator : Parcelable.Creator<CouponList> {
        override fun createFromParcel(parcel: Parcel): CouponList {
            val size = parcel.readInt()
            val list = ArrayList<Coupon>(size)
            var i = 0
            // A size of 0 gives an empty list. Each coupon is read inline, matching the unmarked
            // writes in writeToParcel, and the two amounts follow in the order they were written.
            while (i != size) {
                list.add(Coupon.CREATOR.createFromParcel(parcel))
                i++
            }
            val couponUsedAmount = parcel.readDouble()
            val remainingCouponAmount = parcel.readDouble()
            return CouponList(couponUsedAmount, remainingCouponAmount, list)
        }

        override fun newArray(size: Int): Array<CouponList?> {
            return arrayOfNulls(size)
        }
    }
}
