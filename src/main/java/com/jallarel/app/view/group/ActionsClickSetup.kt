/*
 * Prepares and shows a margin bottom sheet for a group. It derives a base price from the group's
 * catalog, turns that into an upper margin limit, writes the min, max and current margin labels,
 * sizes the seek bar and wires its listeners, then shows the dialog. The receiver must be a
 * CommonSearchFragment and the two arguments a BottomSheetDialog and a NewGroup, or the casts
 * throw ClassCastException.
 */
package com.jallarel.app.view.group

import util.NumberUtils
import kotlin.jvm.functions.Function2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.bridge.BottomSheetDismissClickListener
import app.group.ui.MarginSeekBarListener
import app.res.FontRes
import app.res.ViewIds
import android.text.SpannableString
import android.widget.SeekBar
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionsClickSetup(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(dialogArg: Any?, paramArg2: Any?): Any? {
        val dialog = dialogArg as BottomSheetDialog
        val search = receiver as CommonSearchFragment
        val group = paramArg2 as NewGroup

        // The base price is the starting price as an integer minus the first-order and prepaid
        // discounts, and a null catalog throws NullPointerException. Example: 1000 − (100 + 50) =
        // 850.
        val min = NumberUtils.priceToInt(
            group.catalog!!.startingPrice
        ) - (group.catalog!!.firstOrder + group.catalog!!.prepaidDiscount)
        // The base price, to which the share text adds the margin, is stored on the fragment before
        // the upper limit is derived from it.
        search.basePrice = min
        // Upper limit: 300 for small margins, otherwise half the margin rounded down to tens
        val max = if (search.basePrice <= 600) 300 else (search.basePrice * 0.5 / 10).toInt() * 10
        // Each label is handed to styleText with its ₹ amount as the part set in Inter semibold;
        // requireContext throws IllegalStateException if the fragment is not attached.
        val minimumText = SpannableString("Min. ₹0")
        val stringWithBold = "₹0"
        minimumText.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold, FontRes.inter_semibold, true)
        }

        // Safe calls skip any view the sheet's layout lacks, so a missing label or seek bar is
        // silently left out instead of crashing.
        dialog.findViewById<TextView>(ViewIds.min)?.text = minimumText

        val maxText = SpannableString("Max. ₹$max")
        val stringWithBold2 = "₹$max"
        maxText.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold2, FontRes.inter_semibold, true)
        }

        dialog.findViewById<TextView>(ViewIds.max)?.text = maxText
        val marginText = SpannableString("Margin ₹0")
        val stringWithBold3 = "₹0"
        marginText.apply {
            ViewUtils.styleText(this, search.requireContext(), stringWithBold3, FontRes.inter_semibold, true)
        }
        dialog.findViewById<TextView>(ViewIds.marginAmount)?.text = marginText
        // The limit is always a multiple of 10, so this division is exact. Example: a base of 850
        // gives 850 × 0.5 / 10 = 42.5, truncated to 42, times 10 is 420, so the bar's max is 42.
        // Any base of 600 or less gives 30.
        dialog.findViewById<SeekBar>(ViewIds.seekbar)?.max = max / 10
        dialog.findViewById<SeekBar>(ViewIds.seekbar)
            ?.setOnSeekBarChangeListener(MarginSeekBarListener(search, dialog, 0))
        dialog.findViewById<TextView>(ViewIds.connect)
            ?.setOnClickListener(BottomSheetClickListener(2, dialog, search, paramArg2))
        dialog.findViewById<TextView>(ViewIds.tittle)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 3))
        // The dialog is shown only after every label and listener above is in place.
        dialog.show()
        return Unit
    }
}
