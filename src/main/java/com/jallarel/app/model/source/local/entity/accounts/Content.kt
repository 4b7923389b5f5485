/*
 * Holds twelve string fields as an immutable value that Moshi reads and writes through a generated
 * adapter and that Android passes between components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back by position in that
 * same order. The two lists must therefore change together whenever a field is added, removed or
 * reordered.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val bankAbbr: String,
    val bankCode: String,
    val channelid: String,
    val mbid: String,
    val orderid: String,
    val otp: String,
    val paymentMode: String,
    val requestType: String,
    val response: String,
    val txnToken: String,
    val txnamount: String,
    val txnid: String
) : Parcelable {

    /**
     * Writes every field as a string in constructor order and ignores flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAbbr)
        parcel.writeString(bankCode)
        parcel.writeString(channelid)
        parcel.writeString(mbid)
        parcel.writeString(orderid)
        parcel.writeString(otp)
        parcel.writeString(paymentMode)
        parcel.writeString(requestType)
        parcel.writeString(response)
        parcel.writeString(txnToken)
        parcel.writeString(txnamount)
        parcel.writeString(txnid)
    }

    /**
     * Returns 0 because every field is a plain String and none carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Reads twelve strings by position into the constructor. A null string from the parcel
         * fails the !! check, because no property is nullable.
         */
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an all-null typed array for the framework to fill when it unparcels arrays of
         * Content.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
