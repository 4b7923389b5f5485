/*
 * Holds one order record that Moshi fills from JSON and that Android passes between components as
 * a Parcel. The Parcel form is written by hand: writeToParcel emits the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order. The nested OrderedItemsItem
 * and PaymentInfo objects write their own fields into the same Parcel, inline with this object's
 * fields. Any field added, removed or reordered must change both methods at the same position, or
 * every later read gets the wrong bytes.
 */
package com.jallarel.app.model.source.local.entity.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, properties that are non-null and have no default (dpUrl, orderId,
 * orderedItems, isShipsafeOrder, orderType) make parsing fail when their key is missing.
 * Properties with a default take it when absent, so a missing easyReturnAmount becomes 0. The JSON
 * key "sellerUrl" fills dpUrl.
 */
@JsonClass(generateAdapter = true)
data class UplineOrder(

    @field:Json(name = "sourceCatalogId")
    val sourceCatalogId: Int? = null,

    @field:Json(name = "sellerUrl")
    val dpUrl: String,

    @field:Json(name = "orderId")
    val orderId: Int,

    @field:Json(name = "groupId")
    val groupId: Int? = null,

    @field:Json(name = "downlineOrderId")
    val downlineOrderId: Int? = null,

    @field:Json(name = "orderStatus")
    var orderStatus: Int? = null,

    @field:Json(name = "buyerId")
    val buyerId: Int? = null,

    @field:Json(name = "buyerName")
    val buyerName: String? = null,

    @field:Json(name = "productAmount")
    val productAmount: Float? = null,

    @field:Json(name = "groupName")
    val groupName: String? = null,

    @field:Json(name = "buyerPhone")
    val buyerPhone: Long? = null,

    @field:Json(name = "sellerId")
    val sellerId: Int? = null,

    @field:Json(name = "catalogId")
    val catalogId: Int? = null,

    @field:Json(name = "groupPhone")
    val groupPhone: Long? = null,

    @field:Json(name = "shippingAmount")
    val shippingAmount: Float? = null,

    @field:Json(name = "orderedItems")
    val orderedItems: List<OrderedItemsItem>,

    @field:Json(name = "paymentInfo")
    val paymentInfo: PaymentInfo? = null,

    @field:Json(name = "lastUpdateTime")
    val lastUpdateTime: String? = null,

    @field:Json(name = "codMargin")
    val codMargin: Float? = null,

    @field:Json(name = "isShipsafeOrder")
    val isShipsafeOrder: Boolean,

    @field:Json(name = "easyReturnAmount")
    val easyReturnAmount: Int = 0,

    @field:Json(name = "orderType")
    val orderType: Byte,

    ) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here is paired with the read at the same position in createFromParcel. For
        // example, a null sourceCatalogId writes only 0, while 42 writes 1 and then 42.
        if (sourceCatalogId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sourceCatalogId)
        }
        parcel.writeString(dpUrl)
        parcel.writeInt(orderId)
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupId)
        }
        if (downlineOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(downlineOrderId)
        }
        // orderStatus is a var, so it is copied to a local before the null check, letting the Int
        // smart cast apply.
        val status = orderStatus
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (buyerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buyerId)
        }
        // writeString stores null on its own, so buyerName, groupName and lastUpdateTime need no
        // presence flag.
        parcel.writeString(buyerName)
        if (productAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(productAmount)
        }
        parcel.writeString(groupName)
        if (buyerPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(buyerPhone)
        }
        if (sellerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellerId)
        }
        if (catalogId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(catalogId)
        }
        if (groupPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(groupPhone)
        }
        if (shippingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(shippingAmount)
        }
        // The count goes first so the reader knows how many items follow. With two items the
        // Parcel holds 2, then the first item's fields, then the second's, with no per-item flag
        // or type tag.
        parcel.writeInt(orderedItems.size)
        for (item in orderedItems) {
            item.writeToParcel(parcel, flags)
        }
        if (paymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After flag 1, PaymentInfo writes its own fields directly, and createFromParcel reads
            // them back through PaymentInfo's creator.
            paymentInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastUpdateTime)
        if (codMargin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(codMargin)
        }
        // The Boolean is stored as an Int: 1 for true, 0 for false.
        parcel.writeInt(if (isShipsafeOrder) 1 else 0)
        parcel.writeInt(easyReturnAmount)
        // orderType is the last value written, so it must also stay the last value read.
        parcel.writeByte(orderType)
    }

    // Returning 0 declares that the Parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the companion named CREATOR to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<UplineOrder> {
        override fun createFromParcel(parcel: Parcel): UplineOrder {
            // A flag of 0 yields null without consuming a value; any other flag means the next Int
            // is the value.
            val sourceCatalogId = if (parcel.readInt() == 0) null else parcel.readInt()
            // dpUrl was written from a non-null String, so null here means the read position is
            // out of step with the writer, and !! throws.
            val dpUrl = parcel.readString()!!
            val orderId = parcel.readInt()
            val groupId = if (parcel.readInt() == 0) null else parcel.readInt()
            val downlineOrderId = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val buyerId = if (parcel.readInt() == 0) null else parcel.readInt()
            val buyerName = parcel.readString()
            val productAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
            val groupName = parcel.readString()
            val buyerPhone = if (parcel.readInt() == 0) null else parcel.readLong()
            val sellerId = if (parcel.readInt() == 0) null else parcel.readInt()
            val catalogId = if (parcel.readInt() == 0) null else parcel.readInt()
            val groupPhone = if (parcel.readInt() == 0) null else parcel.readLong()
            val shippingAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
            val orderedItemsSize = parcel.readInt()
            // The list's capacity is preset to the stored count. A count of 0 skips the loop and
            // gives an empty list.
            val orderedItems = ArrayList<OrderedItemsItem>(orderedItemsSize)
            var index = 0
            while (index != orderedItemsSize) {
                orderedItems.add(OrderedItemsItem.CREATOR.createFromParcel(parcel))
                index++
            }
            // The PaymentInfo creator is read only when the flag is nonzero, matching the write
            // side, which skips PaymentInfo entirely when it is null.
            val paymentInfo = if (parcel.readInt() == 0) null else parcelableCreator<PaymentInfo>().createFromParcel(parcel)
            val lastUpdateTime = parcel.readString()
            val codMargin = if (parcel.readInt() == 0) null else parcel.readFloat()
            // Any nonzero Int reads back as true.
            val isShipsafeOrder = parcel.readInt() != 0
            val easyReturnAmount = parcel.readInt()
            val orderType = parcel.readByte()
            return UplineOrder(
                sourceCatalogId,
                dpUrl,
                orderId,
                groupId,
                downlineOrderId,
                orderStatus,
                buyerId,
                buyerName,
                productAmount,
                groupName,
                buyerPhone,
                sellerId,
                catalogId,
                groupPhone,
                shippingAmount,
                orderedItems,
                paymentInfo,
                lastUpdateTime,
                codMargin,
                isShipsafeOrder,
                easyReturnAmount,
                orderType
            )
        }

        /**
         * Parcel uses this to create typed arrays, which it then fills element by element.
         */
        override fun newArray(size: Int): Array<UplineOrder?> {
            return arrayOfNulls(size)
        }
    }
}
