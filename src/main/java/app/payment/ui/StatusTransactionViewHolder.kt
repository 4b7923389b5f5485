/*
 * Holds the amount, status, status text, date and request id views of a status transaction row,
 * each found by id once when the holder is created.
 */
package app.payment.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.ViewIds

class StatusTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        view.context.resources.getColor(ColorRes.green_rating)
        view.context.resources.getColor(ColorRes.color_primary)
    }
    val walletAmount: TextView = view.findViewById(ViewIds.wallet_amount)
    val status: TextView = view.findViewById(ViewIds.status)
    val statusText: TextView = view.findViewById(ViewIds.status_text)
    val date: TextView = view.findViewById(ViewIds.date)
    val requestId: TextView = view.findViewById(ViewIds.request_id)
}
