package app.payment.ui

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter

/**
 * Kind 0 and any kind outside 1..11 report a recomputed amount to the adapter's listener. Kinds 1
 * through 11 all show the adapter's online payment info.
 */
class AccountClickListener(val accountView: AccountAdapter, val kind: Int)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // Does nothing when the adapter has no listener.
                accountView.listener?.onAmountChanged(
                        ViewUtils.roundToDecimals(2, accountView.walletBalance)
                )
            }
            1 -> { accountView.showOnlineInfo() }
            2 -> { accountView.showOnlineInfo() }
            3 -> { accountView.showOnlineInfo() }
            4 -> { accountView.showOnlineInfo() }
            5 -> { accountView.showOnlineInfo() }
            6 -> { accountView.showOnlineInfo() }
            7 -> { accountView.showOnlineInfo() }
            8 -> { accountView.showOnlineInfo() }
            9 -> { accountView.showOnlineInfo() }
            10 -> { accountView.showOnlineInfo() }
            11 -> { accountView.showOnlineInfo() }
            else -> {

                accountView.listener?.onAmountChanged(
                        ViewUtils.roundToDecimals(2, accountView.walletBalance)
                )

            }
        }
    }
}
