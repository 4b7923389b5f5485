/*
 * Wraps one Int that JSON carries under the key "count" but Kotlin exposes as value; Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleCountValue(
    @Json(name = "count") val value: Int
) : Parcelable
