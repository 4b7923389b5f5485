/*
 * Binds dialog_order_verify_payment for the payment-check dialog. inflate builds the layout
 * detached, optionally adds it to the parent, then resolves the six views by id into the
 * constructor. The constructor is private, so inflate is the only way to get an instance.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/**
 * Binding of dialog_order_verify_payment: the payment screenshot, the amount received, the close
 * and verify buttons and a progress bar.
 */
class DialogOrderVerifyPaymentBinding private constructor(
    private val rootView: View,
    val closeButton: ImageView,
    val screenshotImg: ImageView,
    val amountReceivedLayout: TextInputLayout,
    val amountReceived: EditText,
    val progressBar: ProgressBar,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogOrderVerifyPaymentBinding {
            // Inflating with false keeps root as the dialog's own view whatever parent is, while
            // parent still supplies its layout params.
            val root = inflater.inflate(R.layout.dialog_order_verify_payment, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor's order; each findViewById call takes its view type
            // from the matching parameter.
            return DialogOrderVerifyPaymentBinding(
                root,
                root.findViewById(R.id.close_button),
                root.findViewById(R.id.screenshot_img),
                root.findViewById(R.id.amount_received_layout),
                root.findViewById(R.id.amount_received),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.submit_button),
            )
        }
    }
}
