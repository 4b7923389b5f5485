/*
 * Holds one user's notification count, mapped to the JSON keys userId and count and written to and
 * rebuilt from an Android Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNotificationCount(
	@Json(name = "userId")
	var userId: Int,
	@Json(name = "count")
	val count: Int
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The fields are written in the order createFromParcel reads them back.
		parcel.writeInt(userId)
		parcel.writeInt(count)
	}

	class Creator: Parcelable.Creator<UserNotificationCount> {
		override fun createFromParcel(parcel: Parcel): UserNotificationCount {
			return UserNotificationCount(parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<UserNotificationCount?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Replaces the data class hash with 31 * userId + count; for example, userId 2 and count 5
	 * give 67.
	 */
	override fun hashCode(): Int {
		var result = userId
		result = 31 * result + count
		return result
	}

	companion object {
		/**
		 * JvmField exposes this as a static field named CREATOR, which is where Android looks for
		 * the creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<UserNotificationCount> = Creator()
	}
}
