/*
 * Fills the delivery-charge dialog for CollectionStep2Fragment. It reads the PriceAndWeight passed
 * as data and picks a charge from weight brackets. It then writes that charge before GST, together
 * with the fixed COD and return text, into price_text, and wires the change and ok buttons.
 */
package com.jallarel.app.view.collectionUpload

import app.bridge.PriceAndWeight
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import app.bridge.ClickDispatcher
import app.bridge.DialogDismissClickListener

class InitViews4Reference3(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int): (AlertDialog?, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog?, data: Any?) {
        val fragment = receiver as CollectionStep2Fragment
        val priceText: TextView? = dialog?.findViewById(R.id.price_text)
        // This is a non-null cast, so a null data value, or one that is not a PriceAndWeight,
        // throws here.
        val priceAndWeight = data as PriceAndWeight
        val weight = priceAndWeight.weight
        if (weight != null && priceAndWeight.price != null) {
            val weightDouble = weight.toDouble()
            // Delivery charge by weight bracket in kilograms
            var charge = 75
            // Weights up to 0.5, including zero or negative ones, keep 75; 0.8 gives 105, 1.2
            // gives 135 and 1.8 gives 150.
            if (!(weightDouble <= 0.5)) {
                if (weight <= 1.0f) {
                    charge = 105
                } else if (weightDouble <= 1.5) {
                    charge = 135
                } else if (weight <= 2.0f) {
                    charge = 150
                } else if (weight > 2.0f && weight <= 10.0f) {
                    // For 3.2 kg, ceil(6.4)=7 half-kilograms and ceil(7/2-2)=2, so the charge is
                    // 2*60+150=270; exactly 10 kg gives 8*60+150=630, the base of the next
                    // bracket.
                    val halfKilograms = Math.ceil((weight * 2).toDouble())
                    val two = 2.0
                    charge = Math.ceil(halfKilograms / two - two).toInt() * 60 + 150
                } else if (weight > 10.0f) {
                    charge = Math.ceil((weight - 10).toDouble()).toInt() * 40 + 630
                }
            }
            // After the 25 deduction, 0.5 kg passes (50-0.1)/1.18, about 42.29, to the formatter
            // as the charge before GST.
            charge -= 25
            val chargeValue = charge - 0.1f
            priceText?.setText("Delivery Charge - \u20b9" + ViewUtils.formatDecimal(1, chargeValue * 1.0f / 1.18f)
                    + " +GST\n(This is included in product price)\n\nCOD Charge - \u20b930+GST\n(On extra payment basis)\n\nReturn Protection - \u20b925+GST\n(On extra payment basis)\nNote - An Amount of \u20b915 to \u20b920 is also added for enabling reseller cashback")
        } else {
            priceText?.setText("Shipping chart for this catalog is according to the price posted by you.")
        }
        val changeButton: TextView? = dialog?.findViewById(R.id.button_change)
        val okButton: TextView? = dialog?.findViewById(R.id.button_ok)
        // The !! throws when dialog is null.
        changeButton?.setOnClickListener(ClickDispatcher(0, fragment, dialog!!))
        okButton?.setOnClickListener(DialogDismissClickListener(dialog, 0))
    }
}
