/*
 * Asks for confirmation before paying from the dealership wallet. Each click shows a Pay Now /
 * Cancel dialog in the holder's context, and the confirm callback for it is built once from that
 * same holder.
 */
package com.jallarel.app.view.account

import android.view.View
import com.jallarel.app.view.ViewUtils.showDialog

class PayNowClickListener(private val holder: AccountAdapter) : View.OnClickListener {

    private val payNowConfirmListener = PayUsingDealershipWalletCallback(holder)
    private val payNowCancelListener = NoActionPositiveButtonCallback
    override fun onClick(v: View) {
        showDialog(
            "",
            null,
            "Pay Now",
            "Cancel",
            "",
            "Do you want to use your dealership wallet balance to make payment? Click 'Pay Now' to proceed.",
            holder.context,
            payNowConfirmListener,
            payNowCancelListener
        )
    }
}
