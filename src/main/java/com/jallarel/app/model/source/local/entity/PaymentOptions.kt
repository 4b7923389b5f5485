package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * Only accountProvider is mapped; subclasses fix its value through the constructor instead of
 * reading it from JSON.
 */
@Parcelize
@s_2(generateAdapter = true)
open class PaymentOptions(
    @field:o_2(name = "accountProvider") val accountProvider: String): Parcelable
