/*
 * Holds one image file with three integer prices and a map of size entries keyed by string, and
 * carries it between Android components through Parcel as well as through Moshi JSON. The parcel
 * path writes the file as a Serializable, the flag as an int, the three prices, then the map's
 * entry count followed by key/value pairs, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package com.jallarel.app.view.collectionUpload

import android.os.Parcel
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.JsonClass
import java.io.File

/**
 * With generateAdapter set, Moshi uses CollectionImageJsonAdapter for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class CollectionImage(
    val file: File,
    val isUploadButton: Boolean,
    var customerPrice: Int,
    var resellerPrice: Int,
    var whatsAppPrice: Int,
    var sizeInfo: HashMap<String, SizeInfo>
) :Parcelable{
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionImage> = object : Parcelable.Creator<CollectionImage> {
            // Reads the fields in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): CollectionImage {
                val file = parcel.readSerializable() as File
                val isUploadButton = parcel.readInt() != 0
                val customerPrice = parcel.readInt()
                val resellerPrice = parcel.readInt()
                val whatsAppPrice = parcel.readInt()
                // The entry count comes first so the loop knows how many key/value pairs follow; a
                // null key or value read back throws at the !! assertions.
                val size = parcel.readInt()
                val sizeInfo = HashMap<String, SizeInfo>(size)
                repeat(size) {
                    sizeInfo[parcel.readString()!!] = parcel.readParcelable(SizeInfo::class.java.classLoader)!!
                }
                return CollectionImage(file, isUploadButton, customerPrice, resellerPrice, whatsAppPrice, sizeInfo)
            }

            override fun newArray(size: Int): Array<CollectionImage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(file)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if (isUploadButton) 1 else 0)
        out.writeInt(customerPrice)
        out.writeInt(resellerPrice)
        out.writeInt(whatsAppPrice)
        out.writeInt(sizeInfo.size)
        // Each key is written immediately before its value, matching the paired reads in
        // createFromParcel.
        sizeInfo.forEach {
            out.writeString(it.key)
            out.writeParcelable(it.value, flags)
        }
    }
}
