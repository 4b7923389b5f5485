/*
 * Wraps a required list of Group under the JSON key group, usable with Moshi and as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FollowedSeller(
    @Json(name = "group")
    val group: List<Group>
): Parcelable
