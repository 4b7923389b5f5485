/*
 * Handles the buttons of the cart's bottom sheets. One listener class, set up with an action code,
 * either sends the cart on to the address step, saves a new quantity, or removes an item. The
 * payload's type depends on the code: placing the order needs a GroupOrderType, and the other two
 * need a ShoppingCart. The quantity and remove actions mark the view model as submitting, run the
 * repository call on the IO scheduler, deliver the result to an observer on the main thread, and
 * keep that observer in the view model's disposables.
 */
package app.view.payment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.checkout.CartQuantityObserver
import app.checkout.CartRemoveObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.ShoppingCartProductDetails
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.ShoppingCartFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartItemClickListener (val fragment: ShoppingCartFragment,
                             val payload: Any,
                             val dialog:BottomSheetDialog,
                             val actionType: Int
):
    View.OnClickListener {
    /**
     * Defaults the action code to 2, which falls to the remove branch, so the payload must be a
     * ShoppingCart.
     */
    constructor(dialog: BottomSheetDialog, fragment: ShoppingCartFragment, payload: Any) : this(fragment, payload, dialog,2)


    // 0: place the order, 1: update the quantity, otherwise: remove the item
    override fun onClick(clickedView: View) {
        when(actionType) {
            0-> {
                // Wraps the adapter's current rows, so the order carries the cart as displayed.
                // The payload must be a GroupOrderType, or the cast below throws.
                val shoppingCartProductDetails =
                    ShoppingCartProductDetails(fragment.shoppingCartAdapter.data)
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionShoppingCartToAddAddress(
                        OrderStatus.ORDER_STATUS_ORDER_PLACED,
                        shoppingCartProductDetails,
                        fragment.totalAmount,
                        payload as GroupOrderType
                    )

                )

                dialog.dismiss()
            }
            1-> {
                // The sheet's selected position is zero-based: position 0 gives quantity 1, and
                // position 2 gives quantity 3. sizeAdapter must be non-null, or !! throws. The
                // in-memory row changes before the save, so the redraw below shows the new
                // quantity without waiting for the database.
                fragment.cartItems[fragment.selectedPosition].quantity =
                    fragment.sizeAdapter!!.selectedQuantityPosition + 1
                val viewModel = fragment.shoppingCartViewModel
                val shoppingCart = payload as ShoppingCart
                val productId = shoppingCart.productId
                val size = shoppingCart.size
                val quantity = fragment.sizeAdapter!!.selectedQuantityPosition + 1
                // Set before subscribing, so the screen is busy while the observer waits for the
                // save's result.
                viewModel.submitting.value = true
                val observer = CartQuantityObserver(viewModel, 1)
                viewModel.shoppingCartRepository.updateQuantity(productId, size, quantity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
                viewModel.disposables.add(observer)

                fragment.shoppingCartAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            else -> {
                // This branch closes the sheet before the removal starts, while the quantity
                // branch closes it last.
                dialog.dismiss()
                val viewModel = fragment.shoppingCartViewModel
                val shoppingCart = payload as ShoppingCart
                val position = fragment.selectedPosition
                viewModel.submitting.value = true
                // The position is read once at click time and passed to both the observer and the
                // repository, so both refer to the same row.
                val observer = CartRemoveObserver(viewModel, shoppingCart, position)
                viewModel.shoppingCartRepository.removeCartProductFromDb(shoppingCart, position)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
                viewModel.disposables.add(observer)
            }
        }
    }
}
