/*
 * Carries one payment number, read from the JSON key payTM into payTmNumber and sent through a
 * Parcel as a single string.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayTM(@Json(name = "payTM") val payTmNumber: String) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(payTmNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PayTM> {
      // The !! makes a null string in the parcel throw a NullPointerException.
      override fun createFromParcel(parcel: Parcel) = PayTM(parcel.readString()!!)
      override fun newArray(size: Int): Array<PayTM?> = arrayOfNulls(size)
    }
  }
}
