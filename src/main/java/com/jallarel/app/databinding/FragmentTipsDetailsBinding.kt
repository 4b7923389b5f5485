/*
 * Holds the views of a tip's detail screen: the toolbar, three text lines and the container of the
 * third. It is built only through inflate, which inflates unattached, adds the view to the parent
 * when asked and looks up each id once.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_tips_details: up to three tip lines, the third in a row that can be hidden. */
class FragmentTipsDetailsBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val subFirstOffer: TextView,
    val subFirstOffer1: TextView,
    val subFirstOffer2: TextView,
    val thirdOfferLayout: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTipsDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_tips_details, parent, false)
            if (attachToParent) parent?.addView(root)
            // thirdOfferLayout is kept apart from subFirstOffer2, so the caller can hide the whole
            // third row rather than only its text.
            return FragmentTipsDetailsBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.subFirstOffer),
                root.findViewById(R.id.subFirstOffer1),
                root.findViewById(R.id.subFirstOffer2),
                root.findViewById(R.id.thirdOfferLayout),
            )
        }
    }
}
