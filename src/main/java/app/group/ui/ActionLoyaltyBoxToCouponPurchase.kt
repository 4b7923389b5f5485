/*
 * Packs the arguments for the action from a loyalty box screen to a coupon purchase screen into a
 * Bundle. The values are a nullable group, an order data object, a group name and id, a comingVia
 * string and an optional bulk coupon. getArguments tests the declared class of each object type
 * for Parcelable, then Serializable, and throws if neither fits. Plain values go in directly.
 * equals and hashCode work over the same six fields, so they stay consistent with each other.
 */
package app.group.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

/**
 * group and bulkCoupon accept null, but groupName and comingVia do not. Kotlin rejects a null for
 * those two at the call site.
 */
class ActionLoyaltyBoxToCouponPurchase(group: Group?, groupName: String, comingVia: String, bulkCoupon: BulkCoupon?, groupId: Int) : NavDirections {
    val group: Group? = group
    val orderData: OrderCreatedDataWOtherDetails? = null
    val groupName: String = groupName
    val comingVia: String = comingVia
    val bulkCoupon: BulkCoupon? = bulkCoupon
    val groupId: Int = groupId
    override fun getActionId(): Int = ViewIds.action_loyaltyBoxFragment_to_couponPurchaseFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The branch depends only on Group's class, not on the value. A null group is stored as a
        // null entry under "group".
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putSerializable("group", this.group as Serializable?)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
            __result.putParcelable("orderData", this.orderData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
            __result.putSerializable("orderData", this.orderData as Serializable?)
        } else {
            throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // groupId is written before comingVia, although the fields are declared in the other
        // order. Only the keys matter to a reader of the Bundle.
        __result.putString("groupName", this.groupName)
        __result.putInt("groupId", this.groupId)
        __result.putString("comingVia", this.comingVia)
        if (Parcelable::class.java.isAssignableFrom(BulkCoupon::class.java)) {
            __result.putParcelable("bulkCoupon", this.bulkCoupon as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BulkCoupon::class.java)) {
            __result.putSerializable("bulkCoupon", this.bulkCoupon as Serializable?)
        } else {
            // Unlike the other object blocks, this one throws only after the plain values are
            // written. The Bundle is still discarded, because the method exits.
            throw UnsupportedOperationException(BulkCoupon::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
    override fun hashCode(): Int {
        var __result = 0
        // Nullable fields add 0 when null, and Int overflow wraps. Example: group, orderData and
        // bulkCoupon null, groupName and comingVia hashing to 1, and groupId 7. The total goes 0,
        // 0, 1, 32, 992, 30759.
        __result = 31 * __result + (group?.hashCode() ?: 0)
        __result = 31 * __result + (orderData?.hashCode() ?: 0)
        __result = 31 * __result + groupName.hashCode()
        __result = 31 * __result + comingVia.hashCode()
        __result = 31 * __result + (bulkCoupon?.hashCode() ?: 0)
        // groupId is added as its own Int value.
        __result = 31 * __result + groupId
        return __result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoyaltyBoxToCouponPurchase) return false
        if (this.group != other.group) return false
        if (this.orderData != other.orderData) return false
        if (this.groupName != other.groupName) return false
        if (this.comingVia != other.comingVia) return false
        if (this.bulkCoupon != other.bulkCoupon) return false
        if (this.groupId != other.groupId) return false
        return true
    }
    /**
     * Prints all six fields in declaration order, with null values shown as "null".
     */
    override fun toString(): String {
        return "ActionLoyaltyBoxFragmentToCouponPurchaseFragment(group=" + group + ", orderData=" + orderData + ", groupName=" + groupName + ", comingVia=" + comingVia + ", bulkCoupon=" + bulkCoupon + ", groupId=" + groupId + ")"
    }
}
