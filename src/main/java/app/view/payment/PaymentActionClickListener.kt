/*
 * Turns a click on the payment screen into one of several actions, chosen by an integer code fixed
 * when the listener is built. Each action reaches directly into the PaymentFragment's binding,
 * repository, nav args or navigation controller. Code 0 removes the saved coupon and restores the
 * apply-coupon label and arrow icon. Code 5 hides the info panel, and 6 hands off to the
 * fragment's openCoupons. Any code outside 0 to 7 builds a product list from the order data and
 * navigates with it.
 */
package app.view.payment

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.ProductJson
import com.jallarel.app.model.source.local.entity.ProductJsonList
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.PaymentFragment

/**
 * One listener instance per action code. Codes 1, 3 and 4 pay the order from the wallet (goBack), 2 and 7 open the order screen,
 * and unlisted codes open the available coupons.
 */
class PaymentActionClickListener(
    private val f: PaymentFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // Codes 2 and 7 follow the same navigation action to the order screen, and 1, 3 and 4 all
        // call goBack.
        when (action) {
            1 -> {
                f.goBack()
            }
            2 -> {
                ViewUtils.navigate(
                    f.findNavController(),
                    ActionOnlyNavDirections(R.id.action_paymentFragment_to_orderFragment)
                )
            }
            0 -> {
                // The stored coupon is overwritten before the label and icon are reset, so the
                // saved state and the screen change together.
                f.accountRepository.saveAppliedCoupon("")
                val applyTextText = "Apply Coupon"
                f._binding.priceText.text = applyTextText
                (f._binding.imageView as ImageView).setImageResource(R.drawable.arrow_icon_right_new)
            }
            3 -> {
                f.goBack()
            }
            4 -> {
                f.goBack()
            }

            5 -> {
                (f._binding.infoLayout as ConstraintLayout).visibility = View.GONE
            }
            6 -> {
                f.openCoupons()
            }
            7 -> {
                ViewUtils.navigate(
                    f.findNavController(),
                    ActionOnlyNavDirections(R.id.action_paymentFragment_to_orderFragment)
                )
            }

            else -> {
                // Copies each order line into a ProductJson that keeps only its productId and
                // quantity, in the same order; for example, an order with three lines gives a
                // three-element list.
                val productDetailsList = java.util.ArrayList<ProductJson>()
                val data = f.navArgs.orderData
                for (i in data.productDetails.indices)
                    run {
                        productDetailsList.add(
                            ProductJson(
                                data.productDetails[i].productId,
                                data.productDetails[i].quantity
                            )
                        )
                    }
                val productJsonList =
                    ProductJsonList(
                        productDetailsList
                    )

                // The groupId comes from the first product only, so this branch needs
                // productDetails to be non-empty; an empty list throws IndexOutOfBoundsException
                // at productDetails[0].
                ViewUtils.navigate(
                    f.findNavController(),
                    ActionCouponsAvailable(
                        productJsonList,
                        data.productDetails[0].groupId
                    )
                )
            }
        }
    }
}
