package addressnav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCartProductDetails

/** The address step's arguments, as ActionShoppingCartToAddAddress puts them in the bundle. */
data class AddAddressArgs(
    val orderStatus: OrderStatus,
    val shoppingCartList: ShoppingCartProductDetails,
    val bulkDiscount: Float,
    val groupOrderType: GroupOrderType
) : NavArgs {
    // The address button's listener (MultiClickListener kind 16) reads the cart, discount and order type under these names.
    val order get() = shoppingCartList
    val checkoutData get() = bulkDiscount
    val paymentType get() = groupOrderType

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressArgs {
            bundle.classLoader = AddAddressArgs::class.java.classLoader
            fun <T> required(key: String): T = (bundle.get(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")) as T
            return AddAddressArgs(required("orderStatus"), required("shoppingCartList"), bundle.getFloat("bulkDiscount"),
                required("groupOrderType"))
        }
    }
}
