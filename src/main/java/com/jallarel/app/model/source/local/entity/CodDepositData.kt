/*
 * Carries an amount, rtoPercentage, averageRtoPercentage, userId and type, each nullable so JSON
 * missing any of them still parses. Parcelable lets it pass between Android components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class CodDepositData(
	@Json(name = "amount")
	val amount: Int?,
	@Json(name = "rtoPercentage")
	val rtoPercentage: Float?,
	@Json(name = "averageRtoPercentage")
	val averageRtoPercentage: Float?,
	@Json(name = "userId")
	val userId: Int?,
	@Json(name = "type")
	val type: String?
): Parcelable
