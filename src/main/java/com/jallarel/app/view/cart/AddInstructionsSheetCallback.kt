/*
 * Lets the shopper type free-text instructions for one cart line in a bottom sheet and saves them
 * onto that ShoppingCart. invoke casts its receiver to the cart fragment and its item to the cart
 * line. If the sheet has the text field, invoke attaches the close, keyboard and save handlers,
 * and the sheet is shown either way. Saving trims the text into additionalNotes and passes the
 * line to the fragment's adapter through onInstructionsChanged. The keyboard is forced open on
 * entry and hidden again in the dismiss listener.
 */
package com.jallarel.app.view.cart

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.ViewUtils
import app.res.ViewIds

class AddInstructionsSheetCallback(
    arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, item: Any?): Unit {
        // Both casts throw ClassCastException if the sheet is opened with a different receiver or
        // item type.
        val fragment = receiver as ShoppingCartFragment
        val cart = item as ShoppingCart
        fragment.run {
            val bottomSheet = sheet.findViewById<EditText>(ViewIds.editText)
            // Without the text field no close, keyboard or save handler is attached, but the show
            // listener and show() below still run.
            if (bottomSheet != null) {
                sheet.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener {
                    bottomSheet.clearFocus()
                    sheet.dismiss()
                }

                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

                bottomSheet.requestFocus()
                ViewUtils.showKeyboard(bottomSheet)

                // A dialog's dismiss listener fires however the sheet closes, whether by the close
                // icon, by save or by a back press, so the keyboard is hidden here in one place.
                sheet.setOnDismissListener {
                    bottomSheet.clearFocus()
                    val manager =
                        bottomSheet.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(bottomSheet.windowToken, 0)
                }

                val save = sheet.findViewById<TextView>(ViewIds.button)
                if (save != null) {
                    save.setOnClickListener {
                        // Surrounding whitespace is dropped; an all-blank entry is saved as an
                        // empty note rather than skipped.
                        cart.additionalNotes = bottomSheet.text.trim().toString()
                        shoppingCartAdapter.onInstructionsChanged(null, cart)
                        sheet.dismiss()
                    }
                }
            }

            sheet.setOnShowListener {
                val modal = (it as BottomSheetDialog)
                modal.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                )
            }
            sheet.show()
        }
    }
}
