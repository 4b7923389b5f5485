/*
 * Holds one category-type search-list entry: four required strings and an optional TopCategories
 * list read from the "data" key, passed Type.category.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchListCategory(
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "sectionId")
    val sectionId: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "data")
    val catalogs: List<TopCategories>?
) : NewSearchType(Type.category)
