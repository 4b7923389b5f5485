/*
 * Holds one PhonePe payment option: optional account details, an enabled flag and a last-update
 * time. Moshi maps it to and from JSON through the `@Json` names, and it can travel through an
 * Android `Parcel`. `writeToParcel` and `CREATOR` must keep the same field order.
 */
package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhonePePaymentOption(
	@Json(name = "accountDetails")
	val phonePe: PhonePe?,

	@Json(name = "isEnabled")
	val isEnabled: Boolean,

	@Json(name = "lastUpdatedTime")
	val lastUpdateTime: String,

	): PaymentOptions(PaymentOptionType.PhonePe.value.toString()), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0/1 presence int comes before the nested details, so the reader knows whether a
		// `PhonePe` follows.
		if (phonePe == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			phonePe?.writeToParcel(parcel, flags)
		}
		parcel.writeInt(if (isEnabled) 1 else 0)
		parcel.writeString(lastUpdateTime)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PhonePePaymentOption> = object : Parcelable.Creator<PhonePePaymentOption> {
			override fun createFromParcel(parcel: Parcel): PhonePePaymentOption {
				// Reads in write order: presence flag, optional `PhonePe`, enabled int, then the
				// time string, which is non-null because the property is non-null.
				return PhonePePaymentOption(
					if (parcel.readInt() == 0) null else parcelableCreator<PhonePe>().createFromParcel(parcel),
					parcel.readInt() != 0,
					parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<PhonePePaymentOption?> {
				return arrayOfNulls(size)
			}
		}
	}
}
