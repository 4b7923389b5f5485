/*
 * Holds one search group entry, mapped from JSON by the adapter below and passed between Android
 * components as a Parcelable, where the order written in writeToParcel is the order CREATOR reads
 * back.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewSearchGroups(@Json(name = "groupName") val groupName: String,
                           @Json(name = "groupId") val groupId: Int,
                           @Json(name = "groupLogo") var groupLogo: String,
                           @Json(name = "catalogImage") var catalogImage: String,
                           @Json(name = "subTitle") var subTitle: String) : Parcelable {
  /**
   * Field order here must match the reads in createFromParcel, since a parcel carries no field
   * names.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(groupName)
    parcel.writeInt(groupId)
    parcel.writeString(groupLogo)
    parcel.writeString(catalogImage)
    parcel.writeString(subTitle)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NewSearchGroups> {
      // A null string read from the parcel fails the !! check with a NullPointerException.
      override fun createFromParcel(parcel: Parcel) = NewSearchGroups(parcel.readString()!!,
          parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
      override fun newArray(size: Int): Array<NewSearchGroups?> = arrayOfNulls(size)
    }
  }
}
