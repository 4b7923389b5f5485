/*
 * Dialog callback that replaces the filter criteria with three new empty lists and reloads the
 * orders; it ignores its arguments and leaves the dialog open.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.order.FilterCriteria

internal class ResetFilterAction(private val receiver:OrderFragment):(AlertDialog?,Any?)->Unit{
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        receiver.filterCriteria= FilterCriteria(
            ArrayList(), ArrayList(), ArrayList()
        )
        receiver.resetOrderList()
    }

}
