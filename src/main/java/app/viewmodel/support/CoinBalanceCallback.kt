package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import q8.G_2

/** [kind] selects which request's result this callback handles. */
class CoinBalanceCallback(
    val coinViewModel: CoinViewModel,
    moshi: G_2,
    val kind: Int
) : NetErrorObserver(moshi) {
    /**
     * All three kinds handle errors identically: loading is cleared, the message goes to i, then
     * j(null) follows.
     */
    override fun onNetError(e: NetError) {
        when (kind) {
            0 -> {
                coinViewModel.loading.j(false)
                coinViewModel.coinError.i(e.message)
                coinViewModel.coinError.j(null)
            }
            1 -> {
                coinViewModel.loading.j(false)
                coinViewModel.coinError.i(e.message)
                coinViewModel.coinError.j(null)
            }
            else -> {
                coinViewModel.loading.j(false)
                coinViewModel.coinError.i(e.message)
                coinViewModel.coinError.j(null)
            }
        }
    }

    /**
     * No branch reads it.error. Data is published even when the response carries the error flag,
     * and its message never reaches coinError.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntity).let {
                    coinViewModel.loading.j(false)
                    coinViewModel.coinBalance.i(it.data)
                    coinViewModel.coinBalance.j(null)
                }
            }
            // Kinds 1 and above expect BaseEntityWList; only kind 0 expects a BaseEntity.
            1 -> {
                (o as BaseEntityWList).let {
                    coinViewModel.loading.j(false)
                    coinViewModel.coinHistory.i(it.data)
                    coinViewModel.coinHistory.j(null)
                }
            }
            else -> {
                (o as BaseEntityWList).let {
                    coinViewModel.loading.j(false)
                    coinViewModel.coinTransactions.i(it.data)
                    coinViewModel.coinTransactions.j(null)
                }
            }
        }
    }
}
