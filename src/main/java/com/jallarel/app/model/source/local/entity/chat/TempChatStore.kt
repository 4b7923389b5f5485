/*
 * Holds a pending chat entry of uid, name, message, nullable dpUrl and phone number, converted to
 * JSON by a generated Moshi adapter and Parcelable through Parcelize.
 */
package com.jallarel.app.model.source.local.entity.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TempChatStore(
    @Json(name = "uid") val uid: String,
    @Json(name = "name") val name: String,
    @Json(name = "message") val message: String,
    @Json(name = "dpUrl") val dpUrl: String?,
    @Json(name = "phoneNumber") val phoneNumber: String
) : Parcelable
