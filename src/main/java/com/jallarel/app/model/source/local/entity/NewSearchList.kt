/*
 * Wraps the list of NewSearch sections so it can be parsed from JSON under the data key and sent
 * through a Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewSearchList(@Json(name = "data") val data: List<NewSearch>) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The size goes first so createFromParcel knows how many NewSearch items to read back; for
    // example, three items write 3 and then each item in turn.
    parcel.writeInt(data.size)
    for (item in data) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NewSearchList> {
      override fun createFromParcel(parcel: Parcel): NewSearchList {
        val size = parcel.readInt()
        val list = ArrayList<NewSearch>(size)
        var i = 0
        while (i != size) {
          list.add(NewSearch.CREATOR.createFromParcel(parcel))
          i++
        }
        return NewSearchList(list)
      }
      override fun newArray(size: Int): Array<NewSearchList?> = arrayOfNulls(size)
    }
  }
}
