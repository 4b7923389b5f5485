/*
 * Looks up the same four views by the same ids as the card variant, and also keeps a reference to
 * its WalletHistoryAdapter.
 */
package app.payment.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class WalletOptionsViewHolder(val screen: WalletHistoryAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val walletAmount: TextView = view.findViewById(ViewIds.wallet_amount)
    val historyButton: TextView = view.findViewById(ViewIds.btn_history)
    val transferButton: TextView = view.findViewById(ViewIds.btn_transfer)
    val lockedWallet: TextView = view.findViewById(ViewIds.locked_wallet)
}
