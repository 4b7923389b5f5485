/*
 * Holds a coin balance read from the JSON key "value" and parcels it as a single int; unlike the
 * cashback balance, amount here is read-only.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinBalanceEntity (
    @field:Json(name = "value")
    val amount: Int
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<CoinBalanceEntity> {
        /**
         * Reads the one int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = CoinBalanceEntity(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CoinBalanceEntity?>(size)
    }
}
