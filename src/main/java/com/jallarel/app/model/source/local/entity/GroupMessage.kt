/*
 * Holds one message read from JSON, maps the JSON key messageText onto the message property, and
 * can be passed in Android parcels.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GroupMessage(
    @Json(name = "messageId") val messageId: Int,
    @Json(name = "messageText") val message: String,
    @Json(name = "sendTime") val sendTime: String
) : Parcelable
