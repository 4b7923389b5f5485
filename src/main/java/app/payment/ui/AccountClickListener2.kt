/*
 * Handles clicks for the wallet history adapter: action 0 resets the history options, and any
 * other action passes on the wallet amount rounded to two decimals.
 */
package app.payment.ui

import android.view.View
import com.jallarel.app.view.ViewUtils

class AccountClickListener2(val screen: WalletHistoryAdapter, val action: Int)  : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0-> {
                screen.historyFragmentOptions.onReset()
            }
            else-> {
                screen.historyFragmentOptions.onAmountSet(ViewUtils.roundToDecimals(2, screen.walletAmount))
            }
        }
    }
    }
