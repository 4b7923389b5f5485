/*
 * Reacts to the payment-done flag. Null and false are ignored. True clears the cart, then takes
 * one of two paths. Most orders go to handlePaymentSuccess. Online orders from verified owners
 * with positive cashback instead show the coins-credited dialog with a scratch card popup and log
 * the purchase.
 */
package com.jallarel.app.view.cart

import android.os.Bundle
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import java.math.BigDecimal
import java.util.Currency
import app.res.LayoutIds

internal class ObservePaymentDone(val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(x: Any?) {
        val p1 = x as Boolean?
        if (p1 != null) {
            if (p1) {
                this.fragment.shoppingCartViewModel.clearCart()
                // Any filter other than onlineOrder goes straight to handlePaymentSuccess without
                // the cashback check.
                if (this.fragment.orderViewModel.currentFilter != "onlineOrder") {
                    this.fragment.handlePaymentSuccess()
                }
                else if (this.fragment.navArgs.orderData.orderCreatedData.ownerStatus == UserStatus.VERIFIED.value && this.fragment.navArgs.orderData.orderCreatedData.cashbackEarned!! > 0) {
                    // Reached only for onlineOrder when ownerStatus is VERIFIED and cashbackEarned
                    // is above 0. cashbackEarned is read with !!, so a null there throws. This
                    // branch does not call handlePaymentSuccess; the dialog content is set up by a
                    // ScratchCardPopupInitializer bound to the fragment.
                    ViewUtils.showAlertDialog(
                        this.fragment.navArgs.orderData.orderCreatedData.cashbackEarned,
                        LayoutIds.coins_credited,
                        "",
                        "",
                        "",
                        "",
                        this.fragment.requireContext(),
                        ScratchCardNoActionFunction.INSTANCE,
                        ScratchCardPopupInitializer(
                            2,
                            this.fragment,
                            PaymentFragment::class.java,
                            "inflateScratchCardPopup",
                            "inflateScratchCardPopup(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
                            0
                        ),
                        false,
                        false,
                        0.8f
                    )
                    val bundle = Bundle()
                    bundle.putString("fb_currency", "INR")
                    bundle.putString(
                        "fb_order_id",
                        this.fragment.navArgs.orderData.orderCreatedData.orderId.toString()
                    )
                    // Each amount is cut to Int before summing. For example, 199.9 + 20.5 + 30.9
                    // is logged as 199 + 20 + 30 = 249, in INR.
                    this.fragment.appEventsLogger.logPurchase(
                        BigDecimal(
                            this.fragment.navArgs.orderData.orderCreatedData.productAmount
                                .toInt() + this.fragment.navArgs.orderData.orderCreatedData.easyReturnAmount
                                .toInt() + this.fragment.navArgs.orderData.orderCreatedData.shippingAmount
                                .toInt()
                        ),
                        Currency.getInstance("INR")
                    )
                } else {
                    // Online orders without a verified owner or without positive cashback also end
                    // up here.
                    this.fragment.handlePaymentSuccess()
                }
            }
        }
    }
}
