/*
 * Holds one group notification entry that is read from JSON by its Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the nine fields in the same order, so adding or reordering a property means changing both
 * together.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupNotificationList(
    @Json(name = "orderImageUrl")
    val orderImageUrl: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String = "",
    @Json(name = "resellerName")
    val resellerName: String,
    @Json(name = "notificationTime")
    val notificationTime: String,
    @Json(name = "dpUrl")
    val dpUrl: String,
    @Json(name = "catalogImageUrl")
    val catalogImageUrl: String,
    @Json(name = "idValue")
    val idValue: Int,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "notificationType")
    val notificationType: String
) : Parcelable {
    /**
     * Writes every field in constructor order, including phoneNumber even when it holds its empty
     * default, so the reader can take the values back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderImageUrl)
        parcel.writeString(phoneNumber)
        parcel.writeString(resellerName)
        parcel.writeString(notificationTime)
        parcel.writeString(dpUrl)
        parcel.writeString(catalogImageUrl)
        parcel.writeInt(idValue)
        parcel.writeString(tag)
        parcel.writeString(notificationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupNotificationList> {
        /**
         * Reads the values back by position. Each string is asserted non-null with !!, so a parcel
         * holding a null string fails here with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): GroupNotificationList {
            return GroupNotificationList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupNotificationList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupNotificationList> = Creator()
    }
}
