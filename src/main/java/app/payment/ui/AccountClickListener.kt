/*
 * Turns a click on an account view into either an amount update or an item click, chosen by the
 * kind fixed at construction. Kind 0 and any kind outside 1–11 recompute the amount from the
 * adapter's accountData with ViewUtils.computeAmount and pass it to the adapter's listener. Kinds
 * 1 through 11 all delegate to AccountAdapter.handleItemClick with the same adapter.
 */
package app.payment.ui

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.AccountAdapter

class AccountClickListener(val accountView: AccountAdapter, val kind: Int)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // With a null listener the ?. call skips its argument, so computeAmount is not run
                // at all.
                accountView.listener?.onAmountChanged(
                        ViewUtils.computeAmount(2, accountView.accountData)
                )
            }
            1 -> { AccountAdapter.handleItemClick(accountView) }
            2 -> { AccountAdapter.handleItemClick(accountView) }
            3 -> { AccountAdapter.handleItemClick(accountView) }
            4 -> { AccountAdapter.handleItemClick(accountView) }
            5 -> { AccountAdapter.handleItemClick(accountView) }
            6 -> { AccountAdapter.handleItemClick(accountView) }
            7 -> { AccountAdapter.handleItemClick(accountView) }
            8 -> { AccountAdapter.handleItemClick(accountView) }
            9 -> { AccountAdapter.handleItemClick(accountView) }
            10 -> { AccountAdapter.handleItemClick(accountView) }
            11 -> { AccountAdapter.handleItemClick(accountView) }
            else -> {

                accountView.listener?.onAmountChanged(
                        ViewUtils.computeAmount(2, accountView.accountData)
                )

            }
        }
    }
}
