/*
 * Holds a coin plan's integer type, its text and an integer value, mapped by Moshi from the JSON
 * keys "type", "type_text" and "value", and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinPlanEntity(@field:Json(name = "type") val type:Int,
@field:Json(name = "type_text") val type_text: String,
@field:Json(name = "value") val value: Int) : Parcelable{
    /**
     * Writes int, string, int; createFromParcel must read them back in this same order, because a
     * Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(type_text)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinPlanEntity> {
        override fun createFromParcel(parcel: Parcel): CoinPlanEntity {
            return CoinPlanEntity(
                type = parcel.readInt(),
                type_text = parcel.readString()!!,
                value = parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CoinPlanEntity?> {
            return arrayOfNulls(size)
        }
    }
}
