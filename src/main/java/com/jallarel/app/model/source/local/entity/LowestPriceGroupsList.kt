package com.jallarel.app.model.source.local.entity

import kotlinx.parcelize.Parcelize
import q8.o_2
import q8.s_2

/**
 * Only catalogs, read from key data, may be null; the other four fields are required.
 */
@Parcelize
@s_2(generateAdapter = true)
data class LowestPriceGroupsList(
    @field:o_2(name = "imageUrl") val imageUrl: String,
    @field:o_2(name = "title") val title: String,
    @field:o_2(name = "sectionId") val sectionId: String,
    @field:o_2(name = "tag") val tag: String,
    @field:o_2(name = "data") val catalogs: List<LowPriceGroups>?,
) : NewSearchType(type = Type.lowestPrices) {

}
