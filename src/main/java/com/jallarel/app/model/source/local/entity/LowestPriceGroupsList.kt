/*
 * Describes one section of low-price groups, made of display strings plus an optional list read
 * from the JSON key "data" into catalogs. It passes Type.lowestPrices to its NewSearchType parent.
 */
package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class LowestPriceGroupsList(
    @field:Json(name = "imageUrl") val imageUrl: String,
    @field:Json(name = "title") val title: String,
    @field:Json(name = "sectionId") val sectionId: String,
    @field:Json(name = "tag") val tag: String,
    @field:Json(name = "data") val catalogs: List<LowPriceGroups>?,
) : NewSearchType(type = Type.lowestPrices) {

}
