/*
 * Holds a reply with an error flag, a status code, a message and an optional list of Parcelable
 * items, readable from JSON and passable through Parcels.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BaseEntityWNullList<T : Parcelable>(
        @Json(name = "error") val error: Boolean,
        @Json(name = "statusCode") val statusCode: Int,
        @Json(name = "message") val message: String,
        @Json(name = "data") val data: List<T>?
) : Parcelable
