/*
 * Holds three lists of Criteria, read from JSON through Moshi's adapter for this class and passed
 * as a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same
 * layout: for each list in the order punchedBy, paymentMode, orderStatus, its size as an Int and
 * then each item.
 */
package com.jallarel.app.model.source.local.entity.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterCriteria(
        @Json(name = "punchedBy")
        val punchedBy: List<Criteria>,
        @Json(name = "paymentMode")
        val paymentMode: List<Criteria>,
        @Json(name = "orderStatus")
        val orderStatus: List<Criteria>
) : Parcelable {
    /**
     * Example: lists of sizes 2, 0 and 1 are written as 2, item, item, 0, 1, item. Reordering
     * these blocks would make createFromParcel assign items to the wrong list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        parcel.writeInt(punchedBy.size)
        punchedBy.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(paymentMode.size)
        paymentMode.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(orderStatus.size)
        orderStatus.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when at least one list has an item; if all three lists are empty, it returns false.
     */
    fun isNotEmpty(): Boolean {
        return punchedBy.size + paymentMode.size + orderStatus.size > 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCriteria> {
        override fun createFromParcel(parcel: Parcel): FilterCriteria {
            return FilterCriteria(
                    List(parcel.readInt()) {
                        parcelableCreator<Criteria>().createFromParcel(parcel)
                    },
                    List(parcel.readInt()) {
                        parcelableCreator<Criteria>().createFromParcel(parcel)
                    },
                    List(parcel.readInt()) {
                        parcelableCreator<Criteria>().createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<FilterCriteria?> {
            return arrayOfNulls(size)
        }
    }


}
