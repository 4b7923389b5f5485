/*
 * Binds bottom_sheet_facebook. inflate builds the layout, then finds each share target, the
 * dismiss and cancel views and the progress part by id, and passes them positionally to the
 * constructor.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of bottom_sheet_facebook: the Facebook share targets (group, marketplace, page, wall). */
class BottomSheetFacebookBinding(
    private val rootView: View,
    val dismiss: View,
    val group: View,
    val marketplace: View,
    val page: View,
    val wall: View,
    val cancelBtn: View,
    val progressViewBind: ProgressViewBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BottomSheetFacebookBinding {
            // attach is passed straight to LayoutInflater; when it is true and parent is non-null,
            // the inflater returns the parent, so rootView and every lookup start from the parent.
            val root = inflater.inflate(R.layout.bottom_sheet_facebook, parent, attach)
            return BottomSheetFacebookBinding(
                root, root.findViewById(R.id.dismiss), root.findViewById(R.id.group),
                root.findViewById(R.id.marketplace), root.findViewById(R.id.page), root.findViewById(R.id.wall),
                root.findViewById(R.id.cancelBtn), ProgressViewBinding.bind(root.findViewById(R.id.progress_view_bind))
            )
        }
    }
}
