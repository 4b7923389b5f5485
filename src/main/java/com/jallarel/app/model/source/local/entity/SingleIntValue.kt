/*
 * Holds two required Ints from the JSON keys "count" and "groupId"; Parcelable so it can travel
 * between Android components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleIntValue(
    @Json(name = "count") val count: Int,
    @Json(name = "groupId") val groupId: Int
) : Parcelable
