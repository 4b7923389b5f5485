/*
 * Describes one campaign joinee and converts it both to and from JSON, through the annotated key
 * names, and to and from an Android Parcel, through writeToParcel and its Creator.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property joineeUrl is bound to the JSON key dpUrl, while the other four keys match their
 * property names.
 */
@JsonClass(generateAdapter = true)
data class CampaignJoinees(
    @field:Json(name =  "joineeId") val joineeId: Int,
    @field:Json(name = "joineeName") val joineeName: String,
    @field:Json(name = "joineeNumber") val joineeNumber: String,
    @field:Json(name = "dpUrl") val joineeUrl: String,
    @field:Json(name = "joiningDate") val joiningDate: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is id, name, number, url, date, and createFromParcel reads in the same
        // order, so adding a field means changing both.
        dest.writeInt(joineeId)
        dest.writeString(joineeName)
        dest.writeString(joineeNumber)
        dest.writeString(joineeUrl)
        dest.writeString(joiningDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CampaignJoinees> {
        override fun createFromParcel(parcel: Parcel): CampaignJoinees {
            // Each string read is asserted non-null to match the non-null properties, so a Parcel
            // laid out differently can fail here.
            return CampaignJoinees(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CampaignJoinees?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignJoinees> = Creator()
    }
}
