/*
 * Holds a popup's title, text, optional next-action code and optional Group, and moves them across
 * Android parcels. writeToParcel and CREATOR must keep the same field order: two strings, then a
 * flagged action code, then a flagged group.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents a dialog (popup) message and link to perform an action on this group.
 *
 * @property popupTitle text title
 * @property popupText text message
 * @property popupNextAction integer representing next action
 */
@JsonClass(generateAdapter = true)
internal data class GroupPromotionPopup(
    val popupTitle: String?,
    val popupText: String?,
    val popupNextAction: Int?,
    val group: Group?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPromotionPopup> =
            object : Parcelable.Creator<GroupPromotionPopup> {
                override fun createFromParcel(source: Parcel) = GroupPromotionPopup(
                    popupTitle = source.readString(),
                    popupText = source.readString(),
                    popupNextAction = if (source.readInt() == 0) null else source.readInt(),
                    group = source.readInt().takeIf { it != 0 }?.let { Group.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupPromotionPopup>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(popupTitle)
        dest.writeString(popupText)
        popupNextAction?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // The flags argument passes through unchanged to the nested group.
        group?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    }
}
