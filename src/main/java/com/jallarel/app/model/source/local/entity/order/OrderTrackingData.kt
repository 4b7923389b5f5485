package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * orderId and orderTracking are required: parsing throws if either key is absent or null.
 * returnEnabled is false when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderTrackingData(
  @Json(name = "orderId")
  val orderId: Int,
  @Json(name = "orderTracking")
  val orderTracking: List<OrderTrackingDataList>,
  @Json(name = "returnEnabled")
  val returnEnabled: Boolean = false
) : Parcelable {
  /** The tracking steps, under the name the order details screen reads them by. */
  val order get() = orderTracking
}
