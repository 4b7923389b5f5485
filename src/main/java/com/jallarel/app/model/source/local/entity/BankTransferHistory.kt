/*
 * Holds one bank transfer record for Moshi JSON parsing and Android parcelling: amount, request
 * id, date text, a numeric status code and its display text.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BankTransferHistory(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "requestId")
    val requestId: Int,
    @Json(name = "date")
    val date: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "statusText")
    val statusText: String
): Parcelable
