/*
 * Holds the amount text view of a super coin balance row, looked up once by id when the holder is
 * created.
 */
package app.supercoins.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

/** The super coin balance row (rv_super_coin_balance). */
class CashbackBalanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val amount: TextView = view.findViewById(AppResources.ViewIds.amount)
}
