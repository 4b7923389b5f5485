/*
 * Holds one quantity option and whether it is selected, stored as JSON keys isSelected and
 * sizeQuantity, and passable between Android components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class QuantityInfo(
    @Json(name = "isSelected") var isSelected:Boolean,
    @Json(name = "sizeQuantity")var quantityAvl:String
) : Parcelable
