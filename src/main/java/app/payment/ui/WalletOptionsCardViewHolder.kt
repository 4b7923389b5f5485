/*
 * Holds the wallet amount, history and transfer buttons and locked-wallet label of the wallet card
 * row, and keeps a reference to its WalletHistoryAdapter.
 */
package app.payment.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class WalletOptionsCardViewHolder(val screen: WalletHistoryAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val walletAmount: TextView = view.findViewById(ViewIds.wallet_amount)
    val historyButton: TextView = view.findViewById(ViewIds.btn_history)
    val transferButton: TextView = view.findViewById(ViewIds.btn_transfer)
    val lockedWallet: TextView = view.findViewById(ViewIds.locked_wallet)
}
