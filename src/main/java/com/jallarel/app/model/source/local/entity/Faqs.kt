/*
 * One FAQ entry whose text property is named state but maps to the JSON key question; isSelected
 * can be changed after construction.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Faqs(
    @field:Json(name = "question")
    val state: String,
    @field:Json(name = "isSelected")
    var isSelected: Boolean
):Parcelable
