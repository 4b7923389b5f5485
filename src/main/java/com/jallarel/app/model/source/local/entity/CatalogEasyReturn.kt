/*
 * Holds an easy-return amount and an availability flag, both required when Moshi parses them from
 * JSON. Both properties are mutable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CatalogEasyReturn(
    @Json(name = "easyReturnAmount") var easyReturnAmount: Int,
    @Json(name = "easyReturnAvailable") var easyReturnAvailable: Boolean,
) : Parcelable
