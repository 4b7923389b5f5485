/*
 * Starts payment once the view model returns a checksum for the order. Null does nothing, and an
 * empty checksum or a payTStatus other than 1 shows an error toast. A valid result goes either to
 * the view model's UPI payment with a request body or to a TransactionManager transaction. In both
 * routes payThroughGateway picks the mid value, and for the transaction route it also picks the
 * callback URL.
 */
package com.jallarel.app.view.cart

import com.paytm.pgsdk.TransactionManager
import android.widget.Toast
import app.adapter.DelegatingHandler
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.accounts.ProcessTxnPGBody
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import app.dispatch3.ActionDispatcher

internal class ObserveViewModelChanges12(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as CheckSumHash?
        if (it != null) {
            if (it.checkSum.isNotEmpty() && it.payTStatus == 1) {
                // paymentOption must be set whenever the checksum is valid; null throws here.
                val paymentOption = it.paymentOption!!
                // UPI apps are paid through the view model, other options through the gateway transaction
                if (paymentOption is PhonePePaymentOption || paymentOption is GooglePayPaymentOption ||
                    paymentOption is BhimUPIPaymentOption
                ) {
                    val payThroughGateway = fragment.payThroughGateway
                    val mid =
                        if (fragment.payThroughGateway) {
                            "PAYTM_MID_GATEWAY"
                        } else "PAYTM_MID_DEFAULT"
                    // Joins the order id and timestamp, so order 512 at timestamp 1700 becomes
                    // 512_1700.
                    val orderId = "${it.orderId}_${it.timeStamp}"
                    val data = ProcessTxnPGBody(
                        "NATIVE",
                        mid,
                        orderId,
                        "UPI_INTENT",
                        null,
                        null,
                        null,
                        null,
                        "1",
                        null
                    )
                    fragment.orderViewModel.startUpiPayment(it, payThroughGateway, data)
                } else {
                    val orderId = "${it.orderId}_${it.timeStamp}"
                    val mid =
                        if (fragment.payThroughGateway) {
                            "PAYTM_MID_GATEWAY"
                        } else "PAYTM_MID_DEFAULT"
                    val txnToken = it.txnToken
                    // Passed as the string form of whatever balance the view model holds now.
                    val walletBalance = fragment.orderViewModel.walletBalance.toString()
                    val callbackUrl =
                        if (fragment.payThroughGateway) {
                            "https://payments.example/OrderEngine/PaytmCallbackPageCustom.jsp"
                        } else {
                            "https://payments.example/OrderEngine/PaytmMerchantCustom.jsp"
                        }
                    val handler = DelegatingHandler(orderId, mid, txnToken, walletBalance, callbackUrl)
                    // startTransaction takes the host activity and paytmRequestCode;
                    // requireActivity() throws if the fragment is detached.
                    val function = ActionDispatcher(fragment, 21)
                    TransactionManager(handler, function)
                        .startTransaction(fragment.requireActivity(), fragment.paytmRequestCode)
                }
            } else Toast.makeText(
                fragment.context,
                "An error occurred while processing, Please use other payment options",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
