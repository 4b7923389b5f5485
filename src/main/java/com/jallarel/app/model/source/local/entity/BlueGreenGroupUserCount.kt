/*
 * Holds a required total count and an optional blue count, read from JSON by keys of the same
 * names and passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueGreenGroupUserCount(

    @Json(name = "totalCount")
    val totalCount : Int,


    @Json(name = "blueCount")
    val blueCount  : Int?

) : Parcelable {


    class Creator : Parcelable.Creator<BlueGreenGroupUserCount> {
        override fun createFromParcel(parcel: Parcel): BlueGreenGroupUserCount {
            // Reads in the order writeToParcel writes: totalCount, then the presence flag, then
            // blueCount only when the flag is non-zero. Kotlin evaluates arguments left to right,
            // which keeps this order.
            return BlueGreenGroupUserCount(
                parcel.readInt() ,
                if (parcel.readInt()==0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<BlueGreenGroupUserCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlueGreenGroupUserCount> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With totalCount 10 and blueCount 4 the parcel holds 10, 1, 4; with blueCount null it
        // holds only 10, 0.
        parcel.writeInt(totalCount)
        // a leading 0/1 flag marks whether blueCount follows
        if (blueCount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(blueCount)
        }

    }

}
