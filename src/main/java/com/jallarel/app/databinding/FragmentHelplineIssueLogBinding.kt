/*
 * Binds fragment_helpline_issue_log, the form for logging a helpline issue. inflate builds the
 * layout detached, adds it to parent on request, and passes nine looked-up views to the private
 * constructor.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_helpline_issue_log: the order id or group, the details, three attachment
 * slots and the submit button.
 */
class FragmentHelplineIssueLogBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val emailInput: EditText,
    val suggestionView: AutoCompleteTextView,
    val submitView: EditText,
    val firstImage: ImageView,
    val secondImage: ImageView,
    val thirdImage: ImageView,
    val submitIssue: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the form's own top view.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHelplineIssueLogBinding {
            // root stays the form's own view; parent only gives its layout params.
            val root = inflater.inflate(R.layout.fragment_helpline_issue_log, parent, false)
            // A null parent skips the add.
            if (attachToParent) parent?.addView(root)
            // Arguments are positional. firstImage, secondImage and thirdImage are all ImageView,
            // and emailInput and submitView are both EditText, so swapped lines compile and bind
            // the wrong slot.
            return FragmentHelplineIssueLogBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.email_input),
                root.findViewById(R.id.suggestion_view),
                root.findViewById(R.id.submit_view),
                root.findViewById(R.id.firstImage),
                root.findViewById(R.id.secondImage),
                root.findViewById(R.id.thirdImage),
                root.findViewById(R.id.submit_issue),
                root.findViewById(R.id.progressBar),
            )
        }
    }
}
