/*
 * Pairs an engagement action string with a list of GroupFollowersList items and copies both into
 * an Android Parcel and back. The write side puts down the action, the list size, then each item
 * through its own writeToParcel. The read side reads those values in the same order and rebuilds
 * each item with GroupFollowersList.CREATOR.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the adapter class named
 * GroupEngagemetDetails2JsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
data class GroupEngagemetDetails2(
  @Json(name = "engagementAction") val engagementAction: String,
  @Json(name = "userList") val userList: MutableList<GroupFollowersList>
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(engagementAction)
    // List is written as its size followed by each element
    parcel.writeInt(userList.size)
    for (item in userList) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<GroupEngagemetDetails2> {
    override fun createFromParcel(parcel: Parcel): GroupEngagemetDetails2 {
      val engagementAction = parcel.readString()
      val size = parcel.readInt()
      val userList = ArrayList<GroupFollowersList>(size)
      for (i in 0 until size) {
        userList.add(GroupFollowersList.CREATOR.createFromParcel(parcel))
      }
      // If the parcel held a null string for the action, the !! throws here after the whole list
      // has been read.
      return GroupEngagemetDetails2(engagementAction!!, userList)
    }

    override fun newArray(size: Int): Array<GroupEngagemetDetails2?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GroupEngagemetDetails2> = GroupEngagemetDetails2.Creator()
  }
}
