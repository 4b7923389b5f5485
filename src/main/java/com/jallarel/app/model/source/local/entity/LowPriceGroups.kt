package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * Every field is non-null, so the adapter throws when any key is missing or null.
 */
@Parcelize
@s_2(generateAdapter = true)
data class LowPriceGroups(
    @field:o_2(name = "title") val title: String,
    @field:o_2(name = "minPrice") val minPrice: Int,
    @field:o_2(name = "imageUrl") var imageUrl: String,
    @field:o_2(name = "bottomText") var bottomText: String,
    @field:o_2(name = "maxPrice") var maxPrice: Int,
) : Parcelable
