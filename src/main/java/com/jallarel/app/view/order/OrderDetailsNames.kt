package com.jallarel.app.view.order

import com.jallarel.app.view.ViewUtils

/* The order details screen reads the date format under these argument names. */
fun ViewUtils.formatDate(date: String?, reversed: Boolean, dateTime: Boolean, showTime: Boolean) =
    formatDate(date, reversed, dateTime, showTime)
