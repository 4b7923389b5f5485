/*
 * Carries the body of a payment request: four required strings, five nullable ones, and
 * storeInstrument, which defaults to "1". writeToParcel and createFromParcel pass the ten fields
 * through a parcel in the same positional order, so reordering either side shifts every later
 * value into the wrong field.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessTxnPGBody(
    val requestType:String,val mid:String,val orderId:String,val paymentMode:String,val cardInfo :String?,val authMode:String?,
    val channelCode:String?,val payerAccount:String?,val storeInstrument:String="1",val preferredOtpPage:String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestType)
        parcel.writeString(mid)
        parcel.writeString(orderId)
        parcel.writeString(paymentMode)
        parcel.writeString(cardInfo)
        parcel.writeString(authMode)
        parcel.writeString(channelCode)
        parcel.writeString(payerAccount)
        // storeInstrument is written even when it holds the default, so the read side never has to
        // apply the default itself.
        parcel.writeString(storeInstrument)
        parcel.writeString(preferredOtpPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessTxnPGBody> {
        override fun createFromParcel(parcel: Parcel): ProcessTxnPGBody {
            // Reads follow the write order exactly; the fields declared non-null (the first four
            // and storeInstrument) use !!, so a parcel holding null in one of those slots throws
            // NullPointerException here.
            return ProcessTxnPGBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ProcessTxnPGBody?> {
            return arrayOfNulls(size)
        }
    }
    }
