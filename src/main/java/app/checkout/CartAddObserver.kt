/*
 * Handles an add-to-cart result: it clears submitting and hands the product with its quantity to
 * tempCart, while an error only clears submitting.
 */
package app.checkout

import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.TempShoppingCart
import com.jallarel.app.viewmodel.cart.CartViewModel
import observers.ResultObserver

class CartAddObserver(
    private val viewModel: CartViewModel,
    private val cartProduct: ShoppingCart,
    private val qty: Int
) : ResultObserver<Any>(1) {
    override fun onSuccess(t: Any) {
        (t as Number).toInt()
        viewModel.submitting.value = false
        // postValue queues this for the main thread, so the null set on the next line lands first.
        viewModel.tempCart.postValue(TempShoppingCart(cartProduct, qty))
        viewModel.tempCart.value = null
    }

    override fun onError(e: Throwable) {
        viewModel.submitting.value = false
    }
}
