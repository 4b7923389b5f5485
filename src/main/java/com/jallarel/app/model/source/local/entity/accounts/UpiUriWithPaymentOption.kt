/*
 * Pairs a uri string with a PaymentOptions value; Moshi reads it from JSON, and it can be written
 * to an Android Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcel
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpiUriWithPaymentOption(
	val uri: String,
	val paymentOption: PaymentOptions
):Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uri)
		// writeParcelable stores the class name with the value. createFromParcel resolves that
		// name through this class's class loader before the !! null check.
		parcel.writeParcelable(paymentOption, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<UpiUriWithPaymentOption> {
		override fun createFromParcel(parcel: Parcel): UpiUriWithPaymentOption {
			return UpiUriWithPaymentOption(
				parcel.readString()!!,
				parcel.readParcelable(UpiUriWithPaymentOption::class.java.classLoader)!!)
		}

		override fun newArray(size: Int): Array<UpiUriWithPaymentOption?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UpiUriWithPaymentOption> = Creator()
	}
}
