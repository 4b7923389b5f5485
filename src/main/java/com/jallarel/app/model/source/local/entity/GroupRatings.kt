/*
 * Holds a float `rating` and two int counts read from JSON, and can be carried in a `Parcel`. The
 * parcel layout is one float followed by two ints, read back in the same order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRatings(
  @Json(name = "rating") val rating: Float,
  @Json(name = "connections") val connections: Int,
  @Json(name = "numRatings") val numRatings: Int,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The float must come first, then `connections`, then `numRatings`, to match the reads in
   * `createFromParcel`.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeFloat(rating)
    dest.writeInt(connections)
    dest.writeInt(numRatings)
  }

  companion object CREATOR : Parcelable.Creator<GroupRatings> {
    override fun createFromParcel(parcel: Parcel): GroupRatings {
      return GroupRatings(
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<GroupRatings?> {
      return arrayOfNulls(size)
    }
  }
}
