/*
 * Holds one Boolean that JSON carries under the key "isAllowed", exposed in Kotlin as value;
 * Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleBooleanValueNew(
    @field:Json(name = "isAllowed")
    val value: Boolean
) : Parcelable
