/*
 * Rebuilds the cash-on-delivery update screen's arguments from a Bundle. The two charge values are
 * read from snake_case keys ("handling_charges", "refusal_charges") that differ from the property
 * names. The checks run in a fixed order: handling charges, refusal charges, accountProvider, then
 * paymentOptionType, and the first missing key decides which IllegalArgumentException is thrown.
 * isUpdate defaults to true when absent.
 */
package app.payment.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import java.io.Serializable

data class UpdateCODDetailsArgs(val handlingCharges : Int,val refusalCharges : Int,val accountProvider: String, val paymentOptionType: PaymentOptionType, val isUpdate: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateCODDetailsArgs {
            // Only this key is checked through CommonHelpers.containsBundleKey; if it returns
            // false, nothing else in the bundle is examined.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", UpdateCODDetailsArgs::class.java, "handling_charges")) {
                throw IllegalArgumentException("Required argument \"handling_charges\" is missing and does not have an android:defaultValue")
            }
            val handlingCharges: Int
            // Presence is checked first because getInt cannot tell an absent key from a stored 0.
            // Both yield 0, so a charge of 0 is accepted only when the key is really present.
            handlingCharges = bundle.getInt("handling_charges")
            if (!bundle.containsKey("refusal_charges")) {
                throw IllegalArgumentException("Required argument \"refusal_charges\" is missing and does not have an android:defaultValue")
            }
            val refusalCharges: Int
            refusalCharges = bundle.getInt("refusal_charges")
            val accountProvider: String
            if (!bundle.containsKey("accountProvider")) {
                throw IllegalArgumentException("Required argument \"accountProvider\" is missing and does not have an android:defaultValue")
            }
            accountProvider = bundle.getString("accountProvider")
                ?: throw IllegalArgumentException("Argument \"accountProvider\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("paymentOptionType")) {
                throw IllegalArgumentException("Required argument \"paymentOptionType\" is missing and does not have an android:defaultValue")
            }
            val paymentOptionType: PaymentOptionType
            // The type test is on the declared class and gives the same result every call; an enum
            // passes through Serializable. A present key holding null is rejected just below.
            if (Parcelable::class.java.isAssignableFrom(PaymentOptionType::class.java) || Serializable::class.java.isAssignableFrom(PaymentOptionType::class.java)) {
                paymentOptionType = bundle.get("paymentOptionType") as PaymentOptionType?
                    ?: throw IllegalArgumentException("Argument \"paymentOptionType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(PaymentOptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val isUpdate: Boolean = if (bundle.containsKey("isUpdate")) bundle.getBoolean("isUpdate") else true
            // Example: handling_charges 40, refusal_charges 0, accountProvider "x", an option type
            // and no isUpdate key give UpdateCODDetailsArgs(40, 0, "x", type, true).
            return UpdateCODDetailsArgs(handlingCharges,refusalCharges,accountProvider, paymentOptionType, isUpdate)
        }
    }
}
