/*
 * Holds a search section of banners; the banner list sits under the JSON key data and may be
 * absent or null. The section is tagged with the banner search type.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchBannerList(
    @Json(name= "imageUrl")
    val imageUrl: String,
    @Json(name= "title")
    val title: String,
    @Json(name= "sectionId")
    val sectionId: String,
    @Json(name= "tag")
    val tag: String,
    @Json(name= "data")
    val banners: List<BannerList>?
):NewSearchType(Type.banner)
