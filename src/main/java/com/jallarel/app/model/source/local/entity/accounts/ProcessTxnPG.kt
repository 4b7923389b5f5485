/*
 * Holds a payment request made of a body and a head, read and written as JSON through the "body"
 * and "head" keys. Parcelling writes the body's fields and then the head's into the same parcel,
 * and createFromParcel reads them back in that order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessTxnPG(
    @Json(name = "body") val processTxnPGBody: ProcessTxnPGBody,
    @Json(name = "head") val head: ProcessTxnPGHead
) : Parcelable {

    /**
     * Both parts write straight into one shared parcel with no length or marker between them, so
     * this order must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        processTxnPGBody.writeToParcel(parcel, flags)
        head.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessTxnPG> {
        override fun createFromParcel(parcel: Parcel): ProcessTxnPG {
            return ProcessTxnPG(
                ProcessTxnPGBody.CREATOR.createFromParcel(parcel),
                ProcessTxnPGHead.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProcessTxnPG?> {
            return arrayOfNulls(size)
        }
    }
}
