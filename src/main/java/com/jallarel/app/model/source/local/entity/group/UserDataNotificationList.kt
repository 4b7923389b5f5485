/*
 * Notification record read from JSON and passed between Android components as a Parcelable; every
 * property is nullable except manufacturerName, which falls back to an empty string when its key
 * is absent.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserDataNotificationList(
    @field:Json(name = "amount")val amount: Float?,
    @field:Json(name = "manufacturerName")val manufacturerName: String = "",
    @field:Json(name = "notificationId")val notificationId: Int?,
    @field:Json(name = "groupId")val groupId: Int?,
    @field:Json(name = "time")val time: String?,
    @field:Json(name = "notificationType")val notificationType: String?,
) : Parcelable
