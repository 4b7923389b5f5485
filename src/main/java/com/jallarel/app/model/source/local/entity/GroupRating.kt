/*
 * Models one rating entry, parsed from JSON under the key names in the `@Json` annotations and
 * passed between Android components as a `Parcelable`. `writeToParcel` and
 * `CREATOR.createFromParcel` must read and write the same fields in the same order, since a parcel
 * carries no field names. The Kotlin property `updateDate` comes from the JSON key `ratingDate`,
 * and `phoneNumber` comes from `userPhone`.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRating(
  @Json(name = "ratingDate") val updateDate: String,
  @Json(name = "reviewText") val reviewText: String,
  @Json(name = "rating") val rating: String,
  @Json(name = "userName") val userName: String,
  @Json(name = "userId") val userId: Int,
  @Json(name = "userPhone") val phoneNumber: String,
  @Json(name = "dpUrl") val dpUrl: String,
  @Json(name = "replyText") var replyText: String?,
  @Json(name = "ratingId") val ratingId: Int,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields go out in constructor order: seven strings and two ints, with `userId` fifth and
   * `ratingId` last. Moving any line here means moving the matching read in `createFromParcel`.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.updateDate)
    dest.writeString(this.reviewText)
    dest.writeString(this.rating)
    dest.writeString(this.userName)
    dest.writeInt(this.userId)
    dest.writeString(this.phoneNumber)
    dest.writeString(this.dpUrl)
    // `replyText` may be null here, and it is the only field read back without `!!`.
    dest.writeString(this.replyText)
    dest.writeInt(this.ratingId)
  }

  companion object CREATOR : Parcelable.Creator<GroupRating> {
    override fun createFromParcel(parcel: Parcel): GroupRating {
      // Each `!!` throws if the parcel holds a null string in that slot, so only `replyText` can
      // come back null.
      return GroupRating(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
      )
    }

    override fun newArray(size: Int): Array<GroupRating?> {
      return arrayOfNulls(size)
    }
  }
}
