/*
 * Starts an online payment once a checksum result arrives. A usable result, meaning a non-empty
 * checkSum and payTStatus 1, goes one of two ways. PhonePe, Google Pay and BHIM UPI options build
 * a UPI-intent ProcessTxnPGBody and go to orderViewModel.startUpiPayment. Every other option
 * starts a Paytm SDK TransactionManager from the fragment's activity. Any other result shows an
 * error toast, and a null result is ignored.
 */
package com.jallarel.app.view.cart

import app.adapter.DelegatingHandler
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGBody
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import com.jallarel.app.model.source.local.entity.order.GroupOrderType
import com.paytm.pgsdk.TransactionManager

internal class ObserveCheckSum(val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val checkSumHash = p1 as CheckSumHash?
        if (checkSumHash != null) {
            if (checkSumHash.checkSum.length > 0 && checkSumHash.payTStatus == 1) {
                // A usable result must carry a payment option; if it is null, this throws
                // NullPointerException.
                val paymentOption = checkSumHash.paymentOption!!
                if (paymentOption is PhonePePaymentOption || paymentOption is GooglePayPaymentOption || paymentOption is BhimUPIPaymentOption) {
                    val paymentViewModel = this.fragment.orderViewModel
                    val payMe = this.fragment.usePrimaryMerchant
                    // usePrimaryMerchant picks the merchant id in both paths, and in the SDK path
                    // it also picks the callback page.
                    val mid = if (this.fragment.usePrimaryMerchant) "YOUR_PRIMARY_PAYTM_MID" else "YOUR_SECONDARY_PAYTM_MID"
                    // The order id sent is orderId and timeStamp joined by an underscore, for
                    // example 123 and 456 give 123_456. The SDK path builds the same form.
                    val orderId = "${checkSumHash.orderId}_${checkSumHash.timeStamp}"
                    val body = ProcessTxnPGBody("NATIVE", mid, orderId, "UPI_INTENT", null, null, null, null, "1", null)
                    paymentViewModel.startUpiPayment(checkSumHash, payMe, body)
                } else {
                    val req = DelegatingHandler(
                        "${checkSumHash.orderId}_${checkSumHash.timeStamp}",
                        if (this.fragment.usePrimaryMerchant) "YOUR_PRIMARY_PAYTM_MID" else "YOUR_SECONDARY_PAYTM_MID",
                        checkSumHash.txnToken,
                        this.fragment.orderViewModel.walletBalance.toString(),
                        if (this.fragment.usePrimaryMerchant) "https://payments.example/OrderEngine/PaytmCallbackPageCustom.jsp" else "https://payments.example/OrderEngine/PaytmSecondaryCustom.jsp"
                    )
                    // The SDK gets the order details and a DelegatingHandler bound to the fragment
                    // with code 21.
                    val viewModel = TransactionManager(
                        req,
                        DelegatingHandler(
                            this.fragment,
                            21
                        )
                    )
                    // Self prepaid and self COD orders start with ppRequestCode; every other order
                    // type starts with paytmRequestCode.
                    if (this.fragment.navArgs.orderData.orderCreatedData.orderType == GroupOrderType.ORDER_TYPE_PREPAID_SELF.value || this.fragment.navArgs.orderData.orderCreatedData.orderType == GroupOrderType.ORDER_TYPE_COD_SELF.value) {
                        viewModel.start(
                            this.fragment.requireActivity(),
                            this.fragment.ppRequestCode
                        )
                    } else {
                        viewModel.start(
                            this.fragment.requireActivity(),
                            this.fragment.paytmRequestCode
                        )
                    }
                }
            } else {
                // Reached when checkSum is empty or payTStatus is anything other than 1.
                Toast.makeText(
                    this.fragment.context,
                    "An error occurred while processing, Please use other payment options",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
