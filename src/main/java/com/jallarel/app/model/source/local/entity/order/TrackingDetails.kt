/*
 * Carries four shipment-tracking strings, mapped to JSON keys of the same names for Moshi and
 * written to a Parcel in declaration order. Equality and hashing compare all four fields, while
 * toString shows only the courier partner and the tracking ID, on two lines. The companion object
 * itself serves as the Parcelable creator and reads the strings back in the order writeToParcel
 * writes them.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDetails(
    @Json(name = "trackingInfo") val trackingInfo: String,
    @Json(name = "additionalInfo") val additionalInfo: String,
    @Json(name = "courierPartner") val courierPartner: String,
    @Json(name = "lastUpdateTime") val lastUpdateTime: String
) : Parcelable {
    /**
     * For courierPartner "X" and trackingInfo "123", this yields "Courier Partner: X\nTracking ID:
     * 123". additionalInfo and lastUpdateTime are left out.
     */
    override fun toString(): String {
        return "Courier Partner: $courierPartner\nTracking ID: $trackingInfo"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackingDetails

        if (trackingInfo != other.trackingInfo) return false
        if (additionalInfo != other.additionalInfo) return false
        if (courierPartner != other.courierPartner) return false
        return lastUpdateTime == other.lastUpdateTime
    }

    /**
     * Combines the field hashes with multiplier 31, over the same fields that equals checks, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = trackingInfo.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + courierPartner.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TrackingDetails> {
        override fun createFromParcel(parcel: Parcel): TrackingDetails {
            // The arguments are positional, so this read order must stay identical to the write
            // order in writeToParcel.
            return TrackingDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingInfo)
        dest.writeString(additionalInfo)
        dest.writeString(courierPartner)
        dest.writeString(lastUpdateTime)
    }
}
