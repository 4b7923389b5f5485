/*
 * One order notification with its catalog entries, converted to and from JSON by
 * OrderNotificationListJsonAdapter and carried between components as a Parcelable.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null JSON key leaves the matching property null
 * instead of failing the read.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderNotificationList(
    @Json(name = "orderId")
    val orderId: Int?,
    @Json(name = "manufacturerName")
    val manufacturerName: String?,
    @Json(name = "time")
    val time: String?,
    @Json(name = "groupId")
    val groupId: Int?,
    @Json(name = "catalogDetails")
    val catalogDetails: List<OrderNotificationCatalog>?
):Parcelable
