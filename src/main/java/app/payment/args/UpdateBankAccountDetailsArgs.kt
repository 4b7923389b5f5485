/*
 * Rebuilds the bank-account update screen's arguments from a Bundle and validates them. Two keys
 * are required and non-null, isUpdate defaults to true, and bankAccount is optional. Missing keys
 * or null required values throw IllegalArgumentException, and a declared type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.payment.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import java.io.Serializable

data class UpdateBankAccountDetailsArgs(val accountProvider: String, val paymentOptionType: PaymentOptionType, val isUpdate: Boolean = true, val bankAccount: BankAccount? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateBankAccountDetailsArgs {
            // Only the first key is checked through CommonHelpers.containsBundleKey; a false
            // result throws before anything is read, while later keys use the bundle's own
            // containsKey.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", UpdateBankAccountDetailsArgs::class.java, "accountProvider")) {
                throw IllegalArgumentException("Required argument \"accountProvider\" is missing and does not have an android:defaultValue")
            }
            val accountProvider: String
            accountProvider = bundle.getString("accountProvider")
                ?: throw IllegalArgumentException("Argument \"accountProvider\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("paymentOptionType")) {
                throw IllegalArgumentException("Required argument \"paymentOptionType\" is missing and does not have an android:defaultValue")
            }
            val paymentOptionType: PaymentOptionType
            // The check tests the declared class, not the stored value, so its outcome is the same
            // on every call. Java enums are Serializable, so an enum type passes. A stored value
            // of another type fails the cast with ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(PaymentOptionType::class.java) || Serializable::class.java.isAssignableFrom(PaymentOptionType::class.java)) {
                paymentOptionType = bundle.get("paymentOptionType") as PaymentOptionType?
                    ?: throw IllegalArgumentException("Argument \"paymentOptionType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(PaymentOptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Example: a bundle with only accountProvider and paymentOptionType yields isUpdate =
            // true and bankAccount = null.
            val isUpdate: Boolean = if (bundle.containsKey("isUpdate")) bundle.getBoolean("isUpdate") else true
            // An absent key and a key stored with null both give a null bankAccount. Unlike
            // paymentOptionType, a present null is accepted here.
            val bankAccount: BankAccount? = if (bundle.containsKey("bankAccount")) {
                if (Parcelable::class.java.isAssignableFrom(BankAccount::class.java) || Serializable::class.java.isAssignableFrom(BankAccount::class.java)) {
                    bundle.get("bankAccount") as BankAccount?
                } else {
                    throw UnsupportedOperationException(BankAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return UpdateBankAccountDetailsArgs(accountProvider, paymentOptionType, isUpdate, bankAccount)
        }
    }
}
