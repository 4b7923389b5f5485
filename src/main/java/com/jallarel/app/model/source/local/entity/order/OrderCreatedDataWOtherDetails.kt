/*
 * Immutable order record with a status code, a list of ShoppingCart items, an OrderCreatedData
 * value and an isMosix flag, passable as a Parcelable and mapped to JSON keys.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The status code is kept as a raw Int, and no range is checked here.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderCreatedDataWOtherDetails (
    @Json(name = "orderStatus")
    val orderStatus: Int,
    @Json(name = "productDetails")
    val productDetails: List<ShoppingCart>,
    @Json(name = "orderCreatedData")
    val orderCreatedData: OrderCreatedData,
    @Json(name = "isMosix")
    val isMosix: Boolean
) : Parcelable
