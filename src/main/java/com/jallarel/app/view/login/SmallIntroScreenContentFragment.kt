/*
 * Shows one intro page. onCreate reads an IntroScreenData parcelable from the fragment arguments,
 * onCreateView inflates a layout with a single required text view and reports the screen to
 * MainActivity, and onViewCreated writes the data's smallText into that view. The binding is built
 * by hand in onCreateView, and onViewCreated relies on it already being set.
 */
package com.jallarel.app.view.login

import dagger.android.support.AndroidSupportInjection
import app.binding.parts.ProgressViewBinding
import app.res.LayoutIds
import app.res.ViewIds
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jallarel.app.view.MainActivity

class SmallIntroScreenContentFragment: Fragment() {

    /**
     * Stays null when there are no arguments or no "introData" entry, and the text is then left as
     * inflated.
     */
    var introData: IntroScreenData? = null
    lateinit var _binding: ProgressViewBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            introData = it.getParcelable("introData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_small_intro_screen_content, container, false)
        // Bind the inflated layout by hand; the text view is required
        val textId = ViewIds.text1
        // A missing text view fails fast, naming the resource, rather than leaving a null binding
        // for onViewCreated.
        val textView = ViewBindings.findChildViewById<View>(view, textId) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(textId))
        // The inflated root is cast to ConstraintLayout, so the layout's root must be one or this
        // throws ClassCastException.
        _binding = ProgressViewBinding(14, view as ConstraintLayout, textView)

        (activity as MainActivity).logScreen(this)
        return _binding.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introData?.also {
            (_binding.text as TextView).text = it.smallText
        }
    }
}
