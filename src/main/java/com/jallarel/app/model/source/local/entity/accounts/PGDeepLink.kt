/*
 * Wraps a single required DeepLinkBody under the JSON member named body; the class is readable by
 * Moshi and can pass through a Parcel.
 */
package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PGDeepLink(
    @Json(name = "body")
    val body: DeepLinkBody
) : Parcelable
