package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * Property lastUpdateTime reads key lastUpdatedTime; only accountDetails may be null.
 */
@Parcelize
@s_2(generateAdapter = true)
data class NetBankingPaymentOption(
    @field:o_2(name = "accountDetails") val accountDetails: String?,
    @field:o_2(name = "isEnabled") val isEnabled: Boolean,
    @field:o_2(name = "lastUpdatedTime") val lastUpdateTime: String,
) : PaymentOptions(PaymentOptionType.Netbanking.value.toString()), Parcelable
