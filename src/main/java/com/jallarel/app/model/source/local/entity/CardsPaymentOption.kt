/*
 * Holds the card payment option: optional account details, an enabled flag and a last-update time.
 * The superclass tag comes from PaymentOptionType.Cards. The parcel layout written by
 * writeToParcel is read back in the same order by Creator.createFromParcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsPaymentOption(
    @Json(name = "accountDetails") val accountDetails: String?,
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "lastUpdatedTime") val lastUpdateTime: String
) : PaymentOptions(PaymentOptionType.Cards.value.toString()),Parcelable {

    /**
     * Parcel.writeString accepts null and readString returns it, so accountDetails needs no
     * separate presence flag, unlike the nullable fields of the COD option.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountDetails)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(lastUpdateTime)
    }

    class Creator : Parcelable.Creator<CardsPaymentOption> {
        override fun createFromParcel(parcel: Parcel): CardsPaymentOption {
            // Only lastUpdateTime is asserted non-null, because accountDetails may legitimately
            // come back as null.
            return CardsPaymentOption(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardsPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsPaymentOption> = Creator()
    }
}
