/*
 * Builds the margin bottom sheet for a CatalogDetailsFragment. The rate is derived from the
 * catalog price and discounts, stored on the fragment, and then used to set the Max label and the
 * seekbar range. The Min, Max and Margin labels each get their amount styled in a semibold font
 * through ViewUtils.applySpan. The seekbar and connect listeners receive the fragment, which now
 * holds that rate, and the sheet is shown last.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.SeekBar
import android.widget.TextView
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import app.group.ui.DialogDismissListener
import app.group.ui.MarginSeekBarListener
import app.res.FontRes
import app.res.ViewIds
import util.NumberUtils

internal class SetClickListenersElevenAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return SetClickListenersEleven(p1 as BottomSheetDialog, p2)
  }

  internal fun SetClickListenersEleven
        (bottomSheetDialog: BottomSheetDialog, unit: Any?) {
    with(receiver as CatalogDetailsFragment) {
      // The rate is the rounded starting price minus the prepaid discount and the first-order
      // amount. For example, a rounded price of 1500 with discounts of 200 and 66 gives 1234. This
      // value is assigned to the fragment before any listener is created.
      val currentRate =
        NumberUtils.roundPrice(catalogDetails.startingPrice) - (
          catalogDetails.prepaidDiscount + catalogDetails.firstOrder)
      this.currentRate = currentRate
      // Seekbar limit: 300 up to a rate of 600, above that half the rate rounded down to a multiple of 10
      val maxPrice = if (currentRate > 600) {
        // For a rate of 1234: 1234 × 0.5 / 10 = 61.7, which truncates to 61, and 61 × 10 = 610. A
        // rate of exactly 600, or any negative rate, takes the else branch and gives 300.
        val maxPriceCounter: Int = (currentRate * 0.5 / 10).toInt() * 10
        maxPriceCounter
      } else 300

      val minText = "Min. ₹0"
      val minSpannableString = SpannableString(minText)
      ViewUtils.applySpan(
        minSpannableString,
        requireContext(),
        "₹0",
        FontRes.inter_semibold,
        true,
      )
      bottomSheetDialog.findViewById<TextView>(ViewIds.min)?.text =
        minSpannableString

      val maxString = "Max. ₹$maxPrice"
      val maxSpannableString = SpannableString(maxString)
      ViewUtils.applySpan(
        maxSpannableString,
        requireContext(),
        "₹$maxPrice",
        FontRes.inter_semibold,
        true,
      )
      bottomSheetDialog.findViewById<TextView>(ViewIds.max)?.text =
        maxSpannableString

      val marginString = "Margin ₹0"
      val marginSpannableString = SpannableString(marginString)
      ViewUtils.applySpan(
        marginSpannableString,
        requireContext(),
        "₹0",
        FontRes.inter_semibold,
        true,
      )
      bottomSheetDialog.findViewById<TextView>(ViewIds.marginAmount)?.text =
        marginSpannableString

      // The seekbar counts in steps of ten rupees of maxPrice, so a maxPrice of 610 gives a
      // maximum of 61 and a maxPrice of 300 gives 30.
      bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbar)?.max = maxPrice / 10

      bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbar)?.setOnSeekBarChangeListener(
        MarginSeekBarListener(this, bottomSheetDialog, 2)
      )
      bottomSheetDialog.findViewById<TextView>(ViewIds.connect)?.setOnClickListener(
        CatalogDialogClickListener(this, bottomSheetDialog)
      )
      // The title view is given the same DialogDismissListener type that the other sheets attach
      // to their dismiss icon.
      bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(
        DialogDismissListener(bottomSheetDialog, 10)
      )
      bottomSheetDialog.show()
    }
  }
}
