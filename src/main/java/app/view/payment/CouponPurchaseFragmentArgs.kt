/*
 * Holds the arguments of the coupon purchase screen and rebuilds them from a Bundle in fromBundle.
 * Five keys must be present: group, orderData, groupName, comingVia and bulkCoupon. The first
 * absent one stops the read with IllegalArgumentException, and later keys are not checked. For
 * group, orderData and bulkCoupon, a key holding null is accepted, since their types are nullable.
 * For the two strings, a null value throws. Only groupId falls back to a default.
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

data class CouponPurchaseFragmentArgs(
    val group: Group?,
    val orderData: OrderCreatedDataWOtherDetails?,
    val groupName: String,
    val comingVia: String,
    val bulkCoupon: BulkCoupon?,
    val groupId: Int = -1
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponPurchaseFragmentArgs {
            // Setting this class's loader lets the bundle find the app's own classes, such as
            // Group, when it unparcels them. Without it, reading those values can fail.
            bundle.setClassLoader(CouponPurchaseFragmentArgs::class.java.classLoader)
            val __group : Group?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    // bundle.get returns whatever is stored under the key. A stored null yields a
                    // null group, while a value of another type fails at the cast with
                    // ClassCastException.
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // containsKey separates an absent key from a stored null. So a missing key throws
                // here even though the property itself is nullable.
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            val __orderData : OrderCreatedDataWOtherDetails?
            if (bundle.containsKey("orderData")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                    __orderData = bundle.get("orderData") as OrderCreatedDataWOtherDetails?
                } else {
                    throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
                // getString gives null both for a stored null and for a non-String value under the
                // key, so either case throws here.
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            // groupId is the only optional argument. A bundle without the key gives -1, and one
            // holding 7 gives 7.
            val __groupId : Int = if (bundle.containsKey("groupId")) {
                bundle.getInt("groupId")
            } else {
                -1
            }
            val __comingVia : String?
            if (bundle.containsKey("comingVia")) {
                __comingVia = bundle.getString("comingVia")
                if (__comingVia == null) {
                    throw IllegalArgumentException("Argument \"comingVia\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"comingVia\" is missing and does not have an android:defaultValue")
            }

            // bulkCoupon follows the same rules as group: the key is required, but a null value is
            // allowed.
            val __bulkCoupon : BulkCoupon?
            if (bundle.containsKey("bulkCoupon")) {
                if (Parcelable::class.java.isAssignableFrom(BulkCoupon::class.java) ||
                    Serializable::class.java.isAssignableFrom(BulkCoupon::class.java)) {
                    __bulkCoupon = bundle.get("bulkCoupon") as BulkCoupon?
                } else {
                    throw UnsupportedOperationException(BulkCoupon::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bulkCoupon\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in the constructor's declared order. So comingVia
            // comes before bulkCoupon and groupId goes last, although the keys were read in a
            // different order.
            return CouponPurchaseFragmentArgs(__group, __orderData, __groupName, __comingVia, __bulkCoupon, __groupId)
        }
    }
}
