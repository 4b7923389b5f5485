/*
 * Holds an analytics entry made of a data string, a text string, an optional TypeOfAnalytics and
 * an optional url. It is written to JSON by Moshi and to a Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order.
 */
package com.jallarel.app.model.source.local.entity.analytics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataWText(
    val data: String,
    val text: String,
    val typeOfData: TypeOfAnalytics?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(text)
        // A 0 marks a null type, and a 1 is followed by the enum name. createFromParcel reads the
        // name back with valueOf, so renaming a constant breaks reading parcels written under the
        // old name.
        if (typeOfData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(typeOfData.name)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataWText> {
        /**
         * The two required strings are asserted with !!, so a parcel holding null in either slot
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): DataWText {
            return DataWText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else TypeOfAnalytics.valueOf(parcel.readString()!!) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataWText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataWText> = Creator()
    }
}
