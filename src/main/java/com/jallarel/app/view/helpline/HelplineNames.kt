package com.jallarel.app.view.helpline

import android.view.View
import android.widget.TextView
import app.databinding.ProfileScreenBinding3
import com.jallarel.app.view.base.BaseFragment

/*
 * The helpline screens read these under the names below: the view-model factory, the helpline
 * screen's view model, and the FAQ rows of their merged binding (ProfileScreenBinding3) as the
 * views they hold.
 */
fun BaseFragment.getBaseViewModelFactory() = baseViewModelFactory
fun BaseFragment.provideViewModelFactory() = baseViewModelFactory

val HelplineFragment.loginViewModel get() = helplineViewModel

internal var Any.text: CharSequence
    get() = (this as TextView).text
    set(value) { (this as TextView).text = value }
internal var Any.isVisible: Boolean
    get() = (this as View).visibility == View.VISIBLE
    set(value) { (this as View).visibility = if (value) View.VISIBLE else View.GONE }

val ProfileScreenBinding3.refundFaqs get() = sectionDivider as View
val ProfileScreenBinding3.refundOne get() = scrollContainer as TextView
val ProfileScreenBinding3.refundTwo get() = footerRow as TextView
