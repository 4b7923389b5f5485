/*
 * Records one action on a catalog within a group, together with its sync flag and two timestamps
 * kept as strings. Parcelize generates its Parcelable code.
 */
package com.jallarel.app.model.source.local.entity.catalog

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id defaults to 0 and is mutable; the catalog_id property is annotated with the JSON key
 * catalogId.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CatalogAction(
        @field:Json(name = "id")
        var id: Int = 0,
        @field:Json(name = "is_synced")
        val is_synced: Boolean,
        @field:Json(name = "catalogId")
        val catalog_id: Int,
        @field:Json(name = "action_type")
        val action_type: Int,
        @field:Json(name = "group_id")
        val group_id: Int,
        @field:Json(name = "update_date")
        val update_date: String,
        @field:Json(name = "synced_time")
        val synced_time: String
) : Parcelable
