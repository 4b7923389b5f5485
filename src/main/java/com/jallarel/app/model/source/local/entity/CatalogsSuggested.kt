/*
 * Holds a suggested catalog's summary and carries it both through Moshi JSON and through Android
 * Parcels. writeToParcel and Creator.createFromParcel handle the seven properties in the same
 * fixed order, so each read matches the write at the same position.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogsSuggested(
    @Json(name = "catalogId") var catalogId: Int,
    @Json(name = "imageUrl") var imageUrl: String?,
    @Json(name = "catalogName") var catalogName: String?,
    @Json(name = "startingPrice") var startingPrice: Float,
    @Json(name = "mrp") var mrp: Int,
    @Json(name = "firstOrder") var firstOrder: Int = 0,
    @Json(name = "prepaidDiscount") var prepaidDiscount: Int
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogsSuggested> = Creator()
    }

    class Creator : Parcelable.Creator<CatalogsSuggested> {
        /**
         * Fields are read in exactly the order writeToParcel writes them. Swapping, for example,
         * mrp and firstOrder in only one of the two methods would silently exchange their values.
         */
        override fun createFromParcel(parcel: Parcel): CatalogsSuggested {
            return CatalogsSuggested(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CatalogsSuggested?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null and readString returns it, which matches the nullable
     * imageUrl and catalogName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catalogId)
        parcel.writeString(imageUrl)
        parcel.writeString(catalogName)
        parcel.writeFloat(startingPrice)
        parcel.writeInt(mrp)
        parcel.writeInt(firstOrder)
        parcel.writeInt(prepaidDiscount)
    }

}
