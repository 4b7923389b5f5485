/*
 * Base payload carrying one JSON field, accountProvider; it is parcelable, and open so payment
 * option types can extend it.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
open class PaymentOptions(
    @field:Json(name = "accountProvider") val accountProvider: String): Parcelable
