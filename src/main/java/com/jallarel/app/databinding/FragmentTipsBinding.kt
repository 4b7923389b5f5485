/*
 * Holds the tips screen's views: a toolbar, the tips and legal section containers, and one text
 * row per topic. The constructor is private, so inflate is the only way to build it. It inflates
 * unattached, attaches on request and then resolves each row by id.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_tips: the tips section and the legal section, each a list of rows. */
class FragmentTipsBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val tips: View,
    val legal: View,
    val commenting: TextView,
    val ordering: TextView,
    val messaging: TextView,
    val policies: TextView,
    val returns: TextView,
    val tnc: TextView,
    val terms: TextView,
    val help: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTipsBinding {
            // With attach false the inflater hands back the layout root, which is what the binding
            // stores; addView below attaches it afterwards.
            val root = inflater.inflate(R.layout.fragment_tips, parent, false)
            if (attachToParent) parent?.addView(root)
            // Rows are passed in constructor order, so swapping two ids here would swap which row
            // a click handler lands on.
            return FragmentTipsBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tips),
                root.findViewById(R.id.legal),
                root.findViewById(R.id.commenting),
                root.findViewById(R.id.ordering),
                root.findViewById(R.id.messaging),
                root.findViewById(R.id.policies),
                root.findViewById(R.id.returns),
                root.findViewById(R.id.tnc),
                root.findViewById(R.id.terms),
                root.findViewById(R.id.help),
            )
        }
    }
}
