/*
 * Carries an optional event link id; Moshi reads it from JSON, and it can be written to an Android
 * Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiskContent(
	val eventLinkId: String?
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(eventLinkId)
	}

	class Creator : Parcelable.Creator<RiskContent> {
		override fun createFromParcel(parcel: Parcel): RiskContent {
			// readString returns null when null was written, so an absent id survives the round
			// trip without a !! check.
			return RiskContent(parcel.readString())
		}

		override fun newArray(size: Int): Array<RiskContent?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RiskContent> = Creator()
	}
}
