/*
 * Pairs a group's display name with its id, serialized to JSON as groupName and groupId and passed
 * between components as a Parcelable. The parcel holds the name string followed by the id, and
 * reading depends on that order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupIdName(

    @field:Json(name = "groupName") val groupName: String,

    @field:Json(name = "groupId") val groupId: Int
):Parcelable{

    /** The text that a group dropdown shows and completes for this group. */
    override fun toString(): String = groupName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeInt(groupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupIdName> {
        override fun createFromParcel(parcel: Parcel): GroupIdName {
            // The constructor needs a non-null name, so a null string read from the parcel throws
            // at the !! operator.
            return GroupIdName(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GroupIdName?> {
            return arrayOfNulls(size)
        }
    }


}
