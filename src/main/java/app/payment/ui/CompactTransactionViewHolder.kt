/*
 * Holds the amount, date and narration text views of a compact transaction row, each found by id
 * once when the holder is created.
 */
package app.payment.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.ViewIds

class CompactTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both colors are resolved from resources at construction, so each bind can reuse them without
     * another resource lookup.
     */
    val greenColor = view.context.resources.getColor(ColorRes.green_rating)
    val primaryColor = view.context.resources.getColor(ColorRes.color_primary)
    val walletAmount: TextView = view.findViewById(ViewIds.wallet_amount)
    val date: TextView = view.findViewById(ViewIds.date)
    val narration: TextView = view.findViewById(ViewIds.narration)
}
