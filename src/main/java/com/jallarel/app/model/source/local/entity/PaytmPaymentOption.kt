/*
 * Paytm payment option decoded from JSON; accountProvider is fixed from PaymentOptionType.PayTM,
 * not read from input.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property lastUpdateTime maps to JSON key lastUpdatedTime, and payTM may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PaytmPaymentOption(
    @field:Json(name = "accountDetails") val payTM: PayTM?,
    @field:Json(name = "isEnabled") val isEnabled: Boolean,
    @field:Json(name = "lastUpdatedTime") val lastUpdateTime: String
) :
    PaymentOptions(PaymentOptionType.PayTM.value.toString()), Parcelable {

}
