/*
 * Holds a single bhimUPI string, serializable as JSON and passable through Parcels.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BhimUPI(
        @Json(name = "bhimUPI") val bhimUPI: String
) : Parcelable
