/*
 * Positive-button callback for the low-balance dialog: for a NetError payload it navigates from
 * the order screen to the wallet with the error's amount, then dismisses the dialog; other
 * payloads do nothing.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionOrderToWallet
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.view.ViewUtils

class AddWalletBalanceFunction(private val receiver:OrderFragment):(AlertDialog?, Any?) -> Unit{
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        if(p2 is NetError){
            // The error's amount must be non-null here, or !! throws before navigation happens.
            ViewUtils.navigate(
                receiver.findNavController(),
                ActionOrderToWallet(
                    0.0f,
                    1,
                    p2.amount!!,
                    HistoryOptions.WALLET,
                    0.0f,
                    ""
                )
            )
            p1?.dismiss()
        }
    }
}
