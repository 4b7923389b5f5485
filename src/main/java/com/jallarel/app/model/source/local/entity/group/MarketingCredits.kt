package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** Marketing credit balance of a group. */
@Parcelize
@JsonClass(generateAdapter = false)
data class MarketingCredits(@Json(name = "value") val value: Float) : Parcelable
