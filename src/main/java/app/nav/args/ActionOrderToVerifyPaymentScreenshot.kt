/*
 * Describes navigation from the order screen to payment-screenshot verification, carrying the
 * order, an Int position and the paid amount. The three values go into the Bundle as "order",
 * "position" and "paidAmount". Equality and hashing use the same three.
 */
package app.nav.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.order.Order
import java.io.Serializable

class ActionOrderToVerifyPaymentScreenshot(
    val order: Order,
    val position: Int,
    val paidAmount: Float,
) : NavDirections {
    private val actionId: Int = AppResources.ViewIds.action_orderFragment_to_verifyPaymentScreenshot

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderToVerifyPaymentScreenshot) return false
        if (order != other.order) return false
        if (position != other.position) return false
        // compareTo rather than == keeps equality in line with Float.hashCode: NaN matches NaN,
        // while 0.0f and -0.0f differ.
        if (paidAmount.compareTo(other.paidAmount) != 0) return false
        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // position is written as given; nothing here checks its range.
        result.putInt("position", position)
        result.putFloat("paidAmount", paidAmount)

        return result
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + position
        // Example: an order hash of 2, position 3 and a paid-amount hash of 5 give 31*(31*2+3)+5 =
        // 2020.
        result = 31 * result + paidAmount.hashCode()

        return result
    }

    override fun toString(): String {
        return "ActionOrderFragmentToVerifyPaymentScreenshot(order=$order, position=$position, paidAmount=$paidAmount)"
    }
}
