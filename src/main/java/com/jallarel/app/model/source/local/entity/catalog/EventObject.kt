/*
 * Holds one event's stream, search text, catalog number, section name, and group and catalog ids,
 * serialized by Moshi under the listed key names and passed between Android components as a
 * Parcel. writeToParcel and createFromParcel must keep the same field order, because Parcel values
 * are read back by position.
 */
package com.jallarel.app.model.source.local.entity.catalog

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventObject(
	@Json(name = "stream")
	var stream: String,
	@Json(name = "search_text")
	val search_text: String,
	@Json(name = "catalog_number")
	val catalog_number: Int,
	@Json(name = "section_name")
	val section_name: String,
	@Json(name = "group_id")
	val group_id: String,
	@Json(name = "catalog_id")
	val catalog_id: String
) : Parcelable {
	/**
	 * 0 means the contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(stream)
		parcel.writeString(search_text)
		parcel.writeInt(catalog_number)
		parcel.writeString(section_name)
		parcel.writeString(group_id)
		parcel.writeString(catalog_id)
	}
	
	companion object CREATOR : Parcelable.Creator<EventObject> {
		override fun createFromParcel(parcel: Parcel): EventObject {
			// Reads in the order writeToParcel wrote; !! holds because every string field is
			// non-null when written.
			return EventObject(parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
				parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}
		
		/**
		 * The returned array starts with null slots for the caller to fill.
		 */
		override fun newArray(size: Int): Array<EventObject?> {
			return arrayOfNulls(size)
		}
	}
	
}
