/*
 * Holds an optional min/max amount pair as strings, plus a UI selection flag that defaults to
 * false. Moshi maps it to JSON, and it can be passed through an Android `Parcel`.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prices(
	@Json(name = "min_amount")
	var min_amount: String?,
	@Json(name = "max_amount")
	var max_amount: String?,
	@Json(name = "isSelected")
	var isSelected : Boolean = false
	): Parcelable {

	override fun describeContents() = 0

	/**
	 * The write order min, max, flag must match the read order in `CREATOR`, and the flag is
	 * stored as 1 or 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(min_amount)
		writeString(max_amount)
		writeInt(if (isSelected) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
			// `readString` may yield null here, which the nullable amount fields accept.
			override fun createFromParcel(source: Parcel): Prices = Prices(
					source.readString(),
					source.readString(),
					source.readInt() != 0
			)
			override fun newArray(size: Int): Array<Prices?> = arrayOfNulls(size)
		}
	}
}
