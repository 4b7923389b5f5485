package com.jallarel.app.view.helpline

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.FragmentFaqsBinding
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import java.io.File
import com.jallarel.app.view.base.BaseFragment

/*
 * The helpline screens read these under the names below: the view-model factory, the helpline
 * screen's view model, and the FAQ rows of their merged binding (FragmentFaqsBinding) as the
 * views they hold.
 */
fun BaseFragment.getBaseViewModelFactory() = baseViewModelFactory
fun BaseFragment.provideViewModelFactory() = baseViewModelFactory

internal var Any.text: CharSequence
    get() = (this as TextView).text
    set(value) { (this as TextView).text = value }
internal var Any.isVisible: Boolean
    get() = (this as View).visibility == View.VISIBLE
    set(value) { (this as View).visibility = if (value) View.VISIBLE else View.GONE }

val FragmentFaqsBinding.refundFaqs get() = sectionDivider as View
val FragmentFaqsBinding.refundOne get() = scrollContainer as TextView
val FragmentFaqsBinding.refundTwo get() = footerRow as TextView

// The logged issues screen: its issues are the user's open abuse reports, and a reopen files the
// report again, whose answer is the reopened issue.
fun HelplineViewModel.fetchLoggedIssues() = loadOpenAbuses()
val HelplineViewModel.loggedIssues get() = openAbuses
val HelplineViewModel.issueClosed get() = booleanResult
val HelplineViewModel.issueReopened get() = submitResult
fun HelplineViewModel.reportAbuse(relatedId: Int, userText: String, abuseType: Int, files: ArrayList<File>) =
    submitHelpline(relatedId, userText, abuseType, files)

/** app.catalog.fragments.FunctionObserver for a handler that takes the observed value's own type. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun <T> FunctionObserver(function: (T) -> Unit, kind: Int, marker: Boolean): Observer<Any?> =
    app.catalog.fragments.FunctionObserver({ function(it as T) }, kind, marker)
