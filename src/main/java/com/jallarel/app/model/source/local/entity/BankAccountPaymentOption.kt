package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Entity representing bank account data coming in form of [PaymentOptions]
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BankAccountPaymentOption(
        @Json(name = "accountDetails")
        val bankAccount: BankAccount?,
        @Json(name = "isEnabled")
        val isEnabled: Boolean,
        @Json(name = "lastUpdatedTime")
        val lastUpdateTime: String
) : PaymentOptions(PaymentOptionType.BankAccount.value.toString()), Parcelable
