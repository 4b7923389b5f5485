/*
 * Describes the navigation step from the payment screen to the screenshot upload screen, carrying
 * the paid amount, the order id and the payment option both as text and as a PaymentOptionType.
 * The Float, Int and String go into the Bundle directly. Only the PaymentOptionType goes through
 * the Parcelable or Serializable check, which throws if it implements neither.
 */
package app.view.payment

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import java.io.Serializable

data class ActionPaymentFragmentToUploadScreenshotFragment(
    val paidAmount: Float,

    val orderId: Int,

    val paymentOptionStr: String,

    val paymentOptionType: PaymentOptionType

) : NavDirections {
    private val actionId: Int = R.id.action_paymentFragment_to_uploadScreenshotFragment

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
            val  bundle = Bundle()
            bundle.putFloat("paidAmount", this.paidAmount)
            bundle.putInt("orderId", this.orderId)
            // The String parameter is non-null, so this key always holds a value, possibly empty.
            bundle.putString("paymentOptionStr", this.paymentOptionStr)
            if (Parcelable::class.java.isAssignableFrom(PaymentOptionType::class.java)) {
                bundle.putParcelable("paymentOptionType",
                        this.paymentOptionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentOptionType::class.java)) {
                bundle.putSerializable("paymentOptionType", this.paymentOptionType as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentOptionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return bundle
        }
}
