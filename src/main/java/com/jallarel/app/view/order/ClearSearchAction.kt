/*
 * Dialog callback that empties the fragment's stored search query, reapplies that empty query,
 * then dismisses the dialog.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog

internal class ClearSearchAction(private val receiver:OrderFragment):(AlertDialog?,Any?)->Unit{
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        receiver.searchQuery=""
        receiver.applySearchQuery("")
        p1?.dismiss()
    }
}
