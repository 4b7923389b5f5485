/*
 * Holds the cash-on-delivery payment option, which Moshi builds from JSON and Android can pass
 * through a Parcel. The superclass gets its type tag from the string form of
 * PaymentOptionType.COD's value. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Any field added or reordered must
 * therefore change both methods together.
 */
package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CODPaymentOption(
    @Json(name = "accountDetails") val cod: COD?,
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "lastUpdatedTime") val lastUpdateTime: String,
    @Json(name = "codAvailable") val codAvailable: Boolean?,
    @Json(name = "codAlert") val codAlert: Int?
) : PaymentOptions(PaymentOptionType.COD.value.toString()),Parcelable {

    class Creator : Parcelable.Creator<CODPaymentOption> {
        override fun createFromParcel(parcel: Parcel): CODPaymentOption {
            // Each read mirrors a write in writeToParcel. For codAvailable = false, the parcel
            // holds 1 (present) and then 0, which is read back as a non-null false. A leading 0
            // gives null and consumes no second int.
            return CODPaymentOption(
                if (parcel.readInt() == 0) null else parcelableCreator<COD>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CODPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CODPaymentOption> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        if (cod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // COD is written inline by its own writeToParcel, with no class name, so the reader
            // must call COD's creator directly through parcelableCreator.
            cod.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(lastUpdateTime)
        if (codAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (codAvailable) 1 else 0)
        }
        if (codAlert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codAlert)
        }
    }
}
