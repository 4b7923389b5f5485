/*
 * Handles confirming a choice in a payment bottom sheet. It stores the payment value on the order
 * view model and then takes one of two paths. A payment of 0 submits an order through
 * processWalletOrder with the method name "cod", taking the coupon arguments from the fragment's
 * state. Any other value requests COD deposit data for the current user on an I/O thread and
 * delivers the result on the main thread to an AccountResultCallback tagged 4. After either path
 * the sheet is dismissed.
 */
package app.view.payment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.PaymentFragment
import app.viewmodel.support.AccountResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentConfirmClickListener(
    private val f: PaymentFragment,
    private val payment: Int,
    private val i: Int,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The int payment is stored as a float before the branch, so walletBalance is set on both
        // paths.
        f.orderViewModel.walletBalance = payment.toFloat()

        if (payment == 0) {
            val paymentName = "cod"

            // Existing users who are not verified can only use the group offer. New users and
            // verified owners try the fragment's own coupon first.
            if (!f.loginRepository.isNewUser && f.loginRepository.ownerStatus != UserStatus.VERIFIED.value) {
                if (f.accountAdapter.groupOffer != null) {
                    f.orderViewModel.processWalletOrder(
                        f.navArgs.orderData.orderCreatedData.orderId,
                        ViewUtils.roundTo(2, payment.toFloat()),
                        paymentName,
                        f.accountAdapter.groupOffer?.couponId,
                        f.accountAdapter.groupOffer?.offerAmount,
                        i
                    )
                } else {
                    // With no offer, -1 and 0 are passed as the coupon id and amount.
                    f.orderViewModel.processWalletOrder(
                        f.navArgs.orderData.orderCreatedData.orderId,
                        ViewUtils.roundTo(2, payment.toFloat()),
                        paymentName,
                        -1,
                        0,
                        i
                    )
                }
            } else {
                // coupon is lateinit in the fragment and may not be set yet
                val hasCoupon = try {
                    f.coupon
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                // A coupon set on the fragment takes priority over the group offer. When neither
                // exists, the call falls back to the same -1 and 0 arguments as above.
                if (hasCoupon) {
                    f.orderViewModel.processWalletOrder(
                        f.navArgs.orderData.orderCreatedData.orderId,
                        ViewUtils.roundTo(2, payment.toFloat()),
                        paymentName,
                        f.coupon.couponId,
                        f.coupon.couponAmount.toInt(),
                        i
                    )
                } else if (f.accountAdapter.groupOffer != null) {
                    f.orderViewModel.processWalletOrder(
                        f.navArgs.orderData.orderCreatedData.orderId,
                        ViewUtils.roundTo(2, payment.toFloat()),
                        paymentName,
                        f.accountAdapter.groupOffer?.couponId,
                        f.accountAdapter.groupOffer?.offerAmount,
                        i
                    )
                } else {
                    f.orderViewModel.processWalletOrder(
                        f.navArgs.orderData.orderCreatedData.orderId,
                        ViewUtils.roundTo(2, payment.toFloat()),
                        paymentName,
                        -1,
                        0,
                        i
                    )
                }
            }
        } else {
            val accountViewModel = f.accountViewModel
            accountViewModel.loading.value = true
            val userId = accountViewModel.loginRepository.getUserId()
            val single = accountViewModel.accountRepository.getCodDepositData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The callback is passed both to subscribe and to disposables, so it acts as the
            // subscriber and as the handle the view model can dispose of along with its other
            // subscriptions.
            val callback = AccountResultCallback(accountViewModel, accountViewModel.moshi, 4)
            single.subscribe(callback)
            accountViewModel.disposables.add(callback)
        }
        // Runs after either branch, so the sheet closes without waiting for the deposit request to
        // return.
        bottomSheetDialog.dismiss()
    }
}
