/*
 * Fills a marketing pop-up dialog from a MarketingPopUp. The reseller counts become a bullet list
 * in the details view, the total goes in the title, and the done and more buttons get click
 * listeners.
 */
package com.jallarel.app.view.group.catalog

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.group.MarketingPopUp
import app.res.ViewIds
import app.bridge.DialogDismissClickListener

internal class GroupFragmentObserveViewModelChanges46Binder(private val fragment: GroupFragment) :
    (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        // A null value or any other type fails the cast before any view is touched.
        val promo = data as MarketingPopUp

        // Each count opens its own bullet line, with a blank line between bullets; for example, 3
        // browsed gives "• 3 new resellers browsed your catalogs" followed by the next bullet.
        val details =
            StringBuilder("• ").append(promo.new_resellers_browsed)
                .append(" new resellers browsed your catalogs\n\n• ")
                .append(promo.new_resellers_liked)
                .append(" new resellers liked your catalogs\n\n• ")
                .append(promo.new_resellers_shared)
                .append(" new resellers shared your catalogs\n\n• ")
                .append(promo.new_resellers_orders_placed)
                .append(" new resellers placed orders with you")
                .toString()
        // Views are looked up with safe calls, so a layout that lacks one of them skips only that
        // step.
        dialog.findViewById<TextView>(ViewIds.details)?.text = details

        dialog.findViewById<TextView>(ViewIds.title)?.let {
            it.text = "${promo.total_new_resellers} new resellers in last 15 days"
        }

        dialog.findViewById<TextView>(ViewIds.done)?.setOnClickListener(DialogDismissClickListener(dialog, 19))

        // The more button hands both the fragment and the dialog to GroupDialogClickListener.
        dialog.findViewById<TextView>(ViewIds.more)?.setOnClickListener(
            GroupDialogClickListener(fragment, dialog)
        )
    }
}
