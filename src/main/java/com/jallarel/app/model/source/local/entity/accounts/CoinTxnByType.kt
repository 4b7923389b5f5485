/*
 * Holds three integers, a transaction type, an amount and a total count, mapped by Moshi from the
 * JSON keys "txnType", "amount" and "totalCount", and passed between Android components as a
 * Parcelable; a list of these forms CoinHistoryEntity's txnList.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinTxnByType(@field:Json(name = "txnType")val txnType:Int,
@field:Json(name = "amount")val amount: Int,
@field:Json(name = "totalCount")val totalCount: Int) : Parcelable {
    /**
     * Writes the three ints in the order txnType, amount, totalCount, and createFromParcel reads
     * them back in that same order, because a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(txnType)
        parcel.writeInt(amount)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinTxnByType> {
        override fun createFromParcel(parcel: Parcel): CoinTxnByType {
            return CoinTxnByType(
                txnType = parcel.readInt(),
                amount = parcel.readInt(),
                totalCount = parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CoinTxnByType?> {
            return arrayOfNulls(size)
        }
    }
}
