/*
 * Holds one price-group entry read from the JSON keys of the same names, with a minimum and
 * maximum price, and can travel in an Android Parcel.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * title and minPrice cannot be reassigned after construction, while the other three fields can.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LowPriceGroups(
    @field:Json(name = "title") val title: String,
    @field:Json(name = "minPrice") val minPrice: Int,
    @field:Json(name = "imageUrl") var imageUrl: String,
    @field:Json(name = "bottomText") var bottomText: String,
    @field:Json(name = "maxPrice") var maxPrice: Int,
) : Parcelable
