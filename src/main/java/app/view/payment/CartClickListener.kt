package app.view.payment

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.view.View
import app.checkout.CartLoadObserver
import navigation.NavControllerHelper
import app.res.DrawableResources
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.ProductJson
import com.jallarel.app.model.source.local.entity.ProductJsonList
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.ShoppingCartFragment

// caseId selects which of the cart screen's buttons this listener serves
class CartClickListener(
    private val fragment: ShoppingCartFragment,
    private val caseId : Int)
    :
    View.OnClickListener
{
    override fun onClick(view: View) {
        when(caseId){
            0 -> with(fragment) {
                // Resetting the coupon clears the saved preference, label, icon and in-memory
                // coupon before the totals are recomputed, so updatePriceText sees the reset
                // state.
                accountRepository.saveAppliedCoupon("")
                binding.textView.text = "Apply Coupon to get upto ₹100 off"
                binding.action.setImageResource(DrawableResources.arrow_icon_right_new)
                // A placeholder coupon with id -1 and 0.0 replaces the applied one instead of
                // null.
                coupon = Coupon(-1, "", "", false, 0.0)
                updatePriceText(0, totalAmount)
            }

            1 -> with(fragment) {
                // Each cart item becomes one productId and quantity pair, in cart order. Repeated
                // products stay as separate entries.
                val productJsonListList = arrayListOf<ProductJson>()
                val cartItemCopy = cartItems
                cartItemCopy.forEach {
                    productJsonListList.add(
                        ProductJson(
                            it.productId,
                            it.quantity
                        )
                    )
                }
                val productJsonList = ProductJsonList(productJsonListList)
                // An empty cart does nothing on click. The first item's groupId is the only group
                // passed on.
                if (cartItemCopy.isNotEmpty())
                    ViewUtils.navigate(
                        NavControllerHelper.findNavController(this),
                        ActionCouponsAvailable(
                            productJsonList,
                            cartItemCopy[0].groupId
                        )
                    )

            }

            2 -> with(fragment) {
                with(shoppingCartViewModel) {
                    if (fragment.cartItems.isNotEmpty())
                    fragment.cartItems[0].groupId.let { sellerId ->
                        submitting.postValue(true)
                        val sellerSlab = shoppingCartRepository.getSellerSlab(sellerId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = CartLoadObserver(this, moshi, 1)
                        sellerSlab.subscribe(observer)
                        disposables.add(observer)
                    }
                }

            }

            3 -> with(fragment) {
                // Case 3 switches the order to the reseller type.
                goToCheckout(GroupOrderType.ORDER_TYPE_RESELLER)
            }

            else -> fragment.apply {
                NavControllerHelper.findNavController(this).popBackStack()

            }

        }


    }
}
