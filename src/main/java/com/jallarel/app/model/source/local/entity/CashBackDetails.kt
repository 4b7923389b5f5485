/*
 * Holds the cashback page content parsed from JSON by Moshi and passed between Android components
 * as a Parcelable. Every field is required except cashback_page_boxed_content_html, which may be
 * null. Because this is a plain class rather than a data class, it has no generated equals or
 * copy.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class CashBackDetails(
    @Json(name = "cashback_page_title")
    val cashback_page_title: String,
    @Json(name = "current_cycle") val current_cycle: String,
    @Json(name = "confirmed_cashback") val confirmed_cashback: String,
    @Json(name = "cashback_page_boxed_content_html") val cashback_page_boxed_content_html: String?,
    @Json(name = "cashback_page_img_url") val cashback_page_img_url: String,
    @Json(name = "cashback_page_bottom_html") val cashback_page_bottom_html: String,
    @Json(name = "has_previous_cycle") val has_previous_cycle: Boolean,
    @Json(name = "previous_cycle_text") val previous_cycle_text: String,

    ) : Parcelable
