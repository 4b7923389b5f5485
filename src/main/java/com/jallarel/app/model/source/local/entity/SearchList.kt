/*
 * Holds a search section of catalog groups; the group list sits under the JSON key data and may be
 * absent or null. The section is tagged with the catalogs search type.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchList(
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "sectionId")
    val sectionId: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "data")
    val catalogs: List<NewGroup>?
):NewSearchType(Type.catalogs)
