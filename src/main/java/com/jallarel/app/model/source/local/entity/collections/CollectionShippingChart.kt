/*
 * Five integer slots under the keys "for10plus", "for6_10", "for1", "for2" and "for3_5"; only for1
 * is non-null, and the mappers fill it with 0.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CollectionShippingChart(
    @Json(name = "for10plus") var for10plus: Int?,
    @Json(name = "for6_10") var for610: Int?,
    @Json(name = "for1") var for1: Int,
    @Json(name = "for2") var for2: Int?,
    @Json(name = "for3_5") var for35: Int?,
) : Parcelable
