package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.order.Address
import java.io.Serializable

/**
 * Navigation arguments for the cart screen. Address is optional.
 */
data class ShoppingCartFragmentArgs(

    val address: Address?,

    ) : NavArgs {


    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): ShoppingCartFragmentArgs {

            // A missing "address" key gives null instead of an error. A present value is cast
            // directly, so a value of another type throws ClassCastException.
            val __address: Address?

            if (CommonHelpers.containsBundleKey(bundle, "bundle", ShoppingCartFragmentArgs::class.java, "address")) {

                if (Parcelable::class.java.isAssignableFrom(Address::class.java) || Serializable::class.java.isAssignableFrom(Address::class.java)) {

                    __address = bundle.get("address") as Address?

                } else {
                    throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                __address = null
            }
            return ShoppingCartFragmentArgs(__address)

        }


    }
}
