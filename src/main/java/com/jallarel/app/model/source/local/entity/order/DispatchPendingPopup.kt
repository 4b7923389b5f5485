/*
 * Holds a popup title and text, both required strings, mapped from JSON keys popupTitle and
 * popupText, and Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DispatchPendingPopup(
    @Json(name = "popupTitle") val popupTitle: String,
    @Json(name = "popupText") val popupText: String
) : Parcelable
