/*
 * Holds three optional group counts, read from the JSON keys groupVisitors, groupJoinees and
 * buyingMembers, and carries them across Android parcels. Each nullable count goes into the parcel
 * as a presence flag, followed by its value only when the value is present. CREATOR reads the
 * fields in the same order that writeToParcel writes them.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Group promotion parameters
 *
 * @property visitors group visitors count
 * @property groupMembers group joinees count
 * @property buyingMembers buying group members count
 */
@JsonClass(generateAdapter = true)
data class GroupPromotionParameters(
    @Json(name = "groupVisitors")
    val visitors: Int?,
    @Json(name = "groupJoinees")
    val groupMembers: Int?,
    @Json(name = "buyingMembers")
    val buyingMembers: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPromotionParameters> =
            object : Parcelable.Creator<GroupPromotionParameters> {
                // Kotlin evaluates these named arguments top to bottom, which matches the write
                // order. For visitors 5, groupMembers null and buyingMembers 0, the parcel holds
                // 1,5,0,1,0, and reading it back restores 5, null and 0.
                override fun createFromParcel(source: Parcel) = GroupPromotionParameters(
                    visitors = if (source.readInt() == 0) null else source.readInt(),
                    groupMembers = if (source.readInt() == 0) null else source.readInt(),
                    buyingMembers = if (source.readInt() == 0) null else source.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupPromotionParameters>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        visitors?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        groupMembers?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        buyingMembers?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }
}
