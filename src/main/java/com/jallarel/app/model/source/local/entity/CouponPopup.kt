/*
 * Holds a coupon popup's count, value, expiry and optional group name. It is read from JSON
 * through its generated Moshi adapter and passed between Android components as a Parcel.
 * writeToParcel and Creator must use the same field order, because a Parcel carries no field
 * names.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponPopup(
    @Json(name = "numCoupons") val numCoupons: Int,
    @Json(name = "couponValue") val couponValue: Int,
    @Json(name = "expiryTime") val expiryTime: Int,
    var groupName: String?
) : Parcelable {
    /**
     * Writes the three Ints and then the nullable string, in exactly the order Creator reads them
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numCoupons)
        parcel.writeInt(couponValue)
        parcel.writeInt(expiryTime)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponPopup> {
        override fun createFromParcel(parcel: Parcel): CouponPopup {
            return CouponPopup(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponPopup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponPopup> = Creator()
    }
}
