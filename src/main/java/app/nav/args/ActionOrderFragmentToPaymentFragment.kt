/*
 * Carries the data of a newly created order to the payment screen along one navigation action.
 * getArguments wraps the OrderCreatedDataWOtherDetails value in a Bundle under "orderData",
 * choosing putParcelable or putSerializable by what the class implements, and throws
 * UnsupportedOperationException if it implements neither.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

class ActionOrderFragmentToPaymentFragment(
    val orderData: OrderCreatedDataWOtherDetails
) : NavDirections {
    override fun getActionId() = R.id.action_orderFragment_to_PaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                result.putParcelable("orderData", this.orderData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                result.putSerializable("orderData", this.orderData as Serializable)
            } else {
                throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun hashCode(): Int {
        // Hashes only orderData, matching equals, so equal directions land in the same hash
        // bucket.
        return orderData.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means a subclass instance is never
        // equal to this one, even with the same orderData, which keeps equals symmetric.
        if (other?.javaClass != javaClass) return false

        other as ActionOrderFragmentToPaymentFragment

        if (orderData != other.orderData) return false

        return true
    }

    override fun toString(): String {
        return "ActionOrderFragmentToPaymentFragment(orderData=$orderData)"
    }
}
