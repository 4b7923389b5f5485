/*
 * Handles the confirm buttons of the payment option dialogs for one account provider. Mode 0
 * updates the payment option, passing the provider and an empty string; any other mode disables
 * that account. The which argument is ignored.
 */
package app.group.ui

import android.content.DialogInterface
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.group.GroupCommunicationFragment

class PaymentOptionDialogListener(val fragment: GroupCommunicationFragment, val paymentOption: PaymentOptions,
                                  val mode: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                fragment.accountViewModel.run { submitting.j(true);updatePaymentOption(paymentOption.accountProvider, "") }
            }
            else -> {
                fragment.run { accountViewModel.disableAccount(paymentOption.accountProvider) }
            }
        }
    }
}
