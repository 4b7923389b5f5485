/*
 * Holds one coupon offer parsed from JSON, renaming isEnabled, expiryTime and amount to other
 * property names. Every field is nullable, so a JSON null is accepted for any of them.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GroupOffer(
    @Json(name = "isEnabled") val isActive: Boolean?,
    @Json(name = "couponType") val couponType: Int?,
    @Json(name = "couponId") val couponId: Int?,
    @Json(name = "expiryTime") val expiryDate: String?,
    @Json(name = "amount") val offerAmount: Int?,
    @Json(name = "couponGroupId") val couponGroupId: Int?
) : Parcelable
