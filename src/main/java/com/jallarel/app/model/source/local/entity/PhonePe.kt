/*
 * Holds a single non-null phonePe string; it is parcelable and has a generated Moshi adapter.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PhonePe(
    @field:Json(name = "phonePe") val phonePe: String
) : Parcelable
