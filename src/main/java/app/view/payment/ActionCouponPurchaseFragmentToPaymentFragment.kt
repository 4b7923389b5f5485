/*
 * Describes a navigation from the coupon purchase screen to the payment screen that carries one
 * order object. getArguments stores it under "orderData" as Parcelable when its class implements
 * Parcelable, and otherwise as Serializable. If the class implements neither,
 * UnsupportedOperationException is thrown instead of returning a bundle.
 */
package app.view.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

data class ActionCouponPurchaseFragmentToPaymentFragment(
    val orderData: OrderCreatedDataWOtherDetails
): NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_couponPurchaseFragment_to_paymentFragment
    @SuppressLint("RestrictedApi")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared class, so the same branch runs on every call.
            if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                result.putParcelable("orderData", orderData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                result.putSerializable("orderData", orderData as Serializable)
            } else {
                throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
