/*
 * Holds one dated marketing-history entry. It is read from JSON through the generated Moshi
 * adapter and passed between Android components as a Parcelable. The Parcel layout is positional,
 * so writeToParcel and CREATOR must stay in step.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * marketing history objects/types
 */

@JsonClass(generateAdapter = true)
data class MarketingHistory(

    @Json(name = "date") val date :String,
    @Json(name = "credits_purchased_via_orders") val credits_purchased_via_orders:Float,
    @Json(name = "credits_spent") val credits_spent:Float,
    @Json(name = "new_resellers_joined") val new_resellers_joined:Int

):Parcelable{

    /**
     * Writes the fields in declaration order (string, two floats, int), and createFromParcel reads
     * them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeFloat(credits_purchased_via_orders)
        parcel.writeFloat(credits_spent)
        parcel.writeInt(new_resellers_joined)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingHistory> {
        override fun createFromParcel(parcel: Parcel): MarketingHistory {
            // readString()!! throws if the parcel held a null date.
            return MarketingHistory(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<MarketingHistory?> {
            return arrayOfNulls(size)
        }
    }

}
