/*
 * Holds a coin purchase's string type, a tag and an integer value, mapped by Moshi from the JSON
 * keys "type", "tag" and "value", and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinPurchaseEntity(@field:Json(name = "type") val type:String,
@field:Json(name = "tag") val tag: String,
@field:Json(name = "value") val value: Int) : Parcelable{
    /**
     * Writes string, string, int; createFromParcel reads them back in exactly this order, because
     * a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tag)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinPurchaseEntity> {
        override fun createFromParcel(parcel: Parcel): CoinPurchaseEntity {
            return CoinPurchaseEntity(
                type = parcel.readString()!!,
                tag = parcel.readString()!!,
                value = parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CoinPurchaseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
