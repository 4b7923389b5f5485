/*
 * Holds an Order together with an isOld flag and a position, none of them defaulted. It moves
 * through a Parcel as the order, then the flag as 1 or 0, then the position, and the Creator must
 * read in that same order. This order differs from TempOrder, which writes position before its
 * flag.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempOrderWBool(
    @Json(name = "order") val order: Order,
    @Json(name = "isOld") val isOld: Boolean,
    @Json(name = "position") val position: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        order.writeToParcel(parcel, flags)
        parcel.writeInt(if (isOld) 1 else 0)
        parcel.writeInt(position)
    }

    /**
     * Gives the same text as the data class's own toString would.
     */
    override fun toString(): String {
        return "TempOrderWBool(order=$order, isOld=$isOld, position=$position)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TempOrderWBool> {
            override fun createFromParcel(parcel: Parcel): TempOrderWBool =
                TempOrderWBool(
                    Order.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<TempOrderWBool>(size)
        }
    }
}
