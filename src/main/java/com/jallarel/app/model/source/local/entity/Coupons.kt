/*
 * Holds a coupon's code, type and amount. It is read from JSON through its generated Moshi
 * adapter, turned to and from JSON text in lists by CouponsTypeConverter, and carried between
 * Android components as a Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coupons(
    @Json(name = "couponCode") var couponCode: String?,
    @Json(name = "couponType") var couponType: String?,
    @Json(name = "couponAmount") var couponAmount: Int
) : Parcelable {
    /**
     * Both strings may be null; writeString records that, so readString in Creator returns null
     * again. The order code, type, amount must match Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponType)
        parcel.writeInt(couponAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            return Coupons(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupons> = Creator()
    }
}
