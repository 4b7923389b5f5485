package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** The note shown beside a group's marketing credits. */
@Parcelize
@JsonClass(generateAdapter = false)
data class MarketingCreditsNote(@Json(name = "note") val note: String) : Parcelable
