/*
 * Holds five reseller counters for a marketing pop-up. It is decoded from JSON by the generated
 * Moshi adapter and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPopUp(
    @Json(name = "total_new_resellers")val total_new_resellers: Int,
    @Json(name = "new_resellers_browsed")val new_resellers_browsed: Int,
    @Json(name = "new_resellers_liked")val new_resellers_liked: Int,
    @Json(name = "new_resellers_shared")val new_resellers_shared: Int,
    @Json(name = "new_resellers_orders_placed")val new_resellers_orders_placed: Int
):Parcelable{

    /**
     * All five fields are Ints written in declaration order. Because the types match, reordering
     * the writes here or the reads in createFromParcel would not fail but would silently swap
     * counters.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total_new_resellers)
        parcel.writeInt(new_resellers_browsed)
        parcel.writeInt(new_resellers_liked)
        parcel.writeInt(new_resellers_shared)
        parcel.writeInt(new_resellers_orders_placed)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketingPopUp> {
        override fun createFromParcel(parcel: Parcel): MarketingPopUp {
            // Reads the ints back by position into the constructor, mirroring the order used in
            // writeToParcel.
            return MarketingPopUp(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<MarketingPopUp?> {
            return arrayOfNulls(size)
        }
    }

}
