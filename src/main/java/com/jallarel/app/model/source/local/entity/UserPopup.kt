/*
 * Holds the popup fields mapped to the JSON keys named below, with Moshi code generation
 * requested. The fields are written to and rebuilt from an Android Parcel one by one in a fixed
 * order.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPopup(
	@Json(name = "popupId")
	var popupId: Int,
	@Json(name = "imageUrl")
	var imageUrl: String,
	@Json(name = "expiryTime")
	val expiryTime: String,
	@Json(name = "buttonText")
	var buttonText: String?,
	@Json(name = "buttonUrl")
	var buttonUrl: String?,
	@Json(name = "urlTitle")
	var urlTitle: String?,
	@Json(name = "popupType")
	var popupType: Int
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order matches what the Creator reads back; writeString accepts the three nullable
	 * strings, so a null survives the round trip.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(popupId)
		parcel.writeString(imageUrl)
		parcel.writeString(expiryTime)
		parcel.writeString(buttonText)
		parcel.writeString(buttonUrl)
		parcel.writeString(urlTitle)
		parcel.writeInt(popupType)
	}

	class Creator: Parcelable.Creator<UserPopup> {
		override fun createFromParcel(parcel: Parcel): UserPopup {
			return UserPopup(
				popupId = parcel.readInt(),
				imageUrl = parcel.readString()!!,
				expiryTime = parcel.readString()!!,
				buttonText = parcel.readString(),
				buttonUrl = parcel.readString(),
				urlTitle = parcel.readString(),
				popupType = parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<UserPopup?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Each null optional string contributes 0 before the next multiplication by 31.
	 */
	override fun hashCode(): Int {
		var result = popupId
		result = 31 * result + imageUrl.hashCode()
		result = 31 * result + expiryTime.hashCode()
		result = 31 * result + (buttonText?.hashCode() ?: 0)
		result = 31 * result + (buttonUrl?.hashCode() ?: 0)
		result = 31 * result + (urlTitle?.hashCode() ?: 0)
		result = 31 * result + popupType
		return result
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserPopup> = Creator()
	}
}
