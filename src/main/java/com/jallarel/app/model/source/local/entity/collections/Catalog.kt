/*
 * Holds one catalog record read from JSON through a Moshi-generated adapter, and makes it
 * Parcelable so the same object can be passed between Android components.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Catalog(
    @Json(name = "groupOwnerId") val groupOwnerId: Int,
    @Json(name = "isCodAvailable") val isCodAvailable: Boolean?,
    @Json(name = "isCodFree") val isCodFree: Boolean = false,
    @Json(name = "salePercent") var salePer : Float,
    @Json(name = "groupId") val groupId: Int,
    @Json(name = "lastPromotedTime") val promotionDate: String,
    @Json(name = "startingPrice") var startingPrice : Float,
    @Json(name = "startingPriceWOSale") var startingPriceWOSale : Float,
    @Json(name = "maxMrp") var maxMrp : Float,
    @Json(name = "dispatchTime") val dispatchTime: String?,
    @Json(name = "numLikes") val numLikes: Int,
    @Json(name = "catalogTitle") var collectionTitle: String,
    @Json(name = "catalogDesc") var collectionDesc: String,
    @Json(name = "isHidden") var isHidden: Boolean,
    @Json(name = "products") var products: List<Product>,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "numShares") val numShares: Int,
    @Json(name = "shippingChart") var collectionShippingChart: CollectionShippingChart,
    @Json(name = "isOnSale") var isOnSale: Boolean,
    @Json(name = "catalogId") val collectionId : Int,
    @Json(name = "sourceCatalogId") val sourceCatalogId : Int,
    @Json(name = "maxMargin") val maxMargin : Float,
    val isGroupPopup: Boolean = false,
    @Json(name = "maxCashbackPerOrder") val maxCashbackPerOrder : Int,
    @Json(name = "planNo") val planNo : Int,
    @Json(name = "isBrandCat") val isBrandCat: Boolean,
    @Json(name = "firstOrder") var firstOrder: Int = 0,
    @Json(name = "couponDiscount") var couponDiscount: Int = 0,
    @Json(name = "couponDiscountApplied") var couponDiscountApplied: Int = 0,
    @Json(name = "dealerDiscount") var dealerDiscount: Int = 0,
    @Json(name = "prepaidDiscount") val prepaidDiscount: Int = 0,
    @Json(name = "customerPrice") var customerPrice: Int,
    @Json(name = "commentCount") var commentCount: Int = 0,
    @Json(name = "reviewCount") var reviewCount: Int = 0,
    @Json(name = "categoryId") var categoryId: Int? = 0,
) : Parcelable
