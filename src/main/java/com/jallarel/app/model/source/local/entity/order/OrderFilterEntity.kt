/*
 * Holds one order filter: an integer id, an icon string and display text. It is Parcelable and
 * mapped to JSON keys of the same names.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderFilterEntity (
    @Json(name = "orderFilterId")
    val orderFilterId: Int,
    @Json(name = "orderFilterIcon")
    val orderFilterIcon: String,
    @Json(name = "orderFilterText")
    val orderFilterText: String
) : Parcelable
