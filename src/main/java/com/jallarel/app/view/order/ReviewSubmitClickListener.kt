/*
 * Handles the submit tap on the review bottom sheet: when the typed text passes the checks, it
 * posts the rating and review through the fragment's catalog view model and closes the sheet;
 * otherwise it leaves the sheet open and shows a separate warning sheet. The rating comes from a
 * shared IntRef, so the value in it at the moment of the tap is the one sent.
 */
package com.jallarel.app.view.order

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jallarel.app.view.setSpanStyle
import com.jallarel.app.view.hideKeyboard
import com.jallarel.app.view.isThereInCap
import com.jallarel.app.view.isThereLink
import com.jallarel.app.view.isThereNumbers
import com.jallarel.app.view.showBottomSheet
import kotlin.jvm.internal.Ref
import resources.R

/**
 * ratingRef is a mutable holder, so the listener reads the current rating on each click rather
 * than a value fixed when the listener was built.
 */
class ReviewSubmitClickListener(
    private val editText: EditText,
    private val orderDetailsFragment: OrderDetailsFragment,
    private val ratingRef: Ref.IntRef,
    private val submitButton: TextView,
    private val bottomSheetDialog: BottomSheetDialog
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The review is posted only when the text passes all three checks (not in capitals, no link,
        // no numbers). Otherwise nothing is sent and the warning sheet is shown instead.
        if (!editText.text.toString().isThereInCap() &&
            !editText.text.toString().isThereLink() &&
            !editText.text.toString().isThereNumbers()
        ) {
            // The order's uplineOrder, groupId and catalogId are force-unwrapped, so a null in any
            // of them throws here and nothing is posted.
            orderDetailsFragment.catalogViewModel.postRating(
                orderDetailsFragment.args.order.uplineOrder!!.groupId!!,
                orderDetailsFragment.args.order.uplineOrder!!.catalogId!!,
                ratingRef.element,
                editText.text.toString()
            )
            // Removing the listener stops a second tap from posting the same review again before
            // the dialog is gone.
            submitButton.setOnClickListener(null)
            editText.clearFocus()
            editText.hideKeyboard()
            bottomSheetDialog.dismiss()
        } else {
            val warningText = SpannableString("Please do not deal with any brands over WhatsApp and place orders there. ShopNest doesn\u2019t provide any money safety in such cases.")
            warningText.setSpanStyle(
                orderDetailsFragment.requireContext(),
                "deal with any brands over WhatsApp",
                R.font.poppins_semibold,
                true
            )

            // The review dialog is not dismissed on this path, so the typed text stays available
            // for editing; the warning sheet is built on the fragment's activity with
            // inflateWarningSheet passed as a function reference.
            showBottomSheet(
                R.drawable.alert_icon_onboard,
                null,
                R.layout.fragment_register_for_reseller_3,
                "Warning",
                warningText,
                "OKAY, GOT IT",
                "",
                false,
                true,
                orderDetailsFragment.requireActivity(),
                orderDetailsFragment::inflateWarningSheet
            )
        }
    }
}
