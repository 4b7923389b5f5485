/*
 * Holds one cashback history record, made of an amount, a date string and a narrationId, read from
 * JSON and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashbackHistoryEntity(
    @field:Json(name = "amount")
    val amount: Int,
    @field:Json(name = "date")
    val date: String,
    @field:Json(name = "narrationId")
    val narrationId: Int
): Parcelable {
    override fun describeContents() = 0

    /**
     * The fields go out as int, string, int, and createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(date)
        parcel.writeInt(narrationId)
    }

    companion object CREATOR : Parcelable.Creator<CashbackHistoryEntity> {
        /**
         * The readString()!! would throw on a null slot, but writeToParcel only writes the
         * non-null date there.
         */
        override fun createFromParcel(parcel: Parcel) =
            CashbackHistoryEntity(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CashbackHistoryEntity>(size)
    }
}
