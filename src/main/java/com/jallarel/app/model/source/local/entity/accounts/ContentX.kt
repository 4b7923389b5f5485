/*
 * Holds seven string fields as an immutable value marked for a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Fields are written to and read from the parcel by
 * position in constructor order, so both lists must change together.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentX(
    val bankAbbr: String,
    val channelid: String,
    val isResend: String,
    val mbid: String,
    val orderid: String,
    val txnamount: String,
    val txnid: String
) : Parcelable {

    /**
     * isResend is written as a String like the others, in third position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankAbbr)
        parcel.writeString(channelid)
        parcel.writeString(isResend)
        parcel.writeString(mbid)
        parcel.writeString(orderid)
        parcel.writeString(txnamount)
        parcel.writeString(txnid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentX> {
        /**
         * Reads seven strings by position. A null from the parcel fails the !! check because no
         * property is nullable.
         */
        override fun createFromParcel(parcel: Parcel): ContentX {
            return ContentX(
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
         * Returns an all-null typed array for the framework to fill.
         */
        override fun newArray(size: Int): Array<ContentX?> {
            return arrayOfNulls(size)
        }
    }
}
