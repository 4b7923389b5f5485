package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import q8.o_2
import q8.s_2

/**
 * The JSON key lastUpdatedTime maps to the property lastUpdateTime.
 */
@s_2(generateAdapter = true)
data class CardsPaymentOption(
    @o_2(name = "accountDetails") val accountDetails: String?,
    @o_2(name = "isEnabled") val isEnabled: Boolean,
    @o_2(name = "lastUpdatedTime") val lastUpdateTime: String
) : PaymentOptions(PaymentOptionType.Cards.value.toString()),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString carries null itself, so accountDetails needs no presence flag, unlike the
        // nullable fields of CODPaymentOption.
        parcel.writeString(accountDetails)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(lastUpdateTime)
    }

    class Creator : Parcelable.Creator<CardsPaymentOption> {
        override fun createFromParcel(parcel: Parcel): CardsPaymentOption {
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
