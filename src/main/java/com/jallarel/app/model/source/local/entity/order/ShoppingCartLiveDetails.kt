/*
 * Holds a cart's live pricing, parsed by Moshi's generated adapter and passable through an Android
 * Parcel. Each discount field is nullable with a zero default, so a missing key yields 0 while an
 * explicit JSON null stays null. shippingCharges has no default and is read from shippingAmount,
 * so that key is required.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingCartLiveDetails(
        @field:Json(name = "productDetails")
        val products : List<ProductLiveDetails>,
        @field:Json(name = "bulkDiscount")
        val bulkDiscount: Float? = 0.0f,
        @field:Json(name = "prepaidDiscount")
        val prepaidDiscount : Int? = 0,
        @field:Json(name = "couponDiscount")
        val couponDiscount : Int? = 0,
        @field:Json(name = "firstOrder")
        val firstOrder : Int? = 0,
        @field:Json(name = "dealerDiscount")
        val dealerDiscount : Int? = 0,
        @field:Json(name = "isSelfOrder")
        val isSelfOrder : Boolean? = false,
        @field:Json(name = "shippingAmount")
        val shippingCharges: Float
): Parcelable
