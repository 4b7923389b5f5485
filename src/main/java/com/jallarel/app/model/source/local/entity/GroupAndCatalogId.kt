/*
 * Pairs a group id with a catalog id, serialized to JSON under the keys groupId and catalogId and
 * passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupAndCatalogId(
    @field:Json(name = "groupId") val groupId : Int,
    @field:Json(name = "catalogId") var catalogId : Int
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeInt(catalogId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupAndCatalogId> {
        override fun createFromParcel(parcel: Parcel): GroupAndCatalogId {
            // Reads groupId first and catalogId second, the same order writeToParcel writes them;
            // if either side swapped its order, the two ids would come back swapped.
            return GroupAndCatalogId(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GroupAndCatalogId?> {
            return arrayOfNulls(size)
        }
    }


}
