/*
 * Holds a fallback flag and a list of TrackUrlUpdate entries, convertible to JSON and parcelable.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TrackingUrlStatement(
    val toFallback: Boolean, val trackUrlUpdates: List<TrackUrlUpdate>,
) : Parcelable
