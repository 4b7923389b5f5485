/*
 * Wallet figures read from and written to JSON through Moshi and passed between Android components
 * as a Parcelable; only typeOfDealership may be absent or null.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class DealershipWallet(
    @field:Json(name = "reduceAmount")
    val reduceAmount: Float,
    @field:Json(name = "typeOfDealership")
    val typeOfDealership: Int?,
    @field:Json(name = "walletBalance")
    val walletBalance: Float
): Parcelable
