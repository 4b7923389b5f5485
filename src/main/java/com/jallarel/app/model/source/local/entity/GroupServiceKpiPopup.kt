/*
 * Bundles an optional title, a `ServiceKpiItem`, an optional next-action int and an optional
 * `Group` into one `Parcelable` value, with a generated Moshi adapter requested. The two nullable
 * non-string fields are each written after an int presence flag, 0 for absent and 1 for present.
 * `createFromParcel` reads the flag before deciding whether to read the value. The nested
 * `ServiceKpiItem` and `Group` are written inline through their own `writeToParcel` and read back
 * through their own `CREATOR`s.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupServiceKpiPopup(
  val popupTitle: String?,
  val popupText: ServiceKpiItem,
  val popupNextAction: Int?,
  val group: Group?,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(popupTitle)
    // The item is written inline with no presence flag, because `popupText` is non-null.
    popupText.writeToParcel(parcel, flags)
    // Nullable values are preceded by a presence flag.
    if (this.popupNextAction == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.popupNextAction)
    }
    if (this.group == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The group's own fields follow the flag directly in the same parcel.
      this.group.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<GroupServiceKpiPopup> {
    /**
     * Kotlin evaluates these arguments left to right, so the reads occur in the order of the
     * writes. For example, a flag of 0 for `popupNextAction` means no int follows, and the next
     * read is the group's flag.
     */
    override fun createFromParcel(parcel: Parcel) = GroupServiceKpiPopup(
      parcel.readString(),
      ServiceKpiItem.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() != 0) Group.CREATOR.createFromParcel(parcel) else null,
    )

    override fun newArray(size: Int) = arrayOfNulls<GroupServiceKpiPopup>(size)
  }
}
