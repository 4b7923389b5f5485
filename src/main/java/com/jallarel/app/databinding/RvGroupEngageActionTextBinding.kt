/*
 * Wraps a one-line title row so list adapters can set its text. inflate builds the row, attaches
 * it only on request and looks up its single text view.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of rv_group_engage_action_text, a section title in the engagement and notification lists. */
class RvGroupEngageActionTextBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RvGroupEngageActionTextBinding {
            val root = inflater.inflate(R.layout.rv_group_engage_action_text, parent, false)
            if (attachToParent) parent?.addView(root)
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return RvGroupEngageActionTextBinding(root as ConstraintLayout, root.findViewById(R.id.titleText))
        }
    }
}
