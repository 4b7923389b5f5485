/*
 * Holds a chat contact with a nullable avatar and five required strings; Moshi converts it to and
 * from JSON through a generated adapter, and Parcelize makes it Parcelable.
 */
package com.jallarel.app.model.source.local.entity.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SingleChat(
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "name") val name: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "status") val status: String,
    @Json(name = "type") val type: String
) : Parcelable
