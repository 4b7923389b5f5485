/*
 * Pair of required integer amounts, codAmount and refusalAmount, mapped to JSON by Moshi and
 * passable as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class COD(
    @field:Json(name = "codAmount") val codAmount: Int,
    @field:Json(name = "refusalAmount") val refusalAmount: Int
) : Parcelable
