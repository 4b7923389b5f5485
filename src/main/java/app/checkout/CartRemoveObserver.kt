package app.checkout

import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.TempShoppingCart
import com.jallarel.app.viewmodel.cart.CartViewModel
import observers.ResultObserver

/**
 * The removal of one cart item from the saved cart. Success publishes the item and the position it
 * held on tempCart, so the cart screen can drop that row; either way submitting is cleared.
 */
class CartRemoveObserver(
    private val viewModel: CartViewModel,
    private val shoppingCart: ShoppingCart,
    private val position: Int
) : ResultObserver<Any>(1) {

    override fun onError(e: Throwable) {
        viewModel.submitting.value = false
    }

    override fun onSuccess(value: Any) {
        viewModel.submitting.value = false
        viewModel.tempCart.value = TempShoppingCart(shoppingCart, position)
    }
}
