/*
 * Binds dialog_upload_screenshot. inflate builds the layout detached, adds it to parent only on
 * request, and fills the private constructor from six lookups plus the progress part.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/**
 * Binding of dialog_upload_screenshot: the payment option text, the screenshot preview, the pick
 * and submit buttons and the progress overlay.
 */
class DialogUploadScreenshotBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val paymentOptionDetails: TextView,
    val groupLogo: ImageView,
    val logoButton: Button,
    val submitButton: Button,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogUploadScreenshotBinding {
            // root stays the layout's own top view; parent, if given, only shapes its layout
            // params.
            val root = inflater.inflate(R.layout.dialog_upload_screenshot, parent, false)
            // With a null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            // Positional order matters: groupLogo takes group_logo and logoButton takes
            // logo_button, and swapping same-typed arguments here would still compile.
            return DialogUploadScreenshotBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.payment_option_details),
                root.findViewById(R.id.group_logo),
                root.findViewById(R.id.logo_button),
                root.findViewById(R.id.submit_button),
                ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind)),
            )
        }
    }
}
