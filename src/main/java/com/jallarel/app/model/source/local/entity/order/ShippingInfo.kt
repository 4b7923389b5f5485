/*
 * Carries shipment details, an int id plus three strings, decoded from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep the same field order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfo(
    @Json(name = "shippingId") val shippingId: Int,
    @Json(name = "courierId") val courierId: String,
    @Json(name = "courierPartner") val courierPartner: String,
    @Json(name = "shipDate") val shipDate: String,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shippingId)
        parcel.writeString(courierId)
        parcel.writeString(courierPartner)
        parcel.writeString(shipDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingInfo> {
        /**
         * Rebuilds the object in write order: shippingId, courierId, courierPartner, shipDate;
         * each readString()!! throws if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ShippingInfo {
            return ShippingInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShippingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
