/*
 * Holds one size entry with its position, size label and quantity, using JSON keys identical to
 * the property names.
 */
package com.jallarel.app.view.collectionUpload

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TempSize(
    @field:Json(name = "position")
    val position: Int,
    @field:Json(name = "size")
    val size: String,
    @field:Json(name = "quantity")
    val quantity: Int
)
