package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object ReasonForCallingNoAction  : Function2<AlertDialog?,Any?, Unit>{
    /**
     * Only reads ViewUtils.items and never touches the dialog or the data.
     */
    override fun invoke(dialog: AlertDialog?, data: Any?) {
        val items = ViewUtils.items
    }
}
