package com.jallarel.app.view.group.dialogFragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.callbacks.ViewModelMapFactory
import app.navigation.args.CreditVoucherDialogArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import dagger.android.support.AndroidSupportInjection

/**
 * Gives a reseller a gift voucher of the group (destination creditVoucherDialog): phone number,
 * validity in days and amount from the voucher popup's layout go to updateGroupOffer as the group
 * page's voucher popup sends them; a sent voucher closes the dialog.
 */
class CreditVoucherDialog : DialogFragment() {
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val args: CreditVoucherDialogArgs by navArgs()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.dialog_voucher_credit, null)
        viewModel.actionState.observe(this) { it?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        viewModel.voucherState.observe(this) { sent -> if (sent) dismiss() }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Give Coupon to Reseller")
            .setView(view)
            .setPositiveButton("SUBMIT", null)
            .setNegativeButton("Cancel", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
                fun text(id: Int) = view.findViewById<TextInputEditText>(id).text.toString()
                // Any field that does not parse shows the same toast; an amount of zero or less sends nothing.
                try {
                    val amount = text(R.id.amount).toInt()
                    if (amount > 0) viewModel.updateGroupOffer(-1, args.group.groupId, amount, true,
                        text(R.id.phone_number).toLong(), text(R.id.validity).toInt(), CouponType.COUPON_GIFT_VOUCHER)
                } catch (e: NumberFormatException) {
                    Toast.makeText(context, "Please check details again", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return dialog
    }
}
