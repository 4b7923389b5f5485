/*
 * Carries one group's policy settings, read from JSON through Moshi and passed between Android
 * components as a Parcelable. Its write and read sides must list the five fields in the same
 * order.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupPolicy(
    @Json(name = "groupId")
    val groupId: Int,
    @Json(name = "codPolicy")
    val codPolicy: Byte,
    @Json(name = "returnPolicy")
    val returnPolicy: Byte,
    @Json(name = "highValueReseller")
    val highValueReseller: Boolean,
    @Json(name = "allowResellMeToHandle")
    val allowResellMeToHandle: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeByte(codPolicy)
        parcel.writeByte(returnPolicy)
        // Booleans are stored as ints, 1 for true and 0 for false. createFromParcel turns any
        // non-zero int back into true, so both sides must keep using writeInt and readInt for
        // these two fields.
        parcel.writeInt(if (highValueReseller) 1 else 0)
        parcel.writeInt(if (allowResellMeToHandle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupPolicy> {
        override fun createFromParcel(parcel: Parcel): GroupPolicy {
            return GroupPolicy(
                parcel.readInt(),
                parcel.readByte(),
                parcel.readByte(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupPolicy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPolicy> = Creator()
    }
}
