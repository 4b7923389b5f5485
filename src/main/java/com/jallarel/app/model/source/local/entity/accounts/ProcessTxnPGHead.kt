/*
 * Carries the head of a payment request, which is a single required transaction token. It is
 * parcelled as one string and rebuilt from that string.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessTxnPGHead(
    val txnToken:String
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessTxnPGHead> {
        override fun createFromParcel(parcel: Parcel): ProcessTxnPGHead {
            // The !! makes a null token in the parcel throw instead of building a head with a null
            // token.
            return ProcessTxnPGHead(
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProcessTxnPGHead?> {
            return arrayOfNulls(size)
        }
    }
    }
