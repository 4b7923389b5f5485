/*
 * Pairs a Boolean from the JSON key "value" with a required popupText string; Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleBooleanWMessage(
    @Json(name = "value") val value: Boolean,
    @Json(name = "popupText") val popupText: String
) : Parcelable
