package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import q8.o_2
import q8.s_2

@s_2(generateAdapter = true)
data class GroupFollowersList(
    @o_2(name = "userId") val userId: Int,
    @o_2(name = "userName") val userName: String,
    @o_2(name = "phoneNumber") val phoneNumber: String = "",
    @o_2(name = "dpUrl") val dpUrl: String,
    @o_2(name = "joinDate") val joinDate: String
): Parcelable{
    override fun describeContents()= 0

    /**
     * Must match the read order in createFromParcel. Swapping two String writes would silently
     * swap their values.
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
            // Each !! would throw on a null string, but writeToParcel never writes one because all
            // fields are non-null.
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
