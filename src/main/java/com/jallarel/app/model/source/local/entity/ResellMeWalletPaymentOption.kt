/*
 * Holds one wallet payment option that Moshi reads from JSON and that can be passed as a
 * Parcelable; its type string comes from the ResellMeWallet value.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ResellMeWalletPaymentOption(
    @Json(name = "accountDetails") val accountDetails: String?,
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "lastUpdatedTime") val lastUpdateTime: String
) : PaymentOptions(PaymentOptionType.ResellMeWallet.value.toString()), Parcelable
