/*
 * Same fields as NewGroupsList but as a NewGroupWSuggestions row whose viewType is always
 * ViewType.newGroups; the JSON key data maps to catalogs.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NewGroupsList2(
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "sectionId") val sectionId: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "title") val title: String,
    @Json(name = "data") val catalogs: List<NewSearchGroups>?
) : NewGroupWSuggestions(ViewType.newGroups)
