/*
 * Holds the views of one history card, each looked up once when the holder is created so that
 * binding does not search the layout again. The adapter assigns each numbered slot of label, value
 * and divider to one transaction type: 1 top-up, 2 order received, 3 joined green, 4 shared
 * catalog, 5 active user, 6 joined blue and 7 deductions. Slot 7 has no divider of its own.
 */
package app.coins.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

/**
 * The adapter is kept so binding can read its current balance. If the inflated layout lacks any of
 * these ids, the non-null cast fails when the holder is built.
 */
class HistoryViewHolder(val adapter: CoinsHistoryAdapter, view: View): RecyclerView.ViewHolder(view) {
    val date = view.findViewById(AppResources.ViewIds.date) as TextView
    val type1 = view.findViewById(AppResources.ViewIds.type_1) as TextView
    val value1 = view.findViewById(AppResources.ViewIds.value_1) as TextView
    val div1 = view.findViewById(AppResources.ViewIds.div_1) as View
    val type2 = view.findViewById(AppResources.ViewIds.type_2) as TextView
    val value2 = view.findViewById(AppResources.ViewIds.value_2) as TextView
    val div2 = view.findViewById(AppResources.ViewIds.div_2) as View
    val type3 = view.findViewById(AppResources.ViewIds.type_3) as TextView
    val value3 = view.findViewById(AppResources.ViewIds.value_3) as TextView
    val div3 = view.findViewById(AppResources.ViewIds.div_3) as View
    val type4 = view.findViewById(AppResources.ViewIds.type_4) as TextView
    val value4 = view.findViewById(AppResources.ViewIds.value_4) as TextView
    val div4 = view.findViewById(AppResources.ViewIds.div_4) as View

    val type6 = view.findViewById(AppResources.ViewIds.type_6) as TextView
    val value6 = view.findViewById(AppResources.ViewIds.value_6) as TextView
    val div6 = view.findViewById(AppResources.ViewIds.div_6) as View

    val type5 = view.findViewById(AppResources.ViewIds.type_5) as TextView
    val value5 = view.findViewById(AppResources.ViewIds.value_5) as TextView
    val balance = view.findViewById(AppResources.ViewIds.balance) as TextView
    val div5 = view.findViewById(AppResources.ViewIds.div_5) as View

    val type7 = view.findViewById(AppResources.ViewIds.type_7) as TextView
    val value7 = view.findViewById(AppResources.ViewIds.value_7) as TextView
}
