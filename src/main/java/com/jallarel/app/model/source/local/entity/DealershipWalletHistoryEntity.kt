/*
 * One wallet history entry, read from JSON via Moshi and passed on as a Parcelable; every field is
 * required and non-null, and as a data class it compares by value.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DealershipWalletHistoryEntity(
    @field:Json(name = "amount")
    val amount: Float,
    @field:Json(name = "date")
    val date: String,
    @field:Json(name = "narration")
    val narration: String,
    @field:Json(name = "isCredit")
    val isCredit: Boolean
): Parcelable
