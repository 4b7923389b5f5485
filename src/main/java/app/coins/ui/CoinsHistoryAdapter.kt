/*
 * Fills a list with two kinds of rows. Balance entities become a one-line wallet summary. History
 * entities become a dated card whose rows show each transaction type and amount. Any other
 * Parcelable gets an empty placeholder view with nothing bound. Each history card also shows a
 * balance worked out from the adapter's current balance and that entry's coinBalDiff.
 */
package app.coins.ui

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bridge.EmptyViewHolder
import app.res.AppResources
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.accounts.CoinBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinHistoryEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinTransactionType

/**
 * The items list is used as given, not copied, so outside changes show up once the adapter is
 * notified.
 */
class CoinsHistoryAdapter(context: FragmentActivity, val items: MutableList<Parcelable>, val currentBalance: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    private val balanceViewType = 1
    private val historyViewType = 2
    private val transferViewType = 3

    override fun getItemCount() = items.size

    /**
     * Row kind is chosen by the item's runtime class. Anything that is neither a balance nor a
     * history entity falls to the transfer kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is CoinBalanceEntity -> balanceViewType
            is CoinHistoryEntity -> historyViewType
            else -> transferViewType
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(items[position]) {
            is CoinHistoryEntity -> {
                viewHolder as HistoryViewHolder
                val historyEntity = items[position] as CoinHistoryEntity
                viewHolder.date.text = historyEntity.date
                // Holders are reused for different positions, so every row, divider and value is
                // hidden first. Only the transaction types in this entry are then shown.
                viewHolder.type1.visibility = View.GONE
                viewHolder.type2.visibility = View.GONE
                viewHolder.type3.visibility = View.GONE
                viewHolder.type4.visibility = View.GONE
                viewHolder.type5.visibility = View.GONE

                viewHolder.type6.visibility = View.GONE
                viewHolder.div1.visibility = View.GONE
                viewHolder.div2.visibility = View.GONE
                viewHolder.div3.visibility = View.GONE
                viewHolder.div4.visibility = View.GONE
                viewHolder.div6.visibility = View.GONE
                viewHolder.value1.visibility = View.GONE
                viewHolder.value2.visibility = View.GONE
                viewHolder.value3.visibility = View.GONE
                viewHolder.value4.visibility = View.GONE
                viewHolder.value5.visibility = View.GONE

                viewHolder.value6.visibility = View.GONE
                viewHolder.div5.visibility = View.GONE
                viewHolder.type7.visibility = View.GONE
                viewHolder.value7.visibility = View.GONE
                // A negative current balance hides the balance line, while zero still shows it.
                // For example, a current balance of 500 with a coinBalDiff of 120 shows "Coin
                // Balance: 380".
                if(viewHolder.adapter.currentBalance >= 0) {
                    viewHolder.balance.visibility = View.VISIBLE
                    CommonHelpers.setStringIntText("Coin Balance: ", viewHolder.adapter.currentBalance - historyEntity.coinBalDiff, viewHolder.balance)
                }
                else {
                    viewHolder.balance.visibility = View.GONE
                }

                // Each transaction type owns one fixed slot in the card. If an entry lists the
                // same type twice, the later amount overwrites the earlier one. For example,
                // top-ups of 10 and then 20 show only "+20". Types with no matching branch are
                // skipped.
                for (txnEntity in historyEntity.txnList) {
                    when(txnEntity.txnType) {
                        CoinTransactionType.COIN_TOPUP.transactionType -> {
                            viewHolder.type1.visibility = View.VISIBLE
                            val number = "+${txnEntity.amount}"
                            viewHolder.value1.text = number
                            viewHolder.value1.visibility = View.VISIBLE
                            viewHolder.div1.visibility = View.VISIBLE
                        }

                        CoinTransactionType.COIN_JOINED_BLUE.transactionType -> {
                            viewHolder.type6.visibility = View.VISIBLE
                            val number = "+${txnEntity.amount}"
                            viewHolder.value6.text = number
                            viewHolder.value6.visibility = View.VISIBLE
                            viewHolder.div6.visibility = View.VISIBLE
                        }

                        // This is the only branch that also sets the label text, to "Coins
                        // Earned". The other labels keep their layout text.
                        CoinTransactionType.COIN_ORDER_RECEIVED.transactionType -> {
                            viewHolder.type2.visibility = View.VISIBLE
                            viewHolder.type2.text = "Coins Earned"
                            viewHolder.value2.visibility = View.VISIBLE
                            viewHolder.div2.visibility = View.VISIBLE
                            CommonHelpers.setStringIntText("+", txnEntity.amount, viewHolder.value2)
                        }

                        CoinTransactionType.COIN_JOINED_GREEN.transactionType -> {
                            viewHolder.type3.visibility = View.VISIBLE
                            viewHolder.value3.visibility = View.VISIBLE
                            viewHolder.value3.text = "-${txnEntity.amount}"
                            viewHolder.div3.visibility = View.VISIBLE
                        }

                        CoinTransactionType.COIN_SHARED_CATALOG.transactionType -> {
                            viewHolder.value4.visibility = View.VISIBLE
                            viewHolder.type4.visibility = View.VISIBLE
                            viewHolder.value4.text = "+${txnEntity.amount}"
                            viewHolder.div4.visibility = View.VISIBLE
                        }

                        // The active user slot shows its label and value but no divider.
                        CoinTransactionType.COIN_ACTIVE_USER.transactionType -> {
                            viewHolder.value5.visibility = View.VISIBLE
                            viewHolder.type5.visibility = View.VISIBLE
                            CommonHelpers.setStringIntText("+", txnEntity.amount, viewHolder.value5)
                        }

                        // Deductions show a minus sign and keep divider 5 hidden.
                        CoinTransactionType.COIN_DEDUCTIONS.transactionType -> {
                            viewHolder.value7.visibility = View.VISIBLE
                            viewHolder.type7.visibility = View.VISIBLE
                            viewHolder.div5.visibility = View.GONE
                            CommonHelpers.setStringIntText("-", txnEntity.amount, viewHolder.value7)
                        }
                    }
                }
            }

            is CoinBalanceEntity -> {
                viewHolder as WalletSummaryViewHolder
                val walletBalanceEntity = items[position] as CoinBalanceEntity
                // The summary row shows the amount stored in the balance entity itself, not the
                // adapter's current balance.
                viewHolder.walletAmount.text = "Coin Balance: ${walletBalanceEntity.amount}"
            }
        }
    }

    /**
     * History holders get a reference to this adapter so binding can read the current balance. The
     * transfer kind, and any other view type, gets a plain empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            historyViewType -> {
                val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.rv_coins_history, parent, false)
                return HistoryViewHolder(this, view)
            }

            balanceViewType -> {
                val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.rv_coin_summary, parent, false)
                return WalletSummaryViewHolder(view)
            }

            else -> {
                val view = View(context)
                return EmptyViewHolder(view)
            }
        }
    }

}
