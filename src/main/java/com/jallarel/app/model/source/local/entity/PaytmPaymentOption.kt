package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * accountProvider always comes from PaymentOptionType.PayTM.value, because the generated adapter
 * never reads or writes that key.
 */
@Parcelize
@s_2(generateAdapter = true)
data class PaytmPaymentOption(
    @field:o_2(name = "accountDetails") val payTM: PayTM?,
    @field:o_2(name = "isEnabled") val isEnabled: Boolean,
    @field:o_2(name = "lastUpdatedTime") val lastUpdateTime: String
) :
    PaymentOptions(PaymentOptionType.PayTM.value.toString()), Parcelable {

}
