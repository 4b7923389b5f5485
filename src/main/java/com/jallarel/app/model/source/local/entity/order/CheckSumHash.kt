/*
 * Holds a payment checksum reply: a checksum string, an order id, a status code, a timestamp, a
 * transaction token and an optional payment option. Its Moshi adapter builds it from JSON, and it
 * moves between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the same six fields in the same order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckSumHash(
    @Json(name = "CHECKSUMHASH") val checkSum: String,
    @Json(name = "ORDER_ID") val orderId: Int,
    @Json(name = "payt_STATUS") val payTStatus: Int,
    @Json(name = "timeStamp") val timeStamp: Long,
    @Json(name = "TXN_TOKEN") val txnToken: String,
    @Json(name = "paymentOption") var paymentOption: PaymentOptions?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null in either string
     * slot fails with a NullPointerException at the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(CheckSumHash::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkSum)
        parcel.writeInt(orderId)
        parcel.writeInt(payTStatus)
        parcel.writeLong(timeStamp)
        parcel.writeString(txnToken)
        parcel.writeParcelable(paymentOption, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckSumHash> {
        override fun createFromParcel(parcel: Parcel): CheckSumHash {
            return CheckSumHash(parcel)
        }

        override fun newArray(size: Int): Array<CheckSumHash?> {
            return arrayOfNulls(size)
        }
    }
}
