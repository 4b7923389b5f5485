/*
 * Handles a network error on the order screen. A null value is ignored. A low-balance error opens
 * a confirm dialog whose Add Now action goes to the wallet, and any other error shows its message
 * as a short toast.
 */
package com.jallarel.app.view.order

import android.widget.Toast
import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils

class NetErrorHandler(private val fragment:OrderFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        p1?.let {
            // A non-null value that is not a NetError throws ClassCastException.
            val e= it as NetError
            if(e.errorType== ErrorType.ERROR_TYPE_LOW_BALANCE.value){
                // Verified owners also see the zero-charge note, and a null amount is shown as 0.
                val message=if(fragment.accountViewModel.account.ownerStatus
                    == UserStatus.VERIFIED.value){
                    "You need to add ₹${e.amount ?: 0} to your wallet. Click 'Add Now' to proceed.\n\nNote that you can add money to your wallet at zero extra charge!"
                } else {
                    "You need to add ₹${e.amount ?: 0} to your wallet. Click 'Add Now' to proceed."
                }
                ViewUtils.showConfirmDialog(
                    e,
                    null,
                    "Add Now",
                    "Cancel",
                    "Low Wallet Balance!",
                    message,
                    fragment.requireContext(),
                    AddWalletBalanceFunction(
                        fragment
                    ),
                    NoFillAlertFunction
                )
            }else {
                Toast.makeText(fragment.context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
