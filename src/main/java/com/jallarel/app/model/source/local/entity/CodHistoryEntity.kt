/*
 * Describes one history entry: an Int amount plus date, narration and type as non-null strings,
 * with JSON names matching the properties. It is Parcelable.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class CodHistoryEntity(
	@Json(name = "amount")
	val amount: Int,
	@Json(name = "date")
	val date: String,
	@Json(name = "narration")
	val narration: String,
	@Json(name = "type")
	val type: String
): Parcelable
