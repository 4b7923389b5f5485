/*
 * Wraps a single mutable string, jsInstruction, for Moshi JSON conversion and for Parcelable
 * transfer as one string.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackUrlUpdate(
    var jsInstruction: String,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(jsInstruction)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrackUrlUpdate> = object :
        Parcelable.Creator<TrackUrlUpdate> {
      override fun createFromParcel(parcel: Parcel): TrackUrlUpdate {
        // A null string in the parcel fails the non-null assertion and throws a
        // NullPointerException.
        return TrackUrlUpdate(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<TrackUrlUpdate?> {
        return arrayOfNulls(size)
      }
    }
  }
}
