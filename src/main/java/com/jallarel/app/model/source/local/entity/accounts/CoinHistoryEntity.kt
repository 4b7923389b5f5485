/*
 * Holds a date string, a list of CoinTxnByType entries and a coinBalDiff int, read from JSON and
 * passed as a Parcelable. The parcel layout is the date, the list size, each entry's own fields,
 * and then coinBalDiff. createFromParcel reads them back in exactly that order.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinHistoryEntity(
    @field:Json(name = "date")
    val date: String,
    @field:Json(name = "txnList")
    val txnList: List<CoinTxnByType>,
    @field:Json(name = "coinBalDiff")
    val coinBalDiff: Int
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // List size first, then each item written in place without a null marker
        parcel.writeInt(txnList.size)
        for (txn in txnList) {
            // Each entry writes its own fields, and CoinTxnByType's CREATOR must read the same
            // number of slots; otherwise every later read, including coinBalDiff, shifts.
            txn.writeToParcel(parcel, flags)
        }
        parcel.writeInt(coinBalDiff)
    }

    companion object CREATOR : Parcelable.Creator<CoinHistoryEntity> {
        override fun createFromParcel(parcel: Parcel): CoinHistoryEntity {
            val date = parcel.readString()!!
            val size = parcel.readInt()
            // Capacity comes from the stored size; an empty list writes 0, so the loop adds
            // nothing.
            val txnList = ArrayList<CoinTxnByType>(size)
            for (i in 0 until size) {
                txnList.add(CoinTxnByType.CREATOR.createFromParcel(parcel))
            }
            // Read last because it was written after the list.
            val coinBalDiff = parcel.readInt()
            return CoinHistoryEntity(date, txnList, coinBalDiff)
        }
        override fun newArray(size: Int) = arrayOfNulls<CoinHistoryEntity>(size)
    }
}
