/*
 * Pairs a Group and a Catalog under the JSON keys group and catalog; only catalog can be
 * reassigned after construction.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GroupAndCatalog(
    @Json(name = "group")
    val group: Group,
    @Json(name="catalog")
    var catalog:Catalog
):Parcelable {
}
