/*
 * Holds one banner entry whose JSON keys match its property names. It flattens its five strings to
 * a Parcel in declaration order, and createFromParcel must read them back in that same order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoList(
    val bannerType: String,
    val bannerUrl: String,
    val imageUrl: String,
    val bannerName: String,
    val bannerId:String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerType)
        parcel.writeString(bannerUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(bannerName)
        parcel.writeString(bannerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs;
     * each readString()!! throws if a null was read.
     */
    companion object CREATOR : Parcelable.Creator<VideoList> {
        override fun createFromParcel(parcel: Parcel): VideoList {
            return VideoList(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoList?> {
            return arrayOfNulls(size)
        }
    }

}
