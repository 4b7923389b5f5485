/*
 * Holds an Order with its position, plus a return flag that defaults to false and an action type
 * that defaults to an empty string. It moves through a Parcel by writing order, position, flag and
 * string in that order, and the Creator reads them back in the same order.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempOrder(
    @Json(name = "order") val order: Order,
    @Json(name = "position") val position: Int,
    @Json(name = "isReturn") val isReturn: Boolean = false,
    @Json(name = "actionType") val actionType: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        order.writeToParcel(parcel, flags)
        parcel.writeInt(position)
        // The Boolean is stored as the Int 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isReturn) 1 else 0)
        parcel.writeString(actionType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TempOrder> {
            override fun createFromParcel(parcel: Parcel): TempOrder =
                TempOrder(
                    Order.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<TempOrder>(size)
        }
    }
}
