/*
 * Binds bottom_sheet_facebook_create. inflate builds the layout and passes the submit button, the
 * page_name view (held as q) and the progress part to the constructor in that order.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of bottom_sheet_facebook_create: the new page's name (q), the create button and a progress view. */
class BottomSheetFacebookCreateBinding(
    private val rootView: View,
    val submitButton: Button,
    val q: View,
    val progressViewBind: ProgressViewBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BottomSheetFacebookCreateBinding {
            // attach goes to the inflater unchanged, so a true value with a parent makes root the
            // parent view.
            val root = inflater.inflate(R.layout.bottom_sheet_facebook_create, parent, attach)
            return BottomSheetFacebookCreateBinding(
                root, root.findViewById(R.id.submit_button), root.findViewById(R.id.page_name),
                ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind))
            )
        }
    }
}
