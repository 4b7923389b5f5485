/*
 * Holds one user's entry, a numeric id, four strings and an engagement type, and copies it field
 * by field into an Android Parcel and back. Both directions use the same fixed sequence: int, four
 * strings, int, with no tags or lengths. Moving a field on one side only would shift every later
 * read.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupEngagemetDetailsList(
  @Json(name = "userId") val userId: Int,
  @Json(name = "userName") val userName: String,
  @Json(name = "phoneNumber") val phoneNumber: String = "",
  @Json(name = "desc") val desc: String,
  @Json(name = "dpUrl") val dpUrl: String,
  @Json(name = "engagementType") val engagementType: Int
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(userId)
    parcel.writeString(userName)
    parcel.writeString(phoneNumber)
    parcel.writeString(desc)
    parcel.writeString(dpUrl)
    parcel.writeInt(engagementType)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<GroupEngagemetDetailsList> {
    override fun createFromParcel(parcel: Parcel): GroupEngagemetDetailsList {
      return GroupEngagemetDetailsList(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<GroupEngagemetDetailsList?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GroupEngagemetDetailsList> = GroupEngagemetDetailsList.Creator()
  }

}
