package com.jallarel.app.view.order

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jallarel.app.view.ViewUtils

/* The order screens read the date format and the toolbar setup under these names. */
fun ViewUtils.formatDate(date: String?, reversed: Boolean, dateTime: Boolean, showTime: Boolean) =
    formatDate(date, reversed, dateTime, showTime)

fun ViewUtils.bindToolbar(fragment: Fragment, toolbar: Toolbar) = setupToolbar(fragment, toolbar)

/** The group rating dialog: submit gets the dialog first, then the data. */
fun ViewUtils.showRatingDialog(
    data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
    context: Context, submit: (AlertDialog?, Any?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit
) = showEditDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, submit, inflateLayoutDetails)
