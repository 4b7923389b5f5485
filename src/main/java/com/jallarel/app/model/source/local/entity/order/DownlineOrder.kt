/*
 * Holds one downline order that Moshi parses from JSON and that Android passes between components
 * as a Parcelable. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence as constructor arguments, so the
 * two lists must always change together. The ordered items and the payment info are written and
 * read by their own parcel code.
 */
package com.jallarel.app.model.source.local.entity.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter maps each JSON key to its property, so the key buyerUrl fills dpUrl.
 * It falls back to the defaults for paymentInfo, codMargin and easyReturnAmount when those keys
 * are absent.
 */
@JsonClass(generateAdapter = true)
data class DownlineOrder(
    @Json(name = "sourceCatalogId")
    val sourceCatalogId: Int,
    @Json(name = "orderId")
    val orderId: Int,
    @Json(name = "buyerUrl")
    val dpUrl: String,
    @Json(name = "groupId")
    val groupId: Int,
    @Json(name = "downlineOrderId")
    val downlineOrderId: Int,
    @Json(name = "orderStatus")
    var orderStatus: Int,
    @Json(name = "buyerId")
    val buyerId: Int,
    @Json(name = "buyerName")
    val buyerName: String,
    @Json(name = "productAmount")
    val productAmount: Float,
    @Json(name = "groupName")
    val groupName: String,
    @Json(name = "forwardedGroupName")
    val forwardedGroupName: String?,
    @Json(name = "buyerPhone")
    val buyerPhone: Long,
    @Json(name = "sellerId")
    val sellerId: Int,
    @Json(name = "catalogId")
    val catalogId: Int,
    @Json(name = "groupPhone")
    val groupPhone: Long,
    @Json(name = "shippingAmount")
    val shippingAmount: Float,
    @Json(name = "orderedItems")
    val orderedItems: List<OrderedItemsItem>,
    @Json(name = "paymentInfo")
    val paymentInfo: PaymentInfo? = null,
    @Json(name = "lastUpdateTime")
    val lastUpdateTime: String,
    @Json(name = "codMargin")
    val codMargin: Float? = null,
    @Json(name = "parentGroupId")
    val parentGroupId: Int,
    @Json(name = "isShipsafeOrder")
    val isShipsafeOrder: Boolean,
    @Json(name = "easyReturnAmount")
    val easyReturnAmount: Int = 0,
    @Json(name = "resellMeCouponAmount")
    val resellMeCouponAmount: Float,
    @Json(name = "orderType")
    val orderType: Byte
): Parcelable {

    // A Parcel stores no field names, so a read that is out of step with these writes shifts every
    // later value into the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sourceCatalogId)
        parcel.writeInt(orderId)
        parcel.writeString(dpUrl)
        parcel.writeInt(groupId)
        parcel.writeInt(downlineOrderId)
        parcel.writeInt(orderStatus)
        parcel.writeInt(buyerId)
        parcel.writeString(buyerName)
        parcel.writeFloat(productAmount)
        parcel.writeString(groupName)
        // forwardedGroupName is the only String written here that may be null. writeString accepts
        // null for it.
        parcel.writeString(forwardedGroupName)
        parcel.writeLong(buyerPhone)
        parcel.writeInt(sellerId)
        parcel.writeInt(catalogId)
        parcel.writeLong(groupPhone)
        parcel.writeFloat(shippingAmount)
        // Item count followed by the items, without per-item null markers
        parcel.writeInt(orderedItems.size)
        // The reader rebuilds the list with List(count), so a count of 0 gives an empty list.
        for (item in orderedItems) {
            item.writeToParcel(parcel, flags)
        }
        // Nullable values are prefixed with a 0/1 presence flag
        if (paymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastUpdateTime)
        // For example, a null codMargin writes only 0, so the reader skips readFloat and gets
        // null. A value of 2.5 writes 1 and then 2.5.
        if (codMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(codMargin)
        }
        parcel.writeInt(parentGroupId)
        // The Boolean is stored as the int 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isShipsafeOrder) 1 else 0)
        parcel.writeInt(easyReturnAmount)
        parcel.writeFloat(resellMeCouponAmount)
        parcel.writeByte(orderType)
    }

    // Returning 0 marks the content as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // framework looks up.
    companion object CREATOR : Parcelable.Creator<DownlineOrder> {
        override fun createFromParcel(parcel: Parcel): DownlineOrder {
            // Every non-null String is read with !!, so a null in one of those slots throws
            // NullPointerException here.
            return DownlineOrder(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readFloat(),
                List(parcel.readInt()) { OrderedItemsItem.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentInfo>().createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readByte()
            )
        }

        /**
         * The framework fills this null-filled array itself when it unparcels arrays of orders.
         */
        override fun newArray(size: Int): Array<DownlineOrder?> {
            return arrayOfNulls(size)
        }
    }

}
