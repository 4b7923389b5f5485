/*
 * Record of ten properties mapped from JSON keys of the same names and passed between Android
 * components as a Parcelable. Only sellerName and amount are nullable, and no property has a
 * default, so the other keys must be present and non-null in the JSON.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the ten properties into the Parcel in declaration order and reads them back in
 * that order.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class UserNotificationList(
        @field:Json(name = "orderImageUrl")val orderImageUrl: String,
        @field:Json(name = "sellerName")val sellerName: String?,
        @field:Json(name = "notificationTime")val notificationTime: String,
        @field:Json(name = "dpUrl")val dpUrl: String,
        @field:Json(name = "catalogImageUrl")val catalogImageUrl: String,
        @field:Json(name = "idValue")val idValue: Int,
        @field:Json(name = "amount")val amount: Float?,
        @field:Json(name = "groupId")val groupId: Int,
        @field:Json(name = "tag")val tag: String,
        @field:Json(name = "notificationType")val notificationType: String,
) : Parcelable
