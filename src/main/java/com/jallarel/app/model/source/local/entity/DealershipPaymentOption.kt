/*
 * Holds a dealership payment option, a PaymentOptions subtype built with the string form of
 * PaymentOptionType.Dealership.value. It is read from JSON through its generated Moshi adapter and
 * sent between components as a Parcel. The Parcel holds a presence flag, then the optional wallet,
 * then an Int for the boolean, then the time string.
 */
package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealershipPaymentOption(
    @Json(name = "accountDetails")
    val dealershipWallet: DealershipWallet?,
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "lastUpdatedTime")
    val lastUpdateTime: String
) : Parcelable, PaymentOptions(PaymentOptionType.Dealership.value.toString()) {
    /**
     * The 0 or 1 flag tells Creator whether wallet data follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dealershipWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dealershipWallet.writeToParcel(parcel, flags)
        }
        val isEnabledInt: Int = if (isEnabled) {
            1
        } else {
            0
        }
        parcel.writeInt(isEnabledInt)
        parcel.writeString(lastUpdateTime)
    }

    class Creator : Parcelable.Creator<DealershipPaymentOption> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps these reads in write order.
         * lastUpdateTime is non-null, so a null string read stops at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): DealershipPaymentOption {
            // A leading 0 marks a missing wallet
            return DealershipPaymentOption(
                if (parcel.readInt() == 0) null else parcelableCreator<DealershipWallet>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DealershipPaymentOption?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealershipPaymentOption> = Creator()
    }
}
