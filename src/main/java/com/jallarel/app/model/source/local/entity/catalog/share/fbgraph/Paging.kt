/*
 * Wraps the Cursors object of a paged response, which Moshi reads from a "cursors" field. The
 * parcel holds only Cursors' own fields with no header, so reading must call Cursors' creator at
 * the same position.
 */
package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Paging(
    val cursors: Cursors
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cursors.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Paging> {
        override fun createFromParcel(parcel: Parcel): Paging {
            // This mirrors writeToParcel: Cursors' creator reads back exactly what Cursors wrote.
            return Paging(parcelableCreator<Cursors>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Paging?> {
            return arrayOfNulls(size)
        }
    }

}
