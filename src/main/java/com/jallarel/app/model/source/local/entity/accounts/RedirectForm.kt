/*
 * Carries a redirect form's action URL, content, method and type; Moshi reads it from JSON, and it
 * can be written to an Android Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectForm(
	val actionUrl: String,
	val content: ContentX,
	val method: String,
	val type: String
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(actionUrl)
		// Content is written inline with no class name, so createFromParcel must read it back with
		// ContentX.CREATOR at this same position.
		content.writeToParcel(dest,flags)
		dest.writeString(method)
		dest.writeString(type)
	}

	class Creator : Parcelable.Creator<RedirectForm> {
		override fun createFromParcel(parcel: Parcel): RedirectForm {
			return RedirectForm(
				parcel.readString()!!,
				ContentX.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<RedirectForm?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RedirectForm> = Creator()
	}
}
