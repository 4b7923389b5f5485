/*
 * Holds a coupon read from JSON through its Moshi annotations and flattens it to a Parcel.
 * writeToParcel and CREATOR must write and read the four fields in the same order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifiedCoupon(
    @Json(name = "couponId")
    val couponId: Int,
    @Json(name = "expiryTime")
    val expiryTime: String,
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "amount")
    val amount: Double
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponId)
        parcel.writeString(expiryTime)
        // The Boolean is stored as an int; any nonzero value read back becomes true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that the Parcelable contract looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VerifiedCoupon> = object : Parcelable.Creator<VerifiedCoupon> {
            override fun createFromParcel(p: Parcel): VerifiedCoupon {
                return VerifiedCoupon(p.readInt(), p.readString()!!, p.readInt() != 0, p.readDouble())
            }

            override fun newArray(size: Int): Array<VerifiedCoupon?> {
                return arrayOfNulls(size)
            }

        }
    }
}
