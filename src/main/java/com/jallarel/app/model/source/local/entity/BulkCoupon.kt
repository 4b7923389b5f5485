/*
 * Coupon record read from JSON through Moshi and passed between Android components as a
 * Parcelable. groupId and groupName are nullable and carry no Json annotation; isLive, groupId and
 * groupName are mutable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BulkCoupon(
    @field:Json(name = "bulkCouponId") val bulkCouponId: Int,
    @field:Json(name = "amount") val amount: Float,
    @field:Json(name = "isLive") var isLive: Boolean,
    @field:Json(name = "couponValue") val couponValue: Int,
    @field:Json(name = "couponCount") val couponCount: Int,
    @field:Json(name = "expiryDays") val expiryDays: Int,
    var groupId: Int?,
    var groupName: String?,
): Parcelable
