/*
 * One catalog entry of an order notification, converted to and from JSON by
 * OrderNotificationCatalogJsonAdapter and carried between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so JSON that lacks any of the five keys, or holds null for one of
 * them, cannot be read into this type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderNotificationCatalog(
    @Json(name = "catalogId")
    val catalogId: Int,
    @Json(name = "catalogTitle")
    val catalogTitle: String,
    @Json(name = "catalogImage")
    val catalogImage: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "size")
    val size: String
):Parcelable
