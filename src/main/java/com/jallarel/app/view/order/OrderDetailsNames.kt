package com.jallarel.app.view.order

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jallarel.app.view.ViewUtils

/* The order screens read the date format and the toolbar setup under these names. */
fun ViewUtils.formatDate(date: String?, reversed: Boolean, dateTime: Boolean, showTime: Boolean) =
    formatDate(date, reversed, dateTime, showTime)

fun ViewUtils.bindToolbar(fragment: Fragment, toolbar: Toolbar) = setupToolbar(fragment, toolbar)
