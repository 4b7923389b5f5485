/*
 * Holds the single text view that shows the wallet's coin balance in the summary row.
 */
package app.coins.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources

class WalletSummaryViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val walletAmount = view.findViewById(AppResources.ViewIds.wallet_amount) as TextView
}
