/*
 * Holds one wallet history entry: amount, date and narration text, plus credit and locked flags,
 * readable from JSON and passable as an Android Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WalletHistoryEntitiy(
    @field:Json(name = "amount")
    val amount : Float,
    @field:Json(name = "date")
    val date : String,
    @field:Json(name = "narration")
    val narration : String,
    @field:Json(name =  "isCredit")
    val isCredit : Boolean,
    @field:Json(name =  "isLocked")
    val isLocked : Boolean,

    ) : Parcelable
