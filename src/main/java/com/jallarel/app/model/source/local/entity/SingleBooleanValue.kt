/*
 * Holds one Boolean read from the JSON key "value", and is Parcelable for passing between Android
 * components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleBooleanValue(
    @Json(name = "value") val value: Boolean
) : Parcelable
