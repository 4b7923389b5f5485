package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * accountDetails may be absent or null. isEnabled and lastUpdatedTime must be present.
 * accountProvider is always the GooglePay type value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GooglePayPaymentOption(

    @Json(name = "accountDetails")
    val googlePay: GooglePay?,

    @Json(name = "isEnabled")
    val isEnabled:Boolean,

    @Json(name = "lastUpdatedTime")
    val lastUpdateTime: String,

    ): PaymentOptions(
    accountProvider = PaymentOptionType.GooglePay.value.toString()
), Parcelable {
}
