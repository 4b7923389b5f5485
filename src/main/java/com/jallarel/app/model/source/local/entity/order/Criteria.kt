/*
 * Carries a single criterion string, read from JSON key "criterion" and passable as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Criteria(
    @Json(name = "criterion") val criterion: String
) : Parcelable
