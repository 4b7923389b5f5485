/*
 * Looks up the amount, narration and date text views of a cashback history row once, when the
 * holder is created, so the adapter can fill them without further lookups.
 */
package app.supercoins.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

/** A cashback row of the super coin history (rv_super_coins_history). */
class CashbackHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val amount: TextView = view.findViewById(AppResources.ViewIds.amount)
    val narration: TextView = view.findViewById(AppResources.ViewIds.narration)
    val date: TextView = view.findViewById(AppResources.ViewIds.date)
}
