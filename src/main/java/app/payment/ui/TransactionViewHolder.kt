/*
 * Holds the amount, date and narration views of a transaction row together with three colors, all
 * resolved once when the holder is created.
 */
package app.payment.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.ViewIds

class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val greenColor = view.context.resources.getColor(ColorRes.green_rating)
    val primaryColor = view.context.resources.getColor(ColorRes.color_primary)
    /**
     * Besides the green and primary colors it shares with the compact holder, this holder also
     * keeps a light blue one.
     */
    val blueLightColor = view.context.resources.getColor(ColorRes.color_blue_light)
    val walletAmount: TextView = view.findViewById(ViewIds.wallet_amount)
    val date: TextView = view.findViewById(ViewIds.date)
    val narration: TextView = view.findViewById(ViewIds.narration)
}
