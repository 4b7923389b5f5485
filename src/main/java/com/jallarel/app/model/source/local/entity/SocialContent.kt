/*
 * Holds three optional strings read from JSON keys "content", "products" and "catalog_title"; the
 * "content" key fills contentText, and any of the three may be null.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SocialContent(
    @Json(name = "content") val contentText: String?,
    @Json(name = "products") val products: String?,
    @Json(name = "catalog_title") val catalog_title: String?
) : Parcelable
