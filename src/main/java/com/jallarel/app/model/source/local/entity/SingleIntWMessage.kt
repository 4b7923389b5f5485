/*
 * Pairs an integer with a text, maps them to JSON keys "value" and "text", and can be passed
 * between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleIntWMessage(
    @Json(name = "value") val value: Int,
    @Json(name = "text") val text: String
) : Parcelable
