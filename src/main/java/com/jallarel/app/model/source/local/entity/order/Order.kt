/*
 * Holds one order: its address, optional upline, downline and tracking parts, an expected-delivery
 * string, the seller phone and the leaf order id. Moshi reads it from JSON using the listed key
 * names, and it is passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must handle the fields in the same order. Each nullable object or number is preceded by an int
 * flag, 0 for null and 1 for present.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
        @field:Json(name = "addressInfo") val address: Address,
        @field:Json(name = "uplineOrder") var uplineOrder: UplineOrder? = null,
        @field:Json(name = "downlineOrder") val downlineOrder: DownlineOrder? = null,
        @field:Json(name = "trackingDetails") val trackingDetails: TrackingDetails? = null,
        @field:Json(name = "edd") val edd: String? = null,
        @field:Json(name = "sellerPhone") val sellerPhone: Long? = null,
        @field:Json(name = "leafOrderId") val leafOrderId: Int) : Parcelable {

  /** The order's price breakup, which the order details screen shows. */
  var orderPricing: OrderPricingData? = null

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Address is non-nullable, so it gets no flag, and the reader calls Address.CREATOR directly
    // at this position.
    address.writeToParcel(parcel, flags)

    if (uplineOrder == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The !! is needed because uplineOrder is a var, so the null check above does not smart-cast
      // it.
      uplineOrder!!.writeToParcel(parcel, flags)
    }

    if (downlineOrder == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      downlineOrder.writeToParcel(parcel, flags)
    }

    if (trackingDetails == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      trackingDetails.writeToParcel(parcel, flags)
    }

    // writeString accepts null itself, so edd needs no presence flag.
    parcel.writeString(edd)

    if (sellerPhone == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // For example, a null phone writes only 0, while a phone present writes 1 and then the long.
      parcel.writeLong(sellerPhone)
    }

    parcel.writeInt(leafOrderId)
    // orderPricing is not a constructor parameter, so it goes last and is read last, inside apply
    // after construction.
    parcel.writeParcelable(orderPricing, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
      // The named arguments are evaluated in the order written, which matches the write order
      // above.
      override fun createFromParcel(parcel: Parcel): Order = Order(
              address = Address.CREATOR.createFromParcel(parcel),
              uplineOrder = if (parcel.readInt() == 0) null else UplineOrder.CREATOR.createFromParcel(parcel),
              downlineOrder = if (parcel.readInt() == 0) null else DownlineOrder.CREATOR.createFromParcel(parcel),
              trackingDetails = if (parcel.readInt() == 0) null else TrackingDetails.CREATOR.createFromParcel(parcel),
              edd = parcel.readString(),
              sellerPhone = if (parcel.readInt() == 0) null else parcel.readLong(),
              leafOrderId = parcel.readInt()
      ).apply { orderPricing = parcel.readParcelable(OrderPricingData::class.java.classLoader) }

      override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
  }
}
