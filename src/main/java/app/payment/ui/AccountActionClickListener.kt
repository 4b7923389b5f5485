/*
 * Reacts to a click on an account row's payment-option action, based on the kind fixed when the
 * listener is built. Kinds 0 and 3 hand the COD data to the adapter's popup. Kinds 1, 2 and 4
 * build a Material dialog from the option's toStr text. Kind 5 passes bank-account text to the
 * adapter's optionsCallback, and any other kind reports the option to the adapter's listener as
 * edited. Each branch casts paymentOption to the subtype its kind expects, so kind and option
 * class must be paired at construction.
 */
package app.payment.ui

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.DealershipPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.paymentOptionType
import com.jallarel.app.model.source.local.entity.toStr
import com.jallarel.app.view.account.AccountAdapter

/**
 * kind never changes after construction, and a mismatched pair fails only on click, e.g. kind 1
 * with a CODPaymentOption throws ClassCastException in onClick.
 */
class AccountActionClickListener(val accountView: AccountAdapter,
                          val paymentOption: PaymentOptions,
                          val kind: Int) : View.OnClickListener {

    /**
     * Fixes kind to 5, and the typed parameter guarantees that the cast in branch 5 succeeds.
     */
    constructor(bankAccountOption: BankAccountPaymentOption, accountView: AccountAdapter) :
            this(accountView, bankAccountOption, 5)

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // !! throws if the option carries no cod data, so the click fails instead of
                // opening an empty popup.
                accountView.showPopupForCOD((paymentOption as CODPaymentOption).cod!!)
            }
            1 -> {
                val builder = MaterialAlertDialogBuilder(accountView.context, 0).setTitle("Payment Option - Bank Account")
                val bankAccount = (paymentOption as BankAccountPaymentOption).bankAccount!!
                builder.setMessage(bankAccount.toStr())
                // CLOSE only dismisses the dialog; nothing is reported back to the adapter.
                builder.setPositiveButton("CLOSE") { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
            2 -> {
                val builder = MaterialAlertDialogBuilder(accountView.context, 0).setTitle("Payment Option - Dealership Wallet")
                val dealershipWallet = (paymentOption as DealershipPaymentOption).dealershipWallet!!
                builder.setMessage(dealershipWallet.toStr())
                builder.setPositiveButton("CLOSE") { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
            3 -> {
                accountView.showPopupForCOD((paymentOption as CODPaymentOption).cod!!)
            }
            4 -> {
                val builder = MaterialAlertDialogBuilder(accountView.context, 0).setTitle("Payment Option - Bank Account")
                val bankAccount = (paymentOption as BankAccountPaymentOption).bankAccount!!
                builder.setMessage(bankAccount.toStr())
                builder.setPositiveButton("CLOSE") { dialog, _ -> dialog.dismiss() }
                builder.show()
            }
            5 -> {
                (paymentOption as BankAccountPaymentOption).bankAccount?.let {
                    accountView.optionsCallback?.onOptionDetailsChanged(
                            PaymentOptionType.BankAccount, it.toStr())
                }
            }
            else -> {
                // Reached by any kind outside 0–5; the type is derived from the option itself, not
                // from kind.
                accountView.listener?.onPaymentOptionEdited(paymentOption,
                        paymentOption.paymentOptionType())
            }
        }
    }

}
