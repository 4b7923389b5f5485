/*
 * Holds six optional integer counts for a service KPI item, read from JSON by a Moshi adapter and
 * written to and read from an Android Parcel. There are no @Json names, so the JSON keys are the
 * property names themselves, and any value may be null. In the parcel each field takes a flag and
 * a value. writeToParcel writes them and createFromParcel reads them back in the same field order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceKpiItem(
    val buyingLast15: Int?,
    val openAbuses: Int?,
    val waitingToDespatch: Int?,
    val waitingToConfirm: Int?,
    val oneStars: Int?,
    val catalogPublished: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceKpiItem> = object : Parcelable.Creator<ServiceKpiItem> {
            // Each value is preceded by a flag: 0 for null, otherwise the value follows
            public override fun createFromParcel(source: Parcel): ServiceKpiItem = ServiceKpiItem(
                buyingLast15 = if (source.readInt() == 0) null else source.readInt(),
                openAbuses = if (source.readInt() == 0) null else source.readInt(),
                waitingToDespatch = if (source.readInt() == 0) null else source.readInt(),
                waitingToConfirm = if (source.readInt() == 0) null else source.readInt(),
                oneStars = if (source.readInt() == 0) null else source.readInt(),
                catalogPublished = if (source.readInt() == 0) null else source.readInt()
            )

            public override fun newArray(size: Int): Array<ServiceKpiItem?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // dest.writeInt(1).run writes the flag first and then the value inside run. For
        // buyingLast15 = 7 and openAbuses = null, the parcel begins 1, 7, 0, so a null takes one
        // int and a value takes two.
        if (buyingLast15 == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(buyingLast15) }
        if (openAbuses == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(openAbuses) }
        if (waitingToDespatch == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(waitingToDespatch) }
        if (waitingToConfirm == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(waitingToConfirm) }
        if (oneStars == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(oneStars) }
        if (catalogPublished == null) dest.writeInt(0) else dest.writeInt(1).run { dest.writeInt(catalogPublished) }
    }
}
