/*
 * Holds one group member's id, owner flag, phone number, join date, name and picture URL. Its
 * Moshi annotations let it be read from JSON, and as a Parcelable it can be passed between Android
 * components. writeToParcel and the Creator must handle the fields in the same order, since a
 * parcel is read back strictly in sequence.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupUser(
    @Json(name = "userId") val userId: Int,
    @Json(name = "isOwner") val isOwner: Boolean,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "joinDate") val joiningDate: String,
    @Json(name = "userName") val name: String,
    @Json(name = "dpUrl") val dpUrl: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        // The flag travels as the int 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if(isOwner) 1 else 0)
        parcel.writeString(phoneNumber)
        parcel.writeString(joiningDate)
        parcel.writeString(name)
        parcel.writeString(dpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupUser>{
        override fun createFromParcel(parcel: Parcel): GroupUser {
            return GroupUser(
                userId = parcel.readInt(),
                isOwner = parcel.readInt() != 0,
                phoneNumber = parcel.readString()!!,
                joiningDate = parcel.readString()!!,
                name = parcel.readString()!!,
                dpUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupUser> = Creator()
    }
}
