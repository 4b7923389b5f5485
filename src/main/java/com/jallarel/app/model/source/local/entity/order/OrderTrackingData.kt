package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both properties are required: parsing throws if either key is absent or null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderTrackingData(
  @Json(name = "orderId")
  val orderId: Int,
  @Json(name = "orderTracking")
  val orderTracking: List<OrderTrackingDataList>
) : Parcelable
