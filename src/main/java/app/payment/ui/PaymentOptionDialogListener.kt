/*
 * Reacts to a dialog button for a payment option on the account screen, choosing the action by
 * kind rather than by the button pressed.
 */
package app.payment.ui

import android.content.DialogInterface
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.account.AccountFragment

class PaymentOptionDialogListener(val fragment: AccountFragment, val paymentOption: PaymentOptions, val kind: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when(kind) {
                // Kind 0 flags loading on the view model, then asks it to update the provider's
                // payment option with an empty string; any other kind disables the provider's
                // account.
                0-> {
                    val viewModel = fragment.accountViewModel
                    val accountProvider = paymentOption.accountProvider
                    viewModel.loading.postValue(true)
                    viewModel.updatePaymentOption(accountProvider, "")
                }
                else-> {
                    fragment.accountViewModel.disableAccount(paymentOption.accountProvider)
                }
            }
        }

    }
