/*
 * Adds to the dialog's ll container one inflated coin_plan_item row for each CoinPlanEntity in the
 * payload list, showing the plan's value and type text. A payload that is not a list leaves the
 * dialog unchanged, and elements of other types are skipped.
 */
package com.jallarel.app.view.group.catalog

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.res.LayoutIds
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.accounts.CoinPlanEntity

internal class CoinPlanListHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        val buyCoinsLl = p1.findViewById<LinearLayout>(
            ViewIds.ll
        )
        if (p2 is List<*>) {
            for (i: Any? in p2) {
                if (i is CoinPlanEntity) {
                    val itemView = LayoutInflater.from(fragment.requireContext())
                        .inflate(LayoutIds.coin_plan_item, buyCoinsLl!!, false)
                    itemView.findViewById<TextView>(
                       ViewIds.amount
                    ).setText("${i.value}")
                    itemView.findViewById<TextView>(
                        ViewIds.text
                    ).setText(i.type_text)
                    buyCoinsLl.addView(itemView)
                }
            }
        }
    }
}
