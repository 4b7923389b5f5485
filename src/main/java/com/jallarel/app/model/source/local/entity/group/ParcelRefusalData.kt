/*
 * Order refusal payload read from and written to JSON and carried as a Parcelable. JSON
 * "orderNotificationId" maps to manufacturerName and "userId" maps to time, and all three are
 * nullable Ints.
 */
package com.jallarel.app.model.source.local.entity.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ParcelRefusalData(
    @Json(name = "orderId")
    val orderId: Int?,
    @Json(name = "orderNotificationId")
    val manufacturerName: Int?,
    @Json(name = "userId")
    val time: Int?
):Parcelable
