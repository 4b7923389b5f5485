/*
 * Pairs a tracking URL with a fallback URL. Moshi serializes them under the property names, and
 * they are parcelled as two strings.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackUrlAndFallback(
    val trackUrl: String,
    val fallbackUrl: String
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(trackUrl)
    parcel.writeString(fallbackUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrackUrlAndFallback> =
        object : Parcelable.Creator<TrackUrlAndFallback> {
      override fun createFromParcel(parcel: Parcel): TrackUrlAndFallback {
        // The strings are read back in the order writeToParcel wrote them. A null read fails the
        // non-null assertion with a NullPointerException.
        return TrackUrlAndFallback(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<TrackUrlAndFallback?> {
        return arrayOfNulls(size)
      }
    }
  }
}
