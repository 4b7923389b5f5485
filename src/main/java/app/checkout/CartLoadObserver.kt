/*
 * Delivers cart responses from the network into CartViewModel, chosen by kind. Kind 0 passes cart
 * details and kind 1 the cart summary. Other kinds unpack live cart details into a product lookup
 * map plus the discount and shipping fields. Network errors set errorMessage and clear submitting
 * the same way for every kind.
 */
package app.checkout

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCartLiveDetails
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.squareup.moshi.Moshi

class CartLoadObserver(
    private val viewModel: CartViewModel,
    moshi: Moshi,
    private val kind: Int
) : NetErrorObserver(moshi) {

    override fun onNetError(error: NetError) {
        when (kind) {
            0 -> {
                viewModel.submitting.value = false
                viewModel.errorMessage.value = error.message
            }
            1 -> {
                viewModel.errorMessage.value = error.message
                viewModel.submitting.value = false
            }
            else -> {
                viewModel.errorMessage.value = error.message
                viewModel.submitting.value = false
            }
        }
    }

    override fun onSuccess(baseEntity: Any) {
        when (kind) {
            0 -> {
                baseEntity as BaseEntity<*>
                viewModel.submitting.value = false
                // postValue queues the details for the main thread, so the null set next is
                // applied first and the details arrive after it.
                viewModel.cartDetails.postValue(baseEntity.data)
                viewModel.cartDetails.value = null
            }

            1 -> {
                baseEntity as BaseEntity<*>
                viewModel.submitting.value = false
                viewModel.cartSummary.value = baseEntity.data
            }

            else -> {
                baseEntity as BaseEntity<ShoppingCartLiveDetails?>

                val productMap = HashMap<String, ProductLiveDetails>()

                // data is asserted non-null, so a response without data throws
                // NullPointerException before any field is updated.
                for (it in baseEntity.data!!.products) {
                    // Keys join the product id and size, so product 12 in size M becomes "12_M",
                    // and a repeated pair keeps the last entry.
                    productMap["${it.productId}_${it.size}"] = it
                }

                viewModel.prepaidDiscount.value = baseEntity.data?.prepaidDiscount ?: 0
                viewModel.bulkDiscount.value = baseEntity.data?.bulkDiscount ?: 0F
                viewModel.couponDiscount.value = baseEntity.data?.couponDiscount ?: 0
                viewModel.firstOrder.value = baseEntity.data?.firstOrder ?: 0
                viewModel.dealerDiscount.value = baseEntity.data?.dealerDiscount ?: 0
                viewModel.selfOrder.value = baseEntity.data?.isSelfOrder ?: false
                // Unlike the discounts, shippingCharges has no default and can be set to null.
                viewModel.shippingCharges.value = baseEntity.data?.shippingCharges
                viewModel.productMap.value = productMap
                viewModel.submitting.value = false
            }
        }
    }
}
