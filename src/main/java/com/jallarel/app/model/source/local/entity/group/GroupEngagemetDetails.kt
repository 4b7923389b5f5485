/*
 * Holds an engagement action string with a list of per-user entries, and copies both into an
 * Android Parcel and back. writeToParcel writes the action, then the list size, then each entry
 * inline in the same parcel. Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupEngagemetDetails(
  @Json(name = "engagementAction") val engagementAction: String,
  @Json(name = "userList") val userList: MutableList<GroupEngagemetDetailsList>
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(engagementAction)
    // List is written as its size followed by each element
    parcel.writeInt(userList.size)
    for (item in userList) {
      // Each entry writes its fields straight into this parcel, so its bytes sit between this
      // list's other entries.
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<GroupEngagemetDetails> {
    override fun createFromParcel(parcel: Parcel): GroupEngagemetDetails {
      val engagementAction = parcel.readString()
      val size = parcel.readInt()
      // The count read just above sets the list's capacity; a count of 0 gives an empty list and
      // no entry reads.
      val userList = ArrayList<GroupEngagemetDetailsList>(size)
      for (i in 0 until size) {
        userList.add(GroupEngagemetDetailsList.CREATOR.createFromParcel(parcel))
      }
      return GroupEngagemetDetails(engagementAction!!, userList)
    }

    override fun newArray(size: Int): Array<GroupEngagemetDetails?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GroupEngagemetDetails> = GroupEngagemetDetails.Creator()
  }

}
