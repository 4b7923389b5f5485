package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * phonePe is non-null, so JSON without it cannot produce an instance.
 */
@Parcelize
@s_2(generateAdapter = true)
data class PhonePe(
    @field:o_2(name = "phonePe") val phonePe: String
) : Parcelable
