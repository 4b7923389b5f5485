/*
 * Holds one group follower record that Moshi reads through the adapter class named after it and
 * that can be written to and restored from an Android Parcel; phoneNumber falls back to an empty
 * string when JSON omits it.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupFollowersList(
    @Json(name = "userId") val userId: Int,
    @Json(name = "userName") val userName: String,
    @Json(name = "phoneNumber") val phoneNumber: String = "",
    @Json(name = "dpUrl") val dpUrl: String,
    @Json(name = "joinDate") val joinDate: String
): Parcelable{
    override fun describeContents()= 0

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(userId)
        writeString(userName)
        writeString(phoneNumber)
        writeString(dpUrl)
        writeString(joinDate)
    }

    class Creator : Parcelable.Creator<GroupFollowersList> {
        override fun createFromParcel(source: Parcel): GroupFollowersList {
            // The !! calls rely on writeToParcel having stored non-null strings; a null string
            // read here throws NullPointerException.
            return GroupFollowersList(source.readInt(),source.readString()!!, source.readString()!!,source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupFollowersList?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupFollowersList> = Creator()
    }
}
