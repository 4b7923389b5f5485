/*
 * Pairs a boolean flag with an integer position, maps them to JSON keys "value" and "position",
 * and can be passed between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleValueWPosition(
    @Json(name = "value") val value: Boolean,
    @Json(name = "position") val position: Int
) : Parcelable;
