/*
 * Describes the navigation step from the order list to an order's details: the action id picks the
 * graph edge, and getArguments packs the single Order into a Bundle under the key "order".
 * Equality, hashing and the text form all depend on that order alone, so two instances built from
 * equal orders are interchangeable.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.order.Order
import java.io.Serializable

class ActionOrderFragmentToOrderDetails(
    val order: Order
) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderFragment_to_orderDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Checked at run time: Parcelable is tried first, Serializable second, and a type that
            // is neither throws instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", this.order as Serializable)
            } else {
                throw UnsupportedOperationException(Order::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionOrderFragmentToOrderDetails

        if (order != other.order) return false

        return true
    }

    override fun toString(): String {
        return "ActionOrderFragmentToOrderDetails(order=$order)"
    }
}
