package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import java.io.Serializable

/**
 * All four arguments are required. fromBundle throws IllegalArgumentException for a missing key or
 * a null value in a non-null argument.
 */
data class UploadScreenshotFragmentArgs(

    val paidAmount: Float,

    val orderId: Int,

    val paymentOptionStr: String,

    val paymentOptionType: PaymentOptionType,

    ) : NavArgs {


    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): UploadScreenshotFragmentArgs {

            val __paidAmount: Float

            // Only paidAmount is checked through CommonHelpers. The other keys use
            // Bundle.containsKey directly.
            if (CommonHelpers.containsBundleKey(bundle, "bundle", UploadScreenshotFragmentArgs::class.java, "paidAmount")) {

                // A present value of another type reads as 0.0 here rather than throwing.
                __paidAmount = bundle.getFloat("paidAmount")

            } else {
                throw IllegalArgumentException("Required argument \"paidAmount\" is missing and does not have an android:defaultValue")
            }

            val __orderId: Int

            if (bundle.containsKey("orderId")) {

                // A present non-int value reads as 0, so the key check alone does not guarantee a
                // real order id.
                __orderId = bundle.getInt("orderId")

            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val __paymentOptionStr: String?

            if (bundle.containsKey("paymentOptionStr")) {

                __paymentOptionStr = bundle.getString("paymentOptionStr")

                // A present key holding null is rejected, the same as a missing key.
                if (__paymentOptionStr == null) {
                    throw IllegalArgumentException("Argument \"paymentOptionStr\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"paymentOptionStr\" is missing and does not have an android:defaultValue")
            }

            val __paymentOptionType: PaymentOptionType?

            if (bundle.containsKey("paymentOptionType")) {

                if (Parcelable::class.java.isAssignableFrom(PaymentOptionType::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentOptionType::class.java
                    )
                ) {

                    // A stored value of another type throws ClassCastException here, before the
                    // null check runs.
                    __paymentOptionType = bundle.get("paymentOptionType") as PaymentOptionType?

                } else {
                    throw UnsupportedOperationException(PaymentOptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__paymentOptionType == null) {
                    throw IllegalArgumentException("Argument \"paymentOptionType\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"paymentOptionType\" is missing and does not have an android:defaultValue")
            }
            return UploadScreenshotFragmentArgs(
                __paidAmount,
                __orderId,
                __paymentOptionStr,
                __paymentOptionType,
            )

        }


    }
}
