/*
 * Carries the code, message and status of a result; Moshi reads it from JSON, and it can be
 * written to an Android Parcel as three strings in the order resultCode, resultMsg, resultStatus.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultInfo(
	val resultCode: String,
	val resultMsg: String,
	val resultStatus: String
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(resultCode)
		dest.writeString(resultMsg)
		dest.writeString(resultStatus)
	}

	class Creator : Parcelable.Creator<ResultInfo> {
		override fun createFromParcel(parcel: Parcel): ResultInfo {
			// Reads the strings in the order they were written, and each !! throws if a stored
			// string comes back null.
			return ResultInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ResultInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ResultInfo> = Creator()
	}
}
