/*
 * Prepares and shows the add-margin bottom sheet for a NewGroup. It derives a base price from the
 * catalog and caps the margin that can be added. It labels the min, max and current margin, then
 * wires the slider, connect and title views. The base price is written to fragment.basePrice, and
 * the slider and connect listeners built here are handed that same fragment.
 */
package com.jallarel.app.view.social

import util.NumberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.SeekBar
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.group.ui.MarginSeekBarListener
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.setSpanStyle

class BannerOffersActionsClick1(
    private val fragment: BannerOffersFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as BottomSheetDialog
        // A payload that is not a NewGroup fails here with ClassCastException, and group.catalog!!
        // below throws if the catalog is null.
        val group = payload as NewGroup
        fun showAddMarginBottomSheet() {
            val catalog = group.catalog!!

            val callingPrice = NumberUtils.parsePrice(catalog.startingPrice)
            // The base price is the parsed starting price minus the first-order and prepaid
            // discounts, e.g. 1500 − (200 + 100) = 1200.
            val minPrice = callingPrice - (catalog.firstOrder + catalog.prepaidDiscount)

            fragment.basePrice = minPrice

            // Up to 600 the cap is a flat 300. Above 600 it is half the base price rounded down to
            // a multiple of 10, e.g. 1234 gives 617, then 61, then 610.
            val maxMargin = if (minPrice <= 600) {
                300
            } else {
                ((minPrice * 0.5) / 10).toInt() * 10
            }


            val minText = "Min. ₹0"
            val spanMin = SpannableString(minText)
            setSpanStyle(spanMin, fragment.requireContext(), "₹0", FontRes.inter_semibold, true)
            dialog.findViewById<TextView>(ViewIds.min)?.text = spanMin

            val maxText = "Max. ₹$maxMargin"
            val spanMax = SpannableString(maxText)
            setSpanStyle(spanMax, fragment.requireContext(), "₹$maxMargin", FontRes.inter_semibold, true)
            dialog.findViewById<TextView>(ViewIds.max)?.text = spanMax

            val marginText = "Margin ₹0"
            val spanMargin = SpannableString(marginText)
            setSpanStyle(spanMargin, fragment.requireContext(), "₹0", FontRes.inter_semibold, true)
            dialog.findViewById<TextView>(ViewIds.marginAmount)?.text = spanMargin

            // Slider (0–maxMargin in steps of 10)
            dialog.findViewById<SeekBar>(ViewIds.seekbar)?.max = maxMargin / 10
            // The bar's max counts ₹10 steps, so a cap of 610 gives max 61 and each tick is worth
            // ₹10.
            val seekbar = dialog.findViewById<SeekBar>(ViewIds.seekbar)
            seekbar?.apply {
                setOnSeekBarChangeListener(MarginSeekBarListener(fragment, dialog, 4))
            }

            dialog.findViewById<TextView>(ViewIds.connect)?.setOnClickListener(BannerOffersConnectClickListener(fragment, payload, dialog))
            dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(dialog, 6))

            dialog.show()

        }
        showAddMarginBottomSheet()
    }
}
