/*
 * Handles quantity-change results for CartViewModel. Every kind clears submitting on success or
 * error, and only kind 1 also publishes the returned number as quantity.
 */
package app.checkout

import com.jallarel.app.viewmodel.cart.CartViewModel
import observers.ResultObserver

class CartQuantityObserver(
    private val viewModel: CartViewModel,
    private val kind: Int
) : ResultObserver<Any>(1) {

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                viewModel.submitting.value = false
            }
            1 -> {
                viewModel.submitting.value = false
            }
            else -> {
                viewModel.submitting.value = false
            }
        }
    }

    override fun onSuccess(value: Any ) {
        when (kind) {
            0 -> {
                (value as Number).toInt()
                viewModel.submitting.value = false

            }

            1 -> {
                // The result is cast to Number and truncated to Int, so 3L and 3.0 both give 3,
                // and a non-number throws ClassCastException.
                val value = (value as Number).toInt()
                viewModel.submitting.value = false
                viewModel.quantity.value = value
            }

            else -> {
                (value as Number).toInt()
                viewModel.submitting.value = false

            }
        }


    }
}
