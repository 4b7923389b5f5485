package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCartProductDetails
import java.io.Serializable

/**
 * All four arguments are required, and each bundle key equals its property name.
 */
data class ActionShoppingCartToAddAddress(
    val orderStatus: OrderStatus,

    val shoppingCartList: ShoppingCartProductDetails,

    val bulkDiscount: Float,

    val groupOrderType: GroupOrderType,
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_shoppingCartFragment_to_addAddressFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // For every object argument, Parcelable is tried before Serializable. A type that is
            // neither fails only when arguments is read, at navigation time, not at compile time.
            if (Parcelable::class.java.isAssignableFrom(OrderStatus::class.java)) {
                result.putParcelable("orderStatus", orderStatus as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OrderStatus::class.java)) {
                // No cast is used here, which compiles only because OrderStatus is itself
                // Serializable. The same holds for groupOrderType below.
                result.putSerializable("orderStatus", orderStatus)
            } else {
                throw UnsupportedOperationException(
                    OrderStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(ShoppingCartProductDetails::class.java)) {
                result.putParcelable("shoppingCartList", shoppingCartList as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ShoppingCartProductDetails::class.java)) {
                result.putSerializable("shoppingCartList", shoppingCartList as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ShoppingCartProductDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bulkDiscount is stored as a primitive float and needs no type check.
            result.putFloat("bulkDiscount", bulkDiscount)
            if (Parcelable::class.java.isAssignableFrom(GroupOrderType::class.java)) {
                result.putParcelable("groupOrderType", groupOrderType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupOrderType::class.java)) {
                result.putSerializable("groupOrderType", groupOrderType)
            } else {
                throw UnsupportedOperationException(
                    GroupOrderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * The text names ActionShoppingCartFragmentToAddAddressFragment, not this class.
     */
    override fun toString(): String =
        "ActionShoppingCartFragmentToAddAddressFragment(orderStatus=$orderStatus, shoppingCartList=$shoppingCartList" +
                ", bulkDiscount=$bulkDiscount, groupOrderType=$groupOrderType)"
}
