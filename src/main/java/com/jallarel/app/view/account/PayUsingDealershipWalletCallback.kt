/*
 * Dialog callback that ignores both arguments and tells the adapter's optionsCallback, when set,
 * that no option was chosen.
 */
package com.jallarel.app.view.account

import androidx.appcompat.app.AlertDialog

internal class PayUsingDealershipWalletCallback (private val holder: AccountAdapter) : Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(o: Any?, dialog: AlertDialog?) {
        holder.optionsCallback?.onNoOptionSelected()
    }
}
