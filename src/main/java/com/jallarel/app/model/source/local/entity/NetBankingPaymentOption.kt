/*
 * Holds the net-banking payment choice read from JSON: optional account details, a required
 * enabled flag and a last-update time. Note that the JSON key is "lastUpdatedTime". The string
 * form of its type value is passed to PaymentOptions.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class NetBankingPaymentOption(
    @field:Json(name = "accountDetails") val accountDetails: String?,
    @field:Json(name = "isEnabled") val isEnabled: Boolean,
    @field:Json(name = "lastUpdatedTime") val lastUpdateTime: String,
) : PaymentOptions(PaymentOptionType.Netbanking.value.toString()), Parcelable
