/*
 * Error payload with a flag, status code, error type, a nullable amount read from the amountToAdd
 * key, and a message; Parcelable for passing between Android components.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NetError(
    @Json(name = "error") var error: Boolean,
    @Json(name = "statusCode") var statusCode: Int,
    @Json(name = "errorType") var errorType: Int,
    @Json(name = "amountToAdd") var amount: Int?,
    @Json(name = "message") var message: String,
):Parcelable
