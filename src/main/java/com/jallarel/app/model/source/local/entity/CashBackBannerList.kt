/*
 * Holds an optional cashback banner URL. The property has no @Json name, so its JSON key is
 * home_cashback_url as written. The parcel form is a single nullable string, written by
 * writeToParcel and read back by Creator.createFromParcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashBackBannerList(
    val home_cashback_url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(home_cashback_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CashBackBannerList> {
        override fun createFromParcel(parcel: Parcel): CashBackBannerList {
            // readString returns null when null was written, so an absent URL survives the round
            // trip.
            return CashBackBannerList(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CashBackBannerList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashBackBannerList> = Creator()
    }
}
