/*
 * Describes the navigation from the order-details screen to the payment screen, carrying one
 * order-data value. getArguments puts that value into a Bundle under the key "orderData". It
 * checks the declared class to pick the parcelable or the serializable form, and throws if the
 * class is neither.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

data class ActionOrderDetailsFragmentToPaymentFragment(
        val orderData: OrderCreatedDataWOtherDetails
    ) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_orderDetailsFragment_to_PaymentFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check is on the class, not the instance, so the same branch runs every time;
                // Parcelable is tested first and wins when the class implements both.
                if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                    result.putParcelable("orderData", this.orderData as Parcelable)
                } else if
                    (Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)
                ) {
                        result.putSerializable("orderData", this.orderData as Serializable)
                } else {
                        // The exception is raised from getArguments, so it surfaces only when the
                        // action is used to navigate.
                        throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
