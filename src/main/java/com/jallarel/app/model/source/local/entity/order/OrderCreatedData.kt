/*
 * Holds the details of a newly created order, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel writes every field in one fixed
 * sequence, and Creator.createFromParcel reads them back in that same sequence, so the two lists
 * must always be changed together. Booleans travel as ints, orderType as a single byte, and the
 * nested Address is written and read inline at the end by its own writeToParcel and CREATOR.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each JSON key named in the annotations; properties with default
 * values (includeCOD, codMargin, includePrepaid, coinsEarned, cashbackEarned) fall back to those
 * defaults when their key is absent.
 */
@JsonClass(generateAdapter = true)
data class OrderCreatedData(
    @field:Json(name = "orderId")
    val orderId: Int,

    @field:Json(name = "leafOrderId")
    val leafOrderId: Int,

    @field:Json(name = "productAmount")
    val productAmount: Float,

    @field:Json(name = "shippingAmount")
    val shippingAmount: Float,

    @field:Json(name = "numOfItems")
    val numOfItems: Int,

    @field:Json(name = "groupId")
    val groupId: Int,

    @field:Json(name = "groupName")
    val groupName: String,

    @field:Json(name = "groupOwnerId")
    val groupOwnerId: Int,

    @field:Json(name = "catalogId")
    val catalogId: Int,

    @field:Json(name = "sourceCatalogId")
    val sourceCatalogId: Int,

    @field:Json(name = "includeCOD")
    var includeCOD: Boolean = true,

    @field:Json(name = "codMargin")
    var codMargin: Int = 0,

    @field:Json(name = "includePrepaid")
    var includePrepaid: Boolean = true,

    @field:Json(name = "ownerStatus")
    var ownerStatus: Int,

    @field:Json(name = "coinsEarned")
    var coinsEarned: Int = 0,

    @field:Json(name = "cashbackEarned")
    var cashbackEarned: Int = 0,

    @field:Json(name = "groupPlan")
    var groupPlan: Int,

    @field:Json(name = "prepaidDiscountApplicable")
    var prepaidDiscountApplicable: Int,

    @field:Json(name = "orderType")
    var orderType: Byte,

    @field:Json(name = "margin")
    var margin: Int,

    @field:Json(name = "dispatchDays")
    val dispatchDays: String?,

    @field:Json(name = "easyReturnAmount")
    val easyReturnAmount: Float,

    @field:Json(name = "bulkOrderDiscount")
    val bulkOrderDiscount: Float,

    @field:Json(name = "dealerDiscount")
    val dealerDiscount: Int,

    @field:Json(name = "couponDiscount")
    val couponDiscount: Int,

    @field:Json(name = "firstOrder")
    val firstOrder: Int,

    @field:Json(name = "codCharge")
    val codCharge: Int,

    @field:Json(name = "addressInfo")
    val addressInfo: Address
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCreatedData> = Creator()
    }

    class Creator : Parcelable.Creator<OrderCreatedData> {
        /**
         * Each read must match the type and position of the corresponding write, or every later
         * field is misread. For example, orderType is read as one byte between
         * prepaidDiscountApplicable and margin.
         */
        override fun createFromParcel(parcel: Parcel): OrderCreatedData {
            // groupName uses !!, so a null string at that position throws. dispatchDays is
            // nullable and keeps a null as written. Address.CREATOR consumes the bytes that
            // addressInfo.writeToParcel appended last.
            return OrderCreatedData(
                orderId = parcel.readInt(),
                leafOrderId = parcel.readInt(),
                productAmount = parcel.readFloat(),
                shippingAmount = parcel.readFloat(),
                numOfItems = parcel.readInt(),
                groupId = parcel.readInt(),
                groupName = parcel.readString()!!,
                groupOwnerId = parcel.readInt(),
                catalogId = parcel.readInt(),
                sourceCatalogId = parcel.readInt(),
                includeCOD = parcel.readInt() != 0,
                codMargin = parcel.readInt(),
                includePrepaid = parcel.readInt() != 0,
                ownerStatus = parcel.readInt(),
                coinsEarned = parcel.readInt(),
                cashbackEarned = parcel.readInt(),
                groupPlan = parcel.readInt(),
                prepaidDiscountApplicable = parcel.readInt(),
                orderType = parcel.readByte(),
                margin = parcel.readInt(),
                dispatchDays = parcel.readString(),
                easyReturnAmount = parcel.readFloat(),
                bulkOrderDiscount = parcel.readFloat(),
                dealerDiscount = parcel.readInt(),
                couponDiscount = parcel.readInt(),
                firstOrder = parcel.readInt(),
                codCharge = parcel.readInt(),
                addressInfo = Address.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by the framework to allocate arrays of this type; slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<OrderCreatedData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the flattened form carries no file descriptors.
        return 0
    }

    // The order here is the contract read back by Creator.createFromParcel. Adding, removing or
    // reordering a field means making the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeInt(leafOrderId)
        parcel.writeFloat(productAmount)
        parcel.writeFloat(shippingAmount)
        parcel.writeInt(numOfItems)
        parcel.writeInt(groupId)
        // groupName is non-null here, which is what the !! on the read side relies on.
        parcel.writeString(groupName)
        parcel.writeInt(groupOwnerId)
        parcel.writeInt(catalogId)
        parcel.writeInt(sourceCatalogId)
        // true is stored as 1 and false as 0; the reader turns any non-zero int back into true.
        parcel.writeInt(if (includeCOD) 1 else 0)
        parcel.writeInt(codMargin)
        parcel.writeInt(if (includePrepaid) 1 else 0)
        parcel.writeInt(ownerStatus)
        parcel.writeInt(coinsEarned)
        parcel.writeInt(cashbackEarned)
        parcel.writeInt(groupPlan)
        parcel.writeInt(prepaidDiscountApplicable)
        // A single byte, so the reader must use readByte, not readInt, at this position.
        parcel.writeByte(orderType)
        parcel.writeInt(margin)
        // writeString accepts null, and readString then returns null for this slot.
        parcel.writeString(dispatchDays)
        parcel.writeFloat(easyReturnAmount)
        parcel.writeFloat(bulkOrderDiscount)
        parcel.writeInt(dealerDiscount)
        parcel.writeInt(couponDiscount)
        parcel.writeInt(firstOrder)
        parcel.writeInt(codCharge)
        // Address is flattened inline without a class name, so it must be rebuilt with
        // Address.CREATOR directly rather than a generic readParcelable.
        addressInfo.writeToParcel(parcel, flags)
    }
}
