package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OrderStatus(val value: Int) : Parcelable {
  /**
   * valueOf(Int) matches on these numbers, so each must stay unique. Changing one changes which
   * status a stored or received code maps to.
   */
  ORDER_STATUS_NEED_SHIPMENT(310),
  ORDER_STATUS_TRACKING_UPDATED(311),
  ORDER_STATUS_CANCELLED_BY_OWNER(312),
  ORDER_STATUS_CANCELLED_BY_MEMBER(313),
  ORDER_STATUS_MARKED_RTO(314),
  ORDER_STATUS_MARKED_DELIVERED(315),
  ORDER_STATUS_MARGIN_CREDITED(316),
  ORDER_STATUS_FORWARDED_TO_PARENT(317),
  ORDER_STATUS_MARKED_TERMINAL_BY_OWNER(318),
  ORDER_STATUS_ORDER_PLACED(319),
  ORDER_STATUS_AVAILABILITY_AWAITED(320),
  ORDER_STATUS_NEED_PAYMENT_VERIFICATION(321),

  /**
   * Status Order received when not in stock
   */
  ORDER_STATUS_ITEMS_UNAVAILABLE(322),

  /**
   * Status Order received when pickup generated for order
   */
  ORDER_STATUS_PICKUP_GENERATED(323),
  /**
   * No entry uses 325 or 332, so valueOf(Int) returns null for them.
   */
  ORDER_STATUS_NEED_VERIFICATION_COD(324),

  /**
   * Status for orders that were processed with success return
   */
  ORDER_STATUS_RETURN_PROCESSED(326),

  /**
   * Status for orders whose return was scheduled
   */
  ORDER_STATUS_RETURN_SCHEDULED(327),

  /**
   * Status for orders whose return was picked up
   */
  ORDER_STATUS_RETURN_PICKED_UP(328),

  /**
   * Status for orders whose return refund has been processed
   */
  ORDER_STATUS_RETURN_REFUND_PROCESSED(329),

  /**
   * Status for orders whose returns got cancelled
   */
  ORDER_STATUS_RETURN_CANCELLED(330),

  /**
   * Status for orders that are being returned to origin
   */
  ORDER_STATUS_RTO_IN_TRANSIT(331),

  /**
   * Status for orders whose returns are now being processed
   */
  ORDER_STATUS_RETURN_PROCESSING(334),

  /**
   * Status for orders whose returns are out for pickup
   */
  ORDER_STATUS_RETURN_OUT_FOR_PICKUP(335),
  /**
   * Declared after 335, so values() and ordinal order do not follow the numeric codes.
   */
  ORDER_STATUS_OUT_FOR_DELIVERY(333),
  ;

  /**
   * This valueOf(Int) returns null for an unknown code, unlike the generated valueOf(String),
   * which throws. Each call scans a fresh values() array.
   */
  companion object {
    /**
     * The function `valueOf` in Kotlin returns the corresponding value of an OrderStatus enum based
     * on the given integer value.
     *
     * @param value The value parameter is an integer that represents the value of the order status.
     * @return The matching `OrderStatus`, or null if no status has the given value.
     */
    fun valueOf(value: Int) = values().find { it.value == value }
  }
}
