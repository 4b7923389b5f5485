/*
 * Holds one abuse report, built from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel handle the fields in the
 * same fixed order, so any field change must be made on both sides. The nullable list, Boolean and
 * Int are each preceded by an int flag, 0 for null and 1 for present.
 */
package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAbuse(
    val abuseLog: List<AbuseLogItem>?,
    val userText: String,
    val userDpUrl: String,
    val ownerDpUrl: String,
    val isHappyWithClosure: Boolean?,
    val ownerId: Int,
    val userName: String,
    val abuseType: Int,
    val closureType: Int?,
    val closureText: String?,
    val userId: Int,
    val relatedId: Int,
    val realOrderId: Int,
    val groupName: String,
    val abuseDate: String,
    val ownerName: String,
    val activeStatus: Boolean,
    val abuseId: Int,
    val abuseText: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAbuse> = Creator()
    }

    class Creator : Parcelable.Creator<UserAbuse> {
        /**
         * Arguments read in exactly the order writeToParcel writes them; the !! reads throw if a
         * required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = UserAbuse(
                if (parcel.readInt() == 0) null else mutableListOf<AbuseLogItem>().apply { repeat(parcel.readInt()) { this.add(parcelableCreator<AbuseLogItem>().createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserAbuse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The list is written as flag, then size, then each item; two items give 1, 2, then
            // both items' data.
            if (abuseLog == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(abuseLog.size)
                abuseLog.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(userText)
            writeString(userDpUrl)
            writeString(ownerDpUrl)
            if (isHappyWithClosure == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present Boolean is written as 1 or 0 after its flag, so true gives 1, 1 and
                // null gives only 0.
                writeInt(if (isHappyWithClosure) 1 else 0)
            }
            writeInt(ownerId)
            writeString(userName)
            writeInt(abuseType)
            if (closureType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(closureType)
            }
            // closureText needs no flag because writeString accepts null.
            writeString(closureText)
            writeInt(userId)
            writeInt(relatedId)
            writeInt(realOrderId)
            writeString(groupName)
            writeString(abuseDate)
            writeString(ownerName)
            writeInt(if ((activeStatus)) 1 else 0)
            writeInt(abuseId)
            writeString(abuseText)
        }
    }
}
