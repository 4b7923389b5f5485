/*
 * Fills an already-built bottom sheet with a title and five tips, then shows it. Each tip is
 * wrapped in a SpannableString and gets a phrase from its own text set in Poppins semibold. The
 * second offer layout is made visible and the checkbox hidden. The close icon, the title and the
 * submit button each get a DialogDismissListener with its own number. The second argument is
 * ignored.
 */
package com.jallarel.app.view.group.catalog

import app.group.ui.DialogDismissListener
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Used as the inflater callback for a bottom sheet; it takes the dialog and an optional data
 * object, which is not used here.
 */
internal class GrowOrdersSheetFunction(private val receiver: GroupFragment) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(bottomSheetDialog: BottomSheetDialog, p2: Any?) {
        bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 14))
        bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)?.text = "Grow Orders from New Resellers"
        val s11 = "Publish new catalogs regularly, and re-promote old catalogs."
        val s12 = SpannableString(s11)
        // The highlighted phrase is taken verbatim from the sentence above, so any change to the
        // sentence must keep that phrase in it for the span to apply.
        ViewUtils.applyFontSpan(s12, receiver.requireContext(), "Publish new catalogs", FontRes.poppins_semibold, true)
        // This layout is made visible so the second tip is shown.
        bottomSheetDialog.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.VISIBLE
        val s2 = "Always put best prices. If you give high prices, resellers will not order."
        val s22 = SpannableString(s2)
        ViewUtils.applyFontSpan(s22, receiver.requireContext(), "Always put best prices", FontRes.poppins_semibold, true)
        val s3 = "Respond to any chats/calls from resellers immediately."
        val s32 = SpannableString(s3)
        ViewUtils.applyFontSpan(s32, receiver.requireContext(), "chats/calls", FontRes.poppins_semibold, true)
        val s4 = "Dispatch all orders in 1 day. For any delay, inform the resellers."
        val s42 = SpannableString(s4)
        ViewUtils.applyFontSpan(s42, receiver.requireContext(), "1 day", FontRes.poppins_semibold, true)
        val s5 = "Assign a dedicated staff member to call all new resellers."
        val s52 = SpannableString(s5)
        ViewUtils.applyFontSpan(s52, receiver.requireContext(), "dedicated staff member", FontRes.poppins_semibold, true)
        // Spans are applied before the texts are assigned, because a TextView keeps the spans
        // present when the text is set.
        bottomSheetDialog.findViewById<TextView>(ViewIds.subFirstOffer1)?.text = s12
        bottomSheetDialog.findViewById<TextView>(ViewIds.subFirstOffer)?.text = s22
        bottomSheetDialog.findViewById<TextView>(ViewIds.subFirstOffer2)?.text = s32
        bottomSheetDialog.findViewById<TextView>(ViewIds.subFourthOffer)?.text = s42
        bottomSheetDialog.findViewById<TextView>(ViewIds.subFifthOffer)?.text = s52
        // The checkbox is hidden, since this sheet has no choice to confirm.
        bottomSheetDialog.findViewById<CheckBox>(ViewIds.checkbox)?.visibility = View.GONE
        bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 15))
        bottomSheetDialog.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 16))
        // Shown only after every view is filled, so the user never sees the layout's default
        // texts.
        bottomSheetDialog.show()
    }
}
