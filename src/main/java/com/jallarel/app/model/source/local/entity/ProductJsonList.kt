/*
 * Wraps a list of ProductJson for JSON and Parcel transport; the parcel form is the item count
 * followed by each item in ProductJson's own flag-and-value layout.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class ProductJsonList(
    @Json(name = "productJson")
    val productJson: List<ProductJson>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductJsonList> = Creator()
    }

    class Creator : Parcelable.Creator<ProductJsonList> {
        override fun createFromParcel(parcel: Parcel): ProductJsonList {
            // The count written first sizes the list and bounds the loop; an empty list reads back
            // from a single 0.
            val size = parcel.readInt()
            val list = ArrayList<ProductJson>(size)
            repeat(size) {
                list.add(ProductJson.CREATOR.createFromParcel(parcel))
            }
            return ProductJsonList(list)
        }

        override fun newArray(size: Int): Array<ProductJsonList?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Items go out in list order because createFromParcel rebuilds them one after another from the
     * same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productJson.size)
        for (item in productJson)
            item.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
