/*
 * Holds optional details about a group: the owner's location, the owner's logo, text about the
 * group and a video URL. The fields are serialized to JSON under the same names and passed between
 * components as a Parcelable. Every field is nullable and mutable, so any of them may be absent or
 * be changed after creation.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInfo(

    @field:Json(name = "ownerLocation") var ownerLocation: String?,

    @field:Json(name = "ownerLogo") var ownerLogo: String?,

    @field:Json(name = "aboutGroup") var aboutGroup: String?,

    @field:Json(name = "videoUrl") var videoUrl: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerLocation)
        parcel.writeString(ownerLogo)
        parcel.writeString(aboutGroup)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo {
            // The four strings are read in the order writeToParcel wrote them. All four parameters
            // share one type, so a misordering would still compile but would swap fields.
            return GroupInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }


}
