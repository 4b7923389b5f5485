/*
 * Describes the navigation step from the payment screen to the cash-on-delivery screen, carrying
 * the amount to collect, the COD option and the created order. getArguments puts the Float
 * directly and stores each object under its own key, choosing putParcelable or putSerializable
 * from the class's interfaces.
 */
package app.view.payment

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

data class ActionPaymentFragmentToCodPaymentFragment(
    val amountToCollect: Float,

    val codPOption: COD,

    val orderData: OrderCreatedDataWOtherDetails

) : NavDirections {
    private val actionId: Int = R.id.action_paymentFragment_to_codPaymentFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
            val  bundle = Bundle()
            bundle.putFloat("amountToCollect", this.amountToCollect)
            // COD is checked before the order. If either class implements neither interface, the
            // call throws UnsupportedOperationException and no Bundle is returned, even though
            // "amountToCollect" was already put.
            if (Parcelable::class.java.isAssignableFrom(COD::class.java)) {
                bundle.putParcelable("codPOption", this.codPOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(COD::class.java)) {
                bundle.putSerializable("codPOption", this.codPOption as Serializable)
            } else {
                throw UnsupportedOperationException(COD::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Same Parcelable-then-Serializable order as for the COD option, so a class
            // implementing both interfaces is always stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                bundle.putParcelable("orderData", this.orderData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                bundle.putSerializable("orderData", this.orderData as Serializable)
            } else {
                throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return bundle
        }
}
