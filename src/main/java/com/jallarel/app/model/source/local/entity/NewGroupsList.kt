/*
 * Holds a group section with its catalogs, parcelable and Moshi-serializable; the JSON key data
 * maps to catalogs.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parent type is fixed to Type.newGroups.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NewGroupsList(
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "sectionId") val sectionId: String,
    @Json(name = "tag") val tag: String,
    @Json(name = "title") val title: String,
    @Json(name = "data") val catalogs: List<NewSearchGroups>?
) : NewSearchType(Type.newGroups)
