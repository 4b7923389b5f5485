/*
 * Holds a cashback balance read from the JSON key "value" and parcels it as a single int.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashbackBalanceEntity(
    @field:Json(name = "value")
    var amount: Int
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<CashbackBalanceEntity> {
        /**
         * Reads back the one int that writeToParcel wrote, so both sides must keep the same single
         * slot.
         */
        override fun createFromParcel(parcel: Parcel) = CashbackBalanceEntity(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CashbackBalanceEntity?>(size)
    }
}
