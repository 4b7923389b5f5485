/*
 * Names three group order kinds, each tied to a byte code, and parcels a constant by its name.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable

enum class GroupOrderType(val value: Byte) : Parcelable {
    ORDER_TYPE_RESELLER(1.toByte()),

    ORDER_TYPE_PREPAID_SELF(2.toByte()),

    ORDER_TYPE_COD_SELF(3.toByte());

    override fun describeContents(): Int = 0

    /**
     * The constant is parcelled by name, not by its byte, so CREATOR reads it back with
     * valueOf(String).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupOrderType> = object : Parcelable.Creator<GroupOrderType> {
            // The !! throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<GroupOrderType?> = arrayOfNulls(size)
        }

        // This is a linear scan that returns null for an unknown byte such as 4, instead of
        // throwing.
        fun valueOf(value: Byte): GroupOrderType? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }
}
