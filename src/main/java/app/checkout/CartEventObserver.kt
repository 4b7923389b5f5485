/*
 * Reports streamed cart and chat-upload events to the object held in target, choosing the
 * behaviour by kind. Kind 0 tracks add-to-cart results and cart emptiness, and kind 1 delivers the
 * loaded cart list. Other kinds hand an emitted File to the chat fragment for upload. Completion
 * does nothing for any kind.
 */
package app.checkout

import android.widget.Toast
import androidx.room.EmptyResultSetException
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.cart.Resource
import com.jallarel.app.view.chat.ChatThreadFragment
import com.jallarel.app.viewmodel.cart.CartViewModel
import observers.ResultObserver
import java.io.File

/**
 * kind 0 and 1 report to a CartViewModel and any other value to a ChatThreadFragment; a mismatched
 * target throws ClassCastException.
 */
class CartEventObserver(
    private val target: Any,
    private val kind: Int
) : ResultObserver<Any>(0) {

    override fun onComplete() {
        when (kind) {
            0, 1, 2 -> return

        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                // Room throws EmptyResultSetException when a single-row query finds no row, so
                // that case is reported as an empty cart rather than an error.
                if (e is EmptyResultSetException) {
                    viewModel.cartEmpty.value = true
                } else {
                    viewModel.errorMessage.value = "Can not add product to cart"
                }
                viewModel.submitting.value = false
            }
            1 -> {
                val viewModel = target as CartViewModel
                viewModel.submitting.value = false
                viewModel.errorMessage.value = "An error occurred"
                // errorMessage and cartResponse both carry the failure, so observers of either one
                // see it.
                viewModel.cartResponse.value = Resource.Error("An error occurred")
            }
            else -> {
                Toast.makeText(
                    (target as ChatThreadFragment).requireActivity(),
                    "Can not upload image!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onNext(t: Any) {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                var value: ShoppingCart? = null
                if (t is Long) {
                    if (t > 0) {
                        viewModel.cartEmpty.value = true
                    } else {
                        viewModel.cartEmpty.value = false
                    }
                } else if (t is List<*> && t.isNotEmpty() && t[0] is ShoppingCart) {
                    // Forwards only the first cart entry. postValue queues it for the main thread,
                    // so the null written on the next line takes effect before it arrives.
                    viewModel.addedCart.postValue(t[0] as ShoppingCart)
                    viewModel.addedCart.value = value
                }
                viewModel.submitting.value = false
            }

            1 -> {
                val viewModel = target as CartViewModel
                viewModel.submitting.value = false
                // Unchecked cast: a List of another element type passes here and fails later,
                // where its elements are read.
                viewModel.cartItems.value = t as List<ShoppingCart>
                viewModel.cartResponse.value = Resource.Success(null)
            }
            else -> {
                // Non-cart kinds expect a File, and anything else throws ClassCastException.
                val file = t as File
                (target as ChatThreadFragment).uploadFile(file, "image")
            }
        }
    }

    private fun clearCache() {}
    private fun clearPending() {}
    private fun resetState() {}
}
