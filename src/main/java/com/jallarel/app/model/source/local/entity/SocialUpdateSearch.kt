/*
 * Carries a single search flag that Moshi reads and writes through its generated adapter and that
 * Android passes through a Parcel as one int.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialUpdateSearch(
    val isSearch: Boolean,

    ) : SocialUpdateParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isSearch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialUpdateSearch> {
        override fun createFromParcel(parcel: Parcel): SocialUpdateSearch {
            return SocialUpdateSearch(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SocialUpdateSearch?> {
            return arrayOfNulls(size)
        }
    }
}
