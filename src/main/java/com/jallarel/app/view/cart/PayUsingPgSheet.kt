/*
 * Fills and shows a bottom sheet that offers to pay with the wallet balance held by the account
 * adapter. The balance goes into a label, and its rupee part is styled with a semibold font and a
 * light-blue colour. The label is then placed in the wallet amount view. The main area, the cancel
 * view and the title each get a PaymentClickListener2 built from the fragment, the dialog and the
 * payment option, each with a different argument order or number. Dismissing the sheet goes to
 * PaymentDismissListener.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import app.view.payment.PaymentClickListener2
import app.view.payment.PaymentDismissListener
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter

/**
 * Sets up and shows the sheet for paying with the wallet balance
 */
internal class PayUsingPgSheet(val fragment: PaymentFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, payload: Any?) {
        // The payload must be a PaymentOptions; any other type, or null, makes this cast throw.
        val pgPaymentOption = payload as PaymentOptions
        val accountAdapter: AccountAdapter = fragment.accountAdapter

        // toInt() drops any fractional part of the balance, so the label shows whole rupees only.
        val walletAmountInStr = "Use your ₹" + accountAdapter.walletBalance.toInt() + " balance"
        val spannable = SpannableString(walletAmountInStr)
        val applicationContext: Context = fragment.requireContext()
        // Both applyFont calls look for the same "₹<amount>" text. It must match the substring
        // built into the label above character for character, or neither style lands on it.
        ViewUtils.applyFont(
            spannable,
            applicationContext,
            "₹" + accountAdapter.walletBalance.toInt(),
            FontRes.inter_semibold,
            true
        )

        //apply the blue tint
        ViewUtils.applyFont(
            spannable,
            fragment.requireContext(),
            "₹" + accountAdapter.walletBalance.toInt(),
            ColorRes.color_blue_light,
            false
        )

        val walletBalanceTextView: TextView? = dialog.findViewById(ViewIds.wallet_amount)
        walletBalanceTextView?.text = spannable

        val payUsingWalletMain = dialog.findViewById<ConstraintLayout>(ViewIds.main)
        payUsingWalletMain?.setOnClickListener(
            PaymentClickListener2(
                fragment,
                dialog, pgPaymentOption
            )
        )
        dialog.findViewById<TextView>(ViewIds.cancel)
            ?.setOnClickListener(
                PaymentClickListener2(
                    this.fragment,
                    pgPaymentOption,
                    dialog,
                    1
                )
            )
        // Dismissal by any means is routed here, separately from the click listeners on the views.
        dialog.setOnDismissListener(PaymentDismissListener(this.fragment, 1))
        dialog.findViewById<TextView>(ViewIds.title)
            ?.setOnClickListener(
                PaymentClickListener2(
                    this.fragment,
                    pgPaymentOption,
                    dialog,
                    2
                )
            )

        dialog.show()
    }
}
