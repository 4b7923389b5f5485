/*
 * Holds one reels-type search-list entry: four required strings and a nullable NewGroup list from
 * "data", passed Type.reels. catalogs is a var and can be replaced after construction.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchListReels(
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "sectionId")
    val sectionId: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "data")
    var catalogs: List<NewGroup>?
) : NewSearchType(Type.reels)
