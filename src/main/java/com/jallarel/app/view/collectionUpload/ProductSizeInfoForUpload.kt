/*
 * Moshi-serialized prices and stock list for one product; the generated adapter maps each property
 * to the JSON key in its Json annotation.
 */
package com.jallarel.app.view.collectionUpload

import androidx.annotation.Keep
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProductSizeInfoForUpload(
    @Json(name = "customerPrice") var customerPrice: Int,
    @Json(name = "price") var resellerPrice: Int,
    @Json(name = "whatsAppPrice") var whatsAppPrice: Int,
    @Json(name = "stockInfo") var stockInfo: List<SizeInfo>,
)
