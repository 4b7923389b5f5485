/*
 * Describes the BhimUPI payment option, read from the JSON keys accountDetails, isEnabled and
 * lastUpdatedTime, and tags it for PaymentOptions with the BhimUPI type value as a string.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BhimUPIPaymentOption(
        @Json(name = "accountDetails") val bhimUPI: BhimUPI?,
        @Json(name = "isEnabled") val isEnabled: Boolean,
        @Json(name = "lastUpdatedTime") val lastUpdateTime: String
) : PaymentOptions(PaymentOptionType.BhimUPI.value.toString()), Parcelable
