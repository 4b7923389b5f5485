/*
 * Pairs a Catalog with an integer position, carried in JSON under the keys "catalog" and
 * "position" and passable through a Parcel.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CatalogWPos(
    @Json(name = "catalog")
    val catalog: Catalog,
    @Json(name = "position")
    val position: Int
):Parcelable
