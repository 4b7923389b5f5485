package com.jallarel.app.model.source.local.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model for individual abuse log item
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AbuseLogItem(val abuseUpdateType: Int, val abuseUpdateTime: String, val abuseUpdateText: String) : Parcelable
