/*
 * Holds a catalog's order and discount integers plus its coupon list, read and written as JSON by
 * Moshi and parcelable on Android.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * If offerJson is not given, the default list holds exactly one Coupons entry, so it is not empty.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CatalogOffers(
    @Json(name = "firstOrder")
    var firstOrder: Int,
    @Json(name = "couponDiscount")
    var couponDiscount: Int,
    @Json(name = "couponDiscountApplied")
    var couponDiscountApplied: Int,
    @Json(name = "dealerDiscount")
    var dealerDiscount: Int,
    @Json(name = "prepaidDiscount")
    var prepaidDiscount: Int,
    @Json(name = "offerJson")
    var offerJson: List<Coupons> = listOf(Coupons("", "", 0))
) : Parcelable
