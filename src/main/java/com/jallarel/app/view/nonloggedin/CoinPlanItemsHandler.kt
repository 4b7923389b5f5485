/*
 * Appends one inflated coin_plan_item row per CoinPlanEntity to the dialog's ll container. Each
 * row shows the plan's value and type text.
 */
package com.jallarel.app.view.nonloggedin

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.accounts.CoinPlanEntity

class CoinPlanItemsHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(bottomSheet: AlertDialog, itemView: Any?) {
        val linearLayout = bottomSheet.findViewById<LinearLayout?>(R.id.ll)
        // Data that is not a list adds no rows. Inside a list, entries of other types are skipped.
        if (itemView is List<*>) {
            for (item in itemView) {
                if (item is CoinPlanEntity) {
                    // Throws only when at least one plan is present and ll is missing. An empty
                    // list never reaches this check.
                    linearLayout!!
                    // The container is passed for layout parameters, but attachToRoot is false so
                    // addView below is the single attach. Rows accumulate if this runs again on
                    // the same dialog.
                    val view = LayoutInflater.from(receiver.requireContext()).inflate(R.layout.coin_plan_item, linearLayout, false)
                    val amount = view.findViewById<View>(R.id.amount) as TextView
                    val text = view.findViewById<View>(R.id.text) as TextView
                    amount.setText(item.getValue().toString())
                    text.setText(item.getType_text())
                    linearLayout.addView(view)
                }
            }
        }
    }
}
