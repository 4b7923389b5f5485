/*
 * Carries one coupon's id, code, type, applicability flag and amount. Moshi reads these from JSON
 * keys of the same names, and Android components pass them to each other through a Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "couponId")
    val couponId: Int,
    @Json(name = "couponCode")
    val couponCode: String,
    @Json(name = "couponType")
    val couponType: String,
    @Json(name = "canApply")
    val canApply: Boolean,
    @Json(name = "couponAmount")
    val couponAmount: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponId)
        parcel.writeString(couponCode)
        parcel.writeString(couponType)
        // canApply travels as the int 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(if (canApply) 1 else 0)
        parcel.writeDouble(couponAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Reads the fields in exactly the order writeToParcel writes them; the !! throws if a
            // null string comes back in place of either text field.
            return Coupon(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
