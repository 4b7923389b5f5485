/*
 * Holds one order tracking entry whose properties default to an empty string or false; a Moshi
 * adapter reads it from JSON and it crosses Android components as a Parcel. writeToParcel writes
 * the eight values in declaration order, and Creator.createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTrackingDataList(
    @field:Json(name = "subText") val subText: String = "",
    @field:Json(name = "date") val date: String = "",
    @field:Json(name = "orderStatus") val orderStatus: String = "",
    @field:Json(name = "isCompleted") val isComplete: Boolean = false,
    @field:Json(name = "isCod") val isCod: Boolean = false,
    @field:Json(name = "orderType") val orderType: String = "",
    @field:Json(name = "courierPartner") val courierPartner: String = "",
    @field:Json(name = "location") val location: String = "",
) : Parcelable {

    /**
     * Booleans are written with writeInt, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subText)
        out.writeString(date)
        out.writeString(orderStatus)
        out.writeInt(if (isComplete) 1 else 0)
        out.writeInt(if (isCod) 1 else 0)
        out.writeString(orderType)
        out.writeString(courierPartner)
        out.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderTrackingDataList> {
        override fun createFromParcel(parcel: Parcel): OrderTrackingDataList {
            // Arguments are read by position: any nonzero int becomes true, and each string is
            // asserted non-null with !!.
            return OrderTrackingDataList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderTrackingDataList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android looks up to rebuild
         * parcelled objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingDataList> = Creator()
    }
}
