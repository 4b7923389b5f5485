package com.jallarel.app.model.source.local.entity.collections

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only isSelected may be absent from JSON; it then defaults to false.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SizeInfo(
    @Json(name="sizeString")val size:String,
    @Json(name = "sizeText") val sizeText: String,
    @Json(name = "sizeQuantity")var quantityAvl:Int,
    @Json(name = "isSelected") var isSelected:Boolean = false

) : Parcelable
