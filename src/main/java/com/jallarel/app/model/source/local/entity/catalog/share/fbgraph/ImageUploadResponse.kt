/*
 * Holds the id returned by an image upload. Moshi parses it through the JsonClass annotation, and
 * as a Parcelable it stores only that id string in the parcel.
 */
package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
    val id: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUploadResponse> {
        override fun createFromParcel(parcel: Parcel): ImageUploadResponse {
            // The !! throws if the parcel holds a null string where the id should be.
            return ImageUploadResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
