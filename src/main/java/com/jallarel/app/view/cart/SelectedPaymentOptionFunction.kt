/*
 * Sets up the wallet-payment bottom sheet for a CODPaymentFragment and then shows it. It builds
 * the wallet-balance sentence with the amount styled in a semibold font and a light-blue color,
 * and puts it in the wallet_amount view. It attaches WalletToggleClickListener instances that
 * differ only by an integer code to three views, sets a dismiss listener, and calls show last.
 */
package com.jallarel.app.view.cart

import android.text.SpannableString
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import app.view.payment.PaymentDismissListener
import app.view.payment.WalletToggleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds

internal class SelectedPaymentOptionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        val dialog = p1
        // receiver is the bound receiver given to FunctionReferenceImpl and must be a
        // CODPaymentFragment. p2 must be a PaymentOptions, which every click listener below
        // receives; other types make these casts throw.
        val context = receiver as CODPaymentFragment
        val paymentOption = p2 as PaymentOptions
        // toInt drops any fractional part, so a balance of 120.75 reads "Use your ₹120 balance".
        val balance = "Use your ₹${context.accountAdapter.walletBalance.toInt()} balance"
        val spannableString = SpannableString(balance)
        // The substring passed here comes from the same expression as in balance, so it matches
        // the amount inside the sentence. This first pass applies the font, and the next applies
        // the color to the same span.
        ViewUtils.setSpannableText(
            spannableString,
            context.requireContext(),
            "₹${context.accountAdapter.walletBalance.toInt()}",
            FontRes.inter_semibold,
            true
        )
        ViewUtils.setSpannableText(
            spannableString,
            context.requireContext(),
            "₹${context.accountAdapter.walletBalance.toInt()}",
            ColorRes.color_blue_light,
            false
        )

        // Safe calls mean a missing view is skipped silently instead of failing.
        dialog.findViewById<TextView>(ViewIds.wallet_amount)?.text = spannableString

        dialog.findViewById<ConstraintLayout>(ViewIds.main)
            ?.setOnClickListener(
                WalletToggleClickListener(
                    context,
                    dialog,
                    paymentOption,
                    3
                )
            )
        dialog.findViewById<TextView>(ViewIds.cancel)
            ?.setOnClickListener(
                WalletToggleClickListener(
                    context,
                    dialog,
                    paymentOption,
                    0
                )
            )

        dialog.setOnDismissListener(
            PaymentDismissListener(
                context,
                0
            )
        )
        dialog.findViewById<TextView>(ViewIds.title)
            ?.setOnClickListener(
                WalletToggleClickListener(
                    context,
                    dialog,
                    paymentOption,
                    1
                )
            )
        // show runs only after the text and every listener are in place.
        dialog.show()
    }
}
