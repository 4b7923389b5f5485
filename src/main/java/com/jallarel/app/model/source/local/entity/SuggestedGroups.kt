/*
 * Wraps a list of NewGroup under the groups view type. Moshi serializes it under the key
 * suggestedGroup, and it is parcelled as a count followed by each group's own fields.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedGroups (
    @Json(name = "suggestedGroup")
    val suggestedGroup: List<NewGroup>,
        ) : NewGroupWSuggestions(ViewType.groups){

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each group written inline without null markers
        parcel.writeInt(suggestedGroup.size)
        for (group in suggestedGroup) {
            group.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuggestedGroups> {
        override fun createFromParcel(parcel: Parcel): SuggestedGroups {
            // The leading count decides how many NewGroup records to consume; a mismatch with
            // writeToParcel would misread every later field in the parcel.
            val size = parcel.readInt()
            val list = ArrayList<NewGroup>(size)
            for (i in 0 until size) {
                list.add(NewGroup.CREATOR.createFromParcel(parcel))
            }
            return SuggestedGroups(list)
        }

        override fun newArray(size: Int): Array<SuggestedGroups?> {
            return arrayOfNulls(size)
        }
    }
}
