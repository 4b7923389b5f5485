/*
 * Takes an add-money dialog and an amount and opens the wallet screen for the CODPaymentFragment
 * held as this function reference's receiver. The dialog closes once navigation has been
 * requested.
 */
package com.jallarel.app.view.cart

import navigation.NavControllerHelper

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import util.NumberUtils

internal class AddMoneyToWallet1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val dialog = p1 as AlertDialog?
        val fragment = this.receiver as CODPaymentFragment
        // Only a Float amount does anything. Any other type leaves the dialog open. For 149.2, the
        // ceiling below gives 150.
        if (p2 is Float) {
            // The amount to add is rounded up to a whole number before opening the wallet screen
            val amt = Math.ceil(p2.toDouble()).toFloat()
            val action =
                NumberUtils.createWalletDirections(
                    1,
                    amt.toInt(),
                    HistoryOptions.WALLET
                )
            val navController = NavControllerHelper.findNavController(fragment)
            ViewUtils.navigate(navController, action)
            // Runs after the navigate call; a null dialog is skipped.
            dialog?.dismiss()
        }
    }
}
