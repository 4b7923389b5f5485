/*
 * Collects a first-order discount amount in a dialog and activates it through the view model.
 * Activate parses the field as a whole number and sends it only if it is above zero; any other
 * input shows a toast and keeps the dialog open. Toasts come from the view model's action state. A
 * true coupon state navigates to the group communication screen with the same group.
 */
package com.jallarel.app.view.group.dialogFragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.ViewModelMapFactory
import app.navigation.args.ActionFirstOrderOfferDialogToGroupCommunicationFragment
import app.navigation.args.FirstOrderOfferDialogArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import dagger.android.support.AndroidSupportInjection

/**
 * Activates a group's first-order offer (destination firstOrderOfferDialog): the amount from the
 * offer popup's layout goes to updateGroupOffer as the group page's activate popup sends it, and an
 * activated offer returns to the group's payment options.
 */
class FirstOrderOfferDialog : DialogFragment() {
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val args: FirstOrderOfferDialogArgs by navArgs()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        val view = layoutInflater.inflate(R.layout.dialog_first_order_offer, null)
        viewModel.actionState.observe(this) { it?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        viewModel.couponState.observe(this) { activated ->
            if (activated) ViewUtils.navigate(findNavController(), ActionFirstOrderOfferDialogToGroupCommunicationFragment(args.group))
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Activate first order offer")
            .setView(view)
            .setPositiveButton("Activate", null)
            .setNegativeButton("Cancel", null)
            .create()
        dialog.setOnShowListener {
            // The listener is set on the shown button so that invalid input leaves the dialog open
            // instead of being dismissed by the builder's default handling.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
                // Only a positive whole amount is sent.
                val amount = view.findViewById<TextInputEditText>(R.id.group_info_text).text.toString().toIntOrNull()
                // For example, "250" is sent as 250, while "0" and "-5" fail the range check;
                // "12.5" and an empty field give null from toIntOrNull and get the same toast.
                if (amount == null || amount <= 0)
                    Toast.makeText(context, "Please provide valid offer amount", Toast.LENGTH_SHORT).show()
                else viewModel.updateGroupOffer(-1, args.group.groupId, amount, true, -1L, 365, CouponType.COUPON_FIRST_ORDER_DISCOUNT)
            }
        }
        return dialog
    }
}
