package com.jallarel.app.view.account

import androidx.appcompat.app.AlertDialog

internal class PayUsingDealershipWalletCallback (private val holder: AccountAdapter) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, o: Any?) {
        // The dialog and payload are ignored. Nothing happens when no payment options callback is
        // set.
        holder.paymentOptionsCallback?.onNoOptionSelected()
    }
}
